@file:JvmName("AstGeneratorKt")

package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.types.misc.stdEnName
import com.e1c.g5.datalayer.types.misc.stdRuName
import java.util.regex.Pattern

/**
 * RecordAutoNumber field short name in english language.
 */
internal val RECORD_AUTO_NUMBER_EN = ShortName.stdEnName("RecordAutoNumber")

/**
 * RecordAutoNumber field short name in russian language.
 */
internal val RECORD_AUTO_NUMBER_RU = ShortName.stdRuName("АвтоНомерЗаписи")

/**
 * Converts the long name to short name. Returns null if the name is a valid id whose plain name contains a dot.
 */
internal fun LongName.toShort(): ShortName? = if (this.isNameValidId && this.namePlain.contains('.')) {
    // A valid id whose plain name is dotted gets no short name, so callers must handle null.
    null
} else {
    // Invalid ids are converted here even when their plain name contains a dot.
    ShortName.fromParts(this.namespace, this.namePlain)
}

/**
 * The whitespaces matcher pattern.
 */
internal val WS_PATTERN: Pattern = Pattern.compile("\\s")
