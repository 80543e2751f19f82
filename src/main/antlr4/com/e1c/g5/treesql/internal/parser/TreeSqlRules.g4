/*
 * Parser of TreeSQL.
 *
 * Entry rules: batch, terminalExpr, terminalExprList, exprListsWithSemicolons.
 * Precedence is the chain expr -> orExpr -> ... -> attrExpr -> atomExpression; each level has an
 * optional or repeated tail, so a lone operand gives a context with one child.
 *
 * Spellings agreed with the rest of the library:
 * - a name's text is its parts joined by dots; a part may carry a namespace alias, alias::Part,
 *   e.g. ns::Catalog.Goods or a.ns::b;
 * - a shielded name is one part in brackets, [My Field.1] (token SHIELDED_NAME);
 * - a universal literal is a type name followed by a single-quoted body, Uuid'...', Bytes'0A 1B',
 *   Date'2024-01-31' (token UNIVERSAL_LITERAL_BODY);
 * - a duration literal is digit groups with units D, H, M, S, e.g. 1d2h30m (token DURATION);
 * - a named parameter is &Name; the literal parameter, also as a FROM source, is ?.
 */
parser grammar TreeSqlRules;

options { tokenVocab = LexerRules; }

expr
    : forward=orExpr
    ;

orExpr
    : operands+=andExpr (OR operands+=andExpr)*
    ;

andExpr
    : operands+=betweenExpr (AND operands+=betweenExpr)*
    ;

betweenExpr
    : check=notExpr ((checkType=BETWEEN | checkType=NOT BETWEEN) first=notExpr AND second=notExpr)?
    ;

notExpr
    : nots+=NOT* operand=isNullExpr
    ;

isNullExpr
    : operand=isDistinctFromExpr (IS not=NOT? NULL)?
    ;

isDistinctFromExpr
    : operands+=compareExpr (parts+=isDistinctFromExprPart operands+=compareExpr)*
    ;

isDistinctFromExprPart
    : IS NOT? DISTINCT FROM
    ;

compareExpr
    : operands+=likeExpr (ops+=(EQ | NEQ | LT | LTE | GT | GTE | EQ_ALT | NEQ_ALT | LT_ALT | LTE_ALT | GTE_ALT | GT_ALT) operands+=likeExpr)*
    ;

likeExpr
    : check=inExpr (not=NOT? LIKE pattern=inExpr (ESCAPE escape=inExpr)?)?
    ;

inExpr
    : check=refsExpr (not=NOT? IN HIERARCHY? LPAREN (list=exprList | selectStmt=select)? RPAREN)?
    ;

refsExpr
    : check=concatExpr (REFS tableName=name)?
    ;

concatExpr
    : operands+=plusExpr (CONCAT operands+=plusExpr)*
    ;

plusExpr
    : operands+=mulExpr (ops+=(PLUS | MINUS) operands+=mulExpr)*
    ;

mulExpr
    : operands+=unarySignExpr (ops+=(STAR | SLASH | PERCENT) operands+=unarySignExpr)*
    ;

unarySignExpr
    : signs+=(PLUS | MINUS)* operand=extensionCall
    ;

// a.f(x).g(): each call after the base takes it as its first argument
extensionCall
    : base=attrExpr (DOT calls+=function)*
    ;

// Non-greedy: in f(x).h.g(1) the call h.g(1) is preferred, its dotted name gives the attributes
attrExpr
    : base=atomExpression (DOT names+=name)*?
    ;

atomExpression
    : parameter                                                 # parameterExpr
    | literalParameter                                          # literalParameterExpr
    | literal                                                   # literalExpr
    | VALUE LPAREN valueName=name (COMMA refId=literal)? RPAREN # valueLiteralExpr
    | LPAREN expr RPAREN                                        # parentheses
    | tuple                                                     # tupleExpr
    | aggregate                                                 # aggregateExpr
    | function                                                  # functionExpr
    | caseWhen                                                  # caseWhenExpr
    | cast                                                      # castExpr
    | exists                                                    # existsExpr
    | name                                                      # nameExpr
    ;

