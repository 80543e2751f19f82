package com.e1c.g5.treesql.parser.api

import com.e1c.g5.treesql.ast.Batch
import com.e1c.g5.treesql.ast.expressions.IExpression

/**
 * Parses TreeSQL text into the query tree. Every failure is a [TreeSqlSyntaxException].
 */
interface ITreeSqlParser {
    /**
     * Parses a batch of statements; the result also tells whether it uses parameters and holds the parse tree.
     */
    fun parseBatch(batchString: String): ParsedNodeInfoWithParsedModel<Batch>

    fun parseExpression(expressionString: String): IExpression

    /**
     * Parses a comma-separated list of expressions.
     */
    fun parseExpressionList(expressionListString: String): List<IExpression>

    /**
     * Parses comma-separated lists of expressions separated by semicolons.
     */
    fun parseExpressionListsWithSemicolon(expressionListString: String): List<List<IExpression>>
}
