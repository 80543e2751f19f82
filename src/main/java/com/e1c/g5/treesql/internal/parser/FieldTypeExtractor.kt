package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.treesql.ast.statements.supplementary.FieldTypeDescription

/**
 * The callback that extracts the type description from a field type item.
 */
internal object FieldTypeExtractor : (AstGenerator.FieldTypeOrIdentity) -> FieldTypeDescription {
    /**
     * Callers must pass only FieldType items; an identity item throws ClassCastException.
     */
    override fun invoke(item: AstGenerator.FieldTypeOrIdentity): FieldTypeDescription =
        (item as AstGenerator.FieldTypeOrIdentity.FieldType).typeDescription
}
