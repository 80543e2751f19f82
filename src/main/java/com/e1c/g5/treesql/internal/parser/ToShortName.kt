package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.ShortName

/**
 * Converts string to the short name.
 */
internal object ToShortName : (String) -> ShortName {
    /**
     * Delegates to ShortName.fromString, the same conversion FunctionPartToShortName uses.
     */
    override fun invoke(name: String): ShortName = ShortName.fromString(name)
}
