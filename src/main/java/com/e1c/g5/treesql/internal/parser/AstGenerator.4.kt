package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMirror
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeNature
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.typemirrors.V8ReferenceId
import com.e1c.g5.datalayer.typemirrors.basevalues.getTypeMirror
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5.datalayer.types.misc.ns.filterByNs
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.withPosition as withQueryNodePosition
import com.e1c.g5.treesql.ast.expressions.CaseExpression
import com.e1c.g5.treesql.ast.expressions.CastExpression
import com.e1c.g5.treesql.ast.expressions.FunctionExpression
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.StructureExpression
import com.e1c.g5.treesql.ast.expressions.aggregate.CountAllExpression
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateExpression
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction
import com.e1c.g5.treesql.ast.expressions.check.ExistsExpression
import com.e1c.g5.treesql.ast.expressions.value.ConstantExpression
import com.e1c.g5.treesql.ast.expressions.value.NameExpression
import com.e1c.g5.treesql.astprocessing.NamedElementNotFoundDiagnostics
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5.treesql.parser.utils.createTextPosition
import com.e1c.g5.treesql.parser.utils.withPosition
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias
import java.util.UUID
import kotlin.reflect.KClass
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

class AstGenerator(
    private val typeMirrorRegistry: ITypeMirrorRegistry<*>,
    private val namespaceContext: INamespaceContext,
    private val ownerName: QNames?,
    private val langAlias: LangAlias,

    /**
     * [promiscuousMode] = _true_ means that names which cannot be uniquely resolved are not reported:
     * such a type becomes undefined, and qualified function names are not checked for structures.
     *
     * With _false_, unknown and ambiguous type names are reported as errors.
     */
    private val promiscuousMode: Boolean,


    private val invisibleStrategy: NamedElementNotFoundDiagnostics.InvisibleNamedElementStrategy,
    private val notImportedStrategy: NamedElementNotFoundDiagnostics.NotImportedNamedElementStrategy,
    private val notUsedStrategy: NamedElementNotFoundDiagnostics.NotUsedNamedElementStrategy,
    private val typeNotFound: NamedElementNotFoundDiagnostics.NamedElementNotFoundStrategy,
) : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor<IQueryNode> {

    override fun visitAlternative(ctx: TreeSqlRules.AlternativeContext) = withPosition(
        CaseExpression.Alternative(
            visitExpr(ctx.condition),
            visitExpr(ctx.value),
        ),
        ctx,
    )

    /**
     * The else branch yields its bare expression, without an Alternative wrapper.
     */
    override fun visitElseAlternative(ctx: TreeSqlRules.ElseAlternativeContext) =
        visitExpr(ctx.expr())

    private fun visitAggregate(ctx: TreeSqlRules.AggregateContext): IExpression =
        when (ctx) {
            is TreeSqlRules.UnaryAggregateContext -> visitUnaryAggregate(ctx)
            is TreeSqlRules.CountAllContext -> visitCountAll(ctx)
            else -> throw IllegalStateException()
        }

    override fun visitUnaryAggregate(ctx: TreeSqlRules.UnaryAggregateContext): IExpression {
        // The mapping relies on the generated token type numbers of the aggregate keywords and
        // must follow the grammar if they change.
        val function = when (ctx.func.type) {
            20 -> UnaryAggregateFunction.AVG
            21 -> UnaryAggregateFunction.COUNT
            22 -> UnaryAggregateFunction.MAX
            23 -> UnaryAggregateFunction.MIN
            24 -> UnaryAggregateFunction.SUM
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

    override fun visitCountAll(ctx: TreeSqlRules.CountAllContext): IExpression =
        withPosition(
            CountAllExpression(),
            ctx,
        )

    override fun visitFunction(ctx: TreeSqlRules.FunctionContext) = visitFunction(ctx, true)
    private fun visitFunction(ctx: TreeSqlRules.FunctionContext, allowStructures: Boolean): IExpression {
        val arguments = visitExprListImpl(ctx.exprList())
        val nameWithNsParts = ctx.name().text.splitToSequence('.').map(::ShortName).toList()
        // In strict mode a dotted name is first tried as a structure, but only when the parts
        // after the first carry no namespace alias. Otherwise it goes straight to the function
        // branches below.
        if (!promiscuousMode && allowStructures && nameWithNsParts.size > 1 && nameWithNsParts.asSequence().drop(1).all { it.namespace.isEmpty() }) {
            // Если сложное имя не имеет алиаса для локального пакета,
            // то возможно это вызов структуры, а не структурной функции
            val longName = ctx.name().getLong()

            val structures = typeMirrorRegistry.findTypeMirror(ownerName, longName)
                .asSequence()
                .filterIsInstance<StructuralTypeMirror>()
                .filterByNs(namespaceContext, longName.name.nsAvailability)
                .toList()

            // Two or more visible structures with this name are reported as ambiguous, listing
            // their namespaces.
            if (structures.size > 1) {
                throw ctx.createSyntaxErrorException(messages.ambiguous_unqualified_type_name(longName, structures.asSequence().map { it.getName(langAlias).namespace }.joinToString(", ")))
            }

            if (structures.size == 1) {
                val single = structures.single()

                return withPosition(
                    StructureExpression(single, fixRefIdType(single, arguments)),
                    ctx,
                )
            }

            // No structure matched, so the name falls through to the function or extension-call
            // branches.
            check(structures.isEmpty())
        }

        // A shielded name is never split into an extension call, even when its text contains dots.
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
                // For example, a.b.f(x) becomes FunctionExpression f with parameters
                // [NameExpression(a, b), x]. Inserting at index 0 keeps the prefix ahead of the
                // call arguments.
                it.parameters.add(
                    0,
                    withPosition(
                        NameExpression(nameWithNsParts.subList(0, nameWithNsParts.lastIndex)),
                        ctx
                    )
                )
                it.extensionCall = true
            }
        }
    }

    /**
     * ReferenceID "оборачивает" любые данные, поэтому для передачи параметров в TreeSQL требуется опредлять
     * явно как тип параметра здесь идет речь именно о функции и реф ид
     * Но если параметр был представлен только константой и только одной, и тип в MD cоотвествует, то можем создать выражение явно
     */
    private fun fixRefIdType(structureType: StructuralTypeMirror, arguments: List<IExpression>): List<IExpression> {
        // The argument is rewritten only when the structure has exactly one field, typed solely as
        // V8ReferenceId, and the call passes exactly one constant whose type is UUID. Every other
        // shape returns the arguments unchanged.
        val field = structureType.fields.singleOrNull() ?: return arguments
        val type = field.typeDomain.types.singleOrNull() as? PrimitiveTypeMirror ?: return arguments
        if (type.nature != PrimitiveTypeNature.V8ReferenceId) return arguments

        val value = arguments.singleOrNull() as? ConstantExpression ?: return arguments
        val argType = getTypeMirror(typeMap, value.value)
        if (argType != typeMap.uuid) return arguments

        // The UUID is wrapped as V8ReferenceId and keeps the position of the original constant.
        return mutableListOf(
            withQueryNodePosition(
                ConstantExpression.arbitrary(V8ReferenceId(value.value as UUID)),
                value.position,
            )
        )
    }

    private fun getType(longName: LongName, position: ParserRuleContext): TypeMirror {
        val allTypes = typeMirrorRegistry.findTypeMirror(ownerName, longName)
        val filtredTypes = allTypes.filterByNs(namespaceContext, longName.name.nsAvailability)
        return when {
            // In promiscuous mode no error is raised, and zero or several matches both yield the
            // undefined type.
            promiscuousMode -> {
                if (filtredTypes.size == 1) {
                    filtredTypes.single()
                } else {
                    typeMap.undefined
                }
            }
            else -> when {
                filtredTypes.isEmpty() -> {
                    NamedElementNotFoundDiagnostics.reportNoSuitableNamedElements(
                        allTypes,
                        namespaceContext,
                        langAlias,
                        longName,
                        position.createTextPosition(),
                        object : NamedElementNotFoundDiagnostics.NamedElementVisibilityStrategyGetter {
                            // Strategy lookups go to the strategies supplied to the constructor.
                            override fun <T : NamedElementNotFoundDiagnostics.NamedElementVisibilityStrategy> getStrategy(type: KClass<T>): T =
                                typeNotFoundStrategyGetter(type)
                        },
                        { type, alias -> type.getName(alias) },
                    )
                    // The list is empty here, so single() throws if reportNoSuitableNamedElements
                    // returns.
                    assert(false)
                    filtredTypes.single()
                }

                filtredTypes.size > 1 -> {
                    // Ситуация неоднозначности
                    throw position.createSyntaxErrorException(
                        messages.ambiguous_unqualified_type_name(longName, filtredTypes.asSequence().map { it.getName(langAlias).namespace }.joinToString(", "))
                    )
                }

                else -> filtredTypes.single()
            }
        }
    }

    /**
     * The cast holds because each branch returns the strategy for exactly the requested class.
     * Matching uses class equality, so any other KClass, including a subtype, throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : NamedElementNotFoundDiagnostics.NamedElementVisibilityStrategy> typeNotFoundStrategyGetter(type: KClass<T>): T = when (type) {
        NamedElementNotFoundDiagnostics.NamedElementNotFoundStrategy::class -> typeNotFound
        NamedElementNotFoundDiagnostics.InvisibleNamedElementStrategy::class -> invisibleStrategy
        NamedElementNotFoundDiagnostics.NotImportedNamedElementStrategy::class -> notImportedStrategy
        NamedElementNotFoundDiagnostics.NotUsedNamedElementStrategy::class -> notUsedStrategy
        else -> throw IllegalArgumentException()
    } as T

    override fun visitCast(ctx: TreeSqlRules.CastContext) = with(ctx) {
        // The target type is resolved first because the qualifier is read against it.
        val type = getType(name().getLong(), ctx)
        withPosition(
            CastExpression(visitExpr(expr()), type, visitTypeQualifier(type, typeQualifier())),
            ctx,
        )
    }

    /**
     * Qualifiers are read only through visitTypeQualifier, which receives the resolved type, so
     * visiting them directly throws.
     */
    override fun visitTwoDigitsQualifier(ctx: TreeSqlRules.TwoDigitsQualifierContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitOneDigitQualifier(ctx: TreeSqlRules.OneDigitQualifierContext): IQueryNode = throw UnsupportedOperationException()

    override fun visitExists(ctx: TreeSqlRules.ExistsContext) = withPosition(
        ExistsExpression(visitSelect(ctx.select())),
        ctx,
    )
}
