package com.e1c.g5.treesql.ast.expressions.check

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.treesql.ast.expressions.AbstractExpression
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.related.SelectExpressionFragment

/**
 * `check [NOT] BETWEEN first AND second`.
 */
data class BetweenExpression(
    val check: IExpression,
    val first: IExpression,
    val second: IExpression,
    val not: Boolean,
) : AbstractExpression() {
    init {
        adopt(listOf(check, first, second))
    }
}

/**
 * `EXISTS (select)`.
 */
data class ExistsExpression(val select: SelectExpressionFragment) : AbstractExpression()

/**
 * `check [NOT] IN [HIERARCHY] (list)`.
 */
data class InListExpression(
    val check: IExpression,
    val list: List<IExpression>,
    val not: Boolean,
    val hierarchy: Boolean,
) : AbstractExpression() {
    init {
        adopt(listOf(check) + list)
    }
}

/**
 * `check [NOT] IN (select)`.
 */
data class InSelectExpression(
    val check: IExpression,
    val select: SelectExpressionFragment,
    val not: Boolean,
) : AbstractExpression() {
    init {
        adopt(listOf(check))
    }
}

/**
 * `operand IS [NOT] NULL`.
 */
data class IsNullExpression(val operand: IExpression, val not: Boolean) : AbstractExpression() {
    init {
        adopt(listOf(operand))
    }
}

/**
 * `check [NOT] LIKE pattern ESCAPE escape`; the escape is a backslash when none is written.
 */
data class LikeExpression(
    val check: IExpression,
    val pattern: IExpression,
    val escape: IExpression,
    val not: Boolean,
) : AbstractExpression() {
    init {
        adopt(listOf(check, pattern, escape))
    }
}

/**
 * `check REFS table` (V8 only).
 */
data class RefsExpression(val check: IExpression, val table: LongName) : AbstractExpression() {
    init {
        adopt(listOf(check))
    }
}
