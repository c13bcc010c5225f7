package com.intellij.sql.dialects.vertica;

import com.intellij.database.DatabaseBundle;
import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.base.SqlParser;
import com.intellij.sql.dialects.base.SqlParserUtil;

import static com.intellij.sql.dialects.vertica.VertGeneratedParser.expect;
import static com.intellij.sql.dialects.vertica.VertGeneratedParser.expression;
import static com.intellij.sql.dialects.vertica.VertTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlTokens.*;

/**
 * Value expressions by operator priority: OR, AND, NOT, comparisons (also IS, IN, BETWEEN, LIKE,
 * ILIKE), bitwise operators, concatenation, additive, multiplicative, power, prefix operators and
 * :: casts. Operators the dialect does not support are not taken.
 */
public class VertExpressionParsing {
  /**
   * NOT takes an operand with only operators above 3, so NOT a = b AND c is (NOT (a = b)) AND c.
   */
  private static final int NOT_PRIORITY = 3;
  private static final int COMPARISON = 4;
  /**
   * Prefix operators take an operand with only :: casts (11) bound into it, so -a * b is (-a) * b,
   * but -x::int is -(x::int).
   */
  private static final int PREFIX = 10;

  public static boolean value_expression(PsiBuilder b, int l) {
    // Priority -1 takes every operator, since binaryPriority gives at least 1 for each operator it
    // knows.
    return root_expr(b, l, -1);
  }

  public static boolean evaluable_expression(PsiBuilder b, int l) {
    return value_expression(b, l);
  }

  /**
   * An operand and the operators after it that bind tighter than the priority.
   */
  static boolean root_expr(PsiBuilder b, int l, int priority) {
    return primary(b, l + 1) && root_expr_0(b, l, priority);
  }

  /**
   * Continues the operand done last with the operators that bind tighter than the priority;
   * strings on separate lines join with no operator where the parser allows it.
   */
  public static boolean root_expr_0(PsiBuilder b, int l, int priority) {
    SqlParser parser = SqlParser.of(b);
    // Only a string literal can start a run of strings that join with no operator.
    boolean string = b.getLatestDoneMarker().getTokenType() == SQL_STRING_LITERAL;
    while (true) {
      // Wraps the node done last, so a chain grows to the left: a - b - c becomes ((a - b) - c).
      PsiBuilder.Marker m = ((PsiBuilder.Marker)b.getLatestDoneMarker()).precede();
      IElementType t = b.getTokenType();
      if (string && parser.isNoopStringConcatenation(b) && primary(b, l + 1)) {
        m.done(SQL_BINARY_EXPRESSION);
        continue;
      }
      int p = binaryPriority(b);
      // Equal priority also stops, which keeps operators of one level left-associative; -1 (no
      // operator) always stops.
      if (p <= priority) {
        m.drop();
        return true;
      }
      // Once an operator is taken, a following string no longer joins the operand.
      string = false;
      // NOT before IN, BETWEEN, LIKE or ILIKE is skipped so the operator after it decides the
      // branch.
      if (t == VERT_NOT) {
        b.advanceLexer();
        t = b.getTokenType();
      }
      b.advanceLexer();
      // A :: with no data type is reported as a missing identifier.
      if (t == SQL_DOUBLE_COLON) {
        if (!parser.parseDataType(b, l + 1, false)) expect(b, SQL_IDENT);
      }
      else if (t == VERT_IS) {
        SqlParserUtil.consumeToken(b, VERT_NOT);
        if (!SqlParserUtil.consumeToken(b, VERT_NULL) && !SqlParserUtil.consumeToken(b, VERT_TRUE)) expect(b, VERT_FALSE);
        m.done(SQL_UNARY_EXPRESSION);
        continue;
      }
      else if (t == VERT_IN) {
        if (!parenthesized_values_expr(b, l + 1)) expect(b, SQL_LEFT_PAREN);
      }
      else if (t == VERT_BETWEEN) {
        // Bounds are parsed above AND's priority, so x BETWEEN 1 AND 2 AND y is (x BETWEEN 1 AND
        // 2) AND y.
        operand(b, l, COMPARISON);
        if (expect(b, VERT_AND)) operand(b, l, COMPARISON);
      }
      else {
        // The right operand takes only operators that bind tighter than this one.
        operand(b, l, p);
      }
      m.done(SQL_BINARY_EXPRESSION);
    }
  }

  private static void operand(PsiBuilder b, int l, int priority) {
    // A missing operand is reported, but the enclosing node is still done.
    if (!root_expr(b, l + 1, priority)) b.error(DatabaseBundle.message("parsing.error.expression.expected"));
  }

  /**
   * The priority of the operator at the current token, or -1 when there is none.
   */
  private static int binaryPriority(PsiBuilder b) {
    IElementType t = b.getTokenType();
    if (t == VERT_OR) return 1;
    if (t == VERT_AND) return 2;
    // NOT IS is no operator here; any other NOT is rated by the token after it.
    if (t == VERT_NOT) t = b.lookAhead(1) == VERT_IS ? null : b.lookAhead(1);
    if (t == VERT_IS || t == VERT_IN || t == VERT_BETWEEN || t == VERT_LIKE || t == VERT_ILIKE) return COMPARISON;
    // Casts bind tighter than every prefix operator (11 > 10).
    if (t == SQL_DOUBLE_COLON) return PREFIX + 1;
    // Unsupported operators and ? end the expression.
    if (!SqlParser.of(b).getDialect().isOperatorSupported(t) || t == SQL_QUESTION_MARK) return -1;
    if (t == SQL_OP_PLUS || t == SQL_OP_MINUS) return 7;
    if (t == SQL_OP_MUL || t == SQL_OP_DIV || t == SQL_OP_MODULO) return 8;
    if (t == SQL_OP_BITWISE_XOR) return 9;
    // Concatenation sits between bitwise (5) and additive (7): a || b + c is a || (b + c).
    if (t == SQL_OP_CONCAT) return 6;
    if (t == SQL_OP_BITWISE_AND || t == SQL_OP_BITWISE_OR || t == PG_OP_BITWISE_XOR || t == SQL_OP_LEFT_SHIFT ||
        t == SQL_OP_RIGHT_SHIFT) {
      return 5;
    }
    // The prefix-only operators end the expression; any other supported operator is a comparison.
    return t == SQL_OP_INVERT || t == SQL_OP_NOT2 || t == PG_OP_ABS ? -1 : COMPARISON;
  }

