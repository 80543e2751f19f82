/*
 * Drives the public parser API end to end. Each test parses English and, where given, Russian text
 * and compares the whole resulting tree with nodes built by the TestSupport helpers, so a change
 * in any node's shape or field order shows up here. Further tests cover strict type resolution
 * against the registry, the promiscuous parser without one, parameter flags, the V8 dialect, error
 * positions, the format-fixing reader, and walking the raw ANTLR parse tree.
 */
package com.e1c.g5.treesql

import com.e1c.g5.datalayer.misc.*
import com.e1c.g5.datalayer.typemirrors.*
import com.e1c.g5.treesql.ast.*
import com.e1c.g5.treesql.ast.expressions.*
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation.ADDITION
import com.e1c.g5.treesql.ast.expressions.CompareOperator.EQ
import com.e1c.g5.treesql.ast.expressions.CompareOperator.GREATER
import com.e1c.g5.treesql.ast.expressions.CompareOperator.NOT_EQ
import com.e1c.g5.treesql.ast.expressions.aggregate.*
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction.AVG
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction.COUNT
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction.MAX
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction.MIN
import com.e1c.g5.treesql.ast.expressions.aggregate.UnaryAggregateFunction.SUM
import com.e1c.g5.treesql.ast.expressions.check.*
import com.e1c.g5.treesql.ast.expressions.logical.*
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator.AND
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator.OR
import com.e1c.g5.treesql.ast.expressions.related.*
import com.e1c.g5.treesql.ast.expressions.value.*
import com.e1c.g5.treesql.ast.misc.*
import com.e1c.g5.treesql.ast.statements.*
import com.e1c.g5.treesql.ast.statements.supplementary.*
import com.e1c.g5.treesql.internal.parser.TreeSqlRules
import com.e1c.g5.treesql.internal.parser.TreeSqlRulesBaseListener
import com.e1c.g5.treesql.internal.parser.TreeSqlRulesBaseVisitor
import com.e1c.g5.treesql.parser.*
import com.e1c.g5.treesql.parser.utils.getFormatFixerReader
import com.e1c.g5rt.utils.common.*
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.antlr.v4.runtime.tree.ParseTreeWalker
import org.threeten.bp.*

