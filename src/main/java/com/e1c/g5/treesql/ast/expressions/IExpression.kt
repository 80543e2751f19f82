package com.e1c.g5.treesql.ast.expressions

import com.e1c.g5.treesql.ast.AbstractQueryNode
import com.e1c.g5.treesql.ast.IQueryNode

/**
 * An expression node. [parent] is the composite expression built with this one as an operand.
 */
interface IExpression : IQueryNode {
    val parent: IExpression?

    /**
     * Detaches this expression from its [parent], so that another node can take it as an operand.
     */
    fun resetParent()
}

/**
 * Base of the expression nodes: the position and the parent.
 */
abstract class AbstractExpression : AbstractQueryNode(), IExpression {
    private var holder: IExpression? = null

    override val parent: IExpression?
        get() = holder

    override fun resetParent() {
        holder = null
    }

    /**
     * Makes this node the parent of [operands]; composite expressions call it when they are built.
     */
    protected fun adopt(operands: Iterable<IExpression?>) {
        for (operand in operands) {
            (operand as? AbstractExpression)?.holder = this
        }
    }
}
