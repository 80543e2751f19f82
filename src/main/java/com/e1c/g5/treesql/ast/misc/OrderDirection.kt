package com.e1c.g5.treesql.ast.misc

/**
 * The sort direction of an ORDER BY item.
 */
enum class OrderDirection {
    ASC,
    DESC,
}
