/*
 * Extension functions that read values out of TreeSql parse-tree contexts. They turn comma- or
 * UNION-separated children into one slot per element, with null for an absent modifier or
 * parameter. They build ShortName or LongName from name nodes, preferring the SHIELDED_NAME token
 * text when present, and decode string, number and boolean literals. Syntax problems are raised
 * through createSyntaxErrorException bound to the current context.
 */
package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.datalayer.misc.splitNameString
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5rt.utils.common.BigDecimalUtil
import java.math.BigDecimal
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.TerminalNode

/**
 * Returns one ASC/DESC token or null per element of components; for children expr, DESC, COMMA,
 * expr the result is [DESC, null].
 */
fun TreeSqlRules.ExprListWithDirectionsContext.getDirections(): List<Token?> {
  val result: MutableList<Token?> = ArrayList(components.size)
  var orderWasSet = false
  for (child in children) {
    if (child !is TerminalNode) {
      check(child is TreeSqlRules.ExprContext)
      continue
    }
    when (child.symbol.type) {
      // Направление сортировки
      TreeSqlRules.ASC, TreeSqlRules.DESC -> {
        check(!orderWasSet)
        result.add(child.symbol)
        orderWasSet = true
      }

      // Разделитель выражений
      TreeSqlRules.COMMA -> {
        // A comma closes the previous expression, so an expression without a direction gets its
        // null here.
        if (!orderWasSet) {
          result.add(null)
        }
        orderWasSet = false
      }
    }
  }
  // The last expression has no trailing comma, so its missing direction is added here; the
  // components check keeps an empty list empty.
  if (!orderWasSet && components.isNotEmpty()) {
    result.add(null)
  }
  return result
}

/**
 * Collects ALL/DISTINCT tokens among the direct children into slots closed by each UNION token and
 * by the end, so the result always has one more entry than there are UNION terminals; children
 * UNION, ALL give [null, ALL].
 */
fun TreeSqlRules.SelectStatementContext.getUnionTypes(): List<Token?> {
  check(unionPart().isNotEmpty())
  val result: MutableList<Token?> = ArrayList(unionPart().size)
  var unionTypeWasSet = false
  for (child in children) {
    if (child !is TerminalNode) {
      continue
    }
    when (child.symbol.type) {
      // Тип объединения
      TreeSqlRules.ALL, TreeSqlRules.DISTINCT -> {
        check(!unionTypeWasSet)
        result.add(child.symbol)
        unionTypeWasSet = true
      }

      // Разделитель частей объединения
      TreeSqlRules.UNION -> {
        if (!unionTypeWasSet) {
          result.add(null)
        }
        unionTypeWasSet = false
      }
    }
  }
  if (!unionTypeWasSet) {
    result.add(null)
  }
  return result
}

/**
 * Returns parameters by position with null for empty ones: (a,,b) gives [a, null, b] and (a,)
 * gives [a, null], while a list with no comma and no expression gives an empty list.
 */
fun TreeSqlRules.TableParametersContext.getParameters(): List<TreeSqlRules.ExprContext?> {
  val result = mutableListOf<TreeSqlRules.ExprContext?>()
  var parameterWasSet = false
  var wasComma = false
  for (child in children) {
    if (child is TreeSqlRules.ExprContext) {
      check(!parameterWasSet)
      result += child
      parameterWasSet = true
    } else if (child is TerminalNode && child.symbol.type == TreeSqlRules.COMMA) {
      wasComma = true
      if (!parameterWasSet) {
        result += null
      }
      parameterWasSet = false
    }
  }
  if (!parameterWasSet && wasComma) {
    result += null
  }
  return result
}

/** Получает короткое имя из ноды name, без указания namespace. */
fun TreeSqlRules.NameContext.getShort(): ShortName {
  val shortName = getShortWithNamespace()
  if (shortName.namespace.isNotEmpty()) {
    throw createSyntaxErrorException(
      ctx = this,
      message = messages.namespace_not_allowed_in_name(shortName.fullName),
    )
  }

  return shortName
}

/** Получает короткое имя из ноды name, но поддерживает указание namespace. */
fun TreeSqlRules.NameContext.getShortWithNamespace(): ShortName {
  // A shielded name is parsed from its raw token text and so skips the dot check below.
  val shielded = SHIELDED_NAME()
  return if (shielded != null) {
    ShortName.fromString(shielded.text)
  } else {
    val stringValue = text
    if (stringValue.contains(".")) {
      throw createSyntaxErrorException(
        ctx = this,
        message = messages.dots_not_allowed_in_name(stringValue),
      )
    }
    ShortName.fromString(stringValue)
  }
}

