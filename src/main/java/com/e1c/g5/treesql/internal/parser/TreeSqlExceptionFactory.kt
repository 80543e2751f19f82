package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.TextPosition
import com.e1c.g5.datalayer.misc.TreeSqlException
import com.e1c.g5.treesql.parser.api.TreeSqlSyntaxException

/**
 * Creates a syntax exception for the given position and message.
 */
internal object TreeSqlExceptionFactory : (TextPosition?, String) -> TreeSqlException {
    /**
     * Position must not be null; a null position throws NullPointerException here.
     */
    override fun invoke(position: TextPosition?, message: String): TreeSqlException =
        TreeSqlSyntaxException(position!!, message)
}
