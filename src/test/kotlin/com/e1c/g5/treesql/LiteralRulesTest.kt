/*
 * Parses single literals through the shared helpers and compares the resulting ConstantExpression
 * values: string escapes, normalised decimals, every alias of each universal literal, and the
 * defaults for empty bodies. The rejection cases check the message text, and where a TextPosition
 * is asserted they check which slice of the input it marks.
 */
package com.e1c.g5.treesql

import com.e1c.g5.datalayer.misc.*
import com.e1c.g5.datalayer.typemirrors.basevalues.*
import com.e1c.g5.treesql.ast.expressions.value.*
import com.e1c.g5rt.bytes.*
import com.e1c.g5rt.types.base.*
import java.math.BigDecimal
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import org.threeten.bp.*

class LiteralRulesTest {
    @Test
    fun `string escapes`() {
        assertEquals(ConstantExpression("a\nb\"c\\dAB\t\n\r"), expr("\"a\\nb\\\"c\\\\d\\u00065\\ю00066\\т\\н\\в\""))
    }

    @Test
    fun `string escape errors`() {
        mapOf(
            "\"\\x\"" to "Недопустимая экранируемая последовательность \"\\x\" в строковом литерале.",
            "\"\\u0006x\"" to "Недопустимая экранируемая последовательность \"\\u0006\" в строковом литерале.",
            "\"\\u99999\"" to "Номер символа 99999 превышает максимальный 65535",
        ).forEach { (text, message) ->
            val error = error { expr("1 + $text") }
            // Each literal follows "1 + ", so its position starts at column 4 and offset 4, and it
            // spans the whole literal including the quotes.
            assertEquals(TextPosition(1, 4, 4, text.length) to message, error.position to error.message)
        }
    }

    @Test
    fun `numbers are normalised`() {
        // BigDecimal equality also compares scale, so this passes only because the parser strips
        // zeros. "1.500" becomes 1.5, "0.0" becomes 0 and "007.10" becomes 7.1.
        assertEquals(
            listOf("1.5", "100", "0", "7.1").map { ConstantExpression(BigDecimal(it)) },
            parser().parseExpressionList("1.500, 100, 0.0, 007.10"),
        )
    }

    @Test
    fun `universal literals of each type`() {
        // The instant is built at UTC so that it matches the value of the 'Z'-suffixed literal.
        val instant = LocalDateTime.of(2024, 1, 31, 10, 15, 30).toInstant(ZoneOffset.UTC)
        // Each Triple lists the space-separated aliases, the quoted body and the expected value,
        // and every alias must give the same value. The alias is passed as the assertion message
        // so a failure names it.
        listOf(
            Triple("Uuid Ууид UniqueIdentifier УникальныйИдентификатор", UUID_TEXT, UUID.fromString(UUID_TEXT)),
            Triple("Bytes Байты BinaryData ДвоичныеДанные", "0a 1B", ByteString.wrap(byteArrayOf(0x0A, 0x1B))),
            Triple("Date Дата", "2024-01-31", LocalDate.of(2024, 1, 31)),
            Triple("Time Время", "10:15:30", LocalTime.of(10, 15, 30)),
            Triple("DateTime ДатаВремя", "2024-01-31T10:15:30", LocalDateTime.of(2024, 1, 31, 10, 15, 30)),
            Triple("Instant Момент", "2024-01-31T10:15:30Z", instant),
            Triple("TimeZone ЧасовойПояс", "Europe/Moscow", StructuralValue(typeMap, mirror("std::TimeZone"), listOf("Europe/Moscow"))),
        ).forEach { (names, body, value) ->
            names.split(" ").forEach { assertEquals(ConstantExpression(value), expr("$it'$body'"), it) }
        }
    }

    @Test
    fun `empty universal literals give default values`() {
        // TimeZone is absent here, so only these six types are checked for a type default on an
        // empty body.
        assertEquals(
            listOf(UuidG5Type.EMPTY_UUID, ByteString.EMPTY, DateG5Type.defaultValue, TimeG5Type.defaultValue, DateTimeG5Type.defaultValue, InstantG5Type.defaultValue)
                .map(::ConstantExpression),
            parser().parseExpressionList("Uuid'', Bytes'', Date'', Time'', DateTime'', Instant''"),
        )
    }

    @Test
    fun `bad universal and duration literals`() {
        mapOf(
            "Bytes'0G'" to "Недопустимое шестнадцатеричное представление",
            "Uuid'zz'" to "Недопустимое представление уникального идентификатора",
            "Date'2024-13-01'" to "Недопустимое представление даты: '2024-13-01'",
            "Time'25:00'" to "Недопустимое представление времени",
            "DateTime'x'" to "Недопустимое представление даты и времени: 'x'",
            "Instant'x'" to "Недопустимое представление момента: 'x'",
            "2h1d" to "Недопустимое представление длительности",
            "Foo'x'" to "Неподдерживаемый литерал: Foo.",
        ).forEach { (text, message) -> assertEquals(message, error { expr(text) }.message, text) }
        // "Bytes" is five characters long, so the error starts at the opening quote and spans the
        // four characters of '0G'.
        assertEquals(TextPosition(1, 5, 5, 4), error { expr("Bytes'0G'") }.position)
        // An unknown prefix is marked by its own three letters at column 0, not by the quoted
        // body.
        assertEquals(TextPosition(1, 0, 0, 3), error { expr("Foo'x'") }.position)
        // Twenty nines plus 'd' make 21 characters, so the error covers the whole duration literal
        // after "1+".
        assertEquals(TextPosition(1, 2, 2, 21), error { expr("1+99999999999999999999d") }.position)
    }
}
