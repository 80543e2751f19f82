package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.treesql.ast.Batch
import com.e1c.g5.treesql.ast.DataNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.statements.DefaultInsertValue
import com.e1c.g5.treesql.ast.statements.DeleteStatement
import com.e1c.g5.treesql.ast.statements.DropStatement
import com.e1c.g5.treesql.ast.statements.ExpressionInsertValue
import com.e1c.g5.treesql.ast.statements.IFromListItem
import com.e1c.g5.treesql.ast.statements.IInsertStatement
import com.e1c.g5.treesql.ast.statements.IInsertValue
import com.e1c.g5.treesql.ast.statements.ILeafFromListItem
import com.e1c.g5.treesql.ast.statements.ISetFieldValue
import com.e1c.g5.treesql.ast.statements.IStatement
import com.e1c.g5.treesql.ast.statements.InsertSelectStatement
import com.e1c.g5.treesql.ast.statements.InsertValuesStatement
import com.e1c.g5.treesql.ast.statements.JoinFromListItem
import com.e1c.g5.treesql.ast.statements.JoinType
import com.e1c.g5.treesql.ast.statements.SetDefaultFieldValue
import com.e1c.g5.treesql.ast.statements.SetExpressionsFieldValue
import com.e1c.g5.treesql.ast.statements.UpdateStatement
import com.e1c.g5.treesql.ast.statements.supplementary.VirtualTableParameter
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5.treesql.parser.utils.withPosition
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

// Turns TreeSQL parse tree nodes into AST nodes.
class AstGenerator : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor<IQueryNode> {

    private fun visitTableParametersInt(ctx: TreeSqlRules.TableParametersContext?): List<VirtualTableParameter> {
        // No parameter clause gives an empty list. A missing parameter inside the clause still
        // adds an entry, with a null expression.
        if (ctx == null) {
            return mutableListOf()
        }
        return ctx.parameters.asSequence().map { parameterContext ->
            VirtualTableParameter(parameterContext?.let { visitExpr(it) }).withPosition(parameterContext)
        }.toMutableList()
    }

    private fun visitLeafFromListItem(ctx: TreeSqlRules.LeafFromListItemContext): ILeafFromListItem {
        // Only subquery and named items are expected. Any other context subclass means the grammar
        // and this mapping disagree.
        return when (ctx) {
            is TreeSqlRules.SubQueryFromListItemContext -> visitSubQueryFromListItem(ctx)
            is TreeSqlRules.NamedFromListItemContext -> visitNamedFromListItem(ctx)
            else -> throw IllegalStateException()
        }
    }

    override fun visitFromListItem(ctx: TreeSqlRules.FromListItemContext): IFromListItem {
        var left: IFromListItem = visitLeafFromListItem(ctx.leafFromListItem())
        ctx.joins.forEach { joinCtx ->
            val joinSpec = visitJoinSpecificationInt(joinCtx)
            // Each join wraps the tree built so far, so joins nest to the left: "a JOIN b JOIN c"
            // gives ((a JOIN b) JOIN c). The node takes its position from the join specification,
            // not from the whole item.
            left = JoinFromListItem(
                left,
                joinSpec.right,
                joinSpec.type,
                joinSpec.condition
            ).withPosition(joinSpec.position)
        }
        return left
    }

    private fun visitJoinSpecificationInt(ctx: TreeSqlRules.JoinSpecificationContext): JoinSpecification {
        // Outer join token types: 35 left, 36 right, 37 full; no outer type means an inner join
        val type: JoinType = when (ctx.outerJoinType?.type) {
            35 -> JoinType.LEFT
            36 -> JoinType.RIGHT
            37 -> JoinType.FULL
            null -> JoinType.INNER
            else -> throw IllegalStateException()
        }

        // An explicit INNER keyword next to an outer join type is a syntax error, reported at the
        // INNER token. INNER alone and no keyword at all both give an inner join.
        if (ctx.INNER() != null && type != JoinType.INNER) {
            throw createSyntaxErrorException(ctx.INNER().symbol, messages.inner_join_doesnt_support_type())
        }

        return JoinSpecification(
            type,
            visitFromListItem(ctx.right),
            visitExpr(ctx.joinCondition),
            ctx
        )
    }

