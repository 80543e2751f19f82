/*
 * Turns an ANTLR parse tree of TreeSQL text into the query AST, one statement or expression node
 * per grammar rule, with each node tagged with its source position. Expressions descend a fixed
 * precedence chain: visitExpr, OR, AND, BETWEEN, NOT, IS NULL, IS DISTINCT FROM, comparison, LIKE,
 * IN, REFS, concatenation, additive, multiplicative, unary sign, extension call, attribute access,
 * and then the atom dispatch. Type names go through typeMirrorRegistry with namespace filtering,
 * and promiscuousMode decides whether unresolved or ambiguous names raise errors. One AstGenerator
 * keeps a literal-parameter counter that continues across the whole query, and reset() clears it.
 * Grammar visitors that need extra arguments throw UnsupportedOperationException, and private
 * overloads do the real work.
 */
@file:JvmName("AstGeneratorKt")

package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.misc.splitNameString
import com.e1c.g5.datalayer.typemirrors.BinaryTypeDescriptor
import com.e1c.g5.datalayer.typemirrors.DecimalTypeDescriptor
import com.e1c.g5.datalayer.typemirrors.IEnumTypeMirror
import com.e1c.g5.datalayer.typemirrors.IReferenceTypeMirror
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMap
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMirror
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeNature
import com.e1c.g5.datalayer.typemirrors.StringTypeDescriptor
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeDescriptor
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.typemirrors.V8ReferenceId
import com.e1c.g5.datalayer.typemirrors.basevalues.StructuralValue
import com.e1c.g5.datalayer.typemirrors.basevalues.getTypeMirror
import com.e1c.g5.datalayer.typemirrors.intToLength
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5.datalayer.types.misc.ns.filterByNs
import com.e1c.g5.datalayer.types.misc.stdEnName
import com.e1c.g5.datalayer.types.misc.stdRuName
import com.e1c.g5.treesql.ast.Batch
import com.e1c.g5.treesql.ast.DataNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.ArithmeticExpression
import com.e1c.g5.treesql.ast.expressions.ArithmeticExpression.Description
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation
import com.e1c.g5.treesql.ast.expressions.AttributeExpression
import com.e1c.g5.treesql.ast.expressions.CaseExpression
import com.e1c.g5.treesql.ast.expressions.CastExpression
import com.e1c.g5.treesql.ast.expressions.CompareExpression
import com.e1c.g5.treesql.ast.expressions.CompareOperator
import com.e1c.g5.treesql.ast.expressions.ConcatenationExpression
import com.e1c.g5.treesql.ast.expressions.FunctionExpression
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.IsDistinctFromExpression
import com.e1c.g5.treesql.ast.expressions.Sign
import com.e1c.g5.treesql.ast.expressions.StructureExpression
import com.e1c.g5.treesql.ast.expressions.TupleExpression
import com.e1c.g5.treesql.ast.expressions.UnarySignExpression
import com.e1c.g5.treesql.ast.expressions.aggregate.CountAllExpression
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateExpression
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction
import com.e1c.g5.treesql.ast.expressions.check.BetweenExpression
import com.e1c.g5.treesql.ast.expressions.check.ExistsExpression
import com.e1c.g5.treesql.ast.expressions.check.InListExpression
import com.e1c.g5.treesql.ast.expressions.check.InSelectExpression
import com.e1c.g5.treesql.ast.expressions.check.IsNullExpression
import com.e1c.g5.treesql.ast.expressions.check.LikeExpression
import com.e1c.g5.treesql.ast.expressions.check.RefsExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalMultiExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalNotExpression
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator
import com.e1c.g5.treesql.ast.expressions.related.ExpressionWithDirection
import com.e1c.g5.treesql.ast.expressions.related.SelectExpressionFragment
import com.e1c.g5.treesql.ast.expressions.value.ConstantExpression
import com.e1c.g5.treesql.ast.expressions.value.LiteralParameterExpression
import com.e1c.g5.treesql.ast.expressions.value.NameExpression
import com.e1c.g5.treesql.ast.expressions.value.NamedValueExpression
import com.e1c.g5.treesql.ast.expressions.value.ParameterExpression
import com.e1c.g5.treesql.ast.misc.OrderDirection
import com.e1c.g5.treesql.ast.statements.AsteriskSelectListItem
import com.e1c.g5.treesql.ast.statements.CreateIndexStatement
import com.e1c.g5.treesql.ast.statements.CreateTempTableStatement
import com.e1c.g5.treesql.ast.statements.DefaultInsertValue
import com.e1c.g5.treesql.ast.statements.DeleteStatement
import com.e1c.g5.treesql.ast.statements.DropStatement
import com.e1c.g5.treesql.ast.statements.ExpressionInsertValue
import com.e1c.g5.treesql.ast.statements.ExpressionSelectListItem
import com.e1c.g5.treesql.ast.statements.IFromListItem
import com.e1c.g5.treesql.ast.statements.IInsertStatement
import com.e1c.g5.treesql.ast.statements.IInsertValue
import com.e1c.g5.treesql.ast.statements.ILeafFromListItem
import com.e1c.g5.treesql.ast.statements.ISelectListItem
import com.e1c.g5.treesql.ast.statements.ISetFieldValue
import com.e1c.g5.treesql.ast.statements.IStatement
import com.e1c.g5.treesql.ast.statements.InsertSelectStatement
import com.e1c.g5.treesql.ast.statements.InsertValuesStatement
import com.e1c.g5.treesql.ast.statements.JoinFromListItem
import com.e1c.g5.treesql.ast.statements.JoinType
import com.e1c.g5.treesql.ast.statements.NamedFromListItem
import com.e1c.g5.treesql.ast.statements.QueryExternalName
import com.e1c.g5.treesql.ast.statements.RestrictionMode
import com.e1c.g5.treesql.ast.statements.SelectStatement
import com.e1c.g5.treesql.ast.statements.SetDefaultFieldValue
import com.e1c.g5.treesql.ast.statements.SetExpressionsFieldValue
import com.e1c.g5.treesql.ast.statements.SubQueryFromListItem
import com.e1c.g5.treesql.ast.statements.TruncateStatement
import com.e1c.g5.treesql.ast.statements.UnionPart
import com.e1c.g5.treesql.ast.statements.UnionType
import com.e1c.g5.treesql.ast.statements.UpdateStatement
import com.e1c.g5.treesql.ast.statements.supplementary.ExpressionFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.FieldTypeDescription
import com.e1c.g5.treesql.ast.statements.supplementary.IFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.IdentityFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.RegularFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.VirtualTableParameter
import com.e1c.g5.treesql.ast.withPosition
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.InvisibleNamedElementStrategy
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.NamedElementNotFoundStrategy
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.NotImportedNamedElementStrategy
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics.NotUsedNamedElementStrategy
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.FieldDefaultExpressionContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.FieldTypeContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.FieldTypeQualifierContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.OneDigitQualifierContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.OneDigitQualifierWithFlagContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.RegularFieldDefinitionContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.TableFieldContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.TruncateStatementContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.TwoDigitsQualifierContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.TypeQualifierContext
import com.e1c.g5.treesql.internal.parser.TreeSqlRules.ValueLiteralExprContext
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5.treesql.parser.utils.createTextPosition
import com.e1c.g5.treesql.parser.utils.withPosition
import com.e1c.g5rt.bytes.ByteString
import com.e1c.g5rt.types.base.BytesG5Type
import com.e1c.g5rt.types.base.DateG5Type
import com.e1c.g5rt.types.base.DateTimeG5Type
import com.e1c.g5rt.types.base.InstantG5Type
import com.e1c.g5rt.types.base.TimeG5Type
import com.e1c.g5rt.types.base.TimeZoneG5Type
import com.e1c.g5rt.types.base.UuidG5Type
import com.e1c.g5rt.types.utils.DateTimeUtils
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias
import com.google.common.io.BaseEncoding

import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.reflect.KClass
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor
import org.threeten.bp.DateTimeException
import org.threeten.bp.Duration

/**
 * RecordAutoNumber field short name in english language.
 */
internal val RECORD_AUTO_NUMBER_EN = ShortName.stdEnName("RecordAutoNumber")

/**
 * RecordAutoNumber field short name in russian language.
 */
internal val RECORD_AUTO_NUMBER_RU = ShortName.stdRuName("АвтоНомерЗаписи")

/**
 * Converts the long name to short name. Returns null if the name is a valid id whose plain name contains a dot.
 */
internal fun LongName.toShort(): ShortName? = if (this.isNameValidId && this.namePlain.contains('.')) {
    // A plain part that contains a dot cannot become a single ShortName, so the result is null;
    // createFieldOrIdentity reads null as "not the auto number name".
    null
} else {
    // Otherwise the namespace and the plain part are carried over as they are.
    ShortName.fromParts(this.namespace, this.namePlain)
}

/**
 * The whitespaces matcher pattern.
 */
internal val WS_PATTERN: Pattern = Pattern.compile("\\s")

/**
 * Builds the AST of a TreeSQL query from the ANTLR parse tree.
 *
 * One instance holds counters for one query, so literal parameter numbering continues across every
 * node it visits. literalMode decides the parameter style: in literal mode named parameters are
 * syntax errors, and otherwise literal parameters are.
 */
