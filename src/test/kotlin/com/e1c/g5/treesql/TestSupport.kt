/*
 * Shared fixtures for the parser tests. A type registry and a namespace context feed every parser
 * built by parser(), and the small builders recreate the AST nodes that plain query text parses
 * to, so tests can compare whole trees with assertEquals. The error helper turns a throwing call
 * into the TreeSqlSyntaxException that tests then inspect.
 */
package com.e1c.g5.treesql

import com.e1c.g5.datalayer.misc.*
import com.e1c.g5.datalayer.typemirrors.*
import com.e1c.g5.datalayer.typemirrors.g5.*
import com.e1c.g5.datalayer.types.misc.ns.*
import com.e1c.g5.treesql.ast.expressions.*
import com.e1c.g5.treesql.ast.expressions.value.*
import com.e1c.g5.treesql.ast.statements.*
import com.e1c.g5.treesql.parser.*
import com.e1c.g5.treesql.parser.api.*
import com.e1c.g5rt.types.base.*
import com.e1c.g5rt.utils.common.*
import java.math.BigDecimal
import kotlin.test.assertFailsWith

/** The caller's metadata: a structure, a reference, an enumeration and types each hidden for one reason. */
val registry = G5TypeMirrorRegistry({
    // The resolution tests depend on this list. Secret fails on visibility, Sub on its subsystem
    // and Hidden on its namespace, and Dup is declared in both shop and extra, which makes its
    // short name ambiguous.
    listOf(
        StructuralTypeBlueprint("Goods", "Товары", "shop", fields = listOf(FieldBlueprint("Name", "Имя", listOf("std::String")))),
        StructuralTypeBlueprint("Catalog.Items", "Справочник.Элементы", "shop", StructuralTypeKind.REFERENCE),
        StructuralTypeBlueprint("Color", "Цвет", "shop", StructuralTypeKind.ENUMERATION),
        StructuralTypeBlueprint("Secret", "Секрет", "shop", visibility = "internal"),
        StructuralTypeBlueprint("Sub", "Подсистемный", "shop", subsystem = "sales"),
        StructuralTypeBlueprint("Hidden", "Скрытый", "other"),
        StructuralTypeBlueprint("Dup", "Дубль", "shop"),
        StructuralTypeBlueprint("Dup", "Дубль", "extra"),
    )
}, listOf(TimeZoneG5Type))

val typeMap = registry.typeMap

/**
 * The context imports "other" nowhere, so Hidden fails by its short name while "other::Hidden"
 * still resolves.
 */
val context = NamespaceContext(imported = setOf("std", "shop", "extra"))

const val UUID_TEXT = "12345678-1234-1234-1234-123456789abc"

/**
 * Each call builds a new parser. isV8 enables the dialect constructs that the default parser
 * rejects, and literalMode switches parameters to numbered ? placeholders.
 */
fun parser(isV8: Boolean = false, literalMode: Boolean = false) =
    TreeSqlParserFactory.create(registry, context, null, LangAlias.EN, isV8, literalMode)

fun expr(text: String) = parser().parseExpression(text)

fun statements(text: String) = parser().parseBatch(text).info.node.statements

/**
 * single() fails unless the batch holds exactly one statement.
 */
fun select(text: String) = statements(text).single() as SelectStatement

/**
 * Fails the test unless the block throws TreeSqlSyntaxException, and returns the exception so
 * callers can check its position and message.
 */
fun error(block: () -> Any?): TreeSqlSyntaxException = assertFailsWith<TreeSqlSyntaxException> { block() }

/**
 * single() requires the name to resolve to exactly one mirror.
 */
fun mirror(name: String) = registry.findTypeMirror(null, LongName.fromString(name)).single() as StructuralTypeMirror

fun short(text: String) = ShortName.fromString(text)

fun long(text: String) = LongName.fromString(text)

fun name(vararg parts: String) = NameExpression(parts.map(::short))

fun num(value: Int) = ConstantExpression(BigDecimal(value))

fun item(expression: IExpression, alias: String? = null) = ExpressionSelectListItem(expression, alias?.let(::short))

/**
 * The false flag and the empty parameter list match what a plain table reference parses to.
 */
fun table(name: String, alias: String? = null) = NamedFromListItem(long(name), alias?.let(::short), false, emptyList())

/**
 * Matches a plain SELECT with no options: COMPLETE restriction, no DISTINCT or TOP, no INTO,
 * WHERE, GROUP BY, HAVING or FOR UPDATE.
 */
fun part(selectList: List<ISelectListItem>, from: List<IFromListItem> = emptyList()) =
    UnionPart(RestrictionMode.COMPLETE, false, null, selectList, from, null, null, emptyList(), null, emptyList())

/**
 * The single DISTINCT entry is the union type for the only part, and ORDER BY, FETCH, OFFSET and
 * INDEX BY are empty.
 */
fun statement(part: UnionPart) = SelectStatement(listOf(part), listOf(UnionType.DISTINCT), emptyList(), null, null, emptyList())
