@file:JvmName("EscapeInputKt")

package com.e1c.g5.treesql.internal.parser

/**
 * Replaces line breaks and tabs in the specified [input] string with spaces and wraps it in quotation marks.
 */
fun escapeInput(input: String): String {
    // The \r\n pair is replaced first, so it becomes one space, not two.
    val trimmed = input.replace("\r\n", " ").replace("\n", " ").replace("\r", " ").replace("\t", " ")
    return "\"$trimmed\""
}
