package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.withPosition
import com.e1c.g5.treesql.ast.expressions.ArithmeticExpression.Description
import com.e1c.g5.treesql.ast.expressions.AttributeExpression
import com.e1c.g5.treesql.ast.expressions.CaseExpression
import com.e1c.g5.treesql.ast.expressions.CompareExpression
import com.e1c.g5.treesql.ast.expressions.FunctionExpression
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.TupleExpression
import com.e1c.g5.treesql.ast.expressions.check.LikeExpression
import com.e1c.g5.treesql.ast.expressions.check.RefsExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalMultiExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator
import com.e1c.g5.treesql.ast.expressions.related.ExpressionWithDirection
import com.e1c.g5.treesql.ast.expressions.value.ConstantExpression
import com.e1c.g5.treesql.ast.expressions.value.NameExpression
import com.e1c.g5.treesql.ast.misc.OrderDirection
import com.e1c.g5.treesql.parser.utils.withPosition
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException

import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

class AstGenerator(private val isV8: Boolean) : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor<IQueryNode> {

    override fun visitMulExpr(ctx: TreeSqlRules.MulExprContext): IExpression {
        // With a single child there is no operator, so the operand is returned as is, without an
        // arithmetic node around it.
        if (ctx.childCount == 1) {
            return visitUnarySignExpr(ctx.operands[0])
        }

        val operands = ctx.operands
        val ops = ctx.ops
        var result = visitUnarySignExpr(operands[0])
        for (i in 1..operands.size - 1) {
            val opName = ops[i - 1]
            val second = visitUnarySignExpr(operands[i])
            // Folds left, so a * b / c becomes (a * b) / c; ops[i - 1] is the operator between
            // operands i - 1 and i.
            result = Description.of(getArithmeticOperation(opName), result, second).withPosition(ctx)
        }
        return result
    }

    override fun visitLikeExpr(ctx: TreeSqlRules.LikeExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitInExpr(ctx.check)
        }