/** One test per use of the library, each through TreeSqlParserFactory as a caller uses it. */
class TreeSqlParserTest {
    @Test
    fun `select batch`() {
        val result = parser().parseBatch(
            """SELECT ALLOWED DISTINCT TOP 3 g.Name AS n, g.* INTO Tmp
               FROM Goods AS g LEFT JOIN (SELECT p.Ref FROM &Prices AS p) AS s ON g.Ref = s.Ref, Balance(1) AS b
               WHERE g.Price > &Lowest GROUP BY g.Name HAVING COUNT(*) > 1 FOR UPDATE Goods
               UNION ALL SELECT a, b FROM T ORDER BY n DESC FETCH 10 OFFSET 5 INDEX BY n"""
        )
        // Both &Prices and &Lowest are named parameters, which sets hasParameters.
        assertTrue(result.info.hasParameters)
        // As a source, &Prices keeps its ampersand inside the long name. As an operand, &Lowest
        // becomes a ParameterExpression named without it.
        val prices = statement(part(listOf(item(name("p", "Ref"))), listOf(NamedFromListItem(long("&Prices"), short("p"), true, emptyList()))))
        val join = JoinFromListItem(
            table("Goods", "g"), SubQueryFromListItem(prices, short("s")), JoinType.LEFT, CompareExpression(EQ, name("g", "Ref"), name("s", "Ref"), false),
        )
        // The first part carries ALLOWED, DISTINCT, TOP 3, the INTO temp name, WHERE, GROUP BY,
        // HAVING and FOR UPDATE in constructor order.
        val first = UnionPart(
            RestrictionMode.ALLOWED, true, num(3), listOf(item(name("g", "Name"), "n"), AsteriskSelectListItem(short("g"))),
            listOf(join, NamedFromListItem(long("Balance"), short("b"), false, listOf(VirtualTableParameter(num(1))))),
            DataNode(QueryExternalName.Temp(long("Tmp"))), CompareExpression(GREATER, name("g", "Price"), ParameterExpression(short("Lowest")), true),
            listOf(name("g", "Name")), CompareExpression(GREATER, CountAllExpression(), num(1), true), listOf(long("Goods")),
        )
        // ORDER BY, FETCH, OFFSET and INDEX BY belong to the statement, not to the second part,
        // even though they are written after it.
        val select = SelectStatement(
            listOf(first, part(listOf(item(name("a")), item(name("b"))), listOf(table("T")))), listOf(UnionType.DISTINCT, UnionType.ALL),
            listOf(ExpressionWithDirection(name("n"), OrderDirection.DESC)), num(10), num(5), listOf(name("n")),
        )
        assertEquals(select, result.info.node.statements.single())
        val russian = """ВЫБРАТЬ РАЗРЕШЕННЫЕ РАЗЛИЧНЫЕ ПЕРВЫЕ 3 g.Name КАК n, g.* ПОМЕСТИТЬ Tmp
               ИЗ Goods КАК g ЛЕВОЕ СОЕДИНЕНИЕ (ВЫБРАТЬ p.Ref ИЗ &Prices КАК p) КАК s ПО g.Ref = s.Ref, Balance(1) КАК b
               ГДЕ g.Price > &Lowest СГРУППИРОВАТЬ ПО g.Name ИМЕЮЩИЕ КОЛИЧЕСТВО(*) > 1 ДЛЯ ИЗМЕНЕНИЯ Goods
               ОБЪЕДИНИТЬ ВСЕ ВЫБРАТЬ a, b ИЗ T УПОРЯДОЧИТЬ ПО n УБЫВ ПОЛУЧИТЬ 10 ПРОПУСТИТЬ 5 ИНДЕКСИРОВАТЬ ПО n"""
        // The Russian keywords must produce the identical tree.
        assertEquals(select, select(russian))
    }

    @Test
    fun `data change statements`() {
        // With FROM or USING, the UPDATE or DELETE target is the alias t and the long name is
        // null. Without them, the long name is T and the alias is null. A bare JOIN gives INNER.
        val expected = listOf(
            InsertValuesStatement(long("T"), listOf(short("a"), short("b")), listOf(ExpressionInsertValue(num(1)), DefaultInsertValue())),
            InsertSelectStatement(long("T"), emptyList(), statement(part(listOf(item(name("c"))), listOf(table("U"))))),
            UpdateStatement(
                null, short("t"), listOf(SetExpressionsFieldValue(short("a"), name("u", "b")), SetDefaultFieldValue(short("c"))),
                listOf(JoinFromListItem(table("T", "t"), table("U", "u"), JoinType.INNER, CompareExpression(EQ, name("t", "id"), name("u", "id"), false))),
                CompareExpression(GREATER, name("u", "b"), num(0), true),
            ),
            UpdateStatement(long("T"), null, listOf(SetExpressionsFieldValue(short("a"), num(2))), emptyList(), null),
            DeleteStatement(null, short("t"), listOf(table("T", "t")), CompareExpression(EQ, name("t", "a"), num(1), false)),
            DeleteStatement(long("T"), null, emptyList(), null),
            TruncateStatement(DataNode(long("T"))),
            DropStatement(DataNode(long("T"))),
        )
        // The English batch ends with a semicolon and the Russian one does not, yet both give
        // eight statements, so a trailing semicolon adds no statement.
        assertEquals(expected, statements(
            """INSERT INTO T (a, b) VALUES (1, DEFAULT); INSERT INTO T SELECT c FROM U;
               UPDATE t SET a = u.b, c = DEFAULT FROM T AS t JOIN U AS u ON t.id = u.id WHERE u.b > 0; UPDATE T SET a = 2;
               DELETE FROM t USING T AS t WHERE t.a = 1; DELETE FROM T; TRUNCATE TABLE T; DROP T;"""
        ))
        assertEquals(expected, statements(
            """ВСТАВИТЬ В T (a, b) ЗНАЧЕНИЯ (1, ПО УМОЛЧАНИЮ); ВСТАВИТЬ В T ВЫБРАТЬ c ИЗ U;
               ОБНОВИТЬ t УСТАНОВИТЬ a = u.b, c = ПО УМОЛЧАНИЮ ИЗ T КАК t СОЕДИНЕНИЕ U КАК u ПО t.id = u.id ГДЕ u.b > 0;
               ОБНОВИТЬ T УСТАНОВИТЬ a = 2; УДАЛИТЬ ИЗ t ИСПОЛЬЗУЯ T КАК t ГДЕ t.a = 1; УДАЛИТЬ ИЗ T;
               ОЧИСТИТЬ ТАБЛИЦУ T; УНИЧТОЖИТЬ ТАБЛИЦУ T"""
        ))
    }

