/*
 * Logical expression nodes: NOT over one operand, and a list of operands under one AND or OR
 * operator; each adopts its operands when constructed.
 */
package com.e1c.g5.treesql.ast.expressions.logical

import com.e1c.g5.treesql.ast.expressions.AbstractExpression
import com.e1c.g5.treesql.ast.expressions.IExpression

enum class LogicalOperator {
    AND,
    OR,
}

/**
 * `NOT operand`.
 */
data class LogicalNotExpression(val operand: IExpression) : AbstractExpression() {
    init {
        adopt(listOf(operand))
    }
}

/**
 * [operands] joined by one [operator].
 */
data class LogicalMultiExpression(val operator: LogicalOperator, val operands: List<IExpression>) : AbstractExpression() {
    init {
        adopt(operands)
    }

    companion object Description {
        /**
         * This only wraps the constructor, so operands are kept as given, with no flattening or
         * checks.
         */
        fun create(operator: LogicalOperator, operands: List<IExpression>) = LogicalMultiExpression(operator, operands)
    }
}