terminalExpr
    : expr EOF
    ;

terminalExprList
    : exprList EOF
    ;

exprListsWithSemicolons
    : exprLists+=exprList (SEMICOLON exprLists+=exprList)* EOF
    ;

tuple
    : LPAREN exprList RPAREN
    ;

exprListWithDirections
    : components+=expr (ASC | DESC)? (COMMA components+=expr (ASC | DESC)?)*
    ;

exprList
    : components+=expr (COMMA components+=expr)*
    ;

caseWhen
    : CASE check=expr? alternative+ elseAlternative? END
    ;

alternative
    : WHEN condition=expr THEN value=expr
    ;

elseAlternative
    : ELSE expr
    ;

aggregate
    : func=(AVG | COUNT | MAX | MIN | SUM) LPAREN distinct=DISTINCT? expr RPAREN # unaryAggregate
    | COUNT LPAREN STAR RPAREN                                                  # countAll
    ;

function
    : name LPAREN exprList? RPAREN
    ;

cast
    : CAST LPAREN expr AS name typeQualifier? RPAREN
    ;

twoDigitsQualifier
    : value1=NUMBER COMMA value2=NUMBER
    ;

oneDigitQualifier
    : value=NUMBER
    ;

typeQualifier
    : LPAREN (oneDigitQualifier | twoDigitsQualifier) RPAREN
    ;

exists
    : EXISTS LPAREN select RPAREN
    ;

select
    : selectStatement
    ;

literal
    : NUMBER                        # numberLiteral
    | STRING                        # stringLiteral
    | NULL                          # nullLiteral
    | (TRUE | FALSE)                # booleanLiteral
    | UNDEFINED                     # undefinedLiteral
    | name UNIVERSAL_LITERAL_BODY   # universalLiteral
    | TYPE LPAREN name RPAREN       # newTypeLiteral
    | DURATION                      # durationLiteral
    ;

parameter
    : AMPERSAND name
    ;

literalParameter
    : QUESTION_MARK
    ;

// INTO name: a temporary table; INTO STRUCTURE name: a result structure
unionPart
    : SELECT selectOptions+=selectOption* selectListItem (COMMA selectListItem)*
      (INTO (tempTableName=name | STRUCTURE structureName=name))?
      (FROM fromList)?
      (WHERE whereExpr=expr)?
      (GROUP BY groupByList=exprList)?
      (HAVING havingCondition=expr)?
      (FOR UPDATE (forUpdate+=name (COMMA forUpdate+=name)*)?)?
    ;

selectOption
    : restrictionMode=(ALLOWED | COMPLETE)
    | distinct=DISTINCT
    | TOP topExpr=plusExpr
    ;

// UNION, ALL and DISTINCT stay direct children: the union types are read from them
selectStatement
    : unionPart (UNION (ALL | DISTINCT)? unionPart)*
      (ORDER BY orderBy=exprListWithDirections)?
      (FETCH fetchExpr=expr)?
      (OFFSET offsetExpr=expr)?
      (INDEX BY indexBy=exprList)?
    ;

selectListItem
    : (name DOT)? STAR      # asteriskSelectListItem
    | expr (AS? name)?      # expressionSelectListItem
    ;

leafFromListItem
    : LPAREN selectStatement RPAREN AS? alias=name                                                      # subQueryFromListItem
    | (viewAmpersand=AMPERSAND? view=name | literalParameterView=QUESTION_MARK) tableParameters? (AS? alias=name)? # namedFromListItem
    ;

// Tbl(a, , b): any slot may be empty; the parameters are read from the children
tableParameters
    : LPAREN expr? (COMMA expr?)* RPAREN
    ;

fromListItem
    : leafFromListItem joins+=joinSpecification*
    ;

