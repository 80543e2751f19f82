/*
 * Checks statement-level rules through the shared helpers. Some cases compare whole AST nodes:
 * join nesting, per-item sort directions, empty virtual-table slots, union types and literal-mode
 * parameter numbering. Others compare the TextPosition and message of each TreeSqlSyntaxException
 * for rejected forms. The positions show that errors mark the offending token and not the whole
 * statement.
 */
package com.e1c.g5.treesql

import com.e1c.g5.datalayer.misc.*
import com.e1c.g5.treesql.ast.*
import com.e1c.g5.treesql.ast.expressions.*
import com.e1c.g5.treesql.ast.expressions.CompareOperator.EQ
import com.e1c.g5.treesql.ast.expressions.related.*
import com.e1c.g5.treesql.ast.expressions.value.*
import com.e1c.g5.treesql.ast.misc.OrderDirection.ASC
import com.e1c.g5.treesql.ast.misc.OrderDirection.DESC
import com.e1c.g5.treesql.ast.statements.*
import com.e1c.g5.treesql.ast.statements.UnionType.ALL
import com.e1c.g5.treesql.ast.statements.UnionType.DISTINCT
import com.e1c.g5.treesql.ast.statements.supplementary.*
import kotlin.test.Test
import kotlin.test.assertEquals

class StatementRulesTest {
    @Test
    fun `duplicate select options`() {
        // Each position marks the second option. COMPLETE starts at column 15, and РАЗЛИЧНЫЕ at 16
        // shows that English and Russian synonyms count as duplicates. The second TOP spans "TOP
        // 2", five characters.
        mapOf(
            "SELECT ALLOWED COMPLETE a" to TextPosition(1, 15, 15, 8),
            "SELECT DISTINCT РАЗЛИЧНЫЕ a" to TextPosition(1, 16, 16, 9),
            "SELECT TOP 1 TOP 2 a" to TextPosition(1, 13, 13, 5),
        ).forEach { (text, position) ->
            val error = error { statements(text) }
            assertEquals(position to "Дублирующаяся опция выборки.", error.position to error.message, text)
        }
        // ПОЛНЫЕ is the Russian form of COMPLETE and sets the same RestrictionMode.
        assertEquals(RestrictionMode.COMPLETE, select("ВЫБРАТЬ ПОЛНЫЕ a").unions[0].restrictionMode)
    }

    @Test
    fun `namespaces on temporary tables, result structures and value sources`() {
        mapOf(
            "SELECT a INTO ns::Tmp FROM T" to "Не допускается явное указание префикса пространств имен при создании временных таблиц \"ns::Tmp\".",
            "CREATE TABLE ns::T (a String)" to "Не допускается явное указание префикса пространств имен при создании временных таблиц \"ns::T\".",
            "SELECT a INTO STRUCTURE ns::R FROM T" to "Не допускается явное указание префикса пространств имен для структуры строки результата \"ns::R\".",
            "SELECT a FROM &ns::P" to "Не допускается указание пространств имён у произвольных источников данных.",
        ).forEach { (text, message) -> assertEquals(message, error { statements(text) }.message, text) }
        // The error marks only the prefixed name "ns::Tmp": seven characters starting at column
        // 14.
        assertEquals(TextPosition(1, 14, 14, 7), error { statements("SELECT a INTO ns::Tmp FROM T") }.position)
        // INTO STRUCTURE without a FROM clause stores the unprefixed name as a Structure external
        // name.
        assertEquals(DataNode(QueryExternalName.Structure(long("R"))), select("ВЫБРАТЬ a ПОМЕСТИТЬ СТРУКТУРУ R").unions[0].externalName)
    }

    @Test
    fun `join types and INNER beside an outer type`() {
        fun eq(left: String, right: String) = CompareExpression(EQ, name(left), name(right), false)
        // Joins nest to the left: T RIGHT U becomes the left side of FULL V, and that whole item
        // becomes the left side of INNER W.
        val right = JoinFromListItem(table("T"), table("U"), JoinType.RIGHT, eq("a", "b"))
        val full = JoinFromListItem(right, table("V"), JoinType.FULL, eq("c", "d"))
        // The English text shows that OUTER is optional and that BY is accepted where ON is
        // expected.
        listOf(
            "SELECT a FROM T RIGHT OUTER JOIN U ON a = b FULL JOIN V BY c = d INNER JOIN W ON e = f",
            "ВЫБРАТЬ a ИЗ T ПРАВОЕ ВНЕШНЕЕ СОЕДИНЕНИЕ U ПО a = b ПОЛНОЕ СОЕДИНЕНИЕ V ПО c = d ВНУТРЕННЕЕ СОЕДИНЕНИЕ W ПО e = f",
        ).forEach { assertEquals(JoinFromListItem(full, table("W"), JoinType.INNER, eq("e", "f")), select(it).unions[0].fromList.single(), it) }
        // Column 21 length 5 marks "INNER", the word after LEFT.
        val error = error { statements("SELECT a FROM T LEFT INNER JOIN U ON a = b") }
        assertEquals(
            TextPosition(1, 21, 21, 5) to "Для внутреннего соединения не поддерживается дополнительное указание типа.",
            error.position to error.message,
        )
    }

