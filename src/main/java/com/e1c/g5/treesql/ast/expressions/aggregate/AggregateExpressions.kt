/*
 * Aggregate expression nodes: a one-parameter aggregate that adopts its parameter as child, and
 * COUNT(*), which has no fields, so any two instances are equal.
 */
package com.e1c.g5.treesql.ast.expressions.aggregate

import com.e1c.g5.treesql.ast.expressions.AbstractExpression
import com.e1c.g5.treesql.ast.expressions.IExpression

enum class UnaryAggregateFunction {
    AVG,
    COUNT,
    MAX,
    MIN,
    SUM,
}

/**
 * An aggregate of one [parameter], over distinct values if [distinct].
 */
data class UnaryAggregateExpression(
    val function: UnaryAggregateFunction,
    val parameter: IExpression,
    val distinct: Boolean,
) : AbstractExpression() {
    init {
        adopt(listOf(parameter))
    }
}

/**
 * `COUNT(*)`.
 */
class CountAllExpression : AbstractExpression() {
    /**
     * Equality is by type alone, and hashCode uses the class, so all instances hash alike.
     */
    override fun equals(other: Any?) = other is CountAllExpression

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "CountAllExpression"
}
