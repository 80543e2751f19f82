/*
 * Lexer of TreeSQL.
 *
 * Token types keep fixed numbers, so the tokens block below pins them: its
 * names are numbered 1, 2, 3 ... in order and the rules of the same name take those numbers.
 * RESERVED_* only fill slots and match nothing.
 *
 * Keywords are written in upper case: the input stream upper-cases what the lexer sees
 * (CaseChangingCharStream), token texts keep the user's case. Each keyword has an English and
 * a Russian spelling. The Russian ПО serves as BY and, in joins and CREATE INDEX, as ON; the
 * Russian words of FOR UPDATE and INDEX BY are further spellings of UPDATE and INDEX.
 *
 * Comparison operators: = and <> in both dialects; == and != are second spellings of equal and
 * not equal (V8 only); ~<, ~<=, ~>= and ~> are second spellings of <, <=, >= and > whose operand
 * types are not validated.
 */
lexer grammar LexerRules;

tokens {
    SELECT,                 // 1
    FROM,
    WHERE,
    FIXED,                  // 4: fixed length flag of a qualifier
    VARIABLE,               // 5: variable length flag
    AND,
    OR,
    NOT,
    BETWEEN,                // 9
    IN,
    HIERARCHY,
    LIKE,
    ESCAPE,
    IS,
    NULL,
    CASE,
    WHEN,
    THEN,
    ELSE,
    AVG,                    // 20
    COUNT,                  // 21
    MAX,                    // 22
    MIN,                    // 23
    SUM,                    // 24
    ASC,                    // 25
    DESC,                   // 26
    ORDER,
    BY,
    GROUP,
    ALLOWED,                // 30
    COMPLETE,               // 31
    ALL,                    // 32
    TOP,
    INTO,
    LEFT,                   // 35
    RIGHT,                  // 36
    FULL,                   // 37
    INNER,
    OUTER,
    JOIN,                   // 40
    ON,
    AS,
    HAVING,
    END,
    CAST,
    EXISTS,
    UNION,                  // 47
    TRUE,
    FALSE,
    UNDEFINED,              // 50
    REFS,
    VALUE,
    FOR,
    UPDATE,
    INDEX,
    INSERT,
    VALUES,
    SET,
    DELETE,
    USING,                  // 60
    TRUNCATE,
    DROP,
    CREATE,
    TEMPORARY,
    TABLE,
    DEFAULT,
    TYPE,
    FETCH,
    OFFSET,
    STRUCTURE,              // 70
    RESERVED_71,
    RESERVED_72,
    RESERVED_73,
    RESERVED_74,
    RESERVED_75,
    RESERVED_76,
    RESERVED_77,
    DISTINCT,               // 78
    IDENTIFIER,
    SHIELDED_NAME,          // 80
    NUMBER,
    STRING,
    DURATION,
    UNIVERSAL_LITERAL_BODY,
    WS,
    LINE_COMMENT,
    BLOCK_COMMENT,
    RESERVED_88,
    RESERVED_89,
    RESERVED_90,            // 90
    RESERVED_91,
    RESERVED_92,
    RESERVED_93,
    DOUBLE_COLON,
    COMMA,                  // 95
    DOT,
    SEMICOLON,
    LPAREN,
    RPAREN,
    STAR,                   // 100
    SLASH,                  // 101
    PERCENT,                // 102
    CONCAT,
    AMPERSAND,
    PLUS,                   // 105
    MINUS,                  // 106
    QUESTION_MARK,
    EQ,                     // 108
    NEQ,                    // 109
    LT,                     // 110
    LTE,                    // 111
    EQ_ALT,                 // 112
    GTE,                    // 113
    GT,                     // 114
    NEQ_ALT,                // 115
    LT_ALT,                 // 116
    LTE_ALT,                // 117
    GTE_ALT,                // 118
    GT_ALT                  // 119
}

