/*
 * Turns query text into syntax-tree nodes. ANTLR lexes and parses the source, and a single reused
 * AstGenerator walks the parse tree into a batch, an expression or expression lists. Every public
 * entry point goes through getParseTree. That method runs a quick SLL pass that gives up on the
 * first error, and a full LL pass only when the quick pass fails. The generator is reset before
 * each walk, so state from one call does not carry into the next.
 */
package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5.treesql.ast.Batch
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.parser.api.ITreeSqlParser
import com.e1c.g5.treesql.parser.api.ParsedNodeInfo
import com.e1c.g5.treesql.parser.api.ParsedNodeInfoWithParsedModel
import com.e1c.g5.treesql.parser.api.TreeSqlSyntaxException
import com.e1c.g5.treesql.parser.utils.CaseChangingCharStream
import com.e1c.g5.treesql.parser.utils.ThrowingErrorListener
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias
import org.antlr.v4.runtime.BailErrorStrategy
import org.antlr.v4.runtime.CharStreams
import org.antlr.v4.runtime.CommonTokenStream
import org.antlr.v4.runtime.atn.PredictionMode
import org.antlr.v4.runtime.misc.ParseCancellationException

internal class TreeSqlAntlr4Parser(
        typeMirrorRegistry: ITypeMirrorRegistry<*>,
        namespaceContext: INamespaceContext,
        ownerName: QNames?,
        langAlias: LangAlias,
        isV8: Boolean,
        promiscuousMode: Boolean,
        literalMode: Boolean
) : ITreeSqlParser {
    /**
     * hasParameters is read after visitBatch because the walk itself records whether the batch
     * uses parameters. The raw parse tree is returned alongside the node.
     */
    override fun parseBatch(batchString: String): ParsedNodeInfoWithParsedModel<Batch> =
            getParseTree(batchString) { parser -> parser.batch() }.let { parseTree ->
                getAstGenerator().let {
                    val node = it.visitBatch(parseTree)
                    ParsedNodeInfoWithParsedModel(ParsedNodeInfo(node, it.hasParameters), parseTree)
                }
            }

    override fun parseExpression(expressionString: String): IExpression =
            getAstGenerator().visitExpr(getParseTree(expressionString) { parser -> parser.terminalExpr().expr() })

    override fun parseExpressionList(expressionListString: String): List<IExpression> =
            getAstGenerator().visitExprListImpl(getParseTree(expressionListString) { parser -> parser.terminalExprList().exprList() })

    /**
     * getAstGenerator is called once per list, so the shared generator is reset before each list,
     * not only once for the whole string.
     */
    override fun parseExpressionListsWithSemicolon(expressionListString: String): List<List<IExpression>> =
            getParseTree(expressionListString) { parser -> parser.exprListsWithSemicolons().exprLists }.map {
                getAstGenerator().visitExprListImpl(it)
            }


    private fun getAstGenerator(): AstGenerator = generator.also { it.reset() }

    /**
     * Built once from the constructor arguments and shared by every parse call; getAstGenerator
     * clears it before each use.
     */
    private val generator = AstGenerator(typeMirrorRegistry, namespaceContext, ownerName, langAlias, isV8, promiscuousMode, literalMode)


    private fun <R> getParseTree(sourceString: String, block: (TreeSqlRules) -> R): R {

        // Blank or whitespace-only text fails before any lexing, with an empty position.
        if (sourceString.isBlank()) throw TreeSqlSyntaxException(TextPosition.EMPTY, messages.query_text_not_set())

        val tokens = CommonTokenStream(LexerRules(CaseChangingCharStream(CharStreams.fromString(sourceString), true)).apply {
            removeErrorListeners() // мы должны оставить только нашего слушателя
            addErrorListener(ThrowingErrorListener)
        })

        // First pass: SLL prediction with BailErrorStrategy and no listeners, so a syntax error
        // ends the parse at once with ParseCancellationException instead of being reported or
        // recovered.
        val parser = TreeSqlRules(tokens).apply {
            interpreter.predictionMode = PredictionMode.SLL
            removeErrorListeners()
            errorHandler = BailErrorStrategy()
        }

        try {
            return block(parser)
        } catch (ex: ParseCancellationException) {
            // на этом этапе токены уже могли быть пропарсены
            tokens.seek(0) // перемещаемся в начало потока заново
            parser.reset() // перейдем в начальный контекст
            // In the second pass, SimpleErrorStrategy throws the first error as a
            // TreeSqlSyntaxException with a localized message instead of a ParseCancellationException.
            parser.errorHandler = SimpleErrorStrategy
            parser.addErrorListener(ThrowingErrorListener)
            // Full LL prediction reparses the same tokens. Input that failed only because SLL
            // lacked context now succeeds, while real errors surface through the handler and
            // listener set above.
            parser.interpreter.predictionMode = PredictionMode.LL
        }
        // Но тут уже ничего не останавливаем - ошибки обнаружены, и будем передавать исключение
        return block(parser)
    }

}
