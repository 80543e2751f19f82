// Stand-in for the platform's datalayer library: the registry a query's type names are resolved in.
package com.e1c.g5.datalayer.typemirrors.spi

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMap
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5rt.types.utils.QNames

/** The types a query can name. */
interface ITypeMirrorRegistry<T : TypeMirror> {
    /** The primitive types. */
    val typeMap: PrimitiveTypeMap

    /**
     * Every type called [name] in either language: in the namespace written on [name], or in every namespace when
     * none is written. [ownerName] names the code asking.
     */
    fun findTypeMirror(ownerName: QNames?, name: LongName): List<T>
}
