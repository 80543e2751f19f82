package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.treesql.ast.statements.UnionType
import org.antlr.v4.runtime.Token

/**
 * The callback that converts the union type token to the [UnionType].
 */
internal object UnionTypeOf : (Token?) -> UnionType {
    /**
     * A null token and any type other than the ALL keyword's give DISTINCT.
     */
    override fun invoke(unionToken: Token?): UnionType = when (unionToken?.type) {
        TreeSqlRules.ALL -> UnionType.ALL
        else -> UnionType.DISTINCT
    }
}
