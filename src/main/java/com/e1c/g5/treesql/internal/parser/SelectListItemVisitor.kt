package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.treesql.ast.statements.ISelectListItem

/**
 * Visits the Select List Item fragment.
 *
 * @property generator the syntax analyzer context.
 */
internal class SelectListItemVisitor(private val generator: AstGenerator) : (TreeSqlRules.SelectListItemContext) -> ISelectListItem {
    /**
     * Delegates to the generator, so results reflect its state at call time.
     */
    override fun invoke(ctx: TreeSqlRules.SelectListItemContext): ISelectListItem = generator.visitSelectListItem(ctx)
}