    /**
     * Join specifications are built through visitJoinSpecificationInt, which returns a
     * JoinSpecification rather than an IQueryNode, so reaching this generic entry is an error.
     */
    override fun visitJoinSpecification(ctx: TreeSqlRules.JoinSpecificationContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    private fun visitFromListInt(fromList: TreeSqlRules.FromListContext?): List<IFromListItem> {
        // A missing FROM clause yields an empty list, and an empty list is what makes the UPDATE
        // target a table name.
        return if (fromList == null) {
            ArrayList()
        } else {
            visitFromListItems(fromList.fromListItem())
        }
    }

    private fun visitFromListItems(items: List<TreeSqlRules.FromListItemContext>): List<IFromListItem> {
        return items.asSequence().map { visitFromListItem(it) }.toMutableList()
    }

    /**
     * Lists are not IQueryNode, so FROM lists go through visitFromListInt instead.
     */
    override fun visitFromList(ctx: TreeSqlRules.FromListContext): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitName(ctx: TreeSqlRules.NameContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitKeyword(ctx: TreeSqlRules.KeywordContext): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitDropStatement(ctx: TreeSqlRules.DropStatementContext): DropStatement {
        return DropStatement(
            DataNode(ctx.name().long).withPosition(ctx.name())
        ).withPosition(ctx)
    }

    override fun visitInsertStatement(ctx: TreeSqlRules.InsertStatementContext): IInsertStatement {
        val view = ctx.view.long
        val fields = ctx.fields
            .asSequence()
            .map { it.short }
            .toMutableList()
        // A SELECT source takes priority. Otherwise every value fragment becomes one insert value,
        // in source order.
        return if (ctx.selectStatement() != null) {
            InsertSelectStatement(
                view,
                fields,
                visitSelectStatement(ctx.selectStatement())
            ).withPosition(ctx)
        } else {
            val values = ctx.insertValueFragment()
                .asSequence()
                .map { visitInsertValueFragment(it) }
                .toMutableList()
            InsertValuesStatement(
                view,
                fields,
                values
            ).withPosition(ctx)
        }
    }

    override fun visitInsertValueFragment(ctx: TreeSqlRules.InsertValueFragmentContext): IInsertValue {
        // A fragment without an expression stands for DEFAULT.
        return if (ctx.expr() != null) {
            ExpressionInsertValue(
                visitExpr(ctx.expr())
            ).withPosition(ctx)
        } else {
            DefaultInsertValue().withPosition(ctx)
        }
    }

    override fun visitUpdateStatement(ctx: TreeSqlRules.UpdateStatementContext): UpdateStatement {
        val fieldValues = ctx.setFieldValueFragment()
            .asSequence()
            .map { visitSetFieldValueFragment(it) }
            .toMutableList()

        val fromList = visitFromListInt(ctx.fromList())

        // With a FROM list the target is an alias of one of its items, otherwise a table name
        val (target: LongName?, columnAlias: ShortName?) = if (fromList.isEmpty()) {
            ctx.target.long to null
        } else null to ctx.target.short

        return UpdateStatement(
            target,
            columnAlias,
            fieldValues,
            fromList,
            ctx.whereExpr?.let { visitExpr(it) }
        ).withPosition(ctx)
    }

    override fun visitSetFieldValueFragment(ctx: TreeSqlRules.SetFieldValueFragmentContext): ISetFieldValue {
        // A fragment without an expression sets the field to its default.
        return if (ctx.expr() != null) {
            SetExpressionsFieldValue(
                ctx.name().short,
                visitExpr(ctx.expr())
            ).withPosition(ctx)
        } else {
            SetDefaultFieldValue(ctx.name().short).withPosition(ctx)
        }
    }

    override fun visitDeleteStatement(ctx: TreeSqlRules.DeleteStatementContext): DeleteStatement {
        val usingList = visitUsingListInt(ctx.usingList())

        // With a USING list the target is an alias of one of its items, otherwise a table name
        val (target: LongName?, columnAlias: ShortName?) = if (usingList.isEmpty()) {
            ctx.target.long to null
        } else null to ctx.target.short

        return DeleteStatement(
            target,
            columnAlias,
            usingList,
            ctx.whereExpr?.let { visitExpr(it) }
        ).withPosition(ctx)
    }

    private fun visitUsingListInt(usingList: TreeSqlRules.UsingListContext?): List<IFromListItem> {
        return if (usingList == null) {
            ArrayList()
        } else {
            visitFromListItems(usingList.fromListItem())
        }
    }

    /**
     * USING lists go through visitUsingListInt for the same reason as FROM lists.
     */
    override fun visitUsingList(ctx: TreeSqlRules.UsingListContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitStatement(ctx: TreeSqlRules.StatementContext): IStatement {
        // The first non-null alternative wins. A statement kind missing from this list throws
        // IllegalStateException.
        return when {
            ctx.selectStatement() != null -> visitSelectStatement(ctx.selectStatement())
            ctx.dropStatement() != null -> visitDropStatement(ctx.dropStatement())
            ctx.insertStatement() != null -> visitInsertStatement(ctx.insertStatement())
            ctx.updateStatement() != null -> visitUpdateStatement(ctx.updateStatement())
            ctx.deleteStatement() != null -> visitDeleteStatement(ctx.deleteStatement())
            ctx.truncateStatement() != null -> visitTruncateStatement(ctx.truncateStatement())
            ctx.createTableStatement() != null -> visitCreateTableStatement(ctx.createTableStatement())
            ctx.createIndexStatement() != null -> visitCreateIndexStatement(ctx.createIndexStatement())
            else -> throw IllegalStateException()
        }
    }

    override fun visitBatch(ctx: TreeSqlRules.BatchContext): Batch {
        // Statements keep their source order in the batch.
        val statements = ctx.statements.asSequence().map { visitStatement(it) }.toMutableList()
        return Batch(statements).withPosition(ctx)
    }

    override fun visitTerminalExpr(ctx: TreeSqlRules.TerminalExprContext): IExpression {
        return visitExpr(ctx.expr())
    }

    override fun visitTerminalExprList(ctx: TreeSqlRules.TerminalExprListContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitExprListsWithSemicolons(ctx: TreeSqlRules.ExprListsWithSemicolonsContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitExpr(ctx: TreeSqlRules.ExprContext): IExpression {
        // An expression is unwrapped to its top-level OR expression, which holds the whole
        // precedence chain.
        return visitOrExpr(ctx.forward)
    }
}
