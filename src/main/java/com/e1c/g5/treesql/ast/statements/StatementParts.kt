package com.e1c.g5.treesql.ast.statements

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.treesql.ast.AbstractQueryNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.statements.supplementary.VirtualTableParameter

/**
 * An item of a select list.
 */
interface ISelectListItem : IQueryNode

/**
 * `*`, or `alias.*` with the [alias] given.
 */
data class AsteriskSelectListItem(val alias: ShortName?) : AbstractQueryNode(), ISelectListItem

data class ExpressionSelectListItem(val expression: IExpression, val alias: ShortName?) : AbstractQueryNode(), ISelectListItem

/**
 * An item of a FROM or USING list.
 */
interface IFromListItem : IQueryNode

/**
 * A FROM item that is not a join.
 */
interface ILeafFromListItem : IFromListItem

/**
 * A table or a virtual table with its [parameters]; a value source when [isParameter], named `&Name` for a
 * named parameter and `@#index` for a literal one.
 */
data class NamedFromListItem(
    val name: LongName,
    val alias: ShortName?,
    val isParameter: Boolean,
    val parameters: List<VirtualTableParameter>,
) : AbstractQueryNode(), ILeafFromListItem

data class SubQueryFromListItem(val select: SelectStatement, val alias: ShortName) : AbstractQueryNode(), ILeafFromListItem

enum class JoinType {
    INNER,
    LEFT,
    RIGHT,
    FULL,
}

/**
 * [left] joined with [right] on [condition].
 */
data class JoinFromListItem(
    val left: IFromListItem,
    val right: IFromListItem,
    val type: JoinType,
    val condition: IExpression,
) : AbstractQueryNode(), IFromListItem

/**
 * A value of an INSERT VALUES list.
 */
interface IInsertValue : IQueryNode

data class ExpressionInsertValue(val expression: IExpression) : AbstractQueryNode(), IInsertValue

/**
 * DEFAULT in an INSERT VALUES list.
 */
class DefaultInsertValue : AbstractQueryNode(), IInsertValue {
    override fun equals(other: Any?) = other is DefaultInsertValue

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "DefaultInsertValue"
}

/**
 * A `field = value` of an UPDATE.
 */
interface ISetFieldValue : IQueryNode

data class SetExpressionsFieldValue(val field: ShortName, val expression: IExpression) : AbstractQueryNode(), ISetFieldValue

/**
 * `field = DEFAULT`.
 */
data class SetDefaultFieldValue(val field: ShortName) : AbstractQueryNode(), ISetFieldValue
