// Stand-in for the platform's datalayer library: which types a namespace context lets a query see.
package com.e1c.g5.datalayer.types.misc.ns

import com.e1c.g5.datalayer.misc.NsAvailability
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.types.misc.STD_NAMESPACE
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.utils.common.LangAlias

/** Why a namespace context does not see a type. */
enum class NsRestriction { NOT_IMPORTED, INVISIBLE, NOT_USED }

/**
 * The first check of filterByNs that [type] fails in this context, or null when the context sees it. In order:
 * its namespace must be imported unless written on the name ([NsAvailability.EXPLICIT]), its visibility must
 * reach the query, and its subsystem, if any, must be used.
 */
fun INamespaceContext.restrictionOf(type: TypeMirror, nsAvailability: NsAvailability): NsRestriction? {
    val namespace = type.getName(LangAlias.EN).namespace
    val subsystem = type.subsystem
    return when {
        nsAvailability == NsAvailability.IMPLICIT && !isImported(namespace) -> NsRestriction.NOT_IMPORTED
        !isVisible(type.visibility, namespace) -> NsRestriction.INVISIBLE
        subsystem != null && !isSubsystemUsed(subsystem) -> NsRestriction.NOT_USED
        else -> null
    }
}

/** The types this context sees (see [restrictionOf]). */
fun <T : TypeMirror> List<T>.filterByNs(namespaceContext: INamespaceContext, nsAvailability: NsAvailability): List<T> =
    filter { namespaceContext.restrictionOf(it, nsAvailability) == null }

/** The types this context sees (see [restrictionOf]). */
fun <T : TypeMirror> Sequence<T>.filterByNs(namespaceContext: INamespaceContext, nsAvailability: NsAvailability): Sequence<T> =
    filter { namespaceContext.restrictionOf(it, nsAvailability) == null }

/**
 * A namespace context given by sets: the [imported] namespaces, the [visibilities] that reach the query from any
 * namespace, and the [subsystems] used. Types of [ownNamespace] are visible whatever their visibility.
 */
data class NamespaceContext(
    val imported: Set<String>,
    val visibilities: Set<String> = setOf(TypeMirror.PUBLIC_VISIBILITY),
    val subsystems: Set<String> = emptySet(),
    val ownNamespace: String? = null,
) : INamespaceContext {
    override fun isImported(namespace: String): Boolean = namespace in imported

    override fun isVisible(visibility: String, namespace: String): Boolean = visibility in visibilities || namespace == ownNamespace

    override fun isSubsystemUsed(subsystem: String): Boolean = subsystem in subsystems
}

/** The context of a plain user query: imports the standard namespace, sees public types, uses no subsystem. */
object UserNamespaceContext : INamespaceContext by NamespaceContext(setOf(STD_NAMESPACE))
