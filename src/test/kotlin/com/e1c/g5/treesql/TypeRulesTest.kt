/*
 * Checks how type qualifiers written after a type name in query text become type descriptors, and
 * how wrong qualifiers are rejected. Each test passes text through expr or statements. It then
 * compares either the resulting tree or the message and TextPosition of the exception that error
 * catches.
 */
package com.e1c.g5.treesql

import com.e1c.g5.datalayer.misc.*
import com.e1c.g5.datalayer.typemirrors.*
import com.e1c.g5.treesql.ast.expressions.*
import com.e1c.g5.treesql.ast.statements.*
import com.e1c.g5.treesql.ast.statements.supplementary.*
import kotlin.test.Test
import kotlin.test.assertEquals

class TypeRulesTest {
    @Test
    fun `qualifiers with one digit and with a flag`() {
        // A single number gives the precision, with scale 0.
        assertEquals(CastExpression(name("a"), typeMap.decimal, DecimalTypeDescriptor(10, 0)), expr("CAST(a AS Number(10))"))
        // The Russian and English type names are both accepted.
        val table = statements("CREATE TABLE T (a ДвоичныеДанные(8 ПЕРЕМЕННАЯ), b BinaryData(4))").single() as CreateTempTableStatement
        // ПЕРЕМЕННАЯ and an omitted flag both give a length that is not fixed.
        assertEquals(
            listOf(BinaryTypeDescriptor(Length(8, false)), BinaryTypeDescriptor(Length(4, false))),
            table.fields.map { (it as RegularFieldDescription).types.single().descriptor },
        )
    }

    @Test
    fun `malformed qualifiers`() {
        // Strings reject both a second number and a FIXED flag with this same message.
        val string = "Квалификатор для строк должен иметь одно значение типа Число - длину."
        mapOf(
            "SELECT CAST(a AS String(10, 2))" to string,
            "CREATE TABLE T (f String(10 FIXED))" to string,
            "CREATE TABLE T (f Number(10 FIXED))" to "Квалификатор для чисел должен иметь одно или два значение типа Число - длину дробной и целой части.",
            "SELECT CAST(a AS BinaryData(10, 2))" to "Квалификатор для байт должен иметь одно типа Число - длину опционально флаг фиксированности длины.",
            "CREATE TABLE T (f Boolean(1))" to "Для типа std::Boolean не поддерживается указание квалификатора.",
        ).forEach { (text, message) -> assertEquals(message, error { statements(text) }.message, text) }
        // The position covers the qualifier "(10, 2)", which starts at index 23 and is 7
        // characters long.
        assertEquals(TextPosition(1, 23, 23, 7), error { statements("SELECT CAST(a AS String(10, 2))") }.position)
    }

    @Test
    fun `record auto number takes no other type, qualifier or default`() {
        // Extra types and DEFAULT mark the whole field type text from index 18, 26 characters in
        // both cases. The qualifier "(5)" marks only its 3 characters from index 33.
        mapOf(
            "CREATE TABLE T (f RecordAutoNumber OR String)" to TextPosition(1, 18, 18, 26),
            "CREATE TABLE T (f АвтоНомерЗаписи(5))" to TextPosition(1, 33, 33, 3),
            "CREATE TABLE T (f RecordAutoNumber DEFAULT 1)" to TextPosition(1, 18, 18, 26),
        ).forEach { (text, position) ->
            val error = error { statements(text) }
            val message = "В описании полей АвтоНомерЗаписи допускается только одно указание АвтоНомерЗаписи."
            assertEquals(position to message, error.position to error.message, text)
        }
    }
}
