package com.e1c.g5.treesql.parser.utils

import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.withPosition
import com.e1c.g5.treesql.parser.api.TreeSqlSyntaxException
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token

// push position to node
fun <T : IQueryNode> T.withPosition(parserContext: ParserRuleContext?): T {
    // A null context clears any earlier position rather than leaving it in place.
    if (parserContext == null) {
        this.setPosition(null)
        return this
    }
    return this.withPosition(createTextPosition(parserContext))
}

fun createTextPosition(parserContext: ParserRuleContext): TextPosition {
    // The span runs from the first token's start to the last token's end, so the whitespace between
    // tokens counts and an end-of-input token adds nothing.
    return parserContext.start.run {
        createTextPosition(this, maxOf(0, (parserContext.stop?.stopIndex ?: startIndex) - startIndex + 1))
    }
}

fun createTextPosition(token: Token, length: Int): TextPosition {
    return TextPosition(
        line = token.line,
        charPositionInLine = token.charPositionInLine,
        startIndex = token.startIndex,
        length = length
    )
}

fun createSyntaxErrorException(
    ctx: ParserRuleContext,
    message: String? = null,
    cause: Throwable? = null
): TreeSqlSyntaxException {
    return TreeSqlSyntaxException(createTextPosition(ctx), message, cause)
}

@JvmName("createSyntaxErrorExceptionAt")
fun ParserRuleContext.createSyntaxErrorException(message: String? = null) = createSyntaxErrorException(this, message)

fun createSyntaxErrorException(
    token: Token,
    message: String? = null,
    cause: Throwable? = null
): TreeSqlSyntaxException {
    // The end-of-input token spans no text.
    return TreeSqlSyntaxException(createTextPosition(token, token.stopIndex - token.startIndex + 1), message, cause)
}
