package com.e1c.g5.treesql.ast.expressions

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeDescriptor
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.treesql.ast.AbstractQueryNode

enum class ArithmeticOperation {
    ADDITION,
    SUBTRACTION,
    MULTIPLICATION,
    DIVISION,
    MODULO,
}

/**
 * A binary arithmetic operation: [left] [operation] [right].
 */
data class ArithmeticExpression(
    val operation: ArithmeticOperation,
    val left: IExpression,
    val right: IExpression,
) : AbstractExpression() {
    init {
        adopt(listOf(left, right))
    }

    companion object Description {
        fun of(operation: ArithmeticOperation, left: IExpression, right: IExpression) =
            ArithmeticExpression(operation, left, right)
    }
}

/**
 * String concatenation of [left] and [right] (V8 only).
 */
data class ConcatenationExpression(val left: IExpression, val right: IExpression) : AbstractExpression() {
    init {
        adopt(listOf(left, right))
    }
}

enum class Sign {
    MINUS,
}

/**
 * A unary sign applied to [operand].
 */
data class UnarySignExpression(val sign: Sign, val operand: IExpression) : AbstractExpression() {
    init {
        adopt(listOf(operand))
    }
}

enum class CompareOperator {
    EQ,
    NOT_EQ,
    LESS,
    LESS_OR_EQ,
    GREATER_OR_EQ,
    GREATER,
}

/**
 * A comparison; [needValidateType] tells whether the operand types are to be validated.
 */
data class CompareExpression(
    val operator: CompareOperator,
    val left: IExpression,
    val right: IExpression,
    val needValidateType: Boolean,
) : AbstractExpression() {
    init {
        adopt(listOf(left, right))
    }
}

/**
 * `left IS [NOT] DISTINCT FROM right`; [not] is true for the NOT form.
 */
data class IsDistinctFromExpression(val left: IExpression, val right: IExpression, val not: Boolean) : AbstractExpression() {
    init {
        adopt(listOf(left, right))
    }
}

/**
 * The attribute [name] of the value of [base].
 */
data class AttributeExpression(val base: IExpression, val name: ShortName) : AbstractExpression() {
    init {
        adopt(listOf(base))
    }
}

/**
 * CASE with an optional [check] operand, its WHEN alternatives and an optional ELSE value.
 */
data class CaseExpression(
    val check: IExpression?,
    val alternatives: List<Alternative>,
    val elseExpression: IExpression?,
) : AbstractExpression() {
    init {
        adopt(listOf(check, elseExpression) + alternatives.flatMap { listOf(it.condition, it.value) })
    }

    /**
     * `WHEN condition THEN value`.
     */
    data class Alternative(val condition: IExpression, val value: IExpression) : AbstractQueryNode()
}

/**
 * CAST of [expression] to [type], with the qualifier's [descriptor] if one is given.
 */
data class CastExpression(
    val expression: IExpression,
    val type: TypeMirror,
    val descriptor: TypeDescriptor?,
) : AbstractExpression() {
    init {
        adopt(listOf(expression))
    }
}

/**
 * A function call. In an extension call (`x.f(y)`) the target is the first of the [parameters].
 */
data class FunctionExpression(
    val name: ShortName,
    val parameters: MutableList<IExpression>,
    var isExtensionCall: Boolean = false,
) : AbstractExpression() {
    init {
        adopt(parameters)
    }
}

/**
 * A value of the structure [type] built from [arguments].
 */
data class StructureExpression(val type: StructuralTypeMirror, val arguments: List<IExpression>) : AbstractExpression() {
    init {
        adopt(arguments)
    }
}

/**
 * A parenthesised list of expressions.
 */
data class TupleExpression(val items: List<IExpression>) : AbstractExpression() {
    init {
        adopt(items)
    }
}
