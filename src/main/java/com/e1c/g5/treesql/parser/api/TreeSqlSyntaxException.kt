package com.e1c.g5.treesql.parser.api

import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.datalayer.misc.TreeSqlException

/**
 * An error in the query text at [position].
 */
class TreeSqlSyntaxException(
    val position: TextPosition,
    message: String?,
    cause: Throwable? = null
) : TreeSqlException(message, cause)