    @Test
    fun `create table and index`() {
        // The helper builds a field with no default value.
        fun field(name: String, vararg types: FieldTypeDescription) = RegularFieldDescription(short(name), types.toList(), null)
        val string = FieldTypeDescription(typeMap.string, null)
        val undefined = FieldTypeDescription(typeMap.undefined, null)
        // "String OR Number" gives two types, "?" gives undefined, and "String?" adds undefined to
        // String. RecordAutoNumber becomes an identity field, and FIXED sets the second Length
        // argument.
        val expected = listOf(
            CreateTempTableStatement(DataNode(long("T")), listOf(
                field("a", FieldTypeDescription(typeMap.string, StringTypeDescriptor(Length(10, false), false))),
                RegularFieldDescription(short("b"), listOf(FieldTypeDescription(typeMap.decimal, DecimalTypeDescriptor(10, 2))), num(0)),
                field("c", string, FieldTypeDescription(typeMap.decimal, null)),
                field("d", undefined),
                field("e", string, undefined),
                IdentityFieldDescription(short("f")),
                field("g", FieldTypeDescription(typeMap.binary, BinaryTypeDescriptor(Length(16, true)))),
                ExpressionFieldDescription(short("h"), ArithmeticExpression(ADDITION, name("b"), num(1))),
            )),
            CreateIndexStatement(long("I"), DataNode(long("T")), listOf(short("a"), short("b"))),
        )
        assertEquals(expected, statements(
            """CREATE TEMPORARY TABLE T (a String(10), b Number(10, 2) DEFAULT 0, c String OR Number, d ?, e String?,
               f RecordAutoNumber, g BinaryData(16 FIXED), h AS b + 1); CREATE INDEX I ON T (a, b)"""
        ))
        assertEquals(expected, statements(
            """СОЗДАТЬ ВРЕМЕННУЮ ТАБЛИЦУ T (a Строка(10), b Число(10, 2) ПО УМОЛЧАНИЮ 0, c Строка ИЛИ Число, d ?, e Строка?,
               f АвтоНомерЗаписи, g ДвоичныеДанные(16 ФИКСИРОВАННАЯ), h КАК b + 1); СОЗДАТЬ ИНДЕКС I ПО T (a, b)"""
        ))
    }

