// Stand-in for the platform's i18n library: localizable message interfaces.
package com.e1c.g5.i18n

import java.lang.reflect.Proxy
import java.text.MessageFormat
import java.util.Locale

/** Marks an interface whose methods return messages. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Localizable

/** The Russian message of a method: a [MessageFormat] pattern over the method's arguments. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuString(val value: String)

object LocalizableFactory {
    private val RUSSIAN = Locale.forLanguageTag("ru")

    /** An implementation of [type] whose methods format their [RuString] pattern with the call's arguments as text. */
    @JvmStatic
    fun <T> create(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "Localizable(${type.name})"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> {
                val pattern = method.getAnnotation(RuString::class.java)?.value
                    ?: throw IllegalStateException("No @RuString on ${type.name}.${method.name}")
                MessageFormat(pattern, RUSSIAN).format(args.orEmpty().map { it?.toString() }.toTypedArray())
            }
        }
    })
}
