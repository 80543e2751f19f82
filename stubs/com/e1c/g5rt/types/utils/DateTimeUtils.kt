// Stand-in for the platform's g5rt runtime library: reading dates, times and durations (ThreeTen backport).
package com.e1c.g5rt.types.utils

import org.threeten.bp.DateTimeException
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/** Each function throws [DateTimeException] or [IllegalArgumentException] on bad text. */
object DateTimeUtils {
    private val DURATION = Regex("(?:(\\d+)D)?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?", RegexOption.IGNORE_CASE)

    /** `2024-01-31`. */
    @JvmStatic
    fun parseISO8601HyphenDate(text: String): LocalDate = LocalDate.parse(text)

    /** `10:15`, `10:15:30` or with a fraction of a second. */
    @JvmStatic
    fun parseTime(text: String): LocalTime = LocalTime.parse(text)

    /** `2024-01-31T10:15:30`. */
    @JvmStatic
    fun parseISO8601HyphenDateTime(text: String): LocalDateTime = LocalDateTime.parse(text)

    /** `2024-01-31T10:15:30Z`. */
    @JvmStatic
    fun parseISO8601HyphenInstant(text: String): Instant = Instant.parse(text)

    /**
     * Digits followed by a unit, D, H, M and S in that order, each at most once, in either case: `2h30m`, `1D2H3M4S`.
     * Other text gives [IllegalArgumentException]; a duration too long gives [DateTimeException].
     */
    @JvmStatic
    fun parseDuration(text: String): Duration {
        val match = DURATION.matchEntire(text)
        require(text.isNotEmpty() && match != null) { "Invalid duration: $text" }
        val (days, hours, minutes, seconds) = match.destructured
        try {
            return Duration.ofDays(amount(days)).plusHours(amount(hours)).plusMinutes(amount(minutes)).plusSeconds(amount(seconds))
        } catch (ex: ArithmeticException) {
            throw DateTimeException("Duration too long: $text", ex)
        }
    }

    private fun amount(digits: String): Long = if (digits.isEmpty()) 0 else digits.toLongOrNull() ?: throw ArithmeticException("Overflow: $digits")
}
