package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMap
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.ArithmeticExpression
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation
import com.e1c.g5.treesql.ast.expressions.ConcatenationExpression
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.Sign
import com.e1c.g5.treesql.ast.expressions.UnarySignExpression
import com.e1c.g5.treesql.ast.expressions.check.BetweenExpression
import com.e1c.g5.treesql.ast.expressions.check.InListExpression
import com.e1c.g5.treesql.ast.expressions.check.InSelectExpression
import com.e1c.g5.treesql.ast.expressions.check.IsNullExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalNotExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.InvisibleNamedElementStrategy
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.NamedElementNotFoundStrategy
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.NotImportedNamedElementStrategy
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.NotUsedNamedElementStrategy
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5.treesql.parser.utils.withPosition
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias

import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

class AstGenerator(
    private val typeMirrorRegistry: ITypeMirrorRegistry<*>,
    private val namespaceContext: INamespaceContext,
    private val ownerName: QNames?,
    internal val langAlias: LangAlias,
    private val isV8: Boolean,
    private val promiscuousMode: Boolean,
    private val literalMode: Boolean
) : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor {

    companion object {
        const val LITERAL_PARAMETER_VIEW_PREFIX = "@#"
    }

    private val invisibleStrategy = InvisibleNamedElementStrategy { name, visibility ->
        messages.reference_to_0_not_visible_1(name.toString(), visibility)
    }
    private val notImportedStrategy = NotImportedNamedElementStrategy { name, ns ->
        messages.reference_to_0_1_not_imported(name.toString(), ns)
    }
    private val notUsedStrategy = NotUsedNamedElementStrategy { name, subsystemNs ->
        messages.reference_to_0_1_not_used(name.toString(), subsystemNs)
    }
    private val typeNotFound = NamedElementNotFoundStrategy { name ->
        messages.type_0_not_found(name.toString())
    }

    /**
     * Read from the registry on every access rather than captured at construction.
     */
    private val typeMap: PrimitiveTypeMap get() = typeMirrorRegistry.typeMap
    var hasParameters = false
        private set
    private var literalParametersCount = 0

    /**
     * Clears the per-query state so that a reused generator does not carry the parameter flag or
     * literal-parameter count into the next query.
     */
    fun reset() {
        hasParameters = false
        literalParametersCount = 0
    }

    override fun visitCastExpr(ctx: TreeSqlRules.CastExprContext) = visitCast(ctx.cast())

    override fun visitParentheses(ctx: TreeSqlRules.ParenthesesContext) = visitExpr(ctx.expr())

    override fun visitParameterExpr(ctx: TreeSqlRules.ParameterExprContext) = visitParameter(ctx.parameter())

    override fun visitLiteralParameterExpr(ctx: TreeSqlRules.LiteralParameterExprContext): IExpression = visitLiteralParameter(ctx.literalParameter())

    override fun visitInExpr(ctx: TreeSqlRules.InExprContext): IExpression {
        // A lone child means there is no IN clause. With neither a list nor a subquery the result
        // is an IN over an empty list.
        return when {
            ctx.childCount == 1 -> visitRefsExpr(ctx.check)
            ctx.list != null -> InListExpression(visitRefsExpr(ctx.check), visitExprListImpl(ctx.list), ctx.not != null, ctx.HIERARCHY() != null).withPosition(ctx)
            ctx.selectStmt != null -> InSelectExpression(visitRefsExpr(ctx.check), visitSelect(ctx.selectStmt), ctx.not != null).withPosition(ctx)
            else -> InListExpression(visitRefsExpr(ctx.check), mutableListOf(), ctx.not != null, ctx.HIERARCHY() != null).withPosition(ctx)
        }
    }

    override fun visitOrExpr(ctx: TreeSqlRules.OrExprContext): IExpression {
        return when {
            // Several operands give one flat multi-operand expression, not a chain of nested
            // binary ORs.
            ctx.childCount == 1 -> visitAndExpr(ctx.operands[0])
            else -> createLogicalMultiExpression(ctx, ctx.operands.asSequence().map { visitAndExpr(it) }.toMutableList(), LogicalOperator.OR)
        }
    }

    override fun visitExistsExpr(ctx: TreeSqlRules.ExistsExprContext) = visitExists(ctx.exists())

    // Lexer token types of the arithmetic operators
    private fun getArithmeticOperation(token: Token): ArithmeticOperation = when (token.type) {
        100 -> ArithmeticOperation.MULTIPLICATION
        101 -> ArithmeticOperation.DIVISION
        102 -> ArithmeticOperation.MODULO
        105 -> ArithmeticOperation.ADDITION
        106 -> ArithmeticOperation.SUBTRACTION
        else -> throw IllegalStateException()
    }

    override fun visitPlusExpr(ctx: TreeSqlRules.PlusExprContext): IExpression {
        return when {
            // A single operand is returned without any wrapping node, so a plain term adds no
            // ArithmeticExpression.
            ctx.childCount == 1 -> visitMulExpr(ctx.operands[0])
            else -> combineInBinary(ctx.operands, ctx.ops, this::visitMulExpr) { operator, op1, op2 -> ArithmeticExpression.of(getArithmeticOperation(operator), op1, op2).withPosition(ctx) }
        }
    }

    override fun visitConcatExpr(ctx: TreeSqlRules.ConcatExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitPlusExpr(ctx.operands[0])
            // A single operand passes through even when isV8 is false. Only an actual
            // concatenation is rejected.
            !isV8 -> throw ctx.createSyntaxErrorException(messages.forbidden_syntax_in_G5(ctx.CONCAT(0).toString()))
            else -> combineInBinary(ctx.operands, ctx.operands.indices.toList(), this::visitPlusExpr) { _, op1, op2 -> ConcatenationExpression(op1, op2).withPosition(ctx) }
        }
    }

    private inline fun <TOperand : ParserRuleContext, TOperator>
            combineInBinary(operands: List<TOperand>, operators: List<TOperator>, transformer: (TOperand) -> IExpression, combiner: (TOperator, IExpression, IExpression) -> IExpression): IExpression {

        // Left-associative fold: "a - b - c" becomes (a - b) - c. operators[i - 1] sits between
        // operands i - 1 and i. This needs at least one operand and at least operands.size - 1
        // operators.
        var current = transformer(operands[0])
        for (index in 1 until operands.size)
            current = combiner(operators[index - 1], current, transformer(operands[index]))
        return current
    }

    override fun visitFunctionExpr(ctx: TreeSqlRules.FunctionExprContext) = visitFunction(ctx.function())

    override fun visitBetweenExpr(ctx: TreeSqlRules.BetweenExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitNotExpr(ctx.check)
            else -> BetweenExpression(visitNotExpr(ctx.check), visitNotExpr(ctx.first), visitNotExpr(ctx.second), ctx.checkType.type != 9).withPosition(ctx)
        }
    }

    override fun visitCaseWhenExpr(ctx: TreeSqlRules.CaseWhenExprContext) = visitCaseWhen(ctx.caseWhen())

    override fun visitUnarySignExpr(ctx: TreeSqlRules.UnarySignExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitExtensionCall(ctx.operand)
            else -> {
                var current = visitExtensionCall(ctx.operand)
                // Signs are applied from the one nearest the operand outwards. For "- + x" the
                // reversed list is [+, -], so the result is MINUS(x). For "- - x" it is
                // MINUS(MINUS(x)); repeated signs are not folded together.
                for (sign in ctx.signs.reversed())
                    current = when (sign.type) {
                        // 105 and 106 are the same token types that getArithmeticOperation maps to
                        // ADDITION and SUBTRACTION. A unary plus adds no node.
                        105 -> current
                        106 -> UnarySignExpression(Sign.MINUS, current).withPosition(ctx)
                        else -> throw IllegalStateException()
                    }
                return current
            }
        }
    }

    override fun visitNotExpr(ctx: TreeSqlRules.NotExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitIsNullExpr(ctx.operand)
            else -> {
                var current = visitIsNullExpr(ctx.operand)
                // Each NOT adds its own node with no cancellation, so "NOT NOT x" gives two nested
                // LogicalNotExpression nodes.
                for (i in 0..ctx.nots.size - 1)
                    current = LogicalNotExpression(current).withPosition(ctx)

                return current
            }
        }
    }

    override fun visitIsNullExpr(ctx: TreeSqlRules.IsNullExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitIsDistinctFromExpr(ctx.operand)
            else -> IsNullExpression(visitIsDistinctFromExpr(ctx.operand), ctx.not != null).withPosition(ctx)
        }
    }

}
