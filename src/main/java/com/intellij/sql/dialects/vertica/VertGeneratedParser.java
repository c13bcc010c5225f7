package com.intellij.sql.dialects.vertica;

import com.intellij.database.DatabaseBundle;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.parser.GeneratedParserUtilBase.Parser;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.base.SqlParser;
import com.intellij.sql.dialects.base.SqlParserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.intellij.sql.dialects.vertica.VertTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlTokens.*;

/**
 * Entry points of the Vertica grammar: statements by their first token, the clauses that may
 * follow a function call, and the helpers the other parsing classes share.
 */
public class VertGeneratedParser {
  /**
   * The grammar makes no nested nodes of one family that would need collapsing.
   */
  public static final TokenSet[] EXTENDS_SETS_ = {};

  /**
   * Statement rules by their first token; a statement kind is added by adding its rule here.
   */
  private static final Map<IElementType, Parser> STATEMENTS = new HashMap<>();

  static {
    // SELECT, WITH and a leading parenthesis all begin a query.
    STATEMENTS.put(VERT_SELECT, VertDmlParsing::select_statement);
    STATEMENTS.put(VERT_WITH, VertDmlParsing::select_statement);
    STATEMENTS.put(SQL_LEFT_PAREN, VertDmlParsing::select_statement);
    STATEMENTS.put(VERT_INSERT, VertDmlParsing::insert_statement);
    STATEMENTS.put(VERT_UPDATE, VertDmlParsing::update_statement);
    STATEMENTS.put(VERT_DELETE, VertDmlParsing::delete_statement);
    STATEMENTS.put(VERT_MERGE, VertDmlParsing::merge_statement);
    STATEMENTS.put(VERT_COPY, VertOtherParsing::copy_statement);
    STATEMENTS.put(VERT_CREATE, VertDdlParsing::ddl_statement);
    STATEMENTS.put(VERT_ALTER, VertDdlParsing::ddl_statement);
    // Statements that start with a word that is no keyword go to the DDL rules, which match it by
    // its text.
    STATEMENTS.put(SQL_IDENT, VertDdlParsing::ddl_statement);
  }

  /**
   * One statement, chosen by its first token.
   */
  public static boolean statement(PsiBuilder b, int l) {
    // An unknown first token, or the end of input, gives false with nothing consumed.
    Parser rule = STATEMENTS.get(b.getTokenType());
    return rule != null && rule.parse(b, l + 1);
  }

  /**
   * A root other than a file: an expression fragment.
   */
  public static boolean parse_root_(IElementType root, PsiBuilder b, int l) {
    // The root type plays no part; every fragment is read as a value expression.
    return VertExpressionParsing.value_expression(b, l + 1);
  }

  /**
   * WITHIN GROUP (ORDER BY …) after an aggregate call.
   */
  public static boolean within_group_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_WITHIN) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Without GROUP or the '(' the rest is skipped, but the clause node is still done.
    if (expect(b, VERT_GROUP) && expect(b, SQL_LEFT_PAREN)) {
      if (!VertDmlParsing.order_by_clause(b, l + 1)) expect(b, VERT_ORDER);
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(VERT_WITHIN_GROUP_CLAUSE);
    return true;
  }

  /**
   * OVER ([PARTITION BY …] [ORDER BY …]) after an analytic call.
   */
  public static boolean analytic_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_OVER) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Both inner clauses are optional, so OVER () is accepted.
    if (expect(b, SQL_LEFT_PAREN)) {
      partition_by_clause(b, l + 1);
      VertDmlParsing.order_by_clause(b, l + 1);
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(VERT_ANALYTIC_CLAUSE);
    return true;
  }

  /**
   * PARTITION BY expression, …
   */
  static void partition_by_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_PARTITION) return;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (expect(b, VERT_BY)) list(b, l + 1, VertGeneratedParser::expression);
    m.done(VERT_PARTITION_BY_CLAUSE);
  }

  /**
   * USING PARAMETERS name = value, … inside a call's parentheses.
   */
  public static boolean using_parameters_clause(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_USING) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (expect(b, VERT_PARAMETERS)) {
      // Each element is name = expression; without the name or the '=' the marker is dropped and
      // the list ends there.
      list(b, l + 1, (bb, ll) -> {
        PsiBuilder.Marker p = bb.mark();
        if (!identifier(bb) || !expect(bb, SQL_OP_EQ)) {
          p.drop();
          return false;
        }
        expression(bb, ll);
        p.done(SQL_SET_ASSIGNMENT);
        return true;
      });
    }
    m.done(VERT_USING_PARAMETERS_CLAUSE);
    return true;
  }

  /**
   * A table and an optional parenthesised list of its columns.
   */
  public static boolean table_opt_column_list(PsiBuilder b, int l) {
    if (!SqlParser.of(b).parseReference(b, SQL_TABLE_REFERENCE)) return false;
    if (b.getTokenType() == SQL_LEFT_PAREN) column_list(b, l + 1);
    return true;
  }

  /**
   * ( column, … )
   */
  static boolean column_list(PsiBuilder b, int l) {
    // Assumes the current token is '(': it is skipped unchecked, and the only caller checks for
    // it.
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    list(b, l + 1, (bb, ll) -> SqlParser.of(bb).parseReference(bb, SQL_COLUMN_REFERENCE));
    expect(b, SQL_RIGHT_PAREN);
    m.done(SQL_COLUMN_LIST);
    return true;
  }

  /**
   * An expression that must be there: its absence is reported.
   */
  static boolean expression(PsiBuilder b, int l) {
    return SqlParser.of(b).parseValueExpression(b, l, false, false);
  }

  /**
   * A name being defined, such as an alias.
   */
  static boolean identifier(PsiBuilder b) {
    if (SqlParser.of(b).parseIdentifier(b, null)) return true;
    b.error(DatabaseBundle.message("parsing.error.0.expected", "identifier"));
    return false;
  }

  /**
   * One or more elements separated by commas; reports an element missing after a comma.
   */
  static boolean list(PsiBuilder b, int l, Parser element) {
    if (!element.parse(b, l)) return false;
    while (SqlParserUtil.consumeToken(b, SQL_COMMA)) {
      // A comma with no element after it ends the list, and that comma stays consumed.
      if (!element.parse(b, l)) break;
    }
    return true;
  }

  /**
   * The current token's text in upper case, "" at the end: words that are no keywords are known by
   * their text.
   */
  static String word(PsiBuilder b) {
    String text = b.getTokenText();
    // Locale.ROOT keeps the upper-casing the same whatever the default locale is.
    return text == null ? "" : text.toUpperCase(Locale.ROOT);
  }

  /**
   * Whether the current token is one of the words, given as WORD|WORD.
   */
  static boolean isWord(PsiBuilder b, String words) {
    // For example, "KSAFE|UNSEGMENTED" matches the token text ksafe.
    return List.of(words.split("\\|")).contains(word(b));
  }

  static boolean consumeWord(PsiBuilder b, String words) {
    if (!isWord(b, words)) return false;
    b.advanceLexer();
    return true;
  }

  /**
   * Takes one of the words, or reports them missing.
   */
  static boolean expectWord(PsiBuilder b, String words) {
    if (consumeWord(b, words)) return true;
    b.error(DatabaseBundle.message("parsing.error.0.expected", words));
    return false;
  }

  /**
   * Takes the token, or reports it missing.
   */
  static boolean expect(PsiBuilder b, IElementType type) {
    if (SqlParserUtil.consumeToken(b, type)) return true;
    // The message names the token type in quotes.
    b.error(DatabaseBundle.message("parsing.error.0.expected", "'" + type + "'"));
    return false;
  }
}
