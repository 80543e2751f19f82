package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.ShortName

/**
 * Converts the insert field name to short name.
 */
internal object InsertFieldToShort : (TreeSqlRules.NameContext) -> ShortName {
    /**
     * Uses the same getShort conversion as CreateIndexFieldToShort.
     */
    override fun invoke(fieldName: TreeSqlRules.NameContext): ShortName = getShort(fieldName)
}
