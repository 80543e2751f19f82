package com.e1c.g5.treesql.astprocessing

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.types.misc.ns.NsRestriction
import com.e1c.g5.datalayer.types.misc.ns.restrictionOf
import com.e1c.g5.treesql.parser.api.TreeSqlSyntaxException
import com.e1c.g5rt.types.utils.INamespaceContext
import com.e1c.g5rt.utils.common.LangAlias
import kotlin.reflect.KClass

/**
 * Explains why a name resolves to no element the namespace context can see.
 */
object NamedElementNotFoundDiagnostics {

    /**
     * A message for one reason a name is not resolved.
     */
    interface NamedElementVisibilityStrategy

    /**
     * No element has the name.
     */
    fun interface NamedElementNotFoundStrategy : NamedElementVisibilityStrategy {
        fun message(name: LongName): String
    }

    /**
     * The element's visibility (the String) does not reach the context.
     */
    fun interface InvisibleNamedElementStrategy : NamedElementVisibilityStrategy {
        fun message(name: LongName, visibility: String): String
    }

    /**
     * The element's namespace (the String) is not imported by the context.
     */
    fun interface NotImportedNamedElementStrategy : NamedElementVisibilityStrategy {
        fun message(name: LongName, namespace: String): String
    }

    /**
     * The element's subsystem (the String) is not used by the context.
     */
    fun interface NotUsedNamedElementStrategy : NamedElementVisibilityStrategy {
        fun message(name: LongName, subsystem: String): String
    }

    /**
     * Gives the strategy of the requested type.
     */
    interface NamedElementVisibilityStrategyGetter {
        fun <T : NamedElementVisibilityStrategy> getStrategy(type: KClass<T>): T
    }

    /**
     * Throws a [TreeSqlSyntaxException] at [position] for [name], none of whose elements [all] the context sees.
     * The message is that of the first reason that applies: no element at all; an element in a namespace the
     * context does not import; one whose visibility does not reach it; one in a subsystem it does not use.
     * The reasons are the checks of `filterByNs`, asked through `restrictionOf`; [nameGetter] gives an element's
     * name, whose namespace the not-imported message shows.
     */
    fun <T : TypeMirror> reportNoSuitableNamedElements(
        all: List<T>,
        namespaceContext: INamespaceContext,
        langAlias: LangAlias,
        name: LongName,
        position: TextPosition,
        getter: NamedElementVisibilityStrategyGetter,
        nameGetter: (T, LangAlias) -> LongName,
    ) {
        val restrictions = all.map { it to namespaceContext.restrictionOf(it, name.name.nsAvailability) }
        val notImported = restrictions.firstOrNull { it.second == NsRestriction.NOT_IMPORTED }?.first
        val invisible = restrictions.firstOrNull { it.second == NsRestriction.INVISIBLE }?.first
        val notUsed = restrictions.firstOrNull { it.second == NsRestriction.NOT_USED }?.first
        val message = when {
            notImported != null -> getter.getStrategy(NotImportedNamedElementStrategy::class)
                .message(name, nameGetter(notImported, langAlias).namespace)
            invisible != null -> getter.getStrategy(InvisibleNamedElementStrategy::class)
                .message(name, invisible.visibility)
            notUsed != null -> getter.getStrategy(NotUsedNamedElementStrategy::class)
                .message(name, notUsed.subsystem.orEmpty())
            else -> getter.getStrategy(NamedElementNotFoundStrategy::class).message(name)
        }
        throw TreeSqlSyntaxException(position, message)
    }
}