  /**
   * An operand: a prefix operator and its operand, a literal, a parenthesised expression or
   * query, CASE, EXISTS, a parameter, a function call, or a reference (or a string, where the
   * parser takes one for a name).
   */
  static boolean primary(PsiBuilder b, int l) {
    SqlParser parser = SqlParser.of(b);
    IElementType t = b.getTokenType();
    // NOT and EXISTS are always prefixes; the symbol prefixes only where the dialect supports
    // them.
    if (t == VERT_NOT || t == VERT_EXISTS ||
        (t == SQL_OP_MINUS || t == SQL_OP_PLUS || t == SQL_OP_INVERT || t == SQL_OP_NOT2 || t == PG_OP_ABS) &&
        parser.getDialect().isOperatorSupported(t)) {
      PsiBuilder.Marker m = b.mark();
      b.advanceLexer();
      if (t != VERT_EXISTS) operand(b, l, t == VERT_NOT ? NOT_PRIORITY : PREFIX);
      else if (!parenthesized_values_expr(b, l + 1)) expect(b, SQL_LEFT_PAREN);
      m.done(SQL_UNARY_EXPRESSION);
      return true;
    }
    IElementType literal = t == SQL_NUMBER ? SQL_NUMERIC_LITERAL
                           : t == VERT_TRUE || t == VERT_FALSE ? SQL_BOOLEAN_LITERAL
                           : t == VERT_NULL ? SQL_NULL_LITERAL : null;
    if (literal != null) {
      PsiBuilder.Marker m = b.mark();
      b.advanceLexer();
      m.done(literal);
      return true;
    }
    if (t == SQL_LEFT_PAREN) return parenthesized_values_expr(b, l);
    if (t == VERT_CASE) return case_expression(b, l);
    // Parameters are tried before references, so they are not taken for column names.
    if (parser.consumeCustomParameterReference(b) != null || parser.parseExternalParameter(b)) return true;
    // Checked before the plain reference, so a name followed by a parenthesis becomes a call.
    if (isCallStart(b)) {
      PsiBuilder.Marker m = b.mark();
      parser.parseReference(b, SQL_ANY_CALLABLE_REFERENCE);
      parser.parseFunctionCallTail(b, l + 1);
      m.done(SQL_FUNCTION_CALL);
      return true;
    }
    return parser.parseReference(b, SQL_COLUMN_REFERENCE);
  }

  /**
   * Whether a dotted name followed by a parenthesis comes next.
   */
  private static boolean isCallStart(PsiBuilder b) {
    int i = 0;
    // For s . f ( : i = 0 sees a dot, i = 2 sees the parenthesis, so the result is true; any other
    // token ends the scan.
    while (b.lookAhead(i) == SQL_IDENT || b.lookAhead(i) == SQL_QUOTED_IDENT) {
      if (b.lookAhead(i + 1) == SQL_LEFT_PAREN) return true;
      if (b.lookAhead(i + 1) != SQL_DOT) return false;
      i += 2;
    }
    return false;
  }

  /**
   * Always true, even when parts are missing; each missing part is reported where it should stand.
   */
  private static boolean case_expression(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // An operand before the first WHEN makes a simple CASE.
    if (b.getTokenType() != VERT_WHEN) expression(b, l + 1);
    while (b.getTokenType() == VERT_WHEN) {
      PsiBuilder.Marker w = b.mark();
      b.advanceLexer();
      expression(b, l + 1);
      if (expect(b, VERT_THEN)) expression(b, l + 1);
      w.done(SQL_WHEN_CLAUSE);
    }
    if (SqlParserUtil.consumeToken(b, VERT_ELSE)) expression(b, l + 1);
    expect(b, SQL_END);
    m.done(SQL_CASE_EXPRESSION);
    return true;
  }

  /**
   * ( content ): a query, or one or more expressions.
   */
  public static boolean parenthesized_values_expr(PsiBuilder b, int l) {
    // Returns false with nothing consumed when no '(' comes next, so callers can report it.
    if (b.getTokenType() != SQL_LEFT_PAREN) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Empty parentheses are reported but still make a node.
    if (!SqlParser.of(b).parseParenContentQorV(b, l + 1)) b.error(DatabaseBundle.message("parsing.error.expression.expected"));
    expect(b, SQL_RIGHT_PAREN);
    m.done(SQL_PARENTHESIZED_EXPRESSION);
    return true;
  }

  /**
   * Expressions separated by commas.
   */
  public static boolean row_element_list(PsiBuilder b, int l) {
    // Only the first element may be absent without an error; after a comma, expression reports a
    // missing one.
    if (!SqlParser.of(b).parseValueExpression(b, l + 1, true, false)) return false;
    while (row_element_list_separator(b, l)) expression(b, l + 1);
    return true;
  }

  public static boolean row_element_list_separator(PsiBuilder b, int l) {
    return SqlParserUtil.consumeToken(b, SQL_COMMA);
  }
}
