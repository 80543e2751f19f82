package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.misc.splitNameString
import com.e1c.g5.datalayer.typemirrors.BinaryTypeDescriptor
import com.e1c.g5.datalayer.typemirrors.DecimalTypeDescriptor
import com.e1c.g5.datalayer.typemirrors.IEnumTypeMirror
import com.e1c.g5.datalayer.typemirrors.IReferenceTypeMirror
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMirror
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeNature
import com.e1c.g5.datalayer.typemirrors.StringTypeDescriptor
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeDescriptor
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.typemirrors.V8ReferenceId
import com.e1c.g5.datalayer.typemirrors.intToLength
import com.e1c.g5.treesql.ast.DataNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.StructureExpression
import com.e1c.g5.treesql.ast.expressions.value.ConstantExpression
import com.e1c.g5.treesql.ast.expressions.value.NameExpression
import com.e1c.g5.treesql.ast.expressions.value.NamedValueExpression
import com.e1c.g5.treesql.ast.statements.TruncateStatement
import com.e1c.g5.treesql.ast.statements.supplementary.FieldTypeDescription
import com.e1c.g5.treesql.ast.statements.supplementary.IFieldDescription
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
import com.e1c.g5.treesql.parser.utils.withPosition
import com.e1c.g5rt.utils.common.LangAlias
import java.util.UUID
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

// Turns parse tree contexts into query nodes.
class AstGenerator(internal val langAlias: LangAlias, private val isV8: Boolean) : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor<IQueryNode> {

    override fun visitValueLiteralExpr(ctx: ValueLiteralExprContext): IExpression {
        // Value literals are accepted only in V8 mode; otherwise the VALUE keyword is a syntax
        // error.
        if (!isV8) throw createSyntaxErrorException(ctx, messages.forbidden_syntax_in_G5(ctx.VALUE().toString()))
        // Without a reference id, the name splits into a type path and a trailing value name. For
        // example, A.B.C gives type A.B and value C, so at least two parts are required.
        val refId = ctx.refId ?: run {
            val value = getLong(ctx.valueName).fullName.splitNameString()
            if (value.size < 2) throw createSyntaxErrorException(ctx.valueName, messages.value_name_expected())
            // The namespace comes from the first part. The type name joins the names of every part
            // except the last.
            val enum = LongName.fromParts(value.first().first, value.subList(0, value.size - 1).joinToString(".") { it.second })
            val enumTypeMirror = getType(enum, ctx.valueName)
            val enumValue = value.last().second
            // An enum value becomes a NameExpression over the whole written name, so it resolves
            // like any other object name. Other types get a NamedValueExpression.
            return if (enumTypeMirror is IEnumTypeMirror) {
                // В случае, если значение задано как &Перечисление.Имя, то сворачиваем в одноименный объект значения
                ctx.name().getParts().let(::NameExpression).withPosition(ctx)
            } else {
                NamedValueExpression(enumTypeMirror, ShortName.unqualified(enumValue)).withPosition(ctx)
            }
        }
        val refTypeMirror = (getType(getLong(ctx.valueName), ctx.valueName) as? IReferenceTypeMirror
            ?: throw createSyntaxErrorException(ctx, messages.ref_type_expected()))
        // The reference type must have exactly one field with exactly one type; single() throws
        // otherwise.
        val refIdValueType = (refTypeMirror as StructuralTypeMirror).fields.single().typeDomain.types.single()
        check(refIdValueType is PrimitiveTypeMirror)
        val (refIdExpression, refIdValueTypeMirror) = visitLiteral(refId)
        val isV8ReferenceType = refIdValueType.nature == PrimitiveTypeNature.V8ReferenceId
        // The id must be a constant. For V8 reference ids a primitive literal must be a Uuid; for
        // other reference types the literal type must equal the field type exactly.
        if (refIdExpression !is ConstantExpression ||
            !isV8ReferenceType && refIdValueTypeMirror != refIdValueType ||
            isV8ReferenceType && refIdValueTypeMirror is PrimitiveTypeMirror && refIdValueTypeMirror.nature != PrimitiveTypeNature.Uuid) {
            throw createSyntaxErrorException(ctx, messages.const_with_ref_id_expected(refIdValueType.getName(langAlias)))
        }
        // V8 reference ids are stored wrapped in V8ReferenceId rather than as a raw UUID.
        val id = if (isV8ReferenceType) V8ReferenceId(refIdExpression.value as UUID) else refIdExpression.value
        return StructureExpression(refTypeMirror, mutableListOf<IExpression>(ConstantExpression.Description.arbitrary(id))).withPosition(ctx)
    }