    @Test
    fun `order by directions per item`() {
        // An item without a direction gets ASC, and each item keeps its own direction rather than
        // inheriting the previous one.
        val expected = listOf("a" to DESC, "b" to ASC, "c" to ASC, "d" to DESC).map { ExpressionWithDirection(name(it.first), it.second) }
        assertEquals(expected, select("SELECT a FROM T ORDER BY a DESC, b, c ASC, d DESC").orderBy)
        assertEquals(expected, select("ВЫБРАТЬ a ИЗ T УПОРЯДОЧИТЬ ПО a УБЫВ, b, c ВОЗР, d УБЫВ").orderBy)
    }

    @Test
    fun `virtual table parameters keep empty slots`() {
        // The helper casts the single from-list item, so it throws if the source parses to
        // anything other than one named item.
        fun parameters(source: String) = (select("SELECT a FROM $source").unions[0].fromList.single() as NamedFromListItem).parameters
        // Every comma separates a slot, and an empty slot becomes a null expression. "T(, 1, , 2,
        // )" therefore has five slots, including the trailing one.
        assertEquals(listOf(null, num(1), null, num(2), null).map(::VirtualTableParameter), parameters("T(, 1, , 2, )"))
        assertEquals(listOf(null, null).map(::VirtualTableParameter), parameters("T(,)"))
        // Empty parentheses give no slots at all, while one comma gives two empty ones.
        assertEquals(emptyList(), parameters("T()"))
    }

    @Test
    fun `union types one per part`() {
        // There is one entry per part. The first entry stands for the first part, which has no
        // UNION before it, and is DISTINCT in both cases. A bare UNION gives DISTINCT.
        assertEquals(listOf(DISTINCT, ALL, DISTINCT), select("SELECT a FROM A UNION ALL SELECT b FROM B UNION SELECT c FROM C").unionTypes)
        assertEquals(listOf(DISTINCT, DISTINCT, ALL), select("ВЫБРАТЬ a ОБЪЕДИНИТЬ РАЗЛИЧНЫЕ ВЫБРАТЬ b ОБЪЕДИНИТЬ ВСЕ ВЫБРАТЬ c").unionTypes)
    }

    @Test
    fun `literal parameters numbered across expressions and sources`() {
        // In literal mode each ? is numbered in order of appearance across the whole statement.
        // The select item is 0, the source ? becomes the name "@#1", its two arguments are 2 and
        // 3, and the WHERE operand is 4.
        val literal = parser(literalMode = true)
        val part = (literal.parseBatch("SELECT ? FROM ?(?, ?) AS p WHERE a = ?").info.node.statements.single() as SelectStatement).unions[0]
        assertEquals(listOf(item(LiteralParameterExpression(0))), part.selectList)
        val parameters = listOf(VirtualTableParameter(LiteralParameterExpression(2)), VirtualTableParameter(LiteralParameterExpression(3)))
        assertEquals(listOf(NamedFromListItem(long("@#1"), short("p"), true, parameters)), part.fromList)
        assertEquals(CompareExpression(EQ, name("a"), LiteralParameterExpression(4), false), part.where)
        // Named parameters are rejected in literal mode. In an expression the error covers "&P"
        // from column 0, but as a source it covers only "P" at column 15.
        val named = "В литералах запросов не поддерживаются именованные параметры P."
        val inExpression = error { literal.parseExpression("&P") }
        assertEquals(TextPosition(1, 0, 0, 2) to named, inExpression.position to inExpression.message)
        val inSource = error { literal.parseBatch("SELECT a FROM &P") }
        assertEquals(TextPosition(1, 15, 15, 1) to named, inSource.position to inSource.message)
        // Outside literal mode ? is not a known lexeme and is reported at its column.
        val outside = error { expr("a = ?") }
        assertEquals(TextPosition(1, 4, 4, 1) to "Неизвестный синтаксический элемент ?.", outside.position to outside.message)
    }

    @Test
    fun `positions`() {
        assertEquals(TextPosition(1, 0, 0, 15), parser().parseBatch("SELECT a FROM b").info.node.position)
        // Positions hold the line, the column, the absolute offset and the length. "SELECT a\n"
        // has 9 characters and "FROM b\n" has 7, so "c = 1" sits at offset 16 + 6 = 22 with length
        // 5.
        assertEquals(TextPosition(3, 6, 22, 5), select("SELECT a\nFROM b\nWHERE c = 1").unions[0].where?.position)
        val end = error { parser().parseBatch("SELECT a FROM") }
        // At the end of the text the position has length 0 at column 13, and the message names the
        // end of text instead of a token.
        assertEquals(TextPosition(1, 13, 13, 0) to "Не удалось интерпретировать текст. \"<Конец текста>\"", end.position to end.message)
        val lexeme = error { parser().parseBatch("SELECT a\nFROM b\nWHERE #") }
        // For the unknown character only the line, column and message are compared.
        assertEquals(Triple(3, 6, "Неизвестный синтаксический элемент \"#\"."), Triple(lexeme.position.line, lexeme.position.charPositionInLine, lexeme.message))
    }
}
