package com.e1c.g5.treesql.internal.parser

/**
 * A callback that extracts the second element of the pair.
 */
internal object PairSecond : (Pair<String, String>) -> CharSequence {
    /**
     * Only the second element is returned; the first is ignored.
     */
    override fun invoke(p: Pair<String, String>): CharSequence = p.second
}
