// Stand-in for the platform's datalayer library: type mirrors, the primitive types and type descriptors.
package com.e1c.g5.datalayer.typemirrors

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.types.misc.STD_NAMESPACE
import com.e1c.g5rt.utils.common.LangAlias
import java.util.UUID

/**
 * A type a query can name. Its namespace is that of its name; [visibility] says from where it can be seen and
 * [subsystem] the subsystem it belongs to (null: none). Prints as its English full name.
 */
abstract class TypeMirror {
    abstract fun getName(langAlias: LangAlias): LongName

    open val visibility: String get() = PUBLIC_VISIBILITY

    open val subsystem: String? get() = null

    override fun toString(): String = getName(LangAlias.EN).fullName

    companion object {
        /** The visibility that reaches every query. */
        const val PUBLIC_VISIBILITY = "public"
    }
}

/** What values of a primitive type are. */
enum class PrimitiveTypeNature {
    Null, Undefined, Boolean, Decimal, String, Type, Duration, Binary, Uuid,
    LocalDate, LocalTime, LocalDateTime, Instant, V8ReferenceId
}

/** A primitive type, named in the standard namespace; one kind per [PrimitiveTypeNature]. */
sealed class PrimitiveTypeMirror(
    private val enName: kotlin.String,
    private val ruName: kotlin.String,
    val nature: PrimitiveTypeNature,
) : TypeMirror() {
    override fun getName(langAlias: LangAlias): LongName =
        LongName.fromParts(STD_NAMESPACE, if (langAlias == LangAlias.EN) enName else ruName)

    object Null : PrimitiveTypeMirror("Null", "Null", PrimitiveTypeNature.Null)
    object Undefined : PrimitiveTypeMirror("Undefined", "Неопределено", PrimitiveTypeNature.Undefined)
    object Boolean : PrimitiveTypeMirror("Boolean", "Булево", PrimitiveTypeNature.Boolean)
    object Decimal : PrimitiveTypeMirror("Number", "Число", PrimitiveTypeNature.Decimal)
    object String : PrimitiveTypeMirror("String", "Строка", PrimitiveTypeNature.String)
    object Type : PrimitiveTypeMirror("Type", "Тип", PrimitiveTypeNature.Type)
    object Duration : PrimitiveTypeMirror("Duration", "Длительность", PrimitiveTypeNature.Duration)
    object Binary : PrimitiveTypeMirror("BinaryData", "ДвоичныеДанные", PrimitiveTypeNature.Binary)
    object Uuid : PrimitiveTypeMirror("UniqueIdentifier", "УникальныйИдентификатор", PrimitiveTypeNature.Uuid)
    object LocalDate : PrimitiveTypeMirror("Date", "Дата", PrimitiveTypeNature.LocalDate)
    object LocalTime : PrimitiveTypeMirror("Time", "Время", PrimitiveTypeNature.LocalTime)
    object LocalDateTime : PrimitiveTypeMirror("DateTime", "ДатаВремя", PrimitiveTypeNature.LocalDateTime)
    object Instant : PrimitiveTypeMirror("Instant", "Момент", PrimitiveTypeNature.Instant)

    /** The type of a [com.e1c.g5.datalayer.typemirrors.V8ReferenceId]; reference types hold it, queries cannot name it. */
    object V8ReferenceId : PrimitiveTypeMirror("V8ReferenceId", "ИдентификаторСсылкиV8", PrimitiveTypeNature.V8ReferenceId)
}

/** The primitive types, one property each. */
class PrimitiveTypeMap {
    val null_: PrimitiveTypeMirror = PrimitiveTypeMirror.Null
    val undefined: PrimitiveTypeMirror = PrimitiveTypeMirror.Undefined
    val boolean: PrimitiveTypeMirror = PrimitiveTypeMirror.Boolean
    val decimal: PrimitiveTypeMirror = PrimitiveTypeMirror.Decimal
    val string: PrimitiveTypeMirror = PrimitiveTypeMirror.String
    val type: PrimitiveTypeMirror = PrimitiveTypeMirror.Type
    val duration: PrimitiveTypeMirror = PrimitiveTypeMirror.Duration
    val binary: PrimitiveTypeMirror = PrimitiveTypeMirror.Binary
    val uuid: PrimitiveTypeMirror = PrimitiveTypeMirror.Uuid
    val localDate: PrimitiveTypeMirror = PrimitiveTypeMirror.LocalDate
    val localTime: PrimitiveTypeMirror = PrimitiveTypeMirror.LocalTime
    val localDateTime: PrimitiveTypeMirror = PrimitiveTypeMirror.LocalDateTime
    val instant: PrimitiveTypeMirror = PrimitiveTypeMirror.Instant
    val v8ReferenceId: PrimitiveTypeMirror = PrimitiveTypeMirror.V8ReferenceId

    /** The types a query can name: all but [v8ReferenceId]. */
    internal val named: List<PrimitiveTypeMirror> = listOf(
        null_, undefined, boolean, decimal, string, type, duration, binary, uuid, localDate, localTime, localDateTime, instant
    )

    override fun toString(): String = "PrimitiveTypeMap"
}

/** The types a field may hold. */
data class TypeDomain(val types: List<TypeMirror>)

/** A field of a structural type, named in English and Russian. */
data class StructuralField(val enName: String, val ruName: String, val typeDomain: TypeDomain)

/** A type made of fields: a structure, an enumeration or a reference. */
abstract class StructuralTypeMirror : TypeMirror() {
    abstract val fields: List<StructuralField>
}

/** An enumeration type. */
interface IEnumTypeMirror

/** A reference type: a structural type with one field, the reference id. */
interface IReferenceTypeMirror

/** A reference id of the V8 platform. */
data class V8ReferenceId(val id: UUID)

/** The qualifier of a type: its length, or precision and scale. */
sealed class TypeDescriptor

/** A length of [value] characters or bytes; [fixed] when values are padded to exactly that length. */
data class Length(val value: Int, val fixed: Boolean)

fun intToLength(value: Int, fixed: Boolean): Length = Length(value, fixed)

/** A string type of at most [length]; [variable] when the length is not bounded by [length]. */
data class StringTypeDescriptor(val length: Length, val variable: Boolean) : TypeDescriptor() {
    companion object {
        @JvmStatic
        fun create(length: Length, variable: Boolean): StringTypeDescriptor = StringTypeDescriptor(length, variable)
    }
}

/** A number type of [precision] digits, [scale] of them after the point. */
data class DecimalTypeDescriptor(val precision: Int, val scale: Int) : TypeDescriptor() {
    companion object {
        @JvmStatic
        fun create(precision: Int, scale: Int): DecimalTypeDescriptor = DecimalTypeDescriptor(precision, scale)
    }
}

/** A binary type of [length] bytes. */
data class BinaryTypeDescriptor(val length: Length) : TypeDescriptor() {
    companion object {
        @JvmStatic
        fun create(length: Length): BinaryTypeDescriptor = BinaryTypeDescriptor(length)
    }
}