/** Получает полное имя из ноды name. */
fun TreeSqlRules.NameContext.getLong(): LongName {
  val shielded = SHIELDED_NAME()
  return if (shielded != null) {
    LongName.fromString(shielded.text)
  } else {
    LongName.fromString(text)
  }
}

/**
 * The JvmName annotations are required because these property getters and top-level functions
 * would otherwise compile to the same static signatures as the getShort and getLong extension
 * functions.
 */
@get:JvmName("shortProperty") val TreeSqlRules.NameContext.short: ShortName get() = getShort()
@get:JvmName("longProperty") val TreeSqlRules.NameContext.long: LongName get() = getLong()
@JvmName("shortOf") fun getShort(name: TreeSqlRules.NameContext): ShortName = name.getShort()
@JvmName("longOf") fun getLong(name: TreeSqlRules.NameContext): LongName = name.getLong()

/** Получает части полного имени из ноды name, разделяет на составные части. */
fun TreeSqlRules.NameContext.getParts(): List<ShortName> {
  val shielded = SHIELDED_NAME()
  return if (shielded != null) {
    // A shielded name stays whole as a single part; otherwise each pair from splitNameString
    // becomes a ShortName.
    listOf(ShortName.fromString(shielded.text))
  } else {
    splitNameString(text).map { ShortName.fromParts(it.first, it.second) }
  }
}

/**
 * Возвращает значение строкового литерала: отбрасывает обрамляющие кавычки
 * и разбирает escape-последовательности.
 */
fun TreeSqlRules.StringLiteralContext.getValue(): String {
  val sourceText = text
  val resultBuilder = StringBuilder(sourceText.length)

  var uCodeBuilder: StringBuilder? = null
  var uCodePrefix: Char? = null
  var wasEscape = false
  for (i in sourceText.indices) {
    val char = sourceText[i]

    if (uCodeBuilder != null) {
      if (uCodeBuilder.length == U_CODE_LEN) {
        val charCode = uCodeBuilder.toString().toInt()
        // Five digits reach 99999, but values above 65535 do not fit in one char and are rejected.
        if (charCode > Char.MAX_VALUE.code) {
          throw createSyntaxErrorException(
            ctx = this,
            message = messages.char_num_greater_than_max(charCode.toString()),
          )
        }
        resultBuilder.append(charCode.toChar())
        uCodeBuilder = null
        uCodePrefix = null
      } else if (char.isDigit()) {
        uCodeBuilder.append(char)
        continue
      } else {
        // A non-digit before five digits are read is reported with the prefix letter and the
        // digits collected so far.
        val escapeSequence = "\\${uCodePrefix!!}$uCodeBuilder"
        throw createSyntaxErrorException(
          ctx = this,
          message = messages.invalid_escape_sequence(escapeSequence),
        )
      }
    }

    when {
      i == 0 || i == sourceText.lastIndex -> { /* кавычки */
      }

      // Two backslashes in a row produce one literal backslash and clear the escape state.
      char == '\\' -> {
        if (wasEscape) {
          resultBuilder.append('\\')
        }
        wasEscape = !wasEscape
      }

      wasEscape -> {
        when (char) {
          'n', 'н' -> resultBuilder.append('\n')
          'r', 'в' -> resultBuilder.append('\r')
          't', 'т' -> resultBuilder.append('\t')
          '"' -> resultBuilder.append('"')

          // Если встретили escape sequence '\u00000' или '\ю00000'
          // Выставим специальное состояние и уходим читать десятичный номер символа
          'u', 'ю' -> {
            uCodeBuilder = StringBuilder(U_CODE_LEN)
            uCodePrefix = char
          }
          else -> {
            throw createSyntaxErrorException(
              ctx = this,
              message = messages.invalid_escape_sequence("\\$char"),
            )
          }
        }
        wasEscape = false
      }

      else -> resultBuilder.append(char)
    }
  }

  return resultBuilder.toString()
}

private const val U_CODE_LEN = 5

fun TreeSqlRules.NumberLiteralContext.getValue(): BigDecimal {
  // BigDecimal(String) throws NumberFormatException on text it cannot parse.
  return BigDecimalUtil.normalize(BigDecimal(text))
}

fun TreeSqlRules.BooleanLiteralContext.getValue(): Boolean {
  return when {
    TRUE() != null -> true
    FALSE() != null -> false
    else -> throw IllegalStateException()
  }
}
