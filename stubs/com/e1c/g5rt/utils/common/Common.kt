// Stand-in for the platform's g5rt runtime library: languages and decimal helpers.
package com.e1c.g5rt.utils.common

import java.math.BigDecimal

/** The languages names are given in. */
enum class LangAlias { EN, RU }

object BigDecimalUtil {
    /** Strips trailing zeros and keeps the scale at least 0, so no exponent form: 1.50 gives 1.5, 100 stays 100. */
    @JvmStatic
    fun normalize(value: BigDecimal): BigDecimal = value.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }
}
