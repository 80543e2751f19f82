package com.e1c.g5.treesql.parser.api

import com.e1c.g5.treesql.ast.IQueryNode
import org.antlr.v4.runtime.ParserRuleContext

/**
 * A parsed [node] and whether it uses named parameters.
 */
data class ParsedNodeInfo<out T : IQueryNode>(val node: T, val hasParameters: Boolean)

/**
 * A parse result together with the ANTLR [parseTree] it was built from.
 */
data class ParsedNodeInfoWithParsedModel<out T : IQueryNode>(val info: ParsedNodeInfo<T>, val parseTree: ParserRuleContext)
