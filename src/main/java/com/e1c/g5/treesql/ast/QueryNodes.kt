package com.e1c.g5.treesql.ast

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.treesql.ast.statements.IStatement
import com.e1c.g5.treesql.ast.statements.QueryExternalName

/**
 * A node of the query tree, with the position of its source text.
 */
interface IQueryNode {
    val position: TextPosition?

    fun setPosition(position: TextPosition?)
}

/**
 * Holds the position of a node. The position takes no part in equality or in `toString`.
 */
abstract class AbstractQueryNode : IQueryNode {
    private var textPosition: TextPosition? = null

    override val position: TextPosition?
        get() = textPosition

    override fun setPosition(position: TextPosition?) {
        textPosition = position
    }
}

/**
 * Sets the position of this node and returns the node.
 */
fun <T : IQueryNode> T.withPosition(position: TextPosition?): T {
    setPosition(position)
    return this
}

/**
 * The statements of a batch in source order.
 */
data class Batch(val statements: List<IStatement>) : AbstractQueryNode()

/**
 * A table a statement names: either a table [name] or the [externalName] a SELECT puts its result into.
 * Exactly one of them is set.
 */
data class DataNode(val name: LongName?, val externalName: QueryExternalName?) : AbstractQueryNode() {
    constructor(name: LongName) : this(name, null)

    constructor(externalName: QueryExternalName) : this(null, externalName)
}
