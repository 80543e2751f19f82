/*
 * Checks the expression trees the parser builds. It covers arithmetic precedence, left folding of
 * comparisons and IS DISTINCT FROM, AND/OR flattening, unary operators, call and attribute chains,
 * and predicate defaults. Each test compares a hand-built tree with the parsed one by data-class
 * equality, which ignores positions and parents.
 */
package com.e1c.g5.treesql

import com.e1c.g5.treesql.ast.expressions.*
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation.ADDITION
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation.DIVISION
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation.MODULO
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation.MULTIPLICATION
import com.e1c.g5.treesql.ast.expressions.ArithmeticOperation.SUBTRACTION
import com.e1c.g5.treesql.ast.expressions.CompareOperator.EQ
import com.e1c.g5.treesql.ast.expressions.CompareOperator.LESS
import com.e1c.g5.treesql.ast.expressions.Sign.MINUS
import com.e1c.g5.treesql.ast.expressions.check.*
import com.e1c.g5.treesql.ast.expressions.logical.*
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator.AND
import com.e1c.g5.treesql.ast.expressions.logical.LogicalOperator.OR
import com.e1c.g5.treesql.ast.expressions.related.*
import com.e1c.g5.treesql.ast.expressions.value.*
import kotlin.test.Test
import kotlin.test.assertEquals

class ExpressionRulesTest {
    private fun op(operation: ArithmeticOperation, left: IExpression, right: IExpression) = ArithmeticExpression(operation, left, right)

    @Test
    fun `arithmetic precedence and left folds`() {
        // Multiplicative operators bind tighter than additive ones, and each level folds left, so
        // the text reads as (1 + (2 * 3)) - ((4 / 2) % 5).
        assertEquals(
            op(SUBTRACTION, op(ADDITION, num(1), op(MULTIPLICATION, num(2), num(3))), op(MODULO, op(DIVISION, num(4), num(2)), num(5))),
            expr("1 + 2 * 3 - 4 / 2 % 5"),
        )
        assertEquals(op(SUBTRACTION, op(SUBTRACTION, name("a"), name("b")), name("c")), expr("a - b - c"))
        assertEquals(op(DIVISION, op(DIVISION, name("a"), name("b")), name("c")), expr("a / b / c"))
    }

    @Test
    fun `comparisons fold left and tell which operands to validate`() {
        // `a < b = c` folds left: the inner LESS is validated (true), and the outer EQ is not.
        assertEquals(CompareExpression(EQ, CompareExpression(LESS, name("a"), name("b"), true), name("c"), false), expr("a < b = c"))
        val operators = parser().parseExpressionList("a = b, a <> b, a < b, a <= b, a >= b, a > b, a ~< b, a ~<= b, a ~>= b, a ~> b")
            .map { (it as CompareExpression).let { compare -> compare.operator to compare.needValidateType } }
        val validated = listOf(CompareOperator.LESS, CompareOperator.LESS_OR_EQ, CompareOperator.GREATER_OR_EQ, CompareOperator.GREATER)
        // = and <> give false, the four plain orderings give true, and the tilde forms give the
        // same four operators with false.
        assertEquals(listOf(EQ to false, CompareOperator.NOT_EQ to false) + validated.map { it to true } + validated.map { it to false }, operators)
    }

    @Test
    fun `nested AND and OR flatten`() {
        // Parenthesised groups with the same operator merge into the enclosing list, and AND binds
        // tighter than OR; a group with the other operator stays nested.
        assertEquals(
            LogicalMultiExpression(OR, listOf(LogicalMultiExpression(AND, listOf(name("a"), name("b"), name("c"))), name("d"), name("e"), name("f"))),
            expr("a AND (b AND c) OR d OR (e OR f)"),
        )
        assertEquals(LogicalMultiExpression(AND, listOf(name("a"), LogicalMultiExpression(OR, listOf(name("b"), name("c"))))), expr("a AND (b OR c)"))
    }

    @Test
    fun `repeated NOT and unary signs`() {
        // Repeated NOT and minus are both kept, not cancelled. A unary plus is dropped, and unary
        // minus binds tighter than multiplication.
        assertEquals(LogicalNotExpression(LogicalNotExpression(name("a"))), expr("NOT NOT a"))
        assertEquals(UnarySignExpression(MINUS, UnarySignExpression(MINUS, name("a"))), expr("- - a"))
        assertEquals(UnarySignExpression(MINUS, name("a")), expr("- + a"))
        assertEquals(name("a"), expr("+a"))
        assertEquals(op(MULTIPLICATION, UnarySignExpression(MINUS, name("a")), name("b")), expr("-a * b"))
    }

    @Test
    fun `calls and attributes chain`() {
        // A call after a dotted name is an extension call, and its target a.b is the first
        // parameter.
        assertEquals(FunctionExpression(short("f"), mutableListOf(name("a", "b"), name("x")), true), expr("a.b.f(x)"))
        val f = FunctionExpression(short("f"), mutableListOf(name("x")))
        // The inner f(x) keeps the default false flag, and .h applies to it before g takes it as
        // target.
        assertEquals(FunctionExpression(short("g"), mutableListOf(AttributeExpression(f, short("h")), num(1)), true), expr("f(x).h.g(1)"))
        assertEquals(AttributeExpression(AttributeExpression(op(ADDITION, name("a"), num(1)), short("b")), short("c")), expr("(a + 1).b.c"))
        // A bracketed part stays one name part, with its spaces and dot included.
        assertEquals(name("a", "[b c.d]"), expr("a.[b c.d]"))
    }

    @Test
    fun `predicates with defaults and folds`() {
        // Without ESCAPE, the escape is a string constant of one backslash.
        assertEquals(LikeExpression(name("x"), name("y"), ConstantExpression("\\"), true), expr("x NOT LIKE y"))
        assertEquals(InListExpression(name("x"), emptyList(), false, false), expr("x IN ()"))
        assertEquals(InSelectExpression(name("x"), SelectExpressionFragment(statement(part(listOf(item(name("y")))))), true), expr("x NOT IN (SELECT y)"))
        // IS [NOT] DISTINCT FROM folds left, and the NOT form sets the flag on the inner node.
        assertEquals(
            IsDistinctFromExpression(IsDistinctFromExpression(name("a"), name("b"), true), name("c"), false),
            expr("a IS NOT DISTINCT FROM b IS DISTINCT FROM c"),
        )
    }
}
