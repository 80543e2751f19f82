package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName

/**
 * Converts the name to long name.
 */
internal object NameToLongName : (TreeSqlRules.NameContext) -> LongName {
    /**
     * Unlike the short-name converters, keeps the full long name via getLong.
     */
    override fun invoke(name: TreeSqlRules.NameContext): LongName = getLong(name)
}
