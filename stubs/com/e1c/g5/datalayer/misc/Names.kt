// Stand-in for the platform's datalayer library: text positions, the base exception and names.
package com.e1c.g5.datalayer.misc

/** A place in the query text: 1-based [line], 0-based [charPositionInLine] and [startIndex], and the [length]. */
data class TextPosition(val line: Int, val charPositionInLine: Int, val startIndex: Int, val length: Int) {
    companion object {
        /** The position of something that has no place in the text. */
        @JvmField
        val EMPTY = TextPosition(0, 0, 0, 0)
    }
}

/** Base of the exceptions raised while reading a query. */
open class TreeSqlException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** Whether a name's namespace was written on it ([EXPLICIT]) or is left to the imported namespaces ([IMPLICIT]). */
enum class NsAvailability { EXPLICIT, IMPLICIT }

private const val NS_SEPARATOR = "::"

/** Splits `ns::name` into (namespace, name); no alias gives an empty namespace. */
private fun splitAlias(part: String): Pair<String, String> =
    if (part.contains(NS_SEPARATOR)) part.substringBefore(NS_SEPARATOR) to part.substringAfter(NS_SEPARATOR) else "" to part

/** A shielded name `[...]` without its brackets, or null when [text] is not shielded. */
private fun unshield(text: String): String? =
    if (text.length >= 2 && text.startsWith('[') && text.endsWith(']')) text.substring(1, text.length - 1) else null

/**
 * Splits a name's text into its dotted parts, each as (namespace, name): `ns::A.B` gives
 * [("ns", "A"), ("", "B")]. Shielded names are not split here; see [LongName.fromString].
 */
fun splitNameString(text: String): List<Pair<String, String>> = text.split('.').map(::splitAlias)

/**
 * One name part with an optional namespace alias; [namespace] is empty when none was written.
 * Equal when namespace and name are equal; prints as [fullName].
 */
class ShortName private constructor(val namespace: String, val name: String) {

    /** Reads one unshielded part, `name` or `ns::name`. */
    constructor(text: String) : this(splitAlias(text).first, splitAlias(text).second)

    /** `ns::name`, or the bare name when no namespace is set. */
    val fullName: String get() = if (namespace.isEmpty()) name else "$namespace$NS_SEPARATOR$name"

    /** [NsAvailability.EXPLICIT] when the namespace was written on the name. */
    val nsAvailability: NsAvailability get() = if (namespace.isEmpty()) NsAvailability.IMPLICIT else NsAvailability.EXPLICIT

    /** Compares the names alone, ignoring case and namespace. */
    fun equalsNoNamespace(other: ShortName): Boolean = name.equals(other.name, ignoreCase = true)

    override fun equals(other: Any?): Boolean = other is ShortName && namespace == other.namespace && name == other.name

    override fun hashCode(): Int = 31 * namespace.hashCode() + name.hashCode()

    override fun toString(): String = fullName

    companion object {
        /** Reads `name`, `ns::name` or a shielded `[name]` (brackets dropped, text kept whole). */
        @JvmStatic
        fun fromString(text: String): ShortName = unshield(text)?.let(::unqualified) ?: ShortName(text)

        @JvmStatic
        fun fromParts(namespace: String, name: String): ShortName = ShortName(namespace, name)

        @JvmStatic
        fun unqualified(name: String): ShortName = ShortName("", name)
    }
}

/**
 * A possibly dotted name (`Catalog.Goods`) in one [namespace] (empty when none was written).
 * Equal when namespace and [namePlain] are equal; prints as [fullName].
 */
class LongName private constructor(
    val namespace: String,
    val namePlain: String,
    /** False for a shielded name and for parts that are not identifiers. */
    val isNameValidId: Boolean,
) {
    /** `ns::namePlain`, or [namePlain] when no namespace is set. */
    val fullName: String get() = name.fullName

    /** The namespace and [namePlain] as one short name. */
    val name: ShortName get() = ShortName.fromParts(namespace, namePlain)

    override fun equals(other: Any?): Boolean = other is LongName && namespace == other.namespace && namePlain == other.namePlain

    override fun hashCode(): Int = 31 * namespace.hashCode() + namePlain.hashCode()

    override fun toString(): String = fullName

    companion object {
        /**
         * Reads a name's text: a shielded `[a b.c]` is one part without brackets; otherwise the namespace
         * alias of the first part applies to the whole name and later parts keep their text as written.
         */
        @JvmStatic
        fun fromString(text: String): LongName {
            unshield(text)?.let { return LongName("", it, false) }
            val parts = splitNameString(text)
            val plain = (listOf(parts.first().second) + parts.drop(1).map { ShortName.fromParts(it.first, it.second).fullName })
                .joinToString(".")
            return fromParts(parts.first().first, plain)
        }

        @JvmStatic
        fun fromParts(namespace: String, namePlain: String): LongName =
            LongName(namespace, namePlain, namePlain.split('.').all(::isIdentifier))

        @JvmStatic
        fun unqualified(namePlain: String): LongName = fromParts("", namePlain)

        private fun isIdentifier(part: String): Boolean =
            part.isNotEmpty() && (part[0].isLetter() || part[0] == '_') && part.all { it.isLetterOrDigit() || it == '_' }
    }
}
