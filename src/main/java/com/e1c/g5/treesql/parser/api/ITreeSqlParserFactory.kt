package com.e1c.g5.treesql.parser.api

import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias

/**
 * Creates parsers.
 */
interface ITreeSqlParserFactory {
    /**
     * A strict parser: type names are resolved against [typeMirrorRegistry] as seen from [namespaceContext], and
     * unresolved ones are errors. [parametersLiteralMode] allows literal parameters instead of named ones.
     */
    fun create(
        typeMirrorRegistry: ITypeMirrorRegistry<*>,
        namespaceContext: INamespaceContext,
        ownerName: QNames?,
        langAlias: LangAlias,
        isV8: Boolean,
        parametersLiteralMode: Boolean
    ): ITreeSqlParser

    /**
     * A parser that needs no registry from the caller; type names it cannot resolve become undefined.
     */
    fun createPromiscuous(langAlias: LangAlias, isV8: Boolean, literalMode: Boolean): ITreeSqlParser
}
