/*
 * Creates TreeSql parsers, each backed by a new TreeSqlAntlr4Parser. The regular path passes on
 * the caller's type mirror registry, namespace context and owner name with promiscuous mode off.
 * The promiscuous path needs only language and mode flags: it builds its own registry, uses
 * UserNamespaceContext and no owner name, and turns promiscuous mode on.
 */
package com.e1c.g5.treesql.parser

import com.e1c.g5.datalayer.typemirrors.g5.EmptyStructuralTypeMirrorBlueprintProvider
import com.e1c.g5.datalayer.typemirrors.g5.G5TypeMirrorRegistry
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5.datalayer.types.misc.ns.UserNamespaceContext
import com.e1c.g5.treesql.internal.parser.TreeSqlAntlr4Parser
import com.e1c.g5.treesql.parser.api.ITreeSqlParser
import com.e1c.g5.treesql.parser.api.ITreeSqlParserFactory
import com.e1c.g5rt.types.base.TimeZoneG5Type
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias

object TreeSqlParserFactory : ITreeSqlParserFactory {

    override fun create(
        typeMirrorRegistry: ITypeMirrorRegistry<*>,
        namespaceContext: INamespaceContext,
        ownerName: QNames?,
        langAlias: LangAlias,
        isV8: Boolean,
        parametersLiteralMode: Boolean
    ): ITreeSqlParser {
        return TreeSqlAntlr4Parser(
            typeMirrorRegistry,
            namespaceContext,
            ownerName,
            langAlias,
            isV8,
            promiscuousMode = false,
            parametersLiteralMode
        )
    }

    override fun createPromiscuous(
        langAlias: LangAlias,
        isV8: Boolean,
        literalMode: Boolean
    ): ITreeSqlParser {
        // A new registry is built on every call, from an empty structural blueprint provider plus
        // TimeZoneG5Type, so no two promiscuous parsers share one.
        val typeMirrorRegistry = G5TypeMirrorRegistry(
            EmptyStructuralTypeMirrorBlueprintProvider,
            listOf(TimeZoneG5Type)
        )

        // The literalMode flag goes into the same argument slot that create fills with
        // parametersLiteralMode.
        return TreeSqlAntlr4Parser(
            typeMirrorRegistry,
            UserNamespaceContext,
            null,
            langAlias,
            isV8,
            promiscuousMode = true,
            literalMode
        )
    }
}
