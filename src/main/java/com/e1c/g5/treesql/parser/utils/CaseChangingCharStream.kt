package com.e1c.g5.treesql.parser.utils

import org.antlr.v4.runtime.CharStream
import org.antlr.v4.runtime.misc.Interval

/**
 * Shows the lexer the characters of [stream] upper-cased ([upper] = true) or lower-cased
 * ([upper] = false), so keywords match in any case. Everything else, the text included, comes
 * from [stream] unchanged.
 */
class CaseChangingCharStream(private val stream: CharStream, private val upper: Boolean) : CharStream {

    override fun LA(i: Int): Int {
        val c = stream.LA(i)
        // EOF and 0 have no case
        if (c <= 0) {
            return c
        }
        return if (upper) Character.toUpperCase(c) else Character.toLowerCase(c)
    }

    override fun getText(interval: Interval): String = stream.getText(interval)

    override fun consume() = stream.consume()

    override fun mark(): Int = stream.mark()

    override fun release(marker: Int) = stream.release(marker)

    override fun index(): Int = stream.index()

    override fun seek(index: Int) = stream.seek(index)

    override fun size(): Int = stream.size()

    override fun getSourceName(): String = stream.sourceName
}
