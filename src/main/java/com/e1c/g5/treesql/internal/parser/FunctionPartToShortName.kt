package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.ShortName

/**
 * Converts the function name part to short name.
 */
internal object FunctionPartToShortName : (String) -> ShortName {
    /**
     * Delegates to ShortName.fromString exactly as ToShortName does.
     */
    override fun invoke(namePart: String): ShortName = ShortName.fromString(namePart)
}