    @Test
    fun `one expression`() {
        // OR binds loosest and AND groups the four conditions after it, while NOT a IS NULL parses
        // as NOT applied to the IS NULL check. The duration 2h30m equals 150 minutes, and the
        // upper-case 2H30M in the Russian text gives the same value.
        val expected = LogicalMultiExpression(OR, listOf(
            CompareExpression(EQ, CaseExpression(
                name("x"),
                listOf(CaseExpression.Alternative(num(1), LogicalNotExpression(IsNullExpression(name("a"), false)))),
                BetweenExpression(name("b"), num(1), num(2), true),
            ), CountAllExpression(), false),
            LogicalMultiExpression(AND, listOf(
                LikeExpression(name("s"), ConstantExpression("%"), ConstantExpression("!"), true),
                InListExpression(name("t"), listOf(num(1), num(2)), false, true),
                ExistsExpression(SelectExpressionFragment(statement(part(listOf(item(num(1))))))),
                IsDistinctFromExpression(
                    CastExpression(name("d"), typeMap.decimal, DecimalTypeDescriptor(5, 2)),
                    TupleExpression(listOf(
                        UnaryAggregateExpression(SUM, name("e"), true),
                        FunctionExpression(short("f"), mutableListOf(name("g"))),
                        ConstantExpression(true), ConstantExpression(null), ConstantExpression(ConstantExpression.Undefined),
                        ConstantExpression(typeMap.string), ConstantExpression(Duration.ofMinutes(150)),
                    )),
                    true,
                ),
            )),
        ))
        assertEquals(expected, expr(
            """CASE x WHEN 1 THEN NOT a IS NULL ELSE b NOT BETWEEN 1 AND 2 END = COUNT(*) OR s NOT LIKE "%" ESCAPE "!"
               AND t IN HIERARCHY (1, 2) AND EXISTS (SELECT 1) AND CAST(d AS Number(5, 2)) IS NOT DISTINCT FROM
               (SUM(DISTINCT e), f(g), TRUE, NULL, UNDEFINED, TYPE(String), 2h30m)"""
        ))
        assertEquals(expected, expr(
            """ВЫБОР x КОГДА 1 ТОГДА НЕ a ЕСТЬ NULL ИНАЧЕ b НЕ МЕЖДУ 1 И 2 КОНЕЦ = КОЛИЧЕСТВО(*) ИЛИ s НЕ ПОДОБНО "%" СПЕЦСИМВОЛ "!"
               И t В ИЕРАРХИИ (1, 2) И СУЩЕСТВУЕТ (ВЫБРАТЬ 1) И ВЫРАЗИТЬ(d КАК Число(5, 2)) ЕСТЬ НЕ РАЗЛИЧНЫЕ ИЗ
               (СУММА(РАЗЛИЧНЫЕ e), f(g), ИСТИНА, NULL, НЕОПРЕДЕЛЕНО, ТИП(Строка), 2H30M)"""
        ))
    }

    @Test
    fun `expression lists`() {
        // Without DISTINCT, each aggregate carries false, unlike SUM(DISTINCT e) above.
        val aggregates = listOf(AVG, COUNT, MAX, MIN, SUM).map { UnaryAggregateExpression(it, name("a"), false) }
        val expected = listOf(ArithmeticExpression(ADDITION, name("b"), num(1))) + aggregates + ConstantExpression(false)
        assertEquals(expected, parser().parseExpressionList("b + 1, AVG(a), COUNT(a), MAX(a), MIN(a), SUM(a), FALSE"))
        assertEquals(expected, parser().parseExpressionList("b + 1, СРЕДНЕЕ(a), КОЛИЧЕСТВО(a), МАКСИМУМ(a), МИНИМУМ(a), СУММА(a), ЛОЖЬ"))
        // Semicolons separate the lists and commas separate the items within a list, and Cyrillic
        // identifiers parse as plain names.
        assertEquals(
            listOf(listOf(LogicalMultiExpression(AND, listOf(name("Цена"), name("Вес")))), listOf(LogicalNotExpression(name("Флаг")), ConstantExpression("x"))),
            parser().parseExpressionListsWithSemicolon("Цена И Вес; НЕ Флаг, \"x\""),
        )
    }

