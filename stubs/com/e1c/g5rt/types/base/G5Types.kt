// Stand-in for the platform's g5rt runtime library: the platform's base types.
package com.e1c.g5rt.types.base

import com.e1c.g5rt.types.utils.QNames
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/** A type of the platform, named in English and Russian. */
interface G5Type {
    val qNames: QNames
}

object UuidG5Type : G5Type {
    override val qNames = QNames("UniqueIdentifier", "УникальныйИдентификатор")

    /** The all-zero UUID. */
    @JvmField
    val EMPTY_UUID: UUID = UUID(0, 0)
}

object BytesG5Type : G5Type {
    override val qNames = QNames("BinaryData", "ДвоичныеДанные")
}

object DateG5Type : G5Type {
    override val qNames = QNames("Date", "Дата")
    val defaultValue: LocalDate = LocalDate.of(1, 1, 1)
}

object TimeG5Type : G5Type {
    override val qNames = QNames("Time", "Время")
    val defaultValue: LocalTime = LocalTime.MIDNIGHT
}

object DateTimeG5Type : G5Type {
    override val qNames = QNames("DateTime", "ДатаВремя")
    val defaultValue: LocalDateTime = LocalDateTime.of(DateG5Type.defaultValue, TimeG5Type.defaultValue)
}

object InstantG5Type : G5Type {
    override val qNames = QNames("Instant", "Момент")
    val defaultValue: Instant = Instant.EPOCH
}

object TimeZoneG5Type : G5Type {
    override val qNames = QNames("TimeZone", "ЧасовойПояс")
}
