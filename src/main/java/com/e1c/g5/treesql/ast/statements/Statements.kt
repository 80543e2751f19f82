package com.e1c.g5.treesql.ast.statements

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.ShortName
import com.e1c.g5.treesql.ast.AbstractQueryNode
import com.e1c.g5.treesql.ast.DataNode
import com.e1c.g5.treesql.ast.IQueryNode
import com.e1c.g5.treesql.ast.expressions.IExpression
import com.e1c.g5.treesql.ast.expressions.related.ExpressionWithDirection
import com.e1c.g5.treesql.ast.statements.supplementary.IFieldDescription

/**
 * A statement of a batch.
 */
interface IStatement : IQueryNode

/**
 * A SELECT: its union parts, ORDER BY, fetch and offset, INDEX BY.
 *
 * [unionTypes] has one entry per union part, telling how that part is joined to the parts before it; the first
 * part's entry is always DISTINCT and means nothing.
 */
data class SelectStatement(
    val unions: List<UnionPart>,
    val unionTypes: List<UnionType>,
    val orderBy: List<ExpressionWithDirection>,
    val fetch: IExpression?,
    val offset: IExpression?,
    val indexBy: List<IExpression>,
) : AbstractQueryNode(), IStatement

/**
 * One SELECT of a union, with its options, select list, INTO target, FROM, WHERE, GROUP BY, HAVING and the
 * tables of FOR UPDATE.
 */
data class UnionPart(
    val restrictionMode: RestrictionMode,
    val distinct: Boolean,
    val top: IExpression?,
    val selectList: List<ISelectListItem>,
    val fromList: List<IFromListItem>,
    val externalName: DataNode?,
    val where: IExpression?,
    val groupBy: List<IExpression>,
    val having: IExpression?,
    val forUpdate: List<LongName>,
) : AbstractQueryNode()

enum class UnionType {
    ALL,
    DISTINCT,
}

/**
 * ALLOWED reads only the records the user may see; COMPLETE, the default, requires access to all of them.
 */
enum class RestrictionMode {
    ALLOWED,
    COMPLETE;

    companion object {
        val default = COMPLETE
    }
}

/**
 * Where a SELECT puts its result: a temporary table or a result structure.
 */
sealed class QueryExternalName {
    abstract val name: LongName

    data class Temp(override val name: LongName) : QueryExternalName()

    data class Structure(override val name: LongName) : QueryExternalName()
}

/**
 * INSERT into [view]: [fields] (none means all), values from a SELECT or a VALUES list.
 */
interface IInsertStatement : IStatement

data class InsertSelectStatement(
    val view: LongName,
    val fields: List<ShortName>,
    val select: SelectStatement,
) : AbstractQueryNode(), IInsertStatement

data class InsertValuesStatement(
    val view: LongName,
    val fields: List<ShortName>,
    val values: List<IInsertValue>,
) : AbstractQueryNode(), IInsertStatement

/**
 * UPDATE of the table [target], or, with a FROM list, of the item the alias [columnAlias] names.
 */
data class UpdateStatement(
    val target: LongName?,
    val columnAlias: ShortName?,
    val fieldValues: List<ISetFieldValue>,
    val fromList: List<IFromListItem>,
    val where: IExpression?,
) : AbstractQueryNode(), IStatement

/**
 * DELETE from the table [target], or, with a USING list, from the item the alias [columnAlias] names.
 */
data class DeleteStatement(
    val target: LongName?,
    val columnAlias: ShortName?,
    val usingList: List<IFromListItem>,
    val where: IExpression?,
) : AbstractQueryNode(), IStatement

data class DropStatement(val table: DataNode) : AbstractQueryNode(), IStatement

data class TruncateStatement(val table: DataNode) : AbstractQueryNode(), IStatement

/**
 * CREATE TEMPORARY TABLE with its field descriptions.
 */
data class CreateTempTableStatement(val table: DataNode, val fields: List<IFieldDescription>) : AbstractQueryNode(), IStatement

/**
 * CREATE INDEX [indexName] on [table] over [fields].
 */
data class CreateIndexStatement(
    val indexName: LongName,
    val table: DataNode,
    val fields: List<ShortName>,
) : AbstractQueryNode(), IStatement
