package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.treesql.ast.DataNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.CompareOperator
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.statements.CreateIndexStatement
import com.e1c.g5.treesql.ast.statements.CreateTempTableStatement
import com.e1c.g5.treesql.ast.statements.IFromListItem
import com.e1c.g5.treesql.ast.statements.JoinType
import com.e1c.g5.treesql.ast.statements.RestrictionMode
import com.e1c.g5.treesql.ast.statements.supplementary.ExpressionFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.FieldTypeDescription
import com.e1c.g5.treesql.ast.statements.supplementary.IFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.IdentityFieldDescription
import com.e1c.g5.treesql.ast.statements.supplementary.RegularFieldDescription
import com.e1c.g5.treesql.parser.utils.createSyntaxErrorException
import com.e1c.g5.treesql.parser.utils.withPosition
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor

class AstGenerator(
  private val isV8: Boolean
) : AbstractParseTreeVisitor<IQueryNode>(), TreeSqlRulesVisitor {

  private fun visitRegularFieldDefinition(ctx: TreeSqlRules.RegularFieldDefinitionContext, name: ShortName): IFieldDescription {
    // This sequence is lazy, so each terminal call below (any, count, map) runs visitFieldTypeInt
    // over every type again.
    val typesOrIdentity = ctx.types.asSequence().flatMap { visitFieldTypeInt(it) }

    // An auto number field takes no other types and no default value
    if (typesOrIdentity.any { it is FieldTypeOrIdentity.Identity }) {
      // Any other type next to the auto number is rejected, e.g. an auto number plus one regular
      // type gives a count of 2 and fails.
      if (typesOrIdentity.count() != 1) {
        throw ctx.createSyntaxErrorException(messages.malformed_record_auto_number())
      }
      if (ctx.fieldDefaultExpression() != null) {
        throw ctx.createSyntaxErrorException(messages.malformed_record_auto_number())
      }
      return IdentityFieldDescription(name).withPosition(ctx)
    }

    val defaultExpression = ctx.fieldDefaultExpression()?.let { visitFieldDefaultExpression(it) }
    // No Identity can reach this line because that case returned above, so every element is a
    // FieldType.
    val types = typesOrIdentity.map { (it as FieldTypeOrIdentity.FieldType).typeDescription }.toMutableList()
    return RegularFieldDescription(name, types, defaultExpression).withPosition(ctx)
  }

  /**
   * A field description needs its name, which this context does not supply; callers use the
   * overload below that takes the name.
   */
  override fun visitExpressionFieldDefinition(ctx: TreeSqlRules.ExpressionFieldDefinitionContext): ExpressionFieldDescription {
    throw UnsupportedOperationException()
  }

  private fun visitExpressionFieldDefinition(ctx: TreeSqlRules.ExpressionFieldDefinitionContext, name: ShortName): ExpressionFieldDescription {
    val expression = visitExpr(ctx.expr())
    return ExpressionFieldDescription(name, expression)
  }

  override fun visitCreateTableStatement(ctx: TreeSqlRules.CreateTableStatementContext): CreateTempTableStatement {
    val name = ctx.name().getLong()
    // A temp table name must have an empty namespace; any prefix fails with a syntax error that
    // quotes the full name.
    if (name.namespace.length > 0) {
      throw ctx.name().createSyntaxErrorException(messages.namespace_prefix_not_allowed_for_temp_tables(name.fullName))
    }

    return CreateTempTableStatement(
      DataNode(name).withPosition(ctx.name()),
      ctx.fields.asSequence().map { visitTableField(it) }.toMutableList())
  }

  override fun visitCreateIndexStatement(ctx: TreeSqlRules.CreateIndexStatementContext): CreateIndexStatement {
    val indexName = ctx.indexName.getLong()
    val tableName = ctx.tableName.getLong()
    return CreateIndexStatement(
      indexName,
      DataNode(tableName).withPosition(ctx.tableName),
      ctx.fields.asSequence().map { it.getShort() }.toMutableList()).withPosition(ctx)
  }

  /**
   * Dispatches on the concrete context subclass; a new atom alternative in the grammar must be
   * added here, or the else branch throws.
   */
  private fun visitAtomExpression(ctx: TreeSqlRules.AtomExpressionContext): IExpression {
    return when (ctx) {
      is TreeSqlRules.NameExprContext -> visitNameExpr(ctx)
      is TreeSqlRules.ParameterExprContext -> visitParameterExpr(ctx)
      is TreeSqlRules.LiteralParameterExprContext -> visitLiteralParameterExpr(ctx)
      is TreeSqlRules.LiteralExprContext -> visitLiteralExpr(ctx)
      is TreeSqlRules.ValueLiteralExprContext -> visitValueLiteralExpr(ctx)
      is TreeSqlRules.FunctionExprContext -> visitFunctionExpr(ctx)
      is TreeSqlRules.ParenthesesContext -> visitParentheses(ctx)
      is TreeSqlRules.TupleExprContext -> visitTupleExpr(ctx)
      is TreeSqlRules.CaseWhenExprContext -> visitCaseWhenExpr(ctx)
      is TreeSqlRules.AggregateExprContext -> visitAggregateExpr(ctx)
      is TreeSqlRules.CastExprContext -> visitCastExpr(ctx)
      is TreeSqlRules.ExistsExprContext -> visitExistsExpr(ctx)
      else -> throw IllegalStateException("Unexpected ctx $ctx (" + ctx::class.java + ")")
    }
  }

  private data class JoinSpecification(val type: JoinType, val right: IFromListItem, val condition: IExpression, val position: ParserRuleContext)

  private sealed class SelectOption {
    class Restriction(val mode: RestrictionMode) : SelectOption()
    class Top(val expression: IExpression) : SelectOption()
    object Distinct : SelectOption()
  }

  companion object {
    private val invisibleStrategy: (LongName, String) -> String = { name, visibility ->
      messages.type_is_invisible_in_scope(name, visibility)
    }

    private val notImportedStrategy: (LongName, String) -> String = { name, ns ->
      messages.namespace_is_not_imported(name, ns)
    }

    private val notUsedStrategy: (LongName, String) -> String = { name, subsystemNs ->
      messages.subsystem_is_not_used(name, subsystemNs)
    }

    private val typeNotFound: (LongName) -> String = { name ->
      messages.unknown_type(name)
    }

    // Token types are those of TreeSqlRules
    private fun compareOperatorOf(generator: AstGenerator, ctx: TreeSqlRules.CompareExprContext, token: Token): CompareOperator =
      when (token.type) {
        108 -> CompareOperator.EQ
        109 -> CompareOperator.NOT_EQ
        // Each operator with two token types maps both to the same CompareOperator.
        110, 116 -> CompareOperator.LESS
        111, 117 -> CompareOperator.LESS_OR_EQ
        112 -> {
          if (!generator.isV8) {
            throw ctx.createSyntaxErrorException(messages.forbidden_syntax_in_G5(token.text))
          }

          CompareOperator.EQ
        }
        113, 118 -> CompareOperator.GREATER_OR_EQ
        114, 119 -> CompareOperator.GREATER
        115 -> {
          if (!generator.isV8) {
            throw ctx.createSyntaxErrorException(messages.forbidden_syntax_in_G5(token.text))
          }

          CompareOperator.NOT_EQ
        }
        else -> throw IllegalStateException()
      }

    /**
     * Only 110, 111, 113 and 114 are validated; their paired token types 116 to 119 map to the
     * same operators but return false here.
     */
    private fun needValidateType(token: Token): Boolean =
      when (token.type) {
        110,
        111,
        113,
        114 -> true
        else -> false
      }

  }

  /**
   * The private constructor lets only the nested FieldType and Identity extend this class.
   */
  abstract class FieldTypeOrIdentity private constructor() {
    data class FieldType(val typeDescription: FieldTypeDescription) : FieldTypeOrIdentity()
    object Identity : FieldTypeOrIdentity()
  }
}
