package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.treesql.ast.statements.ISetFieldValue

/**
 * Visits the set field value fragment.
 *
 * @property generator the syntax analysis context.
 */
internal class SetFieldValueVisitor(private val generator: AstGenerator) : (TreeSqlRules.SetFieldValueFragmentContext) -> ISetFieldValue {
    /**
     * Lets mapping code call visitSetFieldValueFragment on each fragment through one shared
     * generator.
     */
    override fun invoke(ctx: TreeSqlRules.SetFieldValueFragmentContext): ISetFieldValue = generator.visitSetFieldValueFragment(ctx)
}
