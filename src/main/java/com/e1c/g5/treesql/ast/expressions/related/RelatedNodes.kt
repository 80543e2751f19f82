package com.e1c.g5.treesql.ast.expressions.related

import com.e1c.g5.treesql.ast.AbstractQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.misc.OrderDirection
import com.e1c.g5.treesql.ast.statements.SelectStatement

/**
 * An ORDER BY item.
 */
data class ExpressionWithDirection(val expression: IExpression, val direction: OrderDirection) : AbstractQueryNode()

/**
 * A subquery inside an expression (EXISTS, IN).
 */
data class SelectExpressionFragment(val select: SelectStatement) : AbstractQueryNode()
