// Stand-in for the platform's g5rt runtime library: qualified names and the namespace context.
package com.e1c.g5rt.types.utils

/** A name in English and in Russian. */
data class QNames(private val en: String, private val ru: String) {
    fun enName(): String = en

    fun ruName(): String = ru
}

/**
 * What a query sees of the types' namespaces. A type is named through its namespace (imported or written on
 * the name), is declared with a visibility, and may belong to a subsystem.
 */
interface INamespaceContext {
    /** Whether [namespace] is imported, so its types may be named without writing it. */
    fun isImported(namespace: String): Boolean

    /** Whether a type of [namespace] declared with [visibility] can be seen from the query. */
    fun isVisible(visibility: String, namespace: String): Boolean

    /** Whether the query uses [subsystem]. */
    fun isSubsystemUsed(subsystem: String): Boolean
}
