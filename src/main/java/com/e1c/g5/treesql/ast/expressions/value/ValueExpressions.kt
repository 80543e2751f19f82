package com.e1c.g5.treesql.ast.expressions.value

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.treesql.ast.expressions.AbstractExpression
import com.e1c.g5rt.bytes.ByteString
import java.math.BigDecimal
import java.util.UUID

/**
 * A constant [value]: null for NULL, [Undefined] for UNDEFINED, a [TypeMirror] for a type literal, otherwise
 * the value itself.
 */
data class ConstantExpression(val value: Any?) : AbstractExpression() {

    /**
     * The value of the UNDEFINED literal.
     */
    object Undefined {
        override fun toString() = "Undefined"
    }

    companion object Description {
        fun nullConst() = ConstantExpression(null)

        fun undefined() = ConstantExpression(Undefined)

        fun number(value: BigDecimal) = ConstantExpression(value)

        fun stringConst(value: String) = ConstantExpression(value)

        fun bool(value: Boolean) = ConstantExpression(value)

        fun type(value: TypeMirror) = ConstantExpression(value)

        fun bytes(value: ByteString) = ConstantExpression(value)

        fun uuid(value: UUID) = ConstantExpression(value)

        fun arbitrary(value: Any?) = ConstantExpression(value)
    }
}

/**
 * A name: a field, a table alias with its fields, or a value's name, in [nameParts].
 */
data class NameExpression(val nameParts: List<ShortName>) : AbstractExpression()

/**
 * The value [name] of the [type] (V8 `VALUE(Type.Name)`).
 */
data class NamedValueExpression(val type: TypeMirror, val name: ShortName) : AbstractExpression()

/**
 * A named parameter `&name`.
 */
data class ParameterExpression(val name: ShortName) : AbstractExpression()

/**
 * A literal parameter `?`, numbered from 0 in the order met.
 */
data class LiteralParameterExpression(val index: Int) : AbstractExpression()
