// Stand-in for the platform's datalayer library: names in the standard namespace.
package com.e1c.g5.datalayer.types.misc

import com.e1c.g5.datalayer.misc.ShortName

/** The standard namespace: the primitive types and the platform's types live there. */
const val STD_NAMESPACE = "std"

/** [name], an English name, in the standard namespace. */
fun ShortName.Companion.stdEnName(name: String): ShortName = ShortName.fromParts(STD_NAMESPACE, name)

/** [name], a Russian name, in the standard namespace. */
fun ShortName.Companion.stdRuName(name: String): ShortName = ShortName.fromParts(STD_NAMESPACE, name)