    @Test
    fun `strict type resolution`() {
        val cast = CastExpression(name("a"), typeMap.string, StringTypeDescriptor(Length(10, false), false))
        assertEquals(cast, expr("CAST(a AS String(10))"))
        assertEquals(cast, expr("ВЫРАЗИТЬ(a КАК Строка(10))"))
        // The Russian name Товары resolves to the same mirror as shop::Goods.
        assertEquals(ConstantExpression(mirror("shop::Goods")), expr("ТИП(Товары)"))
        // A qualified name resolves even from a namespace the context does not import.
        assertEquals(CastExpression(name("a"), mirror("other::Hidden"), null), expr("CAST(a AS other::Hidden)"))
        // Catalog.Items is a REFERENCE kind, so calling it with a Uuid literal builds a
        // StructureExpression around a V8ReferenceId.
        assertEquals(
            StructureExpression(mirror("shop::Catalog.Items"), listOf(ConstantExpression(V8ReferenceId(UUID.fromString(UUID_TEXT))))),
            expr("Catalog.Items(Uuid'$UUID_TEXT')"),
        )
        assertEquals(
            listOf(FieldTypeDescription(mirror("shop::Goods"), null)),
            ((statements("CREATE TABLE T (g Goods)").single() as CreateTempTableStatement).fields.single() as RegularFieldDescription).types,
        )
        // The unknown-type error spans the whole CAST expression: 15 characters from column 0.
        val unknown = error { expr("CAST(a AS Nope)") }
        assertEquals("Неизвестный тип: Nope.", unknown.message)
        assertEquals(TextPosition(1, 0, 0, 15), unknown.position)
        // Each message follows from how that type is declared in TestSupport's registry.
        mapOf(
            "Hidden" to "Тип \"Hidden\" находится в пространстве имен \"other\", которое не импортировано",
            "Secret" to "Тип \"Secret\" не виден из-за модификатора видимости internal.",
            "Sub" to "Подсистема \"sales\" типа \"Sub\" не указана в качестве используемой",
            "Dup" to "Неоднозначное имя типа Dup, возможные пространства имен: shop, extra",
        ).forEach { (type, message) -> assertEquals(message, error { expr("CAST(a AS $type)") }.message) }
    }

    @Test
    fun `promiscuous parser`() {
        // Without a registry, any non-built-in type resolves to undefined, while built-in String
        // keeps its descriptor.
        val promiscuous = TreeSqlParserFactory.createPromiscuous(LangAlias.EN, false, false)
        assertEquals(CastExpression(name("a"), typeMap.undefined, null), promiscuous.parseExpression("CAST(a AS Goods)"))
        assertEquals(
            CastExpression(name("a"), typeMap.string, StringTypeDescriptor(Length(5, false), false)),
            promiscuous.parseExpression("ВЫРАЗИТЬ(a КАК Строка(5))"),
        )
        // With no type to resolve, Catalog.Items(1) becomes a call to Items with Catalog as its
        // first argument.
        assertEquals(FunctionExpression(short("Items"), mutableListOf(name("Catalog"), num(1)), true), promiscuous.parseExpression("Catalog.Items(1)"))
    }

    @Test
    fun `parameters`() {
        // One parser instance is reused, so hasParameters must be reset per parse rather than
        // accumulated.
        val reused = parser()
        assertTrue(reused.parseBatch("ВЫБРАТЬ a ИЗ T ГДЕ b = &Парам").info.hasParameters)
        assertFalse(reused.parseBatch("SELECT a FROM T").info.hasParameters)
        val literal = parser(literalMode = true)
        // Numbering restarts at 0 on each call to the same literal-mode parser.
        repeat(2) { assertEquals(listOf(LiteralParameterExpression(0), LiteralParameterExpression(1)), literal.parseExpressionList("?, ?")) }
    }

    @Test
    fun `dialects`() {
        val uuid = UUID.fromString(UUID_TEXT)
        // Each construct must parse under the isV8 parser and be rejected by the default parser
        // with a message naming the construct. ЗНАЧЕНИЕ on an enumeration member gives a plain
        // dotted name, while VALUE on Goods gives a NamedValueExpression.
        mapOf(
            "a || b" to ConcatenationExpression(name("a"), name("b")),
            "a == b" to CompareExpression(EQ, name("a"), name("b"), false),
            "a != b" to CompareExpression(NOT_EQ, name("a"), name("b"), false),
            "x ССЫЛКА Catalog.Items" to RefsExpression(name("x"), long("Catalog.Items")),
            "ЗНАЧЕНИЕ(Color.Red)" to name("Color", "Red"),
            "VALUE(Goods.Main)" to NamedValueExpression(mirror("shop::Goods"), short("Main")),
            "VALUE(Catalog.Items, Uuid'$UUID_TEXT')" to StructureExpression(mirror("shop::Catalog.Items"), listOf(ConstantExpression(V8ReferenceId(uuid)))),
        ).forEach { (text, expected) ->
            assertEquals(expected, parser(isV8 = true).parseExpression(text))
            // The regex extracts the construct expected in the message. Every key contains one of
            // the alternatives, so find never returns null here.
            val syntax = Regex("\\|\\||==|!=|ССЫЛКА|ЗНАЧЕНИЕ|VALUE").find(text)!!.value
            assertEquals("Не поддерживаемый синтаксис $syntax.", error { expr(text) }.message)
        }
    }

