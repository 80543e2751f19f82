package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMirror
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.typemirrors.basevalues.StructuralValue
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.IsDistinctFromExpression
import com.e1c.g5.treesql.ast.expressions.value.ConstantExpression
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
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
import com.google.common.io.BaseEncoding
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor
import org.threeten.bp.DateTimeException
import org.threeten.bp.Duration
import java.util.Locale
import java.util.UUID

/**
 * Builds the AST of a TreeSQL query from the ANTLR parse tree.
 */
class AstGenerator : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor<IQueryNode> {

    @Suppress("ReturnCount")
    override fun visitIsDistinctFromExpr(ctx: TreeSqlRules.IsDistinctFromExprContext): IExpression {
        // A single child means no IS [NOT] DISTINCT FROM part follows, so the compare expression
        // is returned unwrapped rather than inside an IsDistinctFromExpression.
        if (ctx.childCount == 1)
            return visitCompareExpr(ctx.operands.single())
        val operands = ctx.operands
        val operators = ctx.parts
        var result = visitCompareExpr(operands[0])
        // Folds left to right: operands a, b, c with parts p1, p2 give ((a p1 b) p2 c). Part i-1
        // joins the result so far with operand i.
        for (i in 1 until operands.size) {
            val operator = operators[i - 1]
            // The third argument is true when the part carries NOT. Every level gets the position
            // of the whole ctx, not of its own part.
            result = IsDistinctFromExpression(
                result,
                visitCompareExpr(operands[i]),
                operator.NOT() != null
            ).withPosition(ctx)
        }
        return result
    }

    /**
     * Parts are read directly inside visitIsDistinctFromExpr, so visiting one alone is not
     * supported.
     */
    override fun visitIsDistinctFromExprPart(ctx: TreeSqlRules.IsDistinctFromExprPartContext?): IQueryNode {
        throw UnsupportedOperationException()
    }

    override fun visitLiteralExpr(ctx: TreeSqlRules.LiteralExprContext): IExpression {
        return visitLiteral(ctx.literal()).first
    }

    /**
     * Returns the constant together with its type mirror. visitLiteralExpr keeps only the
     * expression.
     */
    private fun visitLiteral(ctx: TreeSqlRules.LiteralContext): Pair<IExpression, TypeMirror> {
        val result: Pair<IExpression, TypeMirror> = when (ctx) {
            is TreeSqlRules.NullLiteralContext -> Pair(ConstantExpression.Description.nullConst(), typeMap.null_)
            is TreeSqlRules.UndefinedLiteralContext -> Pair(
                ConstantExpression.Description.undefined(),
                typeMap.undefined
            )
            is TreeSqlRules.NumberLiteralContext -> Pair(
                ConstantExpression.Description.number(ctx.value),
                typeMap.decimal
            )
            is TreeSqlRules.StringLiteralContext -> Pair(
                ConstantExpression.Description.stringConst(ctx.value),
                typeMap.string
            )
            is TreeSqlRules.BooleanLiteralContext -> Pair(
                ConstantExpression.Description.bool(ctx.value),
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
        // The position covers the whole literal. The type is passed on unchanged.
        return Pair(result.first.withPosition(ctx), result.second)
    }

    private fun visitUniversalLiteralInt(ctx: TreeSqlRules.UniversalLiteralContext): Pair<IExpression, TypeMirror> {
        val type = getTypeFromUniversalLiteral(ctx)
        // drop the first and the last character of the literal body
        val data = ctx.UNIVERSAL_LITERAL_BODY().text.let {
            // Assumes the body is at least two characters long. A body of length 6 yields the 4
            // characters at indices 1..4, and length 2 yields empty data, which each handler below
            // maps to a default or empty value.
            it.substring(1, it.lastIndex)
        }
        // Decoding errors are reported at the body token, not at the type name.
        val errorPosition = ctx.UNIVERSAL_LITERAL_BODY().symbol
        // Fixed mirrors are matched first. Any other structural type, such as one resolved for a
        // time zone name, receives the raw data as a single-element value list.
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

    /**
     * Uuid and Bytes also accept the two extra spellings listed beside their qNames. The other
     * types match only their qNames.
     */
    private fun getTypeFromUniversalLiteral(ctx: TreeSqlRules.UniversalLiteralContext) = when (ctx.name().text!!) {
        "Uuid", "\u0423\u0443\u0438\u0434", UuidG5Type.qNames.enName(), UuidG5Type.qNames.ruName() -> typeMap.uuid
        "Bytes", "\u0411\u0430\u0439\u0442\u044b", BytesG5Type.qNames.enName(), BytesG5Type.qNames.ruName() -> typeMap.binary
        DateG5Type.qNames.enName(), DateG5Type.qNames.ruName() -> typeMap.localDate
        TimeG5Type.qNames.enName(), TimeG5Type.qNames.ruName() -> typeMap.localTime
        DateTimeG5Type.qNames.enName(), DateTimeG5Type.qNames.ruName() -> typeMap.localDateTime
        InstantG5Type.qNames.enName(), InstantG5Type.qNames.ruName() -> typeMap.instant
        // The time zone type is looked up by its full name instead of a fixed mirror. If the
        // result is not structural, the caller rejects it as unsupported.
        TimeZoneG5Type.qNames.enName(), TimeZoneG5Type.qNames.ruName() -> getType(ctx.name().long, ctx)
        else -> {
            throw createSyntaxErrorException(ctx.name(), messages.unsupported_literal(ctx.name().text))
        }
    }

    private fun visitBinaryUniversalLiteral(
        position: Token,
        data: String
    ): Pair<IExpression, PrimitiveTypeMirror> {
        // An empty body gives empty bytes without calling the decoder.
        val value = if (data.isEmpty()) {
            ByteString.EMPTY
        } else {
            // Whitespace is removed so hex may be grouped: "0a 1B" decodes to the bytes 0x0A,
            // 0x1B.
            var normalizedHexPresentation = WS_PATTERN.matcher(data).replaceAll("")
            try {
                // Base16 here accepts only upper-case digits, hence the uppercase call. An odd
                // digit count or a non-hex character raises IllegalArgumentException.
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
        val value = if (data.isEmpty()) {
            UuidG5Type.EMPTY_UUID
        } else {
            try {
                // A malformed UUID string raises IllegalArgumentException, which becomes a syntax
                // error at the body token.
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
        val value = if (data.isEmpty()) {
            DateG5Type.defaultValue
        } else {
            // Both parse failure kinds give the same error, which quotes the offending data.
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
        val value = if (data.isEmpty()) {
            TimeG5Type.defaultValue
        } else {
            // Unlike the date forms, the time error message does not include the data.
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

    private fun parseDurationLiteral(ctx: TreeSqlRules.DurationLiteralContext): Duration {
        try {
            // Parses the text of the whole literal, yet errors are positioned at the DURATION
            // token.
            return DateTimeUtils.parseDuration(ctx.text)!!
        } catch (ex: IllegalArgumentException) {
            throw createSyntaxErrorException(ctx.DURATION().symbol, messages.invalid_duration_presentation())
        } catch (ex: DateTimeException) {
            // The DateTimeException message is passed through, while IllegalArgumentException gets
            // the fixed duration message.
            throw createSyntaxErrorException(ctx.DURATION().symbol, ex.message)
        }
    }
}
