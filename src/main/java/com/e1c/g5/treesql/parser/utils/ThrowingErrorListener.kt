/*
 * Turns ANTLR error reports into a thrown TreeSqlSyntaxException, so the first lexer or parser
 * error ends recognition instead of being collected. syntaxError first works out a text position
 * from the offending symbol, then picks the message: lexer failures get their own message, and any
 * other error keeps ANTLR's message and exception. Ambiguity and full-context reports are ignored.
 */
package com.e1c.g5.treesql.parser.utils

import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.treesql.internal.parser.escapeInput
import com.e1c.g5.treesql.internal.parser.messages
import com.e1c.g5.treesql.parser.api.TreeSqlSyntaxException
import org.antlr.v4.runtime.BaseErrorListener
import org.antlr.v4.runtime.Lexer
import org.antlr.v4.runtime.LexerNoViableAltException
import org.antlr.v4.runtime.Parser
import org.antlr.v4.runtime.RecognitionException
import org.antlr.v4.runtime.Recognizer
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.atn.ATNConfigSet
import org.antlr.v4.runtime.dfa.DFA
import org.antlr.v4.runtime.misc.Interval
import java.util.BitSet

/**
 * Throws a [TreeSqlSyntaxException] upon syntax/recognition errors.
 */
object ThrowingErrorListener : BaseErrorListener() {
    override fun syntaxError(
        recognizer: Recognizer<*, *>,
        offendingSymbol: Any?,
        line: Int,
        charPositionInLine: Int,
        msg: String?,
        e: RecognitionException?
    ) {
        val textPosition: TextPosition
        if (offendingSymbol is Token) {
            val inputSize = offendingSymbol.inputStream.size()
            // A token that lies past the input, such as the end-of-input token whose start index
            // equals the input size, is pinned to the last character. For an input of size 10 that
            // gives start 9 and length 1. Empty input gives start 0 and length 0.
            if (offendingSymbol.startIndex >= inputSize || offendingSymbol.stopIndex >= inputSize) {
                val length: Int
                val start: Int
                if (inputSize == 0) {
                    start = 0
                    length = 0
                } else {
                    length = 1
                    start = inputSize - 1
                }
                textPosition =
                    TextPosition(line = line, charPositionInLine = charPositionInLine, startIndex = start, length = length)
            } else {
                // The length comes from the token's text rather than from its start and stop
                // indexes.
                textPosition = createTextPosition(offendingSymbol, offendingSymbol.text.length)
            }
        } else {
            // A symbol that is not a token, such as the null a lexer passes, keeps the reported
            // line and column but gets start index 0 and length 0.
            textPosition =
                TextPosition(line = line, charPositionInLine = charPositionInLine, startIndex = 0, length = 0)
        }

        // For lexer failures, ANTLR's message is replaced by the escaped input. The interval is
        // inclusive and runs from the start of the token being lexed through the current input
        // index.
        if (e is LexerNoViableAltException) {
            val lexer = recognizer as Lexer
            val startIndex = lexer._tokenStartCharIndex
            val stopIndex = lexer._input.index()
            val culprit = lexer._input.getText(Interval.of(startIndex, stopIndex))
            throw TreeSqlSyntaxException(
                textPosition,
                messages.unknown_syntax_item(
                    escapeInput(culprit)
                )
            )
        } else {
            // ANTLR's own message is kept, and the recognition exception, which may be null,
            // becomes the cause.
            throw TreeSqlSyntaxException(
                textPosition,
                msg,
                e
            )
        }
    }

    /**
     * This override and the two after it do nothing, so ambiguity and context-sensitivity
     * diagnostics neither throw nor print anything.
     */
    override fun reportAmbiguity(
        recognizer: Parser?,
        dfa: DFA?,
        startIndex: Int,
        stopIndex: Int,
        exact: Boolean,
        ambigAlts: BitSet?,
        configs: ATNConfigSet?
    ) {
    }

    override fun reportAttemptingFullContext(
        recognizer: Parser?,
        dfa: DFA?,
        startIndex: Int,
        stopIndex: Int,
        conflictingAlts: BitSet?,
        configs: ATNConfigSet?
    ) {
    }

    override fun reportContextSensitivity(
        recognizer: Parser?,
        dfa: DFA?,
        startIndex: Int,
        stopIndex: Int,
        prediction: Int,
        configs: ATNConfigSet?
    ) {
    }
}
