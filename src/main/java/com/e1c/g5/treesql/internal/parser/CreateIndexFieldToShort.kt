package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.ShortName

/**
 * Converts the field name in the create index statement to the field short name.
 */
internal object CreateIndexFieldToShort : (TreeSqlRules.NameContext) -> ShortName {
    /**
     * Shares getShort with InsertFieldToShort, so both resolve field names identically.
     */
    override fun invoke(fieldName: TreeSqlRules.NameContext): ShortName = getShort(fieldName)
}
