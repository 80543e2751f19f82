package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror

/**
 * Selects the namespace from the structural type mirror.
 *
 * @property generator the ast generator.
 */
internal class NamespaceSelector(private val generator: AstGenerator) : (StructuralTypeMirror) -> String {
    /**
     * The namespace depends on the generator's language alias, read on each call.
     */
    override fun invoke(item: StructuralTypeMirror): String = item.getName(generator.langAlias).namespace
}
