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
    // The length comes from getText, which joins only the tokens in the tree, so text outside the
    // tree, such as hidden-channel tokens, is not counted.
    return parserContext.start.run {
        createTextPosition(this, parserContext.text.length)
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

fun createSyntaxErrorException(
    token: Token,
    message: String? = null,
    cause: Throwable? = null
): TreeSqlSyntaxException {
    return TreeSqlSyntaxException(createTextPosition(token, token.text.length), message, cause)
}
