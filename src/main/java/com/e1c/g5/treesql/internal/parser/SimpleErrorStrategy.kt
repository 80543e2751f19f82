/*
 * A singleton ANTLR error strategy that performs no recovery: every report or recovery path ends
 * by throwing the exception built by createSyntaxErrorException, so parsing stops at the first
 * error. recover and recoverInline both route into reportError, which chooses a message by
 * exception type. sync, reset and reportMatch do nothing, and the parser is never reported to be
 * in recovery mode.
 */
package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import org.antlr.v4.runtime.ANTLRErrorStrategy
import org.antlr.v4.runtime.FailedPredicateException
import org.antlr.v4.runtime.InputMismatchException
import org.antlr.v4.runtime.NoViableAltException
import org.antlr.v4.runtime.Parser
import org.antlr.v4.runtime.RecognitionException
import org.antlr.v4.runtime.Token

internal object SimpleErrorStrategy : ANTLRErrorStrategy {
  override fun recover(recognizer: Parser, e: RecognitionException): Nothing {
    reportError(recognizer, e)
  }

  override fun reportMatch(recognizer: Parser) {}

  /**
   * Builds an InputMismatchException from the recognizer so inline mismatches get the same message
   * as other mismatches.
   */
  override fun recoverInline(recognizer: Parser): Token {
    reportError(recognizer, InputMismatchException(recognizer))
  }

  override fun sync(recognizer: Parser) {}

  override fun inErrorRecoveryMode(recognizer: Parser): Boolean {
    return false
  }

  override fun reset(recognizer: Parser) {}

  override fun reportError(recognizer: Parser, e: RecognitionException): Nothing {
    // Each helper returns Nothing, so the first matching type throws; exceptions of any other type
    // reach reportUnknown.
    if (e is NoViableAltException) {
      reportNoViableAlternative(recognizer, e)
    }
    if (e is InputMismatchException) {
      reportInputMismatch(e)
    }
    if (e is FailedPredicateException) {
      reportFailedPredicate(recognizer, e)
    }
    reportUnknown(e)
  }

  private fun reportNoViableAlternative(recognizer: Parser, e: NoViableAltException): Nothing {
    val tokens = recognizer.inputStream
    // The reported text spans from the token where prediction started to the offending token, or
    // is the end-of-input message when prediction started at EOF.
    val input = when {
      tokens != null -> when {
        e.startToken.type == Token.EOF -> messages.end_of_input()
        else -> tokens.getText(e.startToken, e.offendingToken)
      }
      else -> messages.unknown_input()
    }

    val message = "${messages.no_viable_alternative()} ${escapeInput(input)}"
    throw createSyntaxErrorException(e.offendingToken, message, e)
  }

  private fun reportInputMismatch(e: InputMismatchException): Nothing {
    val input = if (e.offendingToken.type == Token.EOF) messages.end_of_input() else e.offendingToken.text
    throw createSyntaxErrorException(e.offendingToken, "${messages.no_viable_alternative()} ${escapeInput(input)}", e)
  }

  private fun reportFailedPredicate(recognizer: Parser, e: FailedPredicateException): Nothing {
    // Failed predicates are reported as internal errors, naming the rule found through the
    // context's rule index.
    val ruleName = recognizer.ruleNames[e.ctx.ruleIndex]
    val message = "${messages.internal_error()} Failed predicate, rule ${ruleName} ${e.message}"
    throw createSyntaxErrorException(e.offendingToken, message, e)
  }

  private fun reportUnknown(e: RecognitionException): Nothing {
    val message = "${messages.internal_error()} Unknown error ${e.message}"
    throw createSyntaxErrorException(e.offendingToken, message, e)
  }
}
