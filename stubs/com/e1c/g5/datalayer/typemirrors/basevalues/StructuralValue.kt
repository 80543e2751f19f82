// Stand-in for the platform's datalayer library: values and their types.
package com.e1c.g5.datalayer.typemirrors.basevalues

import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMap
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.typemirrors.V8ReferenceId
import com.e1c.g5rt.bytes.ByteString
import java.math.BigDecimal
import java.util.UUID
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/** A value of the structural [type]: its field [values] in order. Prints as the type and the values. */
data class StructuralValue(val typeMap: PrimitiveTypeMap, val type: StructuralTypeMirror, val values: List<Any?>) {
    override fun toString(): String = "$type$values"
}

/** The type of [value]: its primitive type in [typeMap], a structural value's type, or undefined for anything else. */
fun getTypeMirror(typeMap: PrimitiveTypeMap, value: Any?): TypeMirror = when (value) {
    null -> typeMap.null_
    is Boolean -> typeMap.boolean
    is BigDecimal -> typeMap.decimal
    is String -> typeMap.string
    is TypeMirror -> typeMap.type
    is Duration -> typeMap.duration
    is ByteString -> typeMap.binary
    is UUID -> typeMap.uuid
    is LocalDate -> typeMap.localDate
    is LocalTime -> typeMap.localTime
    is LocalDateTime -> typeMap.localDateTime
    is Instant -> typeMap.instant
    is V8ReferenceId -> typeMap.v8ReferenceId
    is StructuralValue -> value.type
    else -> typeMap.undefined
}
