package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.treesql.ast.statements.IInsertValue

/**
 * Visits the insert value fragment.
 *
 * @property generator the syntax ast generator.
 */
internal class InsertValueVisitor(private val generator: AstGenerator) :
    (TreeSqlRules.InsertValueFragmentContext) -> IInsertValue {
    /**
     * Adapter so visitInsertValueFragment can be passed where a function value is expected.
     */
    override fun invoke(ctx: TreeSqlRules.InsertValueFragmentContext): IInsertValue = generator.visitInsertValueFragment(ctx)
}
