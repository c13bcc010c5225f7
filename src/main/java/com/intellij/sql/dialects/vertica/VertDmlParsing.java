/*
 * Hand-written PsiBuilder rules for Vertica queries and data-changing statements. select_statement
 * wraps top_query_expression, which adds an optional WITH clause before query_expression and ORDER
 * BY, LIMIT or OFFSET after it; query_expression parses a query_primary and then set operations by
 * priority, and from_clause reaches tables through join_expression. Set operations, joins and the
 * query tail wrap what came before by calling precede() on the latest done marker, so each must
 * run right after the node it extends is done. The INSERT, UPDATE, DELETE and MERGE rules skip
 * their first token unchecked and always succeed, so the caller must dispatch on that token.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.database.DatabaseBundle;
import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.base.SqlParser;
import com.intellij.sql.dialects.base.SqlParserUtil;

import static com.intellij.sql.dialects.vertica.VertGeneratedParser.*;
import static com.intellij.sql.dialects.vertica.VertTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlTokens.*;

/**
 * Queries and the statements that change data: SELECT with joins, MATCH and set operations, INSERT,
 * UPDATE, DELETE and MERGE.
 */
public class VertDmlParsing {
  static boolean select_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    if (!top_query_expression(b, l + 1)) {
      // Rolling back leaves no node and no consumed tokens when no query follows.
      m.rollbackTo();
      return false;
    }
    m.done(SQL_SELECT_STATEMENT);
    return true;
  }

  /**
   * [WITH …] query [ORDER BY …] [LIMIT …] [OFFSET …]
   */
  public static boolean top_query_expression(PsiBuilder b, int l) {
    // Without WITH there is no wrapper node; a tail of ORDER BY, LIMIT or OFFSET wraps the query
    // itself.
    if (b.getTokenType() != VERT_WITH) {
      if (!query_expression(b, l + 1, -1)) return false;
      left_inner_table_op_tail(b, l + 1);
      return true;
    }
    PsiBuilder.Marker m = b.mark();
    // w closes over WITH and its named queries only, while m spans the whole expression including
    // the main query.
    PsiBuilder.Marker w = b.mark();
    b.advanceLexer();
    SqlParserUtil.consumeToken(b, VERT_RECURSIVE);
    list(b, l + 1, VertDmlParsing::named_query);
    w.done(SQL_WITH_CLAUSE);
    if (query_expression(b, l + 1, -1)) left_inner_table_op_tail(b, l + 1);
    else expect(b, VERT_SELECT);
    m.done(SQL_WITH_QUERY_EXPRESSION);
    return true;
  }

  private static boolean named_query(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    if (!identifier(b)) {
      m.drop();
      return false;
    }
    if (b.getTokenType() == SQL_LEFT_PAREN) column_list(b, l + 1);
    // AS and the opening parenthesis are both required; if either is missing the body is skipped,
    // but the definition node is still done.
    if (expect(b, VERT_AS) && expect(b, SQL_LEFT_PAREN)) {
      if (!top_query_expression(b, l + 1)) expect(b, VERT_SELECT);
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(SQL_NAMED_QUERY_DEFINITION);
    return true;
  }

  /**
   * Queries joined by UNION, EXCEPT (both priority 1) and INTERSECT (2).
   */
  public static boolean query_expression(PsiBuilder b, int l, int priority) {
    // Callers start at priority -1, so any set operation may continue; recursive calls pass the
    // operator's own priority.
    return query_primary(b, l + 1) && query_expression_0(b, l, priority);
  }

  /**
   * Continues the query done last with set operations that bind tighter than the priority.
   */
  public static boolean query_expression_0(PsiBuilder b, int l, int priority) {
    while (true) {
      IElementType t = b.getTokenType();
      // Tokens that are not set operators get -1, which is never above the priority passed in, so
      // the loop ends there.
      int p = t == VERT_UNION || t == VERT_EXCEPT ? 1 : t == VERT_INTERSECT ? 2 : -1;
      // For a UNION b INTERSECT c at -1, UNION (1) parses b at priority 1, and inside that call
      // INTERSECT (2 > 1) wraps b with c, so INTERSECT binds tighter; for a UNION b UNION c the
      // inner call stops at the second UNION (1 <= 1), leaving the outer loop to wrap the first
      // union, which makes the chain left-associative.
      if (p <= priority) return true;
      // precede() opens the union node before the left operand, which is the last done node, so
      // the operand becomes its child.
      PsiBuilder.Marker m = ((PsiBuilder.Marker)b.getLatestDoneMarker()).precede();
      b.advanceLexer();
      // At most one of ALL and DISTINCT is taken.
      if (!SqlParserUtil.consumeToken(b, SQL_ALL)) SqlParserUtil.consumeToken(b, SQL_DISTINCT);
      // A missing right operand still closes the union node, with an error asking for SELECT.
      if (!query_expression(b, l + 1, p)) expect(b, VERT_SELECT);
      m.done(SQL_UNION_EXPRESSION);
    }
  }

  /**
   * SELECT …, or a query in parentheses.
   */
  private static boolean query_primary(PsiBuilder b, int l) {
    if (b.getTokenType() == SQL_LEFT_PAREN) {
      PsiBuilder.Marker m = b.mark();
      b.advanceLexer();
      if (!top_query_expression(b, l + 1)) {
        m.rollbackTo();
        // If the parenthesis holds no query, the rollback returns it unconsumed and the rule
        // fails.
        return false;
      }
      expect(b, SQL_RIGHT_PAREN);
      m.done(SQL_PARENTHESIZED_EXPRESSION);
      return true;
    }
    if (b.getTokenType() != VERT_SELECT) return false;
    PsiBuilder.Marker m = b.mark();
    // s covers only SELECT and its items; m goes on to take FROM, WHERE, GROUP BY, HAVING and
    // MATCH, in that fixed order.
    PsiBuilder.Marker s = b.mark();
    b.advanceLexer();
    if (!SqlParserUtil.consumeToken(b, SQL_ALL)) SqlParserUtil.consumeToken(b, SQL_DISTINCT);
    list(b, l + 1, VertDmlParsing::select_item);
    s.done(SQL_SELECT_CLAUSE);
    from_clause(b, l + 1);
    clause(b, l, VERT_WHERE, null, SQL_WHERE_CLAUSE);
    clause(b, l, VERT_GROUP, VERT_BY, SQL_GROUP_BY_CLAUSE);
    clause(b, l, VERT_HAVING, null, SQL_HAVING_CLAUSE);
    match_clause(b, l + 1);
    m.done(SQL_QUERY_EXPRESSION);
    return true;
  }

  /**
   * MATCH ([PARTITION BY …] ORDER BY … DEFINE event AS condition, … PATTERN name AS (events)
   * [ROWS MATCH {ALL EVENTS | FIRST EVENT}]): the events defined and those of the pattern are event
   * references.
   */
  private static void match_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_MATCH) return;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (expect(b, SQL_LEFT_PAREN)) {
      partition_by_clause(b, l + 1);
      order_by_clause(b, l + 1);
      // Each DEFINE entry is an event reference, AS and a condition; the && chain ends the entry
      // at its first missing part.
      if (expectWord(b, "DEFINE")) list(b, l + 1, (bb, ll) -> event(bb) && expect(bb, VERT_AS) && expression(bb, ll));
      if (expectWord(b, "PATTERN")) pattern_definition(b);
      // ROWS MATCH is optional, but once ROWS is there, MATCH and then ALL EVENTS or FIRST EVENT
      // are required.
      if (consumeWord(b, "ROWS") && expect(b, VERT_MATCH)) {
        if (SqlParserUtil.consumeToken(b, SQL_ALL)) expectWord(b, "EVENTS");
        else if (expectWord(b, "FIRST")) expectWord(b, "EVENT");
      }
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(VERT_MATCH_CLAUSE);
  }

  private static boolean event(PsiBuilder b) {
    return SqlParser.of(b).parseReference(b, VertElementTypes.Extra.VERT_MATCH_EVENT_REFERENCE);
  }

  /**
   * name AS (a regular expression of events)
   */
  private static void pattern_definition(PsiBuilder b) {
    PsiBuilder.Marker m = b.mark();
    if (!SqlParser.of(b).parseReference(b, SQL_REFERENCE)) expect(b, SQL_IDENT);
    if (expect(b, VERT_AS) && expect(b, SQL_LEFT_PAREN)) {
      // depth counts open parentheses so nested groups end at their own closing parenthesis; a
      // semicolon or the end of input stops the scan early.
      int depth = 1;
      while (!b.eof() && b.getTokenType() != SQL_SEMICOLON) {
        IElementType t = b.getTokenType();
        // For (A (B C)), depth goes from 1 to 2 at the inner opening parenthesis and back to 1 at
        // its closing one, and the loop breaks at the outer closing parenthesis with depth 0,
        // leaving it for expect.
        if (t == SQL_RIGHT_PAREN && --depth == 0) break;
        if (t == SQL_LEFT_PAREN) depth++;
        // Tokens that parse as event references become nodes; operators and parentheses are passed
        // over as plain tokens.
        if (!event(b)) b.advanceLexer();
      }
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(VertElementTypes.Misc.VERT_MATCH_PATTERN_DEFINITION);
  }

  private static boolean select_item(PsiBuilder b, int l) {
    // A bare * is taken as a token with no node.
    if (SqlParserUtil.consumeToken(b, SQL_OP_MUL)) return true;
    PsiBuilder.Marker m = b.mark();
    if (!expression(b, l + 1)) {
      m.drop();
      return false;
    }
    // An alias turns the item into an AS expression; otherwise the marker is dropped and the
    // expression stands alone.
    if (alias(b)) m.done(SQL_AS_EXPRESSION);
    else m.drop();
    return true;
  }

  /**
   * [AS] name; a plain name (or a string, where the parser takes one) needs no AS.
   */
  private static boolean alias(PsiBuilder b) {
    // Without AS, the alias is whatever parseIdentifier accepts; after AS the result is true
    // whether or not a name follows.
    if (!SqlParserUtil.consumeToken(b, VERT_AS)) return SqlParser.of(b).parseIdentifier(b, null);
    identifier(b);
    return true;
  }

  /**
   * keyword [second keyword] expression, …
   */
  private static void clause(PsiBuilder b, int l, IElementType keyword, IElementType second, IElementType type) {
    if (b.getTokenType() != keyword) return;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // When the second keyword is missing, expect reports it and the list is skipped, but the
    // clause node is still done.
    if (second == null || expect(b, second)) list(b, l + 1, VertGeneratedParser::expression);
    m.done(type);
  }

  private static void from_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_FROM) return;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // A FROM with no table still gets its node, with a "table expected" error.
    if (!list(b, l + 1, (bb, ll) -> join_expression(bb, ll, -1))) tableExpected(b);
    m.done(SQL_FROM_CLAUSE);
  }

  private static void tableExpected(PsiBuilder b) {
    b.error(DatabaseBundle.message("parsing.error.0.expected", "table"));
  }

  /**
   * [ORDER BY …] [LIMIT n] [OFFSET n] after a query, around it; true when there was any.
   */
  public static boolean left_inner_table_op_tail(PsiBuilder b, int l) {
    IElementType t = b.getTokenType();
    // There is nothing to wrap unless one of the three keywords comes next.
    if (t != VERT_ORDER && t != VERT_LIMIT && t != VERT_OFFSET) return false;
    PsiBuilder.Marker m = ((PsiBuilder.Marker)b.getLatestDoneMarker()).precede();
    order_by_clause(b, l + 1);
    // Two passes accept LIMIT and OFFSET in either order: for OFFSET 5 LIMIT 10, the first pass
    // finds no LIMIT and takes OFFSET, and the second takes LIMIT.
    for (int i = 0; i < 2; i++) {
      clause(b, l, VERT_LIMIT, null, SQL_LIMIT_CLAUSE);
      clause(b, l, VERT_OFFSET, null, SQL_OFFSET_CLAUSE);
    }
    m.done(SQL_TOP_QUERY_EXPRESSION);
    return true;
  }

  /**
   * ORDER BY expression [ASC | DESC], …
   */
  public static boolean order_by_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_ORDER) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (expect(b, VERT_BY)) {
      list(b, l + 1, (bb, ll) -> {
        if (!expression(bb, ll)) return false;
        // At most one of ASC and DESC is taken.
        if (!SqlParserUtil.consumeToken(bb, VERT_ASC)) SqlParserUtil.consumeToken(bb, VERT_DESC);
        return true;
      });
    }
    m.done(SQL_ORDER_BY_CLAUSE);
    return true;
  }

  /**
   * Tables joined left to right; the priority is that of the caller, as joins have one level.
   */
  public static boolean join_expression(PsiBuilder b, int l, int priority) {
    // The priority is only passed along; join_expression_0 does not read it.
    return table_primary(b, l + 1) && join_expression_0(b, l, priority);
  }

  /**
   * Continues the table done last with joins: [NATURAL] [INNER | CROSS | LEFT | RIGHT | FULL [OUTER]]
   * JOIN table [ON condition | USING (columns)].
   */
  public static boolean join_expression_0(PsiBuilder b, int l, int priority) {
    while (true) {
      IElementType t = b.getTokenType();
      // Any join keyword, or JOIN alone, continues the chain; anything else ends it.
      if (t != VERT_NATURAL && t != VERT_INNER && t != VERT_CROSS && t != VERT_LEFT && t != VERT_RIGHT && t != VERT_FULL &&
          t != VERT_JOIN) {
        return true;
      }
      // The join node opens before the last done node, so a JOIN b JOIN c nests as ((a JOIN b)
      // JOIN c).
      PsiBuilder.Marker m = ((PsiBuilder.Marker)b.getLatestDoneMarker()).precede();
      SqlParserUtil.consumeToken(b, VERT_NATURAL);
      // LEFT, RIGHT or FULL may take OUTER; otherwise INNER or CROSS may come before JOIN, and
      // NATURAL may precede either.
      if (SqlParserUtil.consumeToken(b, VERT_LEFT) || SqlParserUtil.consumeToken(b, VERT_RIGHT) ||
          SqlParserUtil.consumeToken(b, VERT_FULL)) {
        SqlParserUtil.consumeToken(b, VERT_OUTER);
      }
      else if (!SqlParserUtil.consumeToken(b, VERT_INNER)) SqlParserUtil.consumeToken(b, VERT_CROSS);
      // A table is looked for only when JOIN is there; without one the node gets a "table
      // expected" error.
      if (expect(b, VERT_JOIN) && !table_primary(b, l + 1)) tableExpected(b);
      // The condition is optional: ON takes an expression, and USING takes a parenthesized column
      // list.
      if (b.getTokenType() == VERT_ON || b.getTokenType() == VERT_USING) {
        PsiBuilder.Marker c = b.mark();
        if (SqlParserUtil.consumeToken(b, VERT_ON)) expression(b, l + 1);
        else {
          b.advanceLexer();
          if (b.getTokenType() == SQL_LEFT_PAREN) column_list(b, l + 1);
          else expect(b, SQL_LEFT_PAREN);
        }
        c.done(SQL_JOIN_CONDITION_CLAUSE);
      }
      m.done(SQL_JOIN_EXPRESSION);
    }
  }

  /**
   * A table [alias], or a query or join in parentheses [alias].
   */
  private static boolean table_primary(PsiBuilder b, int l) {
    if (b.getTokenType() == SQL_LEFT_PAREN) return parenthesized_aliased_join_expression(b, l);
    return aliased_table(b);
  }

  static boolean aliased_table(PsiBuilder b) {
    PsiBuilder.Marker m = b.mark();
    if (!SqlParser.of(b).parseReference(b, SQL_TABLE_REFERENCE)) {
      m.drop();
      return false;
    }
    if (alias(b)) m.done(SQL_AS_EXPRESSION);
    else m.drop();
    return true;
  }

  /**
   * ( query or join ) [alias]
   */
  public static boolean parenthesized_aliased_join_expression(PsiBuilder b, int l) {
    if (b.getTokenType() != SQL_LEFT_PAREN) return false;
    // a spans the parenthesized node plus its alias; m covers just the parentheses.
    PsiBuilder.Marker a = b.mark();
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Inside, a query or a join is accepted; if neither is found, a "table expected" error is
    // reported and the parentheses still close.
    if (!SqlParser.of(b).parseParenContentQorJ(b, l + 1)) tableExpected(b);
    expect(b, SQL_RIGHT_PAREN);
    m.done(SQL_PARENTHESIZED_EXPRESSION);
    if (alias(b)) a.done(SQL_AS_EXPRESSION);
    else a.drop();
    return true;
  }

  /**
   * INSERT INTO table [(columns)] {VALUES (…), … | DEFAULT VALUES | query}
   */
  static boolean insert_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // table_opt_column_list takes the table and its optional column list.
    if (expect(b, VERT_INTO) && !table_opt_column_list(b, l + 1)) tableExpected(b);
    // DEFAULT VALUES, a VALUES list and a query are tried in that order; if none matches, the
    // error asks for VALUES.
    if (SqlParserUtil.consumeToken(b, VERT_DEFAULT)) expect(b, VERT_VALUES);
    else if (b.getTokenType() == VERT_VALUES) {
      PsiBuilder.Marker v = b.mark();
      b.advanceLexer();
      if (!list(b, l + 1, VertExpressionParsing::parenthesized_values_expr)) expect(b, SQL_LEFT_PAREN);
      v.done(SQL_VALUES_EXPRESSION);
    }
    else if (!SqlParser.of(b).parseQueryExpression(b, l + 1)) expect(b, VERT_VALUES);
    m.done(SQL_INSERT_STATEMENT);
    return true;
  }

  /**
   * UPDATE table [alias] SET column = value, … [FROM …] [WHERE …]
   */
  static boolean update_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // The target table may carry an alias, as in MERGE.
    if (!aliased_table(b)) tableExpected(b);
    set_clause(b, l + 1);
    from_clause(b, l + 1);
    clause(b, l, VERT_WHERE, null, SQL_WHERE_CLAUSE);
    m.done(SQL_UPDATE_STATEMENT);
    return true;
  }

  private static void set_clause(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    if (expect(b, VERT_SET)) {
      list(b, l + 1, (bb, ll) -> {
        PsiBuilder.Marker a = bb.mark();
        if (!SqlParser.of(bb).parseReference(bb, SQL_COLUMN_REFERENCE)) {
          a.drop();
          return false;
        }
        if (expect(bb, SQL_OP_EQ)) expression(bb, ll);
        a.done(SQL_SET_ASSIGNMENT);
        return true;
      });
    }
    m.done(SQL_SET_CLAUSE);
  }

  /**
   * DELETE FROM table [WHERE …]
   */
  static boolean delete_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Only a plain table reference is taken here, with no alias.
    if (expect(b, VERT_FROM) && !SqlParser.of(b).parseReference(b, SQL_TABLE_REFERENCE)) tableExpected(b);
    clause(b, l, VERT_WHERE, null, SQL_WHERE_CLAUSE);
    m.done(SQL_DELETE_STATEMENT);
    return true;
  }

  /**
   * MERGE INTO table [alias] USING table ON condition, then WHEN [NOT] MATCHED [AND condition]
   * THEN {UPDATE SET … | INSERT [(columns)] VALUES (…) | DELETE} clauses.
   */
  static boolean merge_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (expect(b, VERT_INTO) && !aliased_table(b)) tableExpected(b);
    // The USING source goes through table_primary, so it may be a table or a parenthesized query
    // or join.
    if (expect(b, VERT_USING) && !table_primary(b, l + 1)) tableExpected(b);
    if (expect(b, VERT_ON)) expression(b, l + 1);
    // Any number of WHEN clauses is accepted, including none.
    while (b.getTokenType() == VERT_WHEN) {
      PsiBuilder.Marker w = b.mark();
      b.advanceLexer();
      SqlParserUtil.consumeToken(b, VERT_NOT);
      // Before an action is parsed, the chain needs MATCHED, then either no AND or a condition
      // after it, then THEN; parts after a missing one are skipped.
      if (expect(b, VERT_MATCHED) && (!SqlParserUtil.consumeToken(b, VERT_AND) || expression(b, l + 1)) && expect(b, VERT_THEN)) {
        // UPDATE reuses set_clause; INSERT takes optional columns and a single parenthesized
        // values list; anything else must be DELETE.
        if (SqlParserUtil.consumeToken(b, VERT_UPDATE)) set_clause(b, l + 1);
        else if (SqlParserUtil.consumeToken(b, VERT_INSERT)) {
          if (b.getTokenType() == SQL_LEFT_PAREN) column_list(b, l + 1);
          if (expect(b, VERT_VALUES) && !VertExpressionParsing.parenthesized_values_expr(b, l + 1)) expect(b, SQL_LEFT_PAREN);
        }
        else expect(b, VERT_DELETE);
      }
      w.done(SQL_WHEN_CLAUSE);
    }
    m.done(SQL_MERGE_STATEMENT);
    return true;
  }
}