SELECT : 'SELECT' | 'ВЫБРАТЬ' ;
FROM : 'FROM' | 'ИЗ' ;
WHERE : 'WHERE' | 'ГДЕ' ;
FIXED : 'FIXED' | 'ФИКСИРОВАННАЯ' ;
VARIABLE : 'VARIABLE' | 'ПЕРЕМЕННАЯ' ;
AND : 'AND' | 'И' ;
OR : 'OR' | 'ИЛИ' ;
NOT : 'NOT' | 'НЕ' ;
BETWEEN : 'BETWEEN' | 'МЕЖДУ' ;
IN : 'IN' | 'В' ;
HIERARCHY : 'HIERARCHY' | 'ИЕРАРХИИ' ;
LIKE : 'LIKE' | 'ПОДОБНО' ;
ESCAPE : 'ESCAPE' | 'СПЕЦСИМВОЛ' ;
IS : 'IS' | 'ЕСТЬ' ;
NULL : 'NULL' ;
CASE : 'CASE' | 'ВЫБОР' ;
WHEN : 'WHEN' | 'КОГДА' ;
THEN : 'THEN' | 'ТОГДА' ;
ELSE : 'ELSE' | 'ИНАЧЕ' ;
AVG : 'AVG' | 'СРЕДНЕЕ' ;
COUNT : 'COUNT' | 'КОЛИЧЕСТВО' ;
MAX : 'MAX' | 'МАКСИМУМ' ;
MIN : 'MIN' | 'МИНИМУМ' ;
SUM : 'SUM' | 'СУММА' ;
ASC : 'ASC' | 'ВОЗР' ;
DESC : 'DESC' | 'УБЫВ' ;
ORDER : 'ORDER' | 'УПОРЯДОЧИТЬ' ;
BY : 'BY' | 'ПО' ;
GROUP : 'GROUP' | 'СГРУППИРОВАТЬ' ;
ALLOWED : 'ALLOWED' | 'РАЗРЕШЕННЫЕ' ;
COMPLETE : 'COMPLETE' | 'ПОЛНЫЕ' ;
ALL : 'ALL' | 'ВСЕ' ;
TOP : 'TOP' | 'ПЕРВЫЕ' ;
INTO : 'INTO' | 'ПОМЕСТИТЬ' ;
LEFT : 'LEFT' | 'ЛЕВОЕ' ;
RIGHT : 'RIGHT' | 'ПРАВОЕ' ;
FULL : 'FULL' | 'ПОЛНОЕ' ;
INNER : 'INNER' | 'ВНУТРЕННЕЕ' ;
OUTER : 'OUTER' | 'ВНЕШНЕЕ' ;
JOIN : 'JOIN' | 'СОЕДИНЕНИЕ' ;
ON : 'ON' ;
AS : 'AS' | 'КАК' ;
HAVING : 'HAVING' | 'ИМЕЮЩИЕ' ;
END : 'END' | 'КОНЕЦ' ;
CAST : 'CAST' | 'ВЫРАЗИТЬ' ;
EXISTS : 'EXISTS' | 'СУЩЕСТВУЕТ' ;
UNION : 'UNION' | 'ОБЪЕДИНИТЬ' ;
TRUE : 'TRUE' | 'ИСТИНА' ;
FALSE : 'FALSE' | 'ЛОЖЬ' ;
UNDEFINED : 'UNDEFINED' | 'НЕОПРЕДЕЛЕНО' ;
REFS : 'REFS' | 'ССЫЛКА' ;
VALUE : 'VALUE' | 'ЗНАЧЕНИЕ' ;
FOR : 'FOR' | 'ДЛЯ' ;
UPDATE : 'UPDATE' | 'ОБНОВИТЬ' | 'ИЗМЕНЕНИЯ' ;
INDEX : 'INDEX' | 'ИНДЕКС' | 'ИНДЕКСИРОВАТЬ' ;
INSERT : 'INSERT' | 'ВСТАВИТЬ' ;
VALUES : 'VALUES' | 'ЗНАЧЕНИЯ' ;
SET : 'SET' | 'УСТАНОВИТЬ' ;
DELETE : 'DELETE' | 'УДАЛИТЬ' ;
USING : 'USING' | 'ИСПОЛЬЗУЯ' ;
TRUNCATE : 'TRUNCATE' | 'ОЧИСТИТЬ' ;
DROP : 'DROP' | 'УНИЧТОЖИТЬ' ;
CREATE : 'CREATE' | 'СОЗДАТЬ' ;
TEMPORARY : 'TEMPORARY' | 'ВРЕМЕННУЮ' ;
TABLE : 'TABLE' | 'ТАБЛИЦУ' ;
DEFAULT : 'DEFAULT' | 'ПО' [ \t\r\n]+ 'УМОЛЧАНИЮ' ;
TYPE : 'TYPE' | 'ТИП' ;
FETCH : 'FETCH' | 'ПОЛУЧИТЬ' ;
OFFSET : 'OFFSET' | 'ПРОПУСТИТЬ' ;
STRUCTURE : 'STRUCTURE' | 'СТРУКТУРУ' ;
DISTINCT : 'DISTINCT' | 'РАЗЛИЧНЫЕ' ;

IDENTIFIER : [\p{L}_] [\p{L}\p{Nd}_]* ;

// One name part in brackets; dots and spaces inside belong to the name: [My Field.1]
SHIELDED_NAME : '[' ~[\]\r\n]+ ']' ;

NUMBER : [0-9]+ ('.' [0-9]+)? ;

// Double quotes, backslash escapes (\n \r \t \" \\ \u00065 and the Cyrillic н в т ю)
STRING : '"' (~["\\] | '\\' .)* '"' ;

// Groups of digits each followed by a unit D, H, M or S: 1d, 2h30m, 1D2H3M4S
DURATION : ([0-9]+ [DHMS])+ ;

// Body of a universal literal written after its type name: Uuid'...', Date'2024-01-31';
// '' inside stands for one quote
UNIVERSAL_LITERAL_BODY : '\'' (~'\'' | '\'\'')* '\'' ;

WS : [ \t\r\n\f]+ -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;

DOUBLE_COLON : '::' ;
COMMA : ',' ;
DOT : '.' ;
SEMICOLON : ';' ;
LPAREN : '(' ;
RPAREN : ')' ;
STAR : '*' ;
SLASH : '/' ;
PERCENT : '%' ;
CONCAT : '||' ;
AMPERSAND : '&' ;
PLUS : '+' ;
MINUS : '-' ;
QUESTION_MARK : '?' ;
EQ : '=' ;
NEQ : '<>' ;
LT : '<' ;
LTE : '<=' ;
EQ_ALT : '==' ;
GTE : '>=' ;
GT : '>' ;
NEQ_ALT : '!=' ;
LT_ALT : '~<' ;
LTE_ALT : '~<=' ;
GTE_ALT : '~>=' ;
GT_ALT : '~>' ;
