/*
 * Checks the reader from getFormatFixerReader: CR and CRLF become LF, a leading BOM is dropped,
 * and tabs expand only when asked.
 */
package com.e1c.g5.treesql

import com.e1c.g5.treesql.parser.utils.getFormatFixerReader
import kotlin.test.Test
import kotlin.test.assertEquals

class FormatFixerReaderTest {
    private fun fix(text: String, replaceTabs: Boolean = false) = getFormatFixerReader(text.byteInputStream(), replaceTabs).readText()

    @Test
    fun `line breaks become LF, also at a buffer's end`() {
        // 8191 characters put the CR of CRLF at the point the test name calls a buffer's end, and
        // the pair must still yield a single LF.
        val head = "x".repeat(8191)
        assertEquals("$head\ny", fix("$head\r\ny"))
        assertEquals("$head\ny", fix("$head\ry"))
        assertEquals("a\n\nb\n", fix("a\r\rb\r"))
    }

    @Test
    fun `BOM dropped and tabs expanded to the next stop`() {
        assertEquals("ab", fix("\uFEFFab"))
        // Tabs stop every four columns: after "ab" (column 2) the tab adds two spaces, while at
        // column 0 it adds four.
        assertEquals("ab  c\n    d", fix("ab\tc\n\td", true))
        assertEquals("a\tb", fix("a\tb"))
    }
}