    @Test
    fun `errors`() {
        // Text made only of whitespace is rejected before parsing, with TextPosition.EMPTY.
        val blank = error { parser().parseBatch(" \n ") }
        assertEquals(TextPosition.EMPTY to "Не задан текст запроса.", blank.position to blank.message)
        val russian = error { parser().parseBatch("ВЫБРАТЬ а ИЗ Т ГДЕ )") }
        // Columns count characters, not UTF-8 bytes: after four Cyrillic words and their spaces,
        // ")" is at column 19.
        assertEquals(TextPosition(1, 19, 19, 1) to "Не удалось интерпретировать текст. \")\"", russian.position to russian.message)
        val mismatch = error { expr("a b") }
        // The extra token b is reported at column 2 with length 1.
        assertEquals(TextPosition(1, 2, 2, 1) to "Не удалось интерпретировать текст. \"b\"", mismatch.position to mismatch.message)
        val dots = error { statements("CREATE INDEX I ON T (a.b)") }
        // The dotted name a.b is marked from column 21 across its three characters.
        assertEquals(TextPosition(1, 21, 21, 3) to "В имени не допускается использовать точки: a.b.", dots.position to dots.message)
        assertEquals("В имени не допускается использовать пространство имен: ns::x.", error { statements("SELECT a AS ns::x") }.message)
    }

    @Test
    fun `format fixer reader`() {
        val text = "a\r\nb\rc\n" + "\t".repeat(3000) + "x\r\n\tend"
        // Each of the 3000 tabs starts on a multiple of four, so each expands to exactly four
        // spaces, giving 12000 spaces. The CRLF after them still becomes a single LF.
        assertEquals("a\nb\nc\n" + " ".repeat(12000) + "x\n    end", getFormatFixerReader(text.byteInputStream(), true).readText())
        // byteInputStream encodes as UTF-8, so this checks that Cyrillic text survives decoding
        // next to the line-break and tab rewriting.
        assertEquals("ВЫБРАТЬ\n    а", getFormatFixerReader("ВЫБРАТЬ\r\n\tа".byteInputStream(), true).readText())
    }

    @Test
    fun `parse tree walk`() {
        // parseTree exposes the raw ANTLR tree built from the same text, so the generated listener
        // and visitor can walk it directly.
        val tree = parser().parseBatch("SELECT a FROM T; ВЫБРАТЬ б ИЗ (ВЫБРАТЬ г ИЗ У) КАК у").parseTree
        val views = mutableListOf<String>()
        ParseTreeWalker.DEFAULT.walk(object : TreeSqlRulesBaseListener() {
            override fun enterNamedFromListItem(ctx: TreeSqlRules.NamedFromListItemContext) {
                views += ctx.view.text
            }
        }, tree)
        // The walk visits the outer source T and then the nested У, while the subquery itself is
        // not a named source.
        assertEquals(listOf("T", "У"), views)
        val unionParts = tree.accept(object : TreeSqlRulesBaseVisitor<Int>() {
            override fun defaultResult() = 0
            override fun aggregateResult(aggregate: Int, nextResult: Int) = aggregate + nextResult
            // Each union part adds one on top of its children's sum: one part in the first
            // statement, plus the outer part and the subquery's part in the second, makes 3.
            override fun visitUnionPart(ctx: TreeSqlRules.UnionPartContext) = 1 + visitChildren(ctx)
        })
        assertEquals(3, unionParts)
    }
}
