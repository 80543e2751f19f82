package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.treesql.ast.DataNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.related.SelectExpressionFragment
import com.e1c.g5.treesql.ast.expressions.value.LiteralParameterExpression
import com.e1c.g5.treesql.ast.expressions.value.ParameterExpression
import com.e1c.g5.treesql.ast.statements.AsteriskSelectListItem
import com.e1c.g5.treesql.ast.statements.ExpressionSelectListItem
import com.e1c.g5.treesql.ast.statements.ISelectListItem
import com.e1c.g5.treesql.ast.statements.NamedFromListItem
import com.e1c.g5.treesql.ast.statements.QueryExternalName
import com.e1c.g5.treesql.ast.statements.RestrictionMode
import com.e1c.g5.treesql.ast.statements.SelectStatement
import com.e1c.g5.treesql.ast.statements.SubQueryFromListItem
import com.e1c.g5.treesql.ast.statements.UnionPart
import com.e1c.g5.treesql.ast.statements.UnionType
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5.treesql.parser.utils.withPosition
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

/**
 * One instance holds counters for one query, so literal parameter numbering continues across every
 * node it visits. literalMode decides the parameter style: in literal mode named parameters are
 * syntax errors, and otherwise literal parameters are.
 */
internal class AstGenerator(private val literalMode: Boolean) : TreeSqlRulesVisitor<IQueryNode?>,
    AbstractParseTreeVisitor<IQueryNode>() {
    private var hasParameters: Boolean = false
    private var literalParametersCount: Int = 0

    override fun visitSelect(ctx: TreeSqlRules.SelectContext) = withPosition(SelectExpressionFragment(
        visitSelectStatement(ctx.selectStatement()),
    ), ctx)

    /**
     * Reaching one of these literal overrides throws UnsupportedOperationException.
     */
    override fun visitNumberLiteral(ctx: TreeSqlRules.NumberLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitStringLiteral(ctx: TreeSqlRules.StringLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitNullLiteral(ctx: TreeSqlRules.NullLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitBooleanLiteral(ctx: TreeSqlRules.BooleanLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitUndefinedLiteral(ctx: TreeSqlRules.UndefinedLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitUniversalLiteral(ctx: TreeSqlRules.UniversalLiteralContext?): IQueryNode = throw UnsupportedOperationException()

    override fun visitNewTypeLiteral(ctx: TreeSqlRules.NewTypeLiteralContext?): IQueryNode = throw UnsupportedOperationException()

    override fun visitDurationLiteral(ctx: TreeSqlRules.DurationLiteralContext?): IQueryNode = throw UnsupportedOperationException()

    override fun visitParameter(ctx: TreeSqlRules.ParameterContext): IExpression {
        if (literalMode) {
            throw ctx.createSyntaxErrorException(
                getMessages().query_literal_doesnt_support_named_parameters(ctx.name().text)
            )
        }

        // This records that the query uses at least one named parameter.
        hasParameters = true

        return withPosition(ParameterExpression(ctx.name().getShort()), ctx)
    }

    override fun visitLiteralParameter(ctx: TreeSqlRules.LiteralParameterContext): LiteralParameterExpression {
        if (!literalMode) {
            throw ctx.createSyntaxErrorException(getMessages().unknown_syntax_item(ctx.text))
        }

        // The index is taken before the increment, so literal parameters are numbered from 0 in
        // visit order.
        return withPosition(LiteralParameterExpression(literalParametersCount++), ctx)
    }

    /**
     * This holds one parsed option so visitUnionPart can check for duplicates by kind.
     */
    private sealed class SelectOption {
        class Restriction(val mode: RestrictionMode) : SelectOption()
        class Top(val expression: IExpression) : SelectOption()
        object Distinct : SelectOption()
    }

    override fun visitUnionPart(ctx: TreeSqlRules.UnionPartContext): UnionPart {
        var forcedDistinct: Boolean? = null
        var restrictionMode: RestrictionMode? = null
        var top: IExpression? = null

        // Each option kind may appear at most once. A repeat is reported at the repeated option.
        // Missing options fall back to RestrictionMode.default, no forced distinct and no top.
        ctx.selectOptions.forEach {
            when (val option = getSelectOption(it)) {
                is SelectOption.Restriction -> {
                    if (restrictionMode != null) {
                        throw it.createSyntaxErrorException(getMessages().duplicate_select_option())
                    }
                    restrictionMode = option.mode
                }

                is SelectOption.Distinct -> {
                    if (forcedDistinct != null) {
                        throw it.createSyntaxErrorException(getMessages().duplicate_select_option())
                    }
                    forcedDistinct = true
                }

                is SelectOption.Top -> {
                    if (top != null) {
                        throw it.createSyntaxErrorException(getMessages().duplicate_select_option())
                    }

                    top = option.expression
                }
            }
        }

        val selectList = ctx.selectListItem().asSequence().map { visitSelectListItem(it) }.toMutableList()

        val tempTableName = ctx.tempTableName
        val resultTableName = ctx.structureName

        var externalName: DataNode? = null
        // If both a temp table name and a result structure name are present, only the temp table
        // is used. Neither may carry a namespace prefix.
        if (tempTableName != null) {
            val longName = tempTableName.getLong()
            if (longName.namespace.isNotEmpty()) {
                throw tempTableName.createSyntaxErrorException(
                    getMessages().namespace_prefix_not_allowed_for_temp_tables(longName.fullName)
                )
            }

            externalName = withPosition(
                DataNode(QueryExternalName.Temp(longName)),
                tempTableName,
            )
        } else if (resultTableName != null) {
            val longName = resultTableName.getLong()
            if (longName.namespace.isNotEmpty()) {
                throw resultTableName.createSyntaxErrorException(
                    getMessages().namespace_prefix_not_allowed_for_result_structure(longName.fullName)
                )
            }

            externalName = withPosition(
                DataNode(QueryExternalName.Structure(longName)),
                resultTableName,
            )
        }

        val fromList = visitFromListInt(ctx.fromList())

        val whereExpr = ctx.whereExpr?.let { visitExpr(it) }
        val groupByItems = visitExprListImpl(ctx.groupByList)
        val havingExpr = ctx.havingCondition?.let { visitExpr(it) }

        val forUpdate = ctx.forUpdate.asSequence().map { it.getLong() }.toMutableList()

        return withPosition(
            UnionPart(
                restrictionMode ?: RestrictionMode.default,
                forcedDistinct ?: false,
                top,
                selectList,
                fromList,
                externalName,
                whereExpr,
                groupByItems,
                havingExpr,
                forUpdate,
            ),
            ctx
        )
    }

    /**
     * Exactly one of restrictionMode, distinct or topExpr is expected to be set. If none is set,
     * an IllegalStateException is thrown.
     */
    private fun getSelectOption(ctx: TreeSqlRules.SelectOptionContext): SelectOption = when {
        ctx.restrictionMode != null -> {
            SelectOption.Restriction(
                // token type 30 selects the ALLOWED restriction, any other the COMPLETE one
                if (ctx.restrictionMode.type == 30) RestrictionMode.ALLOWED else RestrictionMode.COMPLETE
            )
        }

        ctx.distinct != null -> {
            SelectOption.Distinct
        }

        ctx.topExpr != null -> {
            SelectOption.Top(visitPlusExpr(ctx.topExpr))
        }

        else -> throw IllegalStateException()
    }

    /**
     * Select options are read through getSelectOption, so the generic visitor entry is not used.
     */
    override fun visitSelectOption(ctx: TreeSqlRules.SelectOptionContext?): IQueryNode = throw UnsupportedOperationException()

    override fun visitSelectStatement(ctx: TreeSqlRules.SelectStatementContext): SelectStatement {
        val unions = ctx.unionPart().asSequence().map {
            visitUnionPart(it)
        }.toMutableList()

        // This gives one union type per separator between union parts. Any separator without ALL
        // maps to DISTINCT.
        val types = ctx.getUnionTypes().asSequence()
            .map { if (it.ALL() != null) UnionType.ALL else UnionType.DISTINCT }
            .toMutableList()

        val orderByList = visitExprListWithDirectionsInt(ctx.orderBy)

        val fetchExpr = ctx.fetchExpr?.let { visitExpr(it) }
        val offsetExpr = ctx.offsetExpr?.let { visitExpr(it) }

        val indexByList = visitExprListImpl(ctx.indexBy)

        return withPosition(
            SelectStatement(
                unions,
                types,
                orderByList,
                fetchExpr,
                offsetExpr,
                indexByList,
            ),
            ctx
        )
    }

    /**
     * This dispatches on the concrete context subtype. Any other subtype is treated as an
     * impossible state.
     */
    fun visitSelectListItem(ctx: TreeSqlRules.SelectListItemContext): ISelectListItem = when (ctx) {
        is TreeSqlRules.AsteriskSelectListItemContext -> visitAsteriskSelectListItem(ctx)
        is TreeSqlRules.ExpressionSelectListItemContext -> visitExpressionSelectListItem(ctx)
        else -> throw IllegalStateException()
    }

    override fun visitAsteriskSelectListItem(ctx: TreeSqlRules.AsteriskSelectListItemContext) =
        withPosition(AsteriskSelectListItem(ctx.name()?.getShort()), ctx)

    override fun visitExpressionSelectListItem(ctx: TreeSqlRules.ExpressionSelectListItemContext) = withPosition(
        ExpressionSelectListItem(
            visitExpr(ctx.expr()),
            ctx.name()?.getShort(),
        ),
        ctx,
    )

    override fun visitSubQueryFromListItem(ctx: TreeSqlRules.SubQueryFromListItemContext) = withPosition(
        SubQueryFromListItem(
            visitSelectStatement(ctx.selectStatement()),
            ctx.alias.getShort(),
        ),
        ctx,
    )

    override fun visitNamedFromListItem(ctx: TreeSqlRules.NamedFromListItemContext): NamedFromListItem {
        val isNamedParameter = ctx.viewAmpersand != null
        val isLiteralParameter = ctx.literalParameterView != null

        // pureName is null only for literal parameter views, so the !! in the other branches
        // cannot fail.
        val pureName = when {
            isLiteralParameter -> null
            else -> ctx.view.getLong()
        }

        val name = when {
            // Literal parameter views share literalParametersCount with literal parameter
            // expressions, so indices follow visit order across both. If two literal parameters
            // came earlier, this source is named "@#2" and the counter becomes 3.
            isLiteralParameter -> LongName.unqualified("@#" + literalParametersCount++)

            isNamedParameter -> {
                if (literalMode) {
                    throw ctx.view.createSyntaxErrorException(
                        getMessages().query_literal_doesnt_support_named_parameters(ctx.view.text)
                    )
                }

                ctx.view.getShortWithNamespace()
                if (pureName!!.namespace.isNotEmpty()) {
                    throw ctx.view.createSyntaxErrorException(
                        getMessages().namesapce_not_allowed_for_value_based_source(pureName)
                    )
                }

                // A named parameter source becomes an unqualified name with an "&" prefix, e.g.
                // "Items" becomes "&Items". This is why a namespace was rejected just above.
                LongName.unqualified("&" + pureName.namePlain)
            }

            else -> pureName!!
        }

        val alias = ctx.alias?.getShort()

        return withPosition(
            NamedFromListItem(
                name,
                alias,
                isNamedParameter || isLiteralParameter,
                visitTableParametersInt(ctx.tableParameters()),
            ),
            ctx
        )
    }

    /**
     * Table parameters are read through visitTableParametersInt, and this entry throws.
     */
    override fun visitTableParameters(ctx: TreeSqlRules.TableParametersContext?): IQueryNode =
        throw UnsupportedOperationException("Use visitTableParametersInt")
}