        val check = visitInExpr(ctx.check)
        val pattern = visitInExpr(ctx.pattern)
        val escapeChar = ctx.escape?.let { visitInExpr(it) }
        // Without an ESCAPE clause the escape character defaults to a backslash.
        val escape = escapeChar ?: ConstantExpression.Description.stringConst("\\")
        val not = ctx.not != null
        return LikeExpression(check, pattern, escape, not).withPosition(ctx)
    }

    override fun visitExtensionCall(ctx: TreeSqlRules.ExtensionCallContext): IExpression {
        if (ctx.childCount == 1) {
            return visitAttrExpr(ctx.base)
        }
        var base = visitAttrExpr(ctx.base)
        for (funcCtx in ctx.calls) {
            val func = visitFunction(funcCtx, false) as FunctionExpression
            if (func.isExtensionCall) {
                val originalTarget = func.parameters.first() as NameExpression
                // добавляем поля к базовому выражению
                for (name in originalTarget.nameParts) {
                    base = AttributeExpression(base, name).withPosition(originalTarget.position)
                }
                // The parsed call already holds its target as a name in the first parameter; that
                // name's parts are hung on the base as attributes, and the result replaces the
                // parameter.
                func.parameters[0] = base
            } else {
                // Otherwise the base becomes the first argument, and the flag marks the call as an
                // extension call.
                func.parameters.add(0, base)
                func.isExtensionCall = true
            }
            // The finished call is the base for the next call in the chain, so a.f().g() passes
            // f's result to g.
            base = func
        }
        return base
    }

    override fun visitAttrExpr(ctx: TreeSqlRules.AttrExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitAtomExpression(ctx.base)
        }
        var base = visitAtomExpression(ctx.base)
        for (name in ctx.names) {
            if (name.SHIELDED_NAME() != null) {
                val attrShortName = getShort(name)
                // если это поле из имени
                if (base is NameExpression) {
                    // то просто добавляем части имени
                    base = NameExpression(base.nameParts + attrShortName).withPosition(base.position)
                } else {
                    base = AttributeExpression(base, attrShortName).withPosition(ctx)
                }
            } else {
                // если это поле из имени
                val fieldParts = name.text.splitToSequence('.').map { ShortName(it) }
                if (base is NameExpression) {
                    // то просто добавляем части имени
                    base = NameExpression(base.nameParts + fieldParts.toList()).withPosition(base.position)
                } else {
                    // On an expression that is not a name, each segment becomes a nested attribute
                    // access, from left to right.
                    for (field in fieldParts) {
                        base = AttributeExpression(base, field).withPosition(name)
                    }
                }
            }
        }
        return base
    }

    override fun visitAggregateExpr(ctx: TreeSqlRules.AggregateExprContext): IExpression {
        return visitAggregate(ctx.aggregate())
    }

    override fun visitTupleExpr(ctx: TreeSqlRules.TupleExprContext): IExpression {
        return visitTuple(ctx.tuple())
    }

    override fun visitNameExpr(ctx: TreeSqlRules.NameExprContext): IExpression {
        return NameExpression(getParts(ctx.name())).withPosition(ctx)
    }

    override fun visitCompareExpr(ctx: TreeSqlRules.CompareExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitLikeExpr(ctx.operands[0])
        }
        val operands = ctx.operands
        val ops = ctx.ops
        var result = visitLikeExpr(operands[0])
        for (i in 1..operands.size - 1) {
            val opToken = ops[i - 1]
            val second = visitLikeExpr(operands[i])
            val needValidateType = visitCompareExprNeedValidateType(opToken)

            // A chain folds left: a < b < c becomes (a < b) < c.
            result = CompareExpression(
                visitCompareExprGetOperator(ctx, opToken), 
                result, second, needValidateType)
                .withPosition(ctx)
        }
        return result
    }

    override fun visitAndExpr(ctx: TreeSqlRules.AndExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitBetweenExpr(ctx.operands[0])
        }
        val items = ctx.operands.asSequence().map { visitBetweenExpr(it) }.toMutableList()
        return createLogicalMultiExpression(ctx, items, LogicalOperator.AND)
    }

    private fun createLogicalMultiExpression(ctx: ParserRuleContext, items: MutableList<IExpression>, operator: LogicalOperator): IExpression {
        val newItems = ArrayList<IExpression>(items.size)
        // оптимизируем дерево, поднимая вложенные типы "И"/"ИЛИ"
        for (item in items) {
            val multiItem = item as? LogicalMultiExpression
            if (multiItem != null && multiItem.operator == operator) {
                // Operands are detached from their old parent before being moved into the new
                // node. Only direct operands with the same operator are lifted: a AND (b AND c)
                // gives AND(a, b, c), while a AND (b OR c) keeps the OR as one item.
                multiItem.operands.forEach(IExpression::resetParent)
                newItems.addAll(multiItem.operands)
            } else {
                newItems.add(item)
            }
        }
        return LogicalMultiExpression.Description.create(operator, newItems).withPosition(ctx)
    }

    override fun visitRefsExpr(ctx: TreeSqlRules.RefsExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitConcatExpr(ctx.check)
        }
        // REFS is accepted only in V8 mode; otherwise parsing fails with a syntax error.
        if (!isV8) {
            throw createSyntaxErrorException(ctx, messages.forbidden_syntax_in_G5(ctx.REFS().toString()))
        }
        val arg = visitConcatExpr(ctx.check)
        val table = getLong(ctx.tableName)
        return RefsExpression(arg, table).withPosition(ctx)
    }

    override fun visitTuple(ctx: TreeSqlRules.TupleContext): IExpression {
        val exprList = visitExprListImpl(ctx.exprList())
        return TupleExpression(exprList).withPosition(ctx)
    }

    override fun visitExprListWithDirections(ctx: TreeSqlRules.ExprListWithDirectionsContext?): Void {
        // Lists are not query nodes; visitExprListWithDirectionsInt builds them instead.
        throw UnsupportedOperationException()
    }

    private fun visitExprListWithDirectionsInt(ctx: TreeSqlRules.ExprListWithDirectionsContext?): List<ExpressionWithDirection> {
        if (ctx == null) {
            return ArrayList()
        }

        val objects = ArrayList<ExpressionWithDirection>(ctx.components.size);
        val directions = getDirections(ctx)
        // directions[i] is read for every component, so getDirections must give one entry,
        // possibly null, per component.
        for (i in ctx.components.indices) {
            // token type of the direction keyword; a missing keyword means ascending
            val orderDirection = when (directions[i]?.type) {
                25, null -> OrderDirection.ASC
                26 -> OrderDirection.DESC
                else -> throw IllegalStateException()
            }

            val expressionWithDirection = ExpressionWithDirection(visitExpr(ctx.components[i]), orderDirection)
            objects += expressionWithDirection.withPosition(ctx.components[i])
        }
        return objects
    }

    override fun visitExprList(ctx: TreeSqlRules.ExprListContext?): Void {
        // Lists are not query nodes; visitExprListImpl builds them instead.
        throw UnsupportedOperationException()
    }

    fun visitExprListImpl(ctx: TreeSqlRules.ExprListContext?): MutableList<IExpression> {
        // An absent list gives an empty mutable list.
        if (ctx == null) {
            return ArrayList()
        }
        return ctx.components.asSequence().map { visitExpr(it) }.toMutableList()
    }

    override fun visitCaseWhen(ctx: TreeSqlRules.CaseWhenContext): IExpression {
        // check stays null when the CASE has no operand.
        val check = if (ctx.check == null) null else visitExpr(ctx.check)
        val alternatives = ctx.alternative().asSequence().mapTo(ArrayList(), ::visitAlternative)
        val elseExpr = ctx.elseAlternative()?.let(::visitElseAlternative)
        return CaseExpression(check, alternatives, elseExpr).withPosition(ctx)
    }

}
