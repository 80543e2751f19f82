package com.e1c.g5.treesql.example

import com.e1c.g5.datalayer.typemirrors.g5.EmptyStructuralTypeMirrorBlueprintProvider
import com.e1c.g5.datalayer.typemirrors.g5.G5TypeMirrorRegistry
import com.e1c.g5.datalayer.types.misc.ns.UserNamespaceContext
import com.e1c.g5.treesql.parser.TreeSqlParserFactory
import com.e1c.g5.treesql.parser.api.TreeSqlSyntaxException
import com.e1c.g5.treesql.parser.utils.getFormatFixerReader
import com.e1c.g5rt.types.base.TimeZoneG5Type
import com.e1c.g5rt.utils.common.LangAlias
import java.nio.file.Paths
import kotlin.system.exitProcess

/**
 * Parses the query file given as the last argument and prints its AST, or the position and message
 * of the first error. Flags: --promiscuous, --v8, --literal (literal parameters), --expression (one
 * expression instead of a batch).
 */
fun main(args: Array<String>) {
    val text = getFormatFixerReader(Paths.get(args.last()), replaceTabs = true).use { it.readText() }
    val isV8 = "--v8" in args
    val literalMode = "--literal" in args
    val parser = if ("--promiscuous" in args) {
        TreeSqlParserFactory.createPromiscuous(LangAlias.EN, isV8, literalMode)
    } else {
        val registry = G5TypeMirrorRegistry(EmptyStructuralTypeMirrorBlueprintProvider, listOf(TimeZoneG5Type))
        TreeSqlParserFactory.create(registry, UserNamespaceContext, null, LangAlias.EN, isV8, literalMode)
    }
    try {
        if ("--expression" in args) {
            println(parser.parseExpression(text))
        } else {
            val parsed = parser.parseBatch(text)
            parsed.info.node.statements.forEach(::println)
            println("has parameters: ${parsed.info.hasParameters}")
        }
    } catch (e: TreeSqlSyntaxException) {
        System.err.println("error at line ${e.position.line}, column ${e.position.charPositionInLine + 1}: ${e.message}")
        exitProcess(1)
    }
}