class AstGenerator(
    private val typeMirrorRegistry: ITypeMirrorRegistry<*>,
    private val namespaceContext: INamespaceContext,
    private val ownerName: QNames?,
    internal val langAlias: LangAlias,
    private val isV8: Boolean,
    /**
     * [promiscuousMode] = _true_ means that names which cannot be uniquely resolved are not reported:
     * such a type becomes undefined, and qualified function names are not checked for structures.
     *
     * With _false_, unknown and ambiguous type names are reported as errors.
     */
    private val promiscuousMode: Boolean,
    private val literalMode: Boolean
) : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor<IQueryNode> {

    // Each strategy turns the data of one diagnostic case into a message.
    // typeNotFoundStrategyGetter hands them out when getType reports a name with no visible match.
    private val invisibleStrategy = InvisibleNamedElementStrategy { name, visibility ->
        messages.type_is_invisible_in_scope(name, visibility)
    }
    // This case reports a name whose namespace is not imported.
    private val notImportedStrategy = NotImportedNamedElementStrategy { name, ns ->
        messages.namespace_is_not_imported(name, ns)
    }
    // This case reports a name whose subsystem namespace is not used.
    private val notUsedStrategy = NotUsedNamedElementStrategy { name, subsystemNs ->
        messages.subsystem_is_not_used(name, subsystemNs)
    }
    // This is the fallback case, used when no candidate type exists for the name.
    private val typeNotFound = NamedElementNotFoundStrategy { name ->
        messages.unknown_type(name)
    }

    // The getter reads the registry on each access, so the map is not cached here.
    private val typeMap: PrimitiveTypeMap get() = typeMirrorRegistry.typeMap

    // This is a generic shortcut around the extension, so typed results keep their own node type.
    // A null ctx is passed through to the extension as it is.
    private fun <T : IQueryNode> withPosition(node: T, ctx: ParserRuleContext?): T = node.withPosition(ctx)

    // Only visitParameter sets this to true, and only reset() sets it back. Callers read it after
    // a visit to learn whether named parameters appeared.
    var hasParameters = false
        private set
    // visitLiteralParameter and the literal-parameter views in visitNamedFromListItem both draw
    // from this counter, so they share one sequence. If a literal parameter takes 0, a
    // literal-parameter view that follows it gets the name LITERAL_PARAMETER_VIEW_PREFIX + "1".
    private var literalParametersCount = 0

    // Call this between queries. Without it, parameter numbering continues from the previous query
    // and hasParameters stays true.
    fun reset() {
        hasParameters = false
        literalParametersCount = 0
    }

    // These wrapper visitors only unwrap the labelled atom alternative and forward to the rule
    // inside it.
    override fun visitCastExpr(ctx: TreeSqlRules.CastExprContext) = visitCast(ctx.cast())

    override fun visitParentheses(ctx: TreeSqlRules.ParenthesesContext) = visitExpr(ctx.expr())

    override fun visitParameterExpr(ctx: TreeSqlRules.ParameterExprContext) = visitParameter(ctx.parameter())

    override fun visitLiteralParameterExpr(ctx: TreeSqlRules.LiteralParameterExprContext): IExpression = visitLiteralParameter(ctx.literalParameter())

    // One child means there is no IN clause, so the operand passes through unchanged. The list
    // form carries the NOT and HIERARCHY flags, while the subquery form carries only NOT. The last
    // branch covers an IN with neither a list nor a select, which gets an empty value list.
    override fun visitInExpr(ctx: TreeSqlRules.InExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitRefsExpr(ctx.check)
            ctx.list != null -> InListExpression(visitRefsExpr(ctx.check), visitExprListImpl(ctx.list), ctx.not != null, ctx.HIERARCHY() != null).withPosition(ctx)
            ctx.selectStmt != null -> InSelectExpression(visitRefsExpr(ctx.check), visitSelect(ctx.selectStmt), ctx.not != null).withPosition(ctx)
            else -> InListExpression(visitRefsExpr(ctx.check), mutableListOf(), ctx.not != null, ctx.HIERARCHY() != null).withPosition(ctx)
        }
    }

    // A single operand means there is no OR, so no node is built. Otherwise every operand is built
    // at AND level, and nested ORs are flattened into one node.
    override fun visitOrExpr(ctx: TreeSqlRules.OrExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitAndExpr(ctx.operands[0])
            else -> createLogicalMultiExpression(ctx, ctx.operands.asSequence().map { visitAndExpr(it) }.toMutableList(), LogicalOperator.OR)
        }
    }

    override fun visitExistsExpr(ctx: TreeSqlRules.ExistsExprContext) = visitExists(ctx.exists())

    // This maps each operator token to its arithmetic operation. Any other token type means the
    // grammar and this mapping disagree, so it throws.
    private fun getArithmeticOperation(token: Token): ArithmeticOperation = when (token.type) {
        TreeSqlRules.STAR -> ArithmeticOperation.MULTIPLICATION
        TreeSqlRules.SLASH -> ArithmeticOperation.DIVISION
        TreeSqlRules.PERCENT -> ArithmeticOperation.MODULO
        TreeSqlRules.PLUS -> ArithmeticOperation.ADDITION
        TreeSqlRules.MINUS -> ArithmeticOperation.SUBTRACTION
        else -> throw IllegalStateException()
    }

    // Operators fold from the left, so a - b + c becomes (a - b) + c. ops[i] sits between operands
    // i and i + 1.
    override fun visitPlusExpr(ctx: TreeSqlRules.PlusExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitMulExpr(ctx.operands[0])
            else -> combineInBinary(ctx.operands, ctx.ops, this::visitMulExpr) { operator, op1, op2 -> ArithmeticExpression.of(getArithmeticOperation(operator), op1, op2).withPosition(ctx) }
        }
    }

    // Concatenation is accepted only when isV8 is true; otherwise the error quotes the first
    // CONCAT token. The combiner ignores the operator, so the operand indices serve only as a list
    // of the right length.
    override fun visitConcatExpr(ctx: TreeSqlRules.ConcatExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitPlusExpr(ctx.operands[0])
            !isV8 -> throw ctx.createSyntaxErrorException(messages.forbidden_syntax_in_G5(ctx.CONCAT(0).toString()))
            else -> combineInBinary(ctx.operands, ctx.operands.indices.toList(), this::visitPlusExpr) { _, op1, op2 -> ConcatenationExpression(op1, op2).withPosition(ctx) }
        }
    }

    // This is a left fold: with operands [a, b, c] and operators [x, y], the result is combiner(y,
    // combiner(x, a, b), c). It needs at least one operand and at least operands.size - 1
    // operators. Each operand is transformed only when it is reached.
    private inline fun <TOperand : ParserRuleContext, TOperator>
            combineInBinary(operands: List<TOperand>, operators: List<TOperator>, transformer: (TOperand) -> IExpression, combiner: (TOperator, IExpression, IExpression) -> IExpression): IExpression {

        var current = transformer(operands[0])
        for (index in 1 until operands.size)
            current = combiner(operators[index - 1], current, transformer(operands[index]))
        return current
    }

    override fun visitFunctionExpr(ctx: TreeSqlRules.FunctionExprContext) = visitFunction(ctx.function())

    // All three operands are built at NOT level. The negation flag is true for any checkType token
    // other than BETWEEN.
    override fun visitBetweenExpr(ctx: TreeSqlRules.BetweenExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitNotExpr(ctx.check)
            else -> BetweenExpression(visitNotExpr(ctx.check), visitNotExpr(ctx.first), visitNotExpr(ctx.second), ctx.checkType.type != TreeSqlRules.BETWEEN).withPosition(ctx)
        }
    }

    override fun visitCaseWhenExpr(ctx: TreeSqlRules.CaseWhenExprContext) = visitCaseWhen(ctx.caseWhen())

    // The signs are applied innermost first. For the signs [-, -] on x the result is
    // Minus(Minus(x)), and for [+, -] it is Minus(x). There is no sign cancellation.
    override fun visitUnarySignExpr(ctx: TreeSqlRules.UnarySignExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitExtensionCall(ctx.operand)
            else -> {
                var current = visitExtensionCall(ctx.operand)
                for (sign in ctx.signs.reversed())
                    current = when (sign.type) {
                        // A unary plus adds no node.
                        TreeSqlRules.PLUS -> current
                        TreeSqlRules.MINUS -> UnarySignExpression(Sign.MINUS, current).withPosition(ctx)
                        else -> throw IllegalStateException()
                    }
                return current
            }
        }
    }

    // Each NOT adds one wrapper, so NOT NOT x gives Not(Not(x)). The position of every wrapper is
    // the whole context.
    override fun visitNotExpr(ctx: TreeSqlRules.NotExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitIsNullExpr(ctx.operand)
            else -> {
                var current = visitIsNullExpr(ctx.operand)
                for (i in 0..ctx.nots.size - 1)
                    current = LogicalNotExpression(current).withPosition(ctx)

                return current
            }
        }
    }

    // The not flag marks the negated IS NOT NULL form.
    override fun visitIsNullExpr(ctx: TreeSqlRules.IsNullExprContext): IExpression {
        return when {
            ctx.childCount == 1 -> visitIsDistinctFromExpr(ctx.operand)
            else -> IsNullExpression(visitIsDistinctFromExpr(ctx.operand), ctx.not != null).withPosition(ctx)
        }
    }


    // The fold works like the arithmetic ones: parts[i - 1] joins the result so far with operand
    // i. The flag of each node comes from that part's own NOT token.
    @Suppress("ReturnCount")
    override fun visitIsDistinctFromExpr(ctx: TreeSqlRules.IsDistinctFromExprContext): IExpression {
        if (ctx.childCount == 1)
            return visitCompareExpr(ctx.operands.single())
        val operands = ctx.operands
        val operators = ctx.parts
        var result = visitCompareExpr(operands[0])
        for (i in 1 until operands.size) {
            val operator = operators[i - 1]
            result = IsDistinctFromExpression(
                result,
                visitCompareExpr(operands[i]),
                operator.NOT() != null
            ).withPosition(ctx)
        }
        return result
    }

    // Parts are read directly in visitIsDistinctFromExpr, so this visitor is never used.
    override fun visitIsDistinctFromExprPart(ctx: TreeSqlRules.IsDistinctFromExprPartContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    // Only the expression is kept here. The literal's type mirror matters only to
    // visitValueLiteralExpr.
    override fun visitLiteralExpr(ctx: TreeSqlRules.LiteralExprContext): IExpression {
        return visitLiteral(ctx.literal()).first
    }

    // The type mirror comes back together with the expression so callers can check what kind of
    // literal was written. A type literal resolves its name through getType and can fail there.
    private fun visitLiteral(ctx: TreeSqlRules.LiteralContext): Pair<IExpression, TypeMirror> {
        val result: Pair<IExpression, TypeMirror> = when (ctx) {
            is TreeSqlRules.NullLiteralContext -> Pair(ConstantExpression.Description.nullConst(), typeMap.null_)
            is TreeSqlRules.UndefinedLiteralContext -> Pair(
                ConstantExpression.Description.undefined(),
                typeMap.undefined
            )
            is TreeSqlRules.NumberLiteralContext -> Pair(
                ConstantExpression.Description.number(ctx.getValue()),
                typeMap.decimal
            )
            is TreeSqlRules.StringLiteralContext -> Pair(
                ConstantExpression.Description.stringConst(ctx.getValue()),
                typeMap.string
            )
            is TreeSqlRules.BooleanLiteralContext -> Pair(
                ConstantExpression.Description.bool(ctx.getValue()),
                typeMap.boolean
            )
            is TreeSqlRules.NewTypeLiteralContext -> Pair(
                ConstantExpression.Description.type(getType(ctx.name().long, ctx)),
                typeMap.type
            )
            is TreeSqlRules.UniversalLiteralContext -> visitUniversalLiteralInt(ctx)
            is TreeSqlRules.DurationLiteralContext -> Pair(
                ConstantExpression.Description.arbitrary(parseDurationLiteral(ctx)),
                typeMap.duration
            )
            else -> throw IllegalStateException()
        }
        // The position is set once here for every branch, including universal literals.
        return Pair(result.first.withPosition(ctx), result.second)
    }

    // The type comes from the literal's name, and the body is decoded by the visitor for that
    // type. Errors point at the body token. A structural type receives the raw body text as its
    // only part value.
    private fun visitUniversalLiteralInt(ctx: TreeSqlRules.UniversalLiteralContext): Pair<IExpression, TypeMirror> {
        val type = getTypeFromUniversalLiteral(ctx)
        // drop the first and the last character of the literal body
        val data = ctx.UNIVERSAL_LITERAL_BODY().text.let {
            // The first and the last character are removed, so a body of 5 characters keeps its 3
            // middle ones and a body of 2 characters gives an empty string. Each decoder turns an
            // empty string into its type's empty or default value.
            it.substring(1, it.lastIndex)
        }
        val errorPosition = ctx.UNIVERSAL_LITERAL_BODY().symbol
        // The branches compare against typeMap entries by equality. Any resolved type that is
        // neither one of these nor structural is rejected as an unsupported literal.
        return when (type) {
            typeMap.binary -> visitBinaryUniversalLiteral(errorPosition, data)
            typeMap.uuid -> visitUUIDUniversalLiteral(errorPosition, data)
            typeMap.localDate -> visitLocalDateUniversalLiteral(errorPosition, data)
            typeMap.localTime -> visitLocalTimeUniversalLiteral(errorPosition, data)
            typeMap.localDateTime -> visitLocalDateTimeUniversalLiteral(errorPosition, data)
            typeMap.instant -> visitInstantUniversalLiteral(errorPosition, data)
            is StructuralTypeMirror -> Pair(
                ConstantExpression.Description.arbitrary(StructuralValue(typeMap, type, listOf(data))),
                type
            )
            else -> throw createSyntaxErrorException(ctx.name(), messages.unsupported_literal(ctx.name().text))
        }
    }

    // The name text is matched exactly against fixed spellings and against the English and Russian
    // qualified names of each base type. Only the time zone names go through registry lookup, so
    // their result must be a structural type for visitUniversalLiteralInt to accept it.
    private fun getTypeFromUniversalLiteral(ctx: TreeSqlRules.UniversalLiteralContext) = when (ctx.name().text!!) {
        "Uuid", "\u0423\u0443\u0438\u0434", UuidG5Type.qNames.enName(), UuidG5Type.qNames.ruName() -> typeMap.uuid
        "Bytes", "\u0411\u0430\u0439\u0442\u044b", BytesG5Type.qNames.enName(), BytesG5Type.qNames.ruName() -> typeMap.binary
        DateG5Type.qNames.enName(), DateG5Type.qNames.ruName() -> typeMap.localDate
        TimeG5Type.qNames.enName(), TimeG5Type.qNames.ruName() -> typeMap.localTime
        DateTimeG5Type.qNames.enName(), DateTimeG5Type.qNames.ruName() -> typeMap.localDateTime
        InstantG5Type.qNames.enName(), InstantG5Type.qNames.ruName() -> typeMap.instant
        TimeZoneG5Type.qNames.enName(), TimeZoneG5Type.qNames.ruName() -> getType(ctx.name().long, ctx)
        else -> {
            throw createSyntaxErrorException(ctx.name(), messages.unsupported_literal(ctx.name().text))
        }
    }

    // Whitespace is removed and the rest is upper-cased before Guava's base16 decoding, which
    // accepts only upper-case digits. For example, "0a ff" becomes "0AFF" and decodes to the two
    // bytes 0x0A and 0xFF. An odd digit count or a non-hex character raises
    // IllegalArgumentException, which is reported as a syntax error.
    private fun visitBinaryUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        val value = if (data.isEmpty()) {
            ByteString.EMPTY
        } else {
            val normalizedHexPresentation = WS_PATTERN.matcher(data).replaceAll("")
            try {
                ByteString.wrap(
                    BaseEncoding.base16().decode(normalizedHexPresentation.uppercase(Locale.ROOT))
                )
            } catch (ex: IllegalArgumentException) {
                throw createSyntaxErrorException(position, messages.invalid_hex_presentation())
            }
        }
        return Pair(ConstantExpression.Description.bytes(value), typeMap.binary)
    }

    private fun visitUUIDUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        // An empty body stands for the empty UUID. Otherwise UUID.fromString parses it, and
        // malformed text raises IllegalArgumentException.
        val value = if (data.isEmpty()) {
            UuidG5Type.EMPTY_UUID
        } else {
            try {
                UUID.fromString(data)
            } catch (ex: IllegalArgumentException) {
                throw createSyntaxErrorException(position, messages.invalid_uuid_presentation())
            }
        }
        return Pair(ConstantExpression.Description.uuid(value), typeMap.uuid)
    }

    private fun visitLocalDateUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        // An empty body gives the default date. Either parser exception becomes a syntax error
        // that quotes the body text.
        val value = if (data.isEmpty()) {
            DateG5Type.defaultValue
        } else {
            try {
                DateTimeUtils.parseISO8601HyphenDate(data)!!
            } catch (ex: IllegalArgumentException) {
                throw createSyntaxErrorException(position, messages.invalid_localDate_presentation(data))
            } catch (ex: DateTimeException) {
                throw createSyntaxErrorException(position, messages.invalid_localDate_presentation(data))
            }
        }
        return Pair(ConstantExpression.Description.arbitrary(value), typeMap.localDate)
    }

    private fun visitLocalTimeUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        // This follows the date case, except that the time error message does not include the body
        // text.
        val value = if (data.isEmpty()) {
            TimeG5Type.defaultValue
        } else {
            try {
                DateTimeUtils.parseTime(data)!!
            } catch (ex: IllegalArgumentException) {
                throw createSyntaxErrorException(position, messages.invalid_localTime_presentation())
            } catch (ex: DateTimeException) {
                throw createSyntaxErrorException(position, messages.invalid_localTime_presentation())
            }
        }
        return Pair(ConstantExpression.Description.arbitrary(value), typeMap.localTime)
    }

    private fun visitLocalDateTimeUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        // An empty body gives the default date-time. Otherwise the text is parsed as a hyphenated
        // ISO 8601 date-time.
        val value = if (data.isEmpty()) {
            DateTimeG5Type.defaultValue
        } else {
            try {
                DateTimeUtils.parseISO8601HyphenDateTime(data)!!
            } catch (ex: IllegalArgumentException) {
                throw createSyntaxErrorException(position, messages.invalid_localDateTime_presentation(data))
            } catch (ex: DateTimeException) {
                throw createSyntaxErrorException(position, messages.invalid_localDateTime_presentation(data))
            }
        }
        return Pair(ConstantExpression.Description.arbitrary(value), typeMap.localDateTime)
    }

    private fun visitInstantUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        // An empty body gives the default instant. Otherwise the text is parsed as a hyphenated
        // ISO 8601 instant.
        val value = if (data.isEmpty()) {
            InstantG5Type.defaultValue
        } else {
            try {
                DateTimeUtils.parseISO8601HyphenInstant(data)!!
            } catch (ex: IllegalArgumentException) {
                throw createSyntaxErrorException(position, messages.invalid_instant_presentation(data))
            } catch (ex: DateTimeException) {
                throw createSyntaxErrorException(position, messages.invalid_instant_presentation(data))
            }
        }
        return Pair(ConstantExpression.Description.arbitrary(value), typeMap.instant)
    }

    // The whole token text is parsed. An IllegalArgumentException gives a fixed message, while a
    // DateTimeException passes its own message on, so range errors keep their detail.
    private fun parseDurationLiteral(ctx: TreeSqlRules.DurationLiteralContext): Duration {
        try {
            return DateTimeUtils.parseDuration(ctx.text)!!
        } catch (ex: IllegalArgumentException) {
            throw createSyntaxErrorException(ctx.DURATION().symbol, messages.invalid_duration_presentation())
        } catch (ex: DateTimeException) {
            throw createSyntaxErrorException(ctx.DURATION().symbol, ex.message)
        }
    }

    // Multiplicative operators fold from the left like the additive ones, so a / b * c becomes (a
    // / b) * c.
    override fun visitMulExpr(ctx: TreeSqlRules.MulExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitUnarySignExpr(ctx.operands[0])
        }

        val operands = ctx.operands
        val ops = ctx.ops
        var result = visitUnarySignExpr(operands[0])
        for (i in 1..operands.size - 1) {
            val opName = ops[i - 1]
            val second = visitUnarySignExpr(operands[i])
            result = Description.of(getArithmeticOperation(opName), result, second).withPosition(ctx)
        }
        return result
    }

    // The checked value, the pattern and the escape are all built at IN level. Without an ESCAPE
    // clause the escape is a one-character backslash string constant.
    override fun visitLikeExpr(ctx: TreeSqlRules.LikeExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitInExpr(ctx.check)
        }

        val check = visitInExpr(ctx.check)
        val pattern = visitInExpr(ctx.pattern)
        val escapeChar = ctx.escape?.let { visitInExpr(it) }
        val escape = escapeChar ?: ConstantExpression.Description.stringConst("\\")
        val not = ctx.not != null
        return LikeExpression(check, pattern, escape, not).withPosition(ctx)
    }

    // Each call is parsed with structures disabled, so a dotted name always becomes a function.
    // The result of one call becomes the base for the next.
    override fun visitExtensionCall(ctx: TreeSqlRules.ExtensionCallContext): IExpression {
        if (ctx.childCount == 1) {
            return visitAttrExpr(ctx.base)
        }
        var base = visitAttrExpr(ctx.base)
        for (funcCtx in ctx.calls) {
            val func = visitFunction(funcCtx, false) as FunctionExpression
            // Here the call name had a prefix, so its first parameter is a NameExpression of that
            // prefix. The cast relies on visitFunction putting one there.
            if (func.isExtensionCall) {
                val originalTarget = func.parameters.first() as NameExpression
                // добавляем поля к базовому выражению
                for (name in originalTarget.nameParts) {
                    // The prefix is re-rooted on the base. For example, base x and call a.f(1)
                    // give the parameters [Attr(x, a), 1].
                    base = AttributeExpression(base, name).withPosition(originalTarget.position)
                }
                func.parameters[0] = base
            } else {
                // A call without a prefix takes the base as its new first argument and is flagged
                // as an extension call.
                func.parameters.add(0, base)
                func.isExtensionCall = true
            }
            base = func
        }
        return base
    }

    // An attribute is folded into a NameExpression while the base is still a name, so t followed
    // by a.b gives the name [t, a, b] with the position of t. After the base becomes any other
    // expression, each part wraps it in an AttributeExpression.
    override fun visitAttrExpr(ctx: TreeSqlRules.AttrExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitAtomExpression(ctx.base)
        }
        var base = visitAtomExpression(ctx.base)
        for (name in ctx.names) {
            if (name.SHIELDED_NAME() != null) {
                // A shielded name stays one part even if it contains dots.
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

    // The dotted name keeps all its parts. It is resolved later into a column, a table or another
    // named element.
    override fun visitNameExpr(ctx: TreeSqlRules.NameExprContext): IExpression {
        return NameExpression(ctx.name().getParts()).withPosition(ctx)
    }

    // Comparisons fold from the left. compareOperatorOf may reject the alternative spellings when
    // isV8 is false, and needValidateType is computed from each operator token.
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
            val needValidateType = needValidateType(opToken)

            result = CompareExpression(
                compareOperatorOf(this, ctx, opToken), 
                result, second, needValidateType)
                .withPosition(ctx)
        }
        return result
    }

    // A single operand means there is no AND. Otherwise the operands are flattened like OR
    // operands.
    override fun visitAndExpr(ctx: TreeSqlRules.AndExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitBetweenExpr(ctx.operands[0])
        }
        val items = ctx.operands.asSequence().map { visitBetweenExpr(it) }.toMutableList()
        return createLogicalMultiExpression(ctx, items, LogicalOperator.AND)
    }

    // A child with the same operator is spliced in, so a parenthesized (a AND b) AND c gives one
    // AND over [a, b, c]. Children are already flattened when built, so one level is enough. An OR
    // inside an AND stays a child. resetParent runs before the operands are reused because they
    // move to the new node.
    private fun createLogicalMultiExpression(ctx: ParserRuleContext, items: MutableList<IExpression>, operator: LogicalOperator): IExpression {
        val newItems = ArrayList<IExpression>(items.size)
        // оптимизируем дерево, поднимая вложенные типы "И"/"ИЛИ"
        for (item in items) {
            val multiItem = item as? LogicalMultiExpression
            if (multiItem != null && multiItem.operator == operator) {
                multiItem.operands.forEach(IExpression::resetParent)
                newItems.addAll(multiItem.operands)
            } else {
                newItems.add(item)
            }
        }
        return LogicalMultiExpression.Description.create(operator, newItems).withPosition(ctx)
    }

    // REFS is accepted only when isV8 is true. The table name is kept as a long name.
    override fun visitRefsExpr(ctx: TreeSqlRules.RefsExprContext): IExpression {
        if (ctx.childCount == 1) {
            return visitConcatExpr(ctx.check)
        }
        if (!isV8) {
            throw createSyntaxErrorException(ctx, messages.forbidden_syntax_in_G5(ctx.REFS().toString()))
        }
        val arg = visitConcatExpr(ctx.check)
        val table = getLong(ctx.tableName)
        return RefsExpression(arg, table).withPosition(ctx)
    }

    // The tuple items are full expressions.
    override fun visitTuple(ctx: TreeSqlRules.TupleContext): IExpression {
        val exprList = visitExprListImpl(ctx.exprList())
        return TupleExpression(exprList).withPosition(ctx)
    }

    override fun visitExprListWithDirections(ctx: TreeSqlRules.ExprListWithDirectionsContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    // A missing ORDER BY gives an empty list. directions[i] belongs to components[i], and each
    // item gets the position of its own expression.
    private fun visitExprListWithDirectionsInt(ctx: TreeSqlRules.ExprListWithDirectionsContext?): List<ExpressionWithDirection> {
        if (ctx == null) {
            return ArrayList()
        }

        val objects = ArrayList<ExpressionWithDirection>(ctx.components.size)
        val directions = ctx.getDirections()
        for (i in ctx.components.indices) {
            // A missing direction keyword means ascending
            val orderDirection = when (directions[i]?.type) {
                TreeSqlRules.ASC, null -> OrderDirection.ASC
                TreeSqlRules.DESC -> OrderDirection.DESC
                else -> throw IllegalStateException()
            }

            val expressionWithDirection = ExpressionWithDirection(visitExpr(ctx.components[i]), orderDirection)
            objects += expressionWithDirection.withPosition(ctx.components[i])
        }
        return objects
    }

    override fun visitExprList(ctx: TreeSqlRules.ExprListContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    // A missing list gives a new empty list. The list is mutable, which matters for visitFunction
    // callers that insert a first parameter.
    fun visitExprListImpl(ctx: TreeSqlRules.ExprListContext?): MutableList<IExpression> {
        if (ctx == null) {
            return ArrayList()
        }
        return ctx.components.asSequence().map { visitExpr(it) }.toMutableList()
    }

    // A null check marks the searched CASE form. The ELSE branch is optional.
    override fun visitCaseWhen(ctx: TreeSqlRules.CaseWhenContext): IExpression {
        val check = if (ctx.check == null) null else visitExpr(ctx.check)
        val alternatives = ctx.alternative().asSequence().mapTo(ArrayList(), ::visitAlternative)
        val elseExpr = ctx.elseAlternative()?.let(::visitElseAlternative)
        return CaseExpression(check, alternatives, elseExpr).withPosition(ctx)
    }


    // Condition and value are both full expressions.
    override fun visitAlternative(ctx: TreeSqlRules.AlternativeContext) = withPosition(
        CaseExpression.Alternative(
            visitExpr(ctx.condition),
            visitExpr(ctx.value),
        ),
        ctx,
    )

    override fun visitElseAlternative(ctx: TreeSqlRules.ElseAlternativeContext) =
        visitExpr(ctx.expr())

    // This dispatch uses the labelled alternatives of the aggregate rule.
    private fun visitAggregate(ctx: TreeSqlRules.AggregateContext): IExpression =
        when (ctx) {
            is TreeSqlRules.UnaryAggregateContext -> visitUnaryAggregate(ctx)
            is TreeSqlRules.CountAllContext -> visitCountAll(ctx)
            else -> throw IllegalStateException()
        }

    // Aggregates cover AVG, COUNT, MAX, MIN and SUM over one expression. The distinct flag records
    // DISTINCT.
    override fun visitUnaryAggregate(ctx: TreeSqlRules.UnaryAggregateContext): IExpression {
        val function = when (ctx.func.type) {
            TreeSqlRules.AVG -> UnaryAggregateFunction.AVG
            TreeSqlRules.COUNT -> UnaryAggregateFunction.COUNT
            TreeSqlRules.MAX -> UnaryAggregateFunction.MAX
            TreeSqlRules.MIN -> UnaryAggregateFunction.MIN
            TreeSqlRules.SUM -> UnaryAggregateFunction.SUM
            else -> throw IllegalStateException()
        }

        return withPosition(
            UnaryAggregateExpression(
                function = function,
                parameter = visitExpr(ctx.expr()),
                distinct = ctx.distinct != null
            ),
            ctx,
        )
    }

    // This is COUNT(*), which has no argument node.
    override fun visitCountAll(ctx: TreeSqlRules.CountAllContext): IExpression =
        withPosition(
            CountAllExpression(),
            ctx,
        )

    // The public entry point allows structure constructors. Calls chained in visitExtensionCall
    // turn them off.
    override fun visitFunction(ctx: TreeSqlRules.FunctionContext) = visitFunction(ctx, true)
    // The name is split on dots into ShortName parts. A multi-part name whose later parts have no
    // namespace may name a structure; when promiscuousMode is false and structures are allowed, it
    // is looked up first. A shielded name or a single part gives a plain function. Otherwise the
    // last part is the function, and the earlier parts become the first parameter, so a.b.f(1)
    // gives f with [Name[a, b], 1].
    private fun visitFunction(ctx: TreeSqlRules.FunctionContext, allowStructures: Boolean): IExpression {
        val arguments = visitExprListImpl(ctx.exprList())
        val nameWithNsParts = ctx.name().text.splitToSequence('.').map(::ShortName).toList()
        if (!promiscuousMode && allowStructures && nameWithNsParts.size > 1 && nameWithNsParts.asSequence().drop(1).all { it.namespace.isEmpty() }) {
            // Если сложное имя не имеет алиаса для локального пакета,
            // то возможно это вызов структуры, а не структурной функции
            val longName = ctx.name().getLong()

            // Only structural types are kept, after namespace filtering, so non-structural types
            // with the same name do not count.
            val structures = typeMirrorRegistry.findTypeMirror(ownerName, longName)
                .asSequence()
                .filterIsInstance<StructuralTypeMirror>()
                .filterByNs(namespaceContext, longName.name.nsAvailability)
                .toList()

            if (structures.size > 1) {
                // The error lists the namespace of every match.
                throw ctx.createSyntaxErrorException(messages.ambiguous_unqualified_type_name(longName, structures.asSequence().map { it.getName(langAlias).namespace }.joinToString(", ")))
            }

            if (structures.size == 1) {
                val single = structures.single()

                return withPosition(
                    StructureExpression(single, fixRefIdType(single, arguments)),
                    ctx,
                )
            }

            // At this point the lookup matched no structure, so the name is treated as a function.
            check(structures.isEmpty())
        }

        return if (ctx.name().SHIELDED_NAME() != null) {
            withPosition(
                FunctionExpression(ctx.name().getShortWithNamespace(), arguments),
                ctx,
            )
        } else if (nameWithNsParts.size == 1) {
            withPosition(
                FunctionExpression(ctx.name().getShortWithNamespace(), arguments),
                ctx,
            )
        } else {
            // Extension call: the name prefix becomes the first parameter
            withPosition(
                FunctionExpression(nameWithNsParts.last(), arguments),
                ctx,
            ).also {
                it.parameters.add(
                    0,
                    withPosition(
                        NameExpression(nameWithNsParts.subList(0, nameWithNsParts.lastIndex)),
                        ctx
                    )
                )
                it.isExtensionCall = true
            }
        }
    }

    /**
     * ReferenceID "оборачивает" любые данные, поэтому для передачи параметров в TreeSQL требуется опредлять
     * явно как тип параметра здесь идет речь именно о функции и реф ид
     * Но если параметр был представлен только константой и только одной, и тип в MD cоотвествует, то можем создать выражение явно
     */
    private fun fixRefIdType(structureType: StructuralTypeMirror, arguments: List<IExpression>): List<IExpression> {
        // The rewrite applies only when the structure has exactly one field typed by exactly one
        // primitive of V8ReferenceId nature. Every other shape returns the arguments unchanged.
        val field = structureType.fields.singleOrNull() ?: return arguments
        val type = field.typeDomain.types.singleOrNull() as? PrimitiveTypeMirror ?: return arguments
        if (type.nature != PrimitiveTypeNature.V8ReferenceId) return arguments

        // There must be exactly one argument, it must be a constant, and its value must be a UUID.
        val value = arguments.singleOrNull() as? ConstantExpression ?: return arguments
        val argType = getTypeMirror(typeMap, value.value)
        if (argType != typeMap.uuid) return arguments

        // The UUID is wrapped in V8ReferenceId, and the new constant keeps the position of the old
        // one.
        return mutableListOf(
            ConstantExpression.arbitrary(V8ReferenceId(value.value as UUID)).withPosition(value.position)
        )
    }

    // Candidates are filtered by namespace availability first. In promiscuous mode, exactly one
    // match is returned and no match or several matches give undefined. In strict mode, no match
    // is reported through the diagnostics, several matches are an ambiguity error that lists
    // namespaces, and one match is returned.
    private fun getType(longName: LongName, position: ParserRuleContext): TypeMirror {
        val allTypes = typeMirrorRegistry.findTypeMirror(ownerName, longName)
        val filteredTypes = allTypes.filterByNs(namespaceContext, longName.name.nsAvailability)
        return when {
            promiscuousMode -> {
                if (filteredTypes.size == 1) {
                    filteredTypes.single()
                } else {
                    typeMap.undefined
                }
            }
            else -> when {
                filteredTypes.isEmpty() -> {
                    // The diagnostics receive the unfiltered candidates, the strategies and a
                    // naming function to build their message.
                    NamedElementNotFoundDiagnostics.reportNoSuitableNamedElements(
                        allTypes,
                        namespaceContext,
                        langAlias,
                        longName,
                        createTextPosition(position),
                        object : NamedElementNotFoundDiagnostics.NamedElementVisibilityStrategyGetter {
                            override fun <T : NamedElementNotFoundDiagnostics.NamedElementVisibilityStrategy> getStrategy(type: KClass<T>): T =
                                typeNotFoundStrategyGetter(type)
                        },
                        { type, alias -> type.getName(alias) },
                    )
                    assert(false)
                    filteredTypes.single()
                }

                filteredTypes.size > 1 -> {
                    // Ситуация неоднозначности
                    throw position.createSyntaxErrorException(
                        messages.ambiguous_unqualified_type_name(longName, filteredTypes.asSequence().map { it.getName(langAlias).namespace }.joinToString(", "))
                    )
                }

                else -> filteredTypes.single()
            }
        }
    }

    // The class asked for picks the matching instance. The cast holds because each branch returns
    // an instance of that class, and any other class throws IllegalArgumentException.
    @Suppress("UNCHECKED_CAST")
    private fun <T : NamedElementNotFoundDiagnostics.NamedElementVisibilityStrategy> typeNotFoundStrategyGetter(type: KClass<T>): T = when (type) {
        NamedElementNotFoundDiagnostics.NamedElementNotFoundStrategy::class -> typeNotFound
        NamedElementNotFoundDiagnostics.InvisibleNamedElementStrategy::class -> invisibleStrategy
        NamedElementNotFoundDiagnostics.NotImportedNamedElementStrategy::class -> notImportedStrategy
        NamedElementNotFoundDiagnostics.NotUsedNamedElementStrategy::class -> notUsedStrategy
        else -> throw IllegalArgumentException()
    } as T

    // The target type is resolved first so the qualifier can be read against it. For example, a
    // single number 10 on a string type gives a string descriptor of that length.
    override fun visitCast(ctx: TreeSqlRules.CastContext) = with(ctx) {
        val type = getType(name().getLong(), ctx)
        withPosition(
            CastExpression(visitExpr(expr()), type, visitTypeQualifier(type, typeQualifier())),
            ctx,
        )
    }

    // The qualifier rules are read inside the private visitTypeQualifier, which needs the target
    // type.
    override fun visitTwoDigitsQualifier(ctx: TreeSqlRules.TwoDigitsQualifierContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitOneDigitQualifier(ctx: TreeSqlRules.OneDigitQualifierContext): IQueryNode = throw UnsupportedOperationException()

    // The subquery is wrapped as a select fragment.
    override fun visitExists(ctx: TreeSqlRules.ExistsContext) = withPosition(
        ExistsExpression(visitSelect(ctx.select())),
        ctx,
    )

    // The full select statement becomes an expression-level fragment, so it can sit under EXISTS
    // or IN.
    override fun visitSelect(ctx: TreeSqlRules.SelectContext) = withPosition(SelectExpressionFragment(
        visitSelectStatement(ctx.selectStatement()),
    ), ctx)

    // The literal alternatives are read by visitLiteral, which returns the type as well, so these
    // visitors are not used.
    override fun visitNumberLiteral(ctx: TreeSqlRules.NumberLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitStringLiteral(ctx: TreeSqlRules.StringLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitNullLiteral(ctx: TreeSqlRules.NullLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitBooleanLiteral(ctx: TreeSqlRules.BooleanLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitUndefinedLiteral(ctx: TreeSqlRules.UndefinedLiteralContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitUniversalLiteral(ctx: TreeSqlRules.UniversalLiteralContext?): IQueryNode = throw UnsupportedOperationException()

    override fun visitNewTypeLiteral(ctx: TreeSqlRules.NewTypeLiteralContext?): IQueryNode = throw UnsupportedOperationException()

    override fun visitDurationLiteral(ctx: TreeSqlRules.DurationLiteralContext?): IQueryNode = throw UnsupportedOperationException()

    // Named parameters are a syntax error in literal mode. Each accepted one sets hasParameters.
    override fun visitParameter(ctx: TreeSqlRules.ParameterContext): IExpression {
        if (literalMode) {
            throw ctx.createSyntaxErrorException(
                messages.query_literal_doesnt_support_named_parameters(ctx.name().text)
            )
        }

        hasParameters = true

        return withPosition(ParameterExpression(ctx.name().getShort()), ctx)
    }

    // Literal parameters are accepted only in literal mode. Each one takes the current counter
    // value and advances it, so the first one gets 0.
    override fun visitLiteralParameter(ctx: TreeSqlRules.LiteralParameterContext): LiteralParameterExpression {
        if (!literalMode) {
            throw ctx.createSyntaxErrorException(messages.unknown_syntax_item(ctx.text))
        }

        return withPosition(LiteralParameterExpression(literalParametersCount++), ctx)
    }

    // Each option becomes one value, so visitUnionPart can reject repeated options.
    private sealed class SelectOption {
        class Restriction(val mode: RestrictionMode) : SelectOption()
        class Top(val expression: IExpression) : SelectOption()
        object Distinct : SelectOption()
    }

    // Each option kind may appear once, and a second one is reported at its own context.
    // Restriction mode falls back to RestrictionMode.default, and DISTINCT falls back to false.
    override fun visitUnionPart(ctx: TreeSqlRules.UnionPartContext): UnionPart {
        var forcedDistinct: Boolean? = null
        var restrictionMode: RestrictionMode? = null
        var top: IExpression? = null

        ctx.selectOptions.forEach {
            when (val option = getSelectOption(it)) {
                is SelectOption.Restriction -> {
                    if (restrictionMode != null) {
                        throw it.createSyntaxErrorException(messages.duplicate_select_option())
                    }
                    restrictionMode = option.mode
                }

                is SelectOption.Distinct -> {
                    if (forcedDistinct != null) {
                        throw it.createSyntaxErrorException(messages.duplicate_select_option())
                    }
                    forcedDistinct = true
                }

                is SelectOption.Top -> {
                    if (top != null) {
                        throw it.createSyntaxErrorException(messages.duplicate_select_option())
                    }

                    top = option.expression
                }
            }
        }

        val selectList = ctx.selectListItem().asSequence().map { visitSelectListItem(it) }.toMutableList()

        val tempTableName = ctx.tempTableName
        val resultTableName = ctx.structureName

        var externalName: DataNode? = null
        // The temp table name is checked first, so a structure name is used only when there is no
        // temp table name. Neither may carry a namespace prefix.
        if (tempTableName != null) {
            val longName = tempTableName.getLong()
            if (longName.namespace.isNotEmpty()) {
                throw tempTableName.createSyntaxErrorException(
                    messages.namespace_prefix_not_allowed_for_temp_tables(longName.fullName)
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
                    messages.namespace_prefix_not_allowed_for_result_structure(longName.fullName)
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

        // The FOR UPDATE names are kept as long names.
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

    // The ALLOWED token gives ALLOWED, and any other restriction token gives COMPLETE. TOP is
    // parsed at additive level, not as a full expression.
    private fun getSelectOption(ctx: TreeSqlRules.SelectOptionContext): SelectOption = when {
        ctx.restrictionMode != null -> {
            SelectOption.Restriction(
                if (ctx.restrictionMode.type == TreeSqlRules.ALLOWED) RestrictionMode.ALLOWED else RestrictionMode.COMPLETE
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

    override fun visitSelectOption(ctx: TreeSqlRules.SelectOptionContext?): IQueryNode = throw UnsupportedOperationException()

    // Union parts are built in source order, followed by the statement-wide ORDER BY, fetch,
    // offset and INDEX BY parts.
    override fun visitSelectStatement(ctx: TreeSqlRules.SelectStatementContext): SelectStatement {
        val unions = ctx.unionPart().asSequence().map {
            visitUnionPart(it)
        }.toMutableList()

        // This gives one union type per union part: how the part joins the one before it. The first
        // part joins nothing and always gets DISTINCT; any part without ALL maps to DISTINCT.
        val types = ctx.getUnionTypes().asSequence()
            .map(UnionTypeOf)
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

    // Select list items are dispatched on their context class.
    fun visitSelectListItem(ctx: TreeSqlRules.SelectListItemContext): ISelectListItem = when (ctx) {
        is TreeSqlRules.AsteriskSelectListItemContext -> visitAsteriskSelectListItem(ctx)
        is TreeSqlRules.ExpressionSelectListItemContext -> visitExpressionSelectListItem(ctx)
        else -> throw IllegalStateException()
    }

    // The optional name qualifies the asterisk.
    override fun visitAsteriskSelectListItem(ctx: TreeSqlRules.AsteriskSelectListItemContext) =
        withPosition(AsteriskSelectListItem(ctx.name()?.getShort()), ctx)

    override fun visitExpressionSelectListItem(ctx: TreeSqlRules.ExpressionSelectListItemContext) = withPosition(
        ExpressionSelectListItem(
            visitExpr(ctx.expr()),
            ctx.name()?.getShort(),
        ),
        ctx,
    )

    // The alias is read without a null check, so a subquery source needs one.
    override fun visitSubQueryFromListItem(ctx: TreeSqlRules.SubQueryFromListItemContext) = withPosition(
        SubQueryFromListItem(
            visitSelectStatement(ctx.selectStatement()),
            ctx.alias.getShort(),
        ),
        ctx,
    )

    // A source has one of three forms. A literal-parameter view is named
    // LITERAL_PARAMETER_VIEW_PREFIX plus the next counter value, for example @#2. A named
    // parameter must not appear in literal mode, must have no namespace, and becomes "&" plus its
    // plain name. Any other source keeps its long name. The boolean marks the two parameter forms.
    override fun visitNamedFromListItem(ctx: TreeSqlRules.NamedFromListItemContext): NamedFromListItem {
        val isNamedParameter = ctx.viewAmpersand != null
        val isLiteralParameter = ctx.literalParameterView != null

        val pureName = when {
            // A literal-parameter view has no name text to read.
            isLiteralParameter -> null
            else -> ctx.view.getLong()
        }

        val name = when {
            isLiteralParameter -> LongName.unqualified(LITERAL_PARAMETER_VIEW_PREFIX + literalParametersCount++)

            isNamedParameter -> {
                if (literalMode) {
                    throw ctx.view.createSyntaxErrorException(
                        messages.query_literal_doesnt_support_named_parameters(ctx.view.text)
                    )
                }

                ctx.view.getShortWithNamespace()
                if (pureName!!.namespace.isNotEmpty()) {
                    throw ctx.view.createSyntaxErrorException(
                        messages.namesapce_not_allowed_for_value_based_source(pureName)
                    )
                }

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

    override fun visitTableParameters(ctx: TreeSqlRules.TableParametersContext?): IQueryNode =
        throw UnsupportedOperationException("Use visitTableParametersInt")

    // A missing list gives an empty list. A parameter context may be null for an empty slot, and
    // it then gives a parameter with no expression.
    private fun visitTableParametersInt(ctx: TreeSqlRules.TableParametersContext?): List<VirtualTableParameter> {
        if (ctx == null) {
            return mutableListOf()
        }
        return ctx.getParameters().asSequence().map { parameterContext ->
            VirtualTableParameter(parameterContext?.let { visitExpr(it) }).withPosition(parameterContext)
        }.toMutableList()
    }

    // The leaf items are dispatched on their context class.
    private fun visitLeafFromListItem(ctx: TreeSqlRules.LeafFromListItemContext): ILeafFromListItem {
        return when (ctx) {
            is TreeSqlRules.SubQueryFromListItemContext -> visitSubQueryFromListItem(ctx)
            is TreeSqlRules.NamedFromListItemContext -> visitNamedFromListItem(ctx)
            else -> throw IllegalStateException()
        }
    }

    // Joins fold from the left, so A JOIN B JOIN C gives Join(Join(A, B), C). Each right side is
    // built by this same visitor and can carry its own joins.
    override fun visitFromListItem(ctx: TreeSqlRules.FromListItemContext): IFromListItem {
        var left: IFromListItem = visitLeafFromListItem(ctx.leafFromListItem())
        ctx.joins.forEach { joinCtx ->
            val joinSpec = visitJoinSpecificationInt(joinCtx)
            left = JoinFromListItem(
                left,
                joinSpec.right,
                joinSpec.type,
                joinSpec.condition
            ).withPosition(joinSpec.position)
        }
        return left
    }

    // No outer type means an inner join. An explicit INNER keyword combined with an outer type is
    // rejected at the INNER token.
    private fun visitJoinSpecificationInt(ctx: TreeSqlRules.JoinSpecificationContext): JoinSpecification {
        // No outer join type means an inner join
        val type: JoinType = when (ctx.outerJoinType?.type) {
            TreeSqlRules.LEFT -> JoinType.LEFT
            TreeSqlRules.RIGHT -> JoinType.RIGHT
            TreeSqlRules.FULL -> JoinType.FULL
            null -> JoinType.INNER
            else -> throw IllegalStateException()
        }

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

    override fun visitJoinSpecification(ctx: TreeSqlRules.JoinSpecificationContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    // A missing FROM gives an empty list, and visitUpdateStatement checks for that.
    private fun visitFromListInt(fromList: TreeSqlRules.FromListContext?): List<IFromListItem> {
        return if (fromList == null) {
            ArrayList()
        } else {
            visitFromListItems(fromList.fromListItem())
        }
    }

    private fun visitFromListItems(items: List<TreeSqlRules.FromListItemContext>): List<IFromListItem> {
        return items.asSequence().map { visitFromListItem(it) }.toMutableList()
    }

    override fun visitFromList(ctx: TreeSqlRules.FromListContext): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitName(ctx: TreeSqlRules.NameContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitKeyword(ctx: TreeSqlRules.KeywordContext): IQueryNode {
        throw UnsupportedOperationException()
    }

    // The dropped table name is kept as a long name with its own position.
    override fun visitDropStatement(ctx: TreeSqlRules.DropStatementContext): DropStatement {
        return DropStatement(
            DataNode(ctx.name().long).withPosition(ctx.name())
        ).withPosition(ctx)
    }

    // The target view is a long name and the fields are short names. The presence of a select
    // chooses the INSERT ... SELECT form over VALUES.
    override fun visitInsertStatement(ctx: TreeSqlRules.InsertStatementContext): IInsertStatement {
        val view = ctx.view.long
        val fields = ctx.fields
            .asSequence()
            .map { it.short }
            .toMutableList()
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

    // A fragment without an expression means the column's default value.
    override fun visitInsertValueFragment(ctx: TreeSqlRules.InsertValueFragmentContext): IInsertValue {
        return if (ctx.expr() != null) {
            ExpressionInsertValue(
                visitExpr(ctx.expr())
            ).withPosition(ctx)
        } else {
            DefaultInsertValue().withPosition(ctx)
        }
    }

    // Exactly one of target and columnAlias is non-null, and which one depends on whether FROM is
    // empty.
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

    // A fragment without an expression sets the field to its default value.
    override fun visitSetFieldValueFragment(ctx: TreeSqlRules.SetFieldValueFragmentContext): ISetFieldValue {
        return if (ctx.expr() != null) {
            SetExpressionsFieldValue(
                ctx.name().short,
                visitExpr(ctx.expr())
            ).withPosition(ctx)
        } else {
            SetDefaultFieldValue(ctx.name().short).withPosition(ctx)
        }
    }

    // Exactly one of target and columnAlias is non-null, and which one depends on whether USING is
    // empty.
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

    // USING items are built in the same way as FROM items.
    private fun visitUsingListInt(usingList: TreeSqlRules.UsingListContext?): List<IFromListItem> {
        return if (usingList == null) {
            ArrayList()
        } else {
            visitFromListItems(usingList.fromListItem())
        }
    }

    override fun visitUsingList(ctx: TreeSqlRules.UsingListContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    // Exactly one statement kind is expected to be present, and any other shape throws.
    override fun visitStatement(ctx: TreeSqlRules.StatementContext): IStatement {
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

    // Statements are built in source order, and all of them share this generator's counters.
    override fun visitBatch(ctx: TreeSqlRules.BatchContext): Batch {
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

    // This is the entry point of the expression precedence chain.
    override fun visitExpr(ctx: TreeSqlRules.ExprContext): IExpression {
        return visitOrExpr(ctx.forward)
    }

    // VALUE literals are accepted only when isV8 is true. Without a reference id the name needs at
    // least two parts: all but the last name the type, and the last names the value, so A.B.C
    // gives type A.B and value C. An enum type keeps the whole name as a NameExpression; any other
    // type gives a NamedValueExpression.
    override fun visitValueLiteralExpr(ctx: ValueLiteralExprContext): IExpression {
        if (!isV8) throw createSyntaxErrorException(ctx, messages.forbidden_syntax_in_G5(ctx.VALUE().toString()))
        val refId = ctx.refId ?: run {
            val value = splitNameString(getLong(ctx.valueName).fullName)
            if (value.size < 2) throw createSyntaxErrorException(ctx.valueName, messages.value_name_expected())
            // The namespace comes from the first part. The plain parts except the last are joined
            // with dots.
            val enum = LongName.fromParts(value.first().first, value.subList(0, value.size - 1).joinToString(".") { it.second })
            val enumTypeMirror = getType(enum, ctx.valueName)
            val enumValue = value.last().second
            return if (enumTypeMirror is IEnumTypeMirror) {
                // В случае, если значение задано как &Перечисление.Имя, то сворачиваем в одноименный объект значения
                ctx.name().getParts().let(::NameExpression).withPosition(ctx)
            } else {
                NamedValueExpression(enumTypeMirror, ShortName.unqualified(enumValue)).withPosition(ctx)
            }
        }
        // With a reference id the named type must be a reference type, and it is then read as a
        // structure with one field of one primitive type.
        val refTypeMirror = (getType(getLong(ctx.valueName), ctx.valueName) as? IReferenceTypeMirror
            ?: throw createSyntaxErrorException(ctx, messages.ref_type_expected()))
        val refIdValueType = (refTypeMirror as StructuralTypeMirror).fields.single().typeDomain.types.single()
        check(refIdValueType is PrimitiveTypeMirror)
        val (refIdExpression, refIdValueTypeMirror) = visitLiteral(refId)
        val isV8ReferenceType = refIdValueType.nature == PrimitiveTypeNature.V8ReferenceId
        // The id must be a constant. A V8ReferenceId field needs a literal whose primitive nature
        // is Uuid, and any other field needs a literal of exactly the field's type.
        if (refIdExpression !is ConstantExpression ||
            !isV8ReferenceType && refIdValueTypeMirror != refIdValueType ||
            isV8ReferenceType && refIdValueTypeMirror is PrimitiveTypeMirror && refIdValueTypeMirror.nature != PrimitiveTypeNature.Uuid) {
            throw createSyntaxErrorException(ctx, messages.const_with_ref_id_expected(refIdValueType.getName(langAlias)))
        }
        // A UUID id is wrapped for V8ReferenceId fields. Other ids are used as they are.
        val id = if (isV8ReferenceType) V8ReferenceId(refIdExpression.value as UUID) else refIdExpression.value
        return StructureExpression(refTypeMirror, mutableListOf<IExpression>(ConstantExpression.Description.arbitrary(id))).withPosition(ctx)
    }

    override fun visitTypeQualifier(ctx: TypeQualifierContext?): IQueryNode = throw UnsupportedOperationException()

    // A cast without a qualifier has no descriptor. The flag form is not available here.
    private fun visitTypeQualifier(type: TypeMirror, ctx: TypeQualifierContext?): TypeDescriptor? {
        if (ctx == null) {
            return null
        }
        return visitTypeQualifier(type, ctx, ctx.oneDigitQualifier(), null, ctx.twoDigitsQualifier())
    }

    // Exactly one qualifier form is expected. A string takes one number and no flag. A decimal
    // takes one or two numbers: (15) gives precision 15 and scale 0, while (15, 2) gives 15 and 2.
    // Binary takes one number with an optional flag. Other types reject qualifiers.
    private fun visitTypeQualifier(
        type: TypeMirror,
        position: ParserRuleContext,
        oneDigitQualifier: OneDigitQualifierContext?,
        oneDigitQualifierWithFlag: OneDigitQualifierWithFlagContext?,
        twoDigitsQualifier: TwoDigitsQualifierContext?
    ): TypeDescriptor {
        val first: Int
        val second: Int?
        val fixed: Boolean?
        if (oneDigitQualifier != null) {
            first = oneDigitQualifier.value.text.toInt()
            second = null
            fixed = null
        } else if (oneDigitQualifierWithFlag != null) {
            first = oneDigitQualifierWithFlag.value.text.toInt()
            second = null
            // The FIXED token makes fixed true, and any other flag token makes it false.
            fixed = oneDigitQualifierWithFlag.flag.type == TreeSqlRules.FIXED
        } else if (twoDigitsQualifier != null) {
            first = twoDigitsQualifier.value1.text.toInt()
            second = twoDigitsQualifier.value2.text.toInt()
            fixed = null
        } else {
            throw IllegalStateException()
        }
        return when (type) {
            is PrimitiveTypeMirror.String ->
                if (second == null && fixed == null) {
                    StringTypeDescriptor.create(intToLength(first, false), false)
                } else {
                    throw createSyntaxErrorException(position, messages.malformed_string_qualifier())
                }
            is PrimitiveTypeMirror.Decimal ->
                if (fixed == null) {
                    DecimalTypeDescriptor.create(first, second ?: 0)
                } else {
                    throw createSyntaxErrorException(position, messages.malformed_number_qualifier())
                }
            is PrimitiveTypeMirror.Binary ->
                if (second == null) {
                    BinaryTypeDescriptor.create(intToLength(first, fixed ?: false))
                } else {
                    throw createSyntaxErrorException(position, messages.malformed_bytes_qualifier())
                }
            else -> throw createSyntaxErrorException(position, messages.qualifier_not_supported_for_type(type.getName(langAlias)))
        }
    }

    // The truncated table is kept as a long name with its own position.
    override fun visitTruncateStatement(ctx: TruncateStatementContext): TruncateStatement =
        TruncateStatement(DataNode(getLong(ctx.name())).withPosition(ctx.name())).withPosition(ctx)

    override fun visitOneDigitQualifierWithFlag(ctx: OneDigitQualifierWithFlagContext?): IQueryNode = throw UnsupportedOperationException()
    override fun visitFieldTypeQualifier(ctx: FieldTypeQualifierContext?): IQueryNode = throw UnsupportedOperationException()

    // Unlike a cast, a field type may use the form with a flag.
    private fun visitFieldTypeQualifier(type: TypeMirror, ctx: FieldTypeQualifierContext?): TypeDescriptor? {
        if (ctx == null) {
            return null
        }

        return visitTypeQualifier(type, ctx, ctx.oneDigitQualifier(), ctx.oneDigitQualifierWithFlag(), ctx.twoDigitsQualifier())
    }

    // The question mark adds the undefined type, and a type name next to it adds that type as
    // well, so a lone ? gives {undefined}.
    private fun visitFieldTypeInt(ctx: FieldTypeContext): Set<FieldTypeOrIdentity> {
        val result = mutableSetOf<FieldTypeOrIdentity>()
        if (ctx.QUESTION_MARK() != null) {
            if (ctx.typename != null) {
                result.add(createFieldOrIdentity(ctx))
            }
            result.add(FieldTypeOrIdentity.FieldType(FieldTypeDescription(typeMap.undefined, null).withPosition(ctx)))
        } else {
            result.add(createFieldOrIdentity(ctx))
        }
        return result
    }

    // A name matching either auto-number spelling, with the namespace ignored, is an identity and
    // may not take a qualifier. Any other name resolves to a type, and its qualifier is read
    // against that type.
    private fun createFieldOrIdentity(ctx: FieldTypeContext): FieldTypeOrIdentity {
        val typeName = getLong(ctx.name())
        val shortTypeName = typeName.toShort()
        val isIdentity =
            shortTypeName != null && (shortTypeName.equalsNoNamespace(RECORD_AUTO_NUMBER_EN) || shortTypeName.equalsNoNamespace(
                RECORD_AUTO_NUMBER_RU
            ))
        return if (isIdentity) {
            if (ctx.fieldTypeQualifier() != null) {
                throw createSyntaxErrorException(ctx.fieldTypeQualifier(), messages.malformed_record_auto_number())
            }
            FieldTypeOrIdentity.Identity
        } else {
            val type = getType(typeName, ctx)
            val typeQualifier = visitFieldTypeQualifier(type, ctx.fieldTypeQualifier())
            FieldTypeOrIdentity.FieldType(FieldTypeDescription(type, typeQualifier).withPosition(ctx))
        }
    }

    override fun visitFieldType(ctx: FieldTypeContext): FieldTypeDescription = throw UnsupportedOperationException()

    // The field name is read first. The definition kind decides whether the field gets a type list
    // or an expression.
    override fun visitTableField(ctx: TableFieldContext): IFieldDescription {
        val fieldName = getShort(ctx.name())
        return when {
            ctx.regularFieldDefinition() != null -> visitRegularFieldDefinition(ctx.regularFieldDefinition(), fieldName)
            ctx.expressionFieldDefinition() != null -> visitExpressionFieldDefinition(ctx.expressionFieldDefinition(), fieldName)
            else -> throw IllegalStateException()
        }
    }

    override fun visitFieldDefaultExpression(ctx: FieldDefaultExpressionContext): IExpression = visitExpr(ctx.expr())

    override fun visitRegularFieldDefinition(ctx: RegularFieldDefinitionContext?): IQueryNode = throw UnsupportedOperationException()

    // An auto number must be the only type and cannot have a default value.
    private fun visitRegularFieldDefinition(ctx: TreeSqlRules.RegularFieldDefinitionContext, name: ShortName): IFieldDescription {
        val typesOrIdentity = ctx.types.asSequence().flatMap { visitFieldTypeInt(it) }

        // An auto number field takes no other types and no default value
        if (typesOrIdentity.any { it is FieldTypeOrIdentity.Identity }) {
            if (typesOrIdentity.count() != 1) {
                throw ctx.createSyntaxErrorException(messages.malformed_record_auto_number())
            }
            if (ctx.fieldDefaultExpression() != null) {
                throw ctx.createSyntaxErrorException(messages.malformed_record_auto_number())
            }
            return IdentityFieldDescription(name).withPosition(ctx)
        }

        val defaultExpression = ctx.fieldDefaultExpression()?.let { visitFieldDefaultExpression(it) }
        // The cast holds because the identity case has already returned.
        val types = typesOrIdentity.map { (it as FieldTypeOrIdentity.FieldType).typeDescription }.toMutableList()
        return RegularFieldDescription(name, types, defaultExpression).withPosition(ctx)
    }

    override fun visitExpressionFieldDefinition(ctx: TreeSqlRules.ExpressionFieldDefinitionContext): ExpressionFieldDescription {
        throw UnsupportedOperationException()
    }

    // The field is computed from an expression.
    private fun visitExpressionFieldDefinition(ctx: TreeSqlRules.ExpressionFieldDefinitionContext, name: ShortName): ExpressionFieldDescription {
        val expression = visitExpr(ctx.expr())
        return ExpressionFieldDescription(name, expression)
    }

    // A temp table name may not carry a namespace.
    override fun visitCreateTableStatement(ctx: TreeSqlRules.CreateTableStatementContext): CreateTempTableStatement {
        val name = ctx.name().getLong()
        if (name.namespace.length > 0) {
            throw ctx.name().createSyntaxErrorException(messages.namespace_prefix_not_allowed_for_temp_tables(name.fullName))
        }

        return CreateTempTableStatement(
            DataNode(name).withPosition(ctx.name()),
            ctx.fields.asSequence().map { visitTableField(it) }.toMutableList())
    }

    // The index name and the table name are long names, and the indexed fields are short names.
    override fun visitCreateIndexStatement(ctx: TreeSqlRules.CreateIndexStatementContext): CreateIndexStatement {
        val indexName = ctx.indexName.getLong()
        val tableName = ctx.tableName.getLong()
        return CreateIndexStatement(
            indexName,
            DataNode(tableName).withPosition(ctx.tableName),
            ctx.fields.asSequence().map { it.getShort() }.toMutableList()).withPosition(ctx)
    }

    // Each atom alternative is dispatched on its context class. Any other class is reported with
    // its runtime type.
    private fun visitAtomExpression(ctx: TreeSqlRules.AtomExpressionContext): IExpression {
        return when (ctx) {
            is TreeSqlRules.NameExprContext -> visitNameExpr(ctx)
            is TreeSqlRules.ParameterExprContext -> visitParameterExpr(ctx)
            is TreeSqlRules.LiteralParameterExprContext -> visitLiteralParameterExpr(ctx)
            is TreeSqlRules.LiteralExprContext -> visitLiteralExpr(ctx)
            is TreeSqlRules.ValueLiteralExprContext -> visitValueLiteralExpr(ctx)
            is TreeSqlRules.FunctionExprContext -> visitFunctionExpr(ctx)
            is TreeSqlRules.ParenthesesContext -> visitParentheses(ctx)
            is TreeSqlRules.TupleExprContext -> visitTupleExpr(ctx)
            is TreeSqlRules.CaseWhenExprContext -> visitCaseWhenExpr(ctx)
            is TreeSqlRules.AggregateExprContext -> visitAggregateExpr(ctx)
            is TreeSqlRules.CastExprContext -> visitCastExpr(ctx)
            is TreeSqlRules.ExistsExprContext -> visitExistsExpr(ctx)
            else -> throw IllegalStateException("Unexpected ctx $ctx (" + ctx::class.java + ")")
        }
    }

    // This holds one parsed join before visitFromListItem folds it onto the left side.
    private data class JoinSpecification(val type: JoinType, val right: IFromListItem, val condition: IExpression, val position: ParserRuleContext)

    companion object {
        /**
         * Literal-parameter views are named with this prefix followed by the shared counter value.
         */
        const val LITERAL_PARAMETER_VIEW_PREFIX = "@#"

        /**
         * The function lives in the companion object, so it takes the generator to read isV8. The
         * alternative equality and inequality spellings are accepted only when isV8 is true, while
         * the other alternative spellings always map to their operators.
         */
        private fun compareOperatorOf(generator: AstGenerator, ctx: TreeSqlRules.CompareExprContext, token: Token): CompareOperator =
            when (token.type) {
                TreeSqlRules.EQ -> CompareOperator.EQ
                TreeSqlRules.NEQ -> CompareOperator.NOT_EQ
                TreeSqlRules.LT, TreeSqlRules.LT_ALT -> CompareOperator.LESS
                TreeSqlRules.LTE, TreeSqlRules.LTE_ALT -> CompareOperator.LESS_OR_EQ
                TreeSqlRules.EQ_ALT -> {
                    if (!generator.isV8) {
                        throw ctx.createSyntaxErrorException(messages.forbidden_syntax_in_G5(token.text))
                    }

                    CompareOperator.EQ
                }
                TreeSqlRules.GTE, TreeSqlRules.GTE_ALT -> CompareOperator.GREATER_OR_EQ
                TreeSqlRules.GT, TreeSqlRules.GT_ALT -> CompareOperator.GREATER
                TreeSqlRules.NEQ_ALT -> {
                    if (!generator.isV8) {
                        throw ctx.createSyntaxErrorException(messages.forbidden_syntax_in_G5(token.text))
                    }

                    CompareOperator.NOT_EQ
                }
                else -> throw IllegalStateException()
            }

        /**
         * Only LT, LTE, GTE and GT are validated; their second spellings LT_ALT to GT_ALT map to the
         * same operators but return false here.
         */
        private fun needValidateType(token: Token): Boolean =
            when (token.type) {
                // Only these four token types give true.
                TreeSqlRules.LT,
                TreeSqlRules.LTE,
                TreeSqlRules.GTE,
                TreeSqlRules.GT -> true
                else -> false
            }

    }

    // The private constructor keeps the subclasses to the two nested here. Identity stands for the
    // auto number type.
    abstract class FieldTypeOrIdentity private constructor() {
        data class FieldType(val typeDescription: FieldTypeDescription) : FieldTypeOrIdentity()
        object Identity : FieldTypeOrIdentity()
    }
}
