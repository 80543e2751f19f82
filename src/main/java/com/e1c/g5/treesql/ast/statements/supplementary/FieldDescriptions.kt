package com.e1c.g5.treesql.ast.statements.supplementary

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.typemirrors.TypeDescriptor
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.treesql.ast.AbstractQueryNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression

/**
 * A type of a table field, with its qualifier's [descriptor] if one is given.
 */
data class FieldTypeDescription(val type: TypeMirror, val descriptor: TypeDescriptor?) : AbstractQueryNode()

/**
 * A field of CREATE TABLE.
 */
interface IFieldDescription : IQueryNode

/**
 * A field of the given [types] with an optional default value.
 */
data class RegularFieldDescription(
    val name: ShortName,
    val types: List<FieldTypeDescription>,
    val defaultExpression: IExpression?,
) : AbstractQueryNode(), IFieldDescription

/**
 * A record auto-number field.
 */
data class IdentityFieldDescription(val name: ShortName) : AbstractQueryNode(), IFieldDescription

/**
 * A field computed from [expression].
 */
data class ExpressionFieldDescription(val name: ShortName, val expression: IExpression) : AbstractQueryNode(), IFieldDescription

/**
 * A parameter of a virtual table; [expression] is null for a parameter left empty.
 */
data class VirtualTableParameter(val expression: IExpression?) : AbstractQueryNode()