// INNER beside an outer join type is parsed and rejected by the code
joinSpecification
    : (outerJoinType=(LEFT | RIGHT | FULL) OUTER?)? INNER? JOIN right=fromListItem (ON | BY) joinCondition=expr
    ;

fromList
    : fromListItem (COMMA fromListItem)*
    ;

dropStatement
    : DROP TABLE? name
    ;

// INSERT INTO t, in Russian ВСТАВИТЬ В t (В is the IN keyword)
insertStatement
    : INSERT (INTO | IN) view=name (LPAREN fields+=name (COMMA fields+=name)* RPAREN)?
      (VALUES LPAREN insertValueFragment (COMMA insertValueFragment)* RPAREN | selectStatement)
    ;

insertValueFragment
    : expr
    | DEFAULT
    ;

updateStatement
    : UPDATE target=name SET setFieldValueFragment (COMMA setFieldValueFragment)*
      (FROM fromList)?
      (WHERE whereExpr=expr)?
    ;

setFieldValueFragment
    : name EQ (expr | DEFAULT)
    ;

deleteStatement
    : DELETE FROM target=name
      (USING usingList)?
      (WHERE whereExpr=expr)?
    ;

usingList
    : fromListItem (COMMA fromListItem)*
    ;

truncateStatement
    : TRUNCATE TABLE? name
    ;

oneDigitQualifierWithFlag
    : value=NUMBER flag=(FIXED | VARIABLE)
    ;

fieldTypeQualifier
    : LPAREN (oneDigitQualifier | oneDigitQualifierWithFlag | twoDigitsQualifier) RPAREN
    ;

// String(10)? allows String and undefined; ? alone allows undefined only
fieldType
    : typename=name fieldTypeQualifier? QUESTION_MARK?
    | QUESTION_MARK
    ;

fieldDefaultExpression
    : DEFAULT expr
    ;

// Several types are joined by OR: a String(10) OR Number(10, 2) DEFAULT 0
regularFieldDefinition
    : types+=fieldType (OR types+=fieldType)* fieldDefaultExpression?
    ;

expressionFieldDefinition
    : AS expr
    ;

tableField
    : name (regularFieldDefinition | expressionFieldDefinition)
    ;

createTableStatement
    : CREATE TEMPORARY? TABLE name LPAREN fields+=tableField (COMMA fields+=tableField)* RPAREN
    ;

createIndexStatement
    : CREATE INDEX indexName=name (ON | BY) tableName=name LPAREN fields+=name (COMMA fields+=name)* RPAREN
    ;

statement
    : selectStatement
    | dropStatement
    | insertStatement
    | updateStatement
    | deleteStatement
    | truncateStatement
    | createTableStatement
    | createIndexStatement
    ;

batch
    : statements+=statement (SEMICOLON statements+=statement)* SEMICOLON? EOF
    ;

// A first part is an identifier; after a dot or an alias, keywords are parts too
name
    : SHIELDED_NAME
    | IDENTIFIER (DOUBLE_COLON (IDENTIFIER | keyword))? (DOT (IDENTIFIER (DOUBLE_COLON (IDENTIFIER | keyword))? | keyword))*
    ;

keyword
    : SELECT | FROM | WHERE | FIXED | VARIABLE | AND | OR | NOT | BETWEEN | IN | HIERARCHY | LIKE | ESCAPE
    | IS | NULL | CASE | WHEN | THEN | ELSE | AVG | COUNT | MAX | MIN | SUM | ASC | DESC | ORDER | BY
    | GROUP | ALLOWED | COMPLETE | ALL | TOP | INTO | LEFT | RIGHT | FULL | INNER | OUTER | JOIN | ON
    | AS | HAVING | END | CAST | EXISTS | UNION | TRUE | FALSE | UNDEFINED | REFS | VALUE | FOR | UPDATE
    | INDEX | INSERT | VALUES | SET | DELETE | USING | TRUNCATE | DROP | CREATE | TEMPORARY | TABLE
    | DEFAULT | TYPE | FETCH | OFFSET | STRUCTURE | DISTINCT
    ;
