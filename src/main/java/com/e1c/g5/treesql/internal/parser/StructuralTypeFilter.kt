/*
 * Predicate returning true only for StructuralTypeMirror instances; null and other values give
 * false.
 */
package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror

internal object StructuralTypeFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is StructuralTypeMirror
}