    /**
     * This context needs the resolved type, so it is handled by the private overload; the generic
     * visitor entry throws.
     */
    override fun visitTypeQualifier(ctx: TypeQualifierContext?): IQueryNode = throw UnsupportedOperationException()

    private fun visitTypeQualifier(type: TypeMirror, ctx: TypeQualifierContext?): TypeDescriptor? {
        if (ctx == null) {
            return null
        }
        // A plain type qualifier has no flagged form, so that argument is always null.
        return visitTypeQualifier(type, ctx, ctx.oneDigitQualifier(), null, ctx.twoDigitsQualifier())
    }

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
            // Digits beyond Int range make toInt throw NumberFormatException.
            first = oneDigitQualifier.value.text.toInt()
            second = null
            fixed = null
        } else if (oneDigitQualifierWithFlag != null) {
            first = oneDigitQualifierWithFlag.value.text.toInt()
            second = null
            // token type 4 marks a fixed length
            fixed = oneDigitQualifierWithFlag.flag.type == 4
        } else if (twoDigitsQualifier != null) {
            first = twoDigitsQualifier.value1.text.toInt()
            second = twoDigitsQualifier.value2.text.toInt()
            fixed = null
        } else {
            // The grammar yields exactly one qualifier form, so reaching here means the parse tree
            // is inconsistent.
            throw IllegalStateException()
        }
        // String takes one number with no flag. Decimal takes one or two numbers, so Decimal(10)
        // becomes precision 10, scale 0. Binary takes one number with an optional fixed flag,
        // which defaults to not fixed.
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

    override fun visitTruncateStatement(ctx: TruncateStatementContext): TruncateStatement =
        TruncateStatement(DataNode(getLong(ctx.name())).withPosition(ctx.name())).withPosition(ctx)

    /**
     * These contexts are consumed inside the typed overloads; visiting them directly throws.
     */
    override fun visitOneDigitQualifierWithFlag(ctx: OneDigitQualifierWithFlagContext?): IQueryNode = throw UnsupportedOperationException()
    override fun visitFieldTypeQualifier(ctx: FieldTypeQualifierContext?): IQueryNode = throw UnsupportedOperationException()

    private fun visitFieldTypeQualifier(type: TypeMirror, ctx: FieldTypeQualifierContext?): TypeDescriptor? {
        if (ctx == null) {
            return null
        }

        return visitTypeQualifier(type, ctx, ctx.oneDigitQualifier(), ctx.oneDigitQualifierWithFlag(), ctx.twoDigitsQualifier())
    }

    private fun visitFieldTypeInt(ctx: FieldTypeContext): Set<FieldTypeOrIdentity> {
        // A set, so identical type entries collapse into one.
        val result = mutableSetOf<FieldTypeOrIdentity>()
        // A question mark adds the undefined type. If a type name is also given, the field allows
        // both; with "?" alone, undefined is the only type.
        if (ctx.QUESTION_MARK() != null) {
            if (ctx.typename != null) {
                result.add(createFieldOrIdentity(ctx))
            }
            result.add(FieldTypeOrIdentity.FieldType(FieldTypeDescription(getTypeMap().undefined, null).withPosition(ctx)))
        } else {
            result.add(createFieldOrIdentity(ctx))
        }
        return result
    }

    private fun createFieldOrIdentity(ctx: FieldTypeContext): FieldTypeOrIdentity {
        val typeName = getLong(ctx.name())
        val shortTypeName = typeName.toShort()
        // A multi-part name has no short form, so it is never an identity. Both language spellings
        // of the auto-number name are recognised.
        val isIdentity =
            shortTypeName != null && (shortTypeName.equalsNoNamespace(RECORD_AUTO_NUMBER_EN) || shortTypeName.equalsNoNamespace(
                RECORD_AUTO_NUMBER_RU
            ))
        return if (isIdentity) {
            // The identity type takes no qualifier.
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

    /**
     * A field is either a regular or an expression definition; the grammar guarantees one of them.
     */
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
}
