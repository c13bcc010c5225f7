package com.intellij.sql.dialects.vertica;

import com.intellij.database.DatabaseBundle;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.parser.GeneratedParserUtilBase;
import com.intellij.lang.parser.GeneratedParserUtilBase.Parser;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.base.SqlGeneratedParserUtil;
import com.intellij.sql.dialects.base.SqlParser;
import com.intellij.sql.dialects.base.SqlParserUtil;
import com.intellij.sql.psi.SqlNamedElementType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static com.intellij.sql.dialects.vertica.VertElementTypes.Stubs.*;
import static com.intellij.sql.dialects.vertica.VertGeneratedParser.*;
import static com.intellij.sql.dialects.vertica.VertTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlTokens.*;

/**
 * Definitions: data types, the CREATE and ALTER statements of Vertica's objects, SAVEPOINT, and the
 * statements that switch a directed query on and off.
 */
public class VertDdlParsing {
  /**
   * A statement form: the words of the object's kind (alternatives as WORD|WORD), the statement's
   * type, whose bound reference type names the object, and the rule for what follows the name.
   */
  private record Form(String[] words, SqlNamedElementType type, Parser rest) {
  }

  /**
   * Forms by their first word after CREATE, after ALTER, and at the start of a statement.
   */
  private static final Map<String, Form> CREATE = new HashMap<>();
  /**
   * Each map is keyed by the first word of a form only. A second form with the same first word
   * replaces the first.
   */
  private static final Map<String, Form> ALTER = new HashMap<>();
  private static final Map<String, Form> OTHER = new HashMap<>();

  /**
   * Words between CREATE and the kind that leave the kind as it is.
   */
  private static final Set<String> MODIFIERS = Set.of("LOCAL", "GLOBAL", "TEMP", "TEMPORARY", "FLEX", "FLEXIBLE");

  /**
   * The rest of a statement whose details the grammar does not need: its tokens up to the semicolon.
   */
  private static final Parser TAIL = (b, l) -> {
    // This wraps every token up to the semicolon in one generic node. It always succeeds, even
    // when there are no tokens.
    SqlGeneratedParserUtil.parseAsTree(b, l + 1, SQL_GENERIC_ELEMENT, true, GeneratedParserUtilBase.TOKEN_ADVANCER,
                                       (bb, ll) -> bb.getTokenType() != SQL_SEMICOLON);
    return true;
  };

  static {
    // Vertica creates no nodes and no models in SQL: a model comes from a machine learning function.
    String[] both = {"AUTHENTICATION", "FAULT GROUP", "LIBRARY", "NETWORK INTERFACE", "NOTIFIER", "PROFILE", "RESOURCE POOL",
      "ACCESS POLICY ON", "SUBNET"};
    // This array and the next are parallel to `both` by index: the i-th kind pairs with the i-th
    // CREATE and ALTER type. Keep all three the same length and order.
    SqlNamedElementType[] creates = {VERT_CREATE_AUTH_METHOD_STATEMENT, VERT_CREATE_FAULT_GROUP_STATEMENT, VERT_CREATE_LIBRARY_STATEMENT,
      VERT_CREATE_NETWORK_INTERFACE_STATEMENT, VERT_CREATE_NOTIFIER_STATEMENT, SQL_CREATE_PROFILE_STATEMENT, VERT_CREATE_POOL_STATEMENT,
      VERT_CREATE_POLICY_STATEMENT, VERT_CREATE_SUBNET_STATEMENT};
    SqlNamedElementType[] alters = {VERT_ALTER_AUTH_METHOD_STATEMENT, VERT_ALTER_FAULT_GROUP_STATEMENT, VERT_ALTER_LIBRARY_STATEMENT,
      VERT_ALTER_NETWORK_INTERFACE_STATEMENT, VERT_ALTER_NOTIFIER_STATEMENT, SQL_ALTER_PROFILE_STATEMENT, VERT_ALTER_POOL_STATEMENT,
      VERT_ALTER_POLICY_STATEMENT, VERT_ALTER_SUBNET_STATEMENT};
    for (int i = 0; i < both.length; i++) {
      form(CREATE, both[i], creates[i], TAIL);
      form(ALTER, both[i], alters[i], TAIL);
    }
    form(ALTER, "NODE", VERT_ALTER_NODE_STATEMENT, TAIL);
    form(ALTER, "MODEL", VERT_ALTER_MODEL_STATEMENT, TAIL);
    form(ALTER, "PROJECTION", VERT_ALTER_PROJECTION_STATEMENT, TAIL);
    form(CREATE, "PROJECTION", VERT_CREATE_PROJECTION_STATEMENT, VertDdlParsing::projection_rest);
    // This is stored under "DIRECTED". The second word then accepts either OPTIMIZER or CUSTOM.
    form(CREATE, "DIRECTED QUERY OPTIMIZER|CUSTOM", VERT_CREATE_QUERY_STATEMENT, VertDdlParsing::directed_query_rest);
    form(CREATE, "TABLE", SQL_CREATE_TABLE_STATEMENT, VertDdlParsing::table_rest);
    form(CREATE, "VIEW", SQL_CREATE_VIEW_STATEMENT, VertDdlParsing::view_rest);
    form(CREATE, "SEQUENCE", SQL_CREATE_SEQUENCE_STATEMENT, TAIL);
    form(CREATE, "FUNCTION", SQL_CREATE_FUNCTION_STATEMENT, VertDdlParsing::function_rest);
    form(CREATE, "PROCEDURE", SQL_CREATE_PROCEDURE_STATEMENT, VertDdlParsing::procedure_rest);
    // SAVEPOINT takes only a name, which ddl_statement reads.
    form(OTHER, "SAVEPOINT", VERT_CREATE_SAVEPOINT_STATEMENT, (b, l) -> true);
    // A directed query is changed only by switching it on or off.
    form(OTHER, "ACTIVATE DIRECTED QUERY", VERT_ALTER_QUERY_STATEMENT, (b, l) -> true);
    form(OTHER, "DEACTIVATE DIRECTED QUERY", VERT_ALTER_QUERY_STATEMENT, (b, l) -> true);
  }

  private static void form(Map<String, Form> forms, String words, SqlNamedElementType type, Parser rest) {
    String[] split = words.split(" ");
    // split[0] is the key, yet the whole array is kept, so the first word is expected again when
    // the form is parsed.
    forms.put(split[0], new Form(split, type, rest));
  }

  /**
   * CREATE [OR REPLACE] [modifiers] kind [IF NOT EXISTS] name …, ALTER kind name …, or a statement
   * opening with its kind; an unknown kind is no statement.
   */
  static boolean ddl_statement(PsiBuilder b, int l) {
    // For OTHER the current token is not consumed here. It is the form's first word itself, as in
    // SAVEPOINT name.
    Map<String, Form> forms = b.getTokenType() == VERT_CREATE ? CREATE : b.getTokenType() == VERT_ALTER ? ALTER : OTHER;
    // This mark lets an unknown kind undo CREATE, OR REPLACE and the modifiers, leaving the
    // builder as it found it.
    PsiBuilder.Marker m = b.mark();
    if (forms != OTHER) {
      b.advanceLexer();
      // OR must be followed by REPLACE, or an error is reported.
      if (SqlParserUtil.consumeToken(b, VERT_OR)) expectWord(b, "REPLACE");
      while (MODIFIERS.contains(word(b))) b.advanceLexer();
    }
    Form form = forms.get(word(b));
    if (form == null) {
      m.rollbackTo();
      return false;
    }
    // This consumes every word of the kind, the first one included, since the lookup above only
    // peeked at it.
    for (String words : form.words) expectWord(b, words);
    // IF NOT EXISTS is taken after any kind, ALTER and OTHER forms included.
    if (consumeWord(b, "IF") && expect(b, VERT_NOT)) expect(b, VERT_EXISTS);
    // When no reference of the form's name type parses, an identifier is demanded instead.
    if (!SqlParser.of(b).parseReference(b, form.type.nameType)) expect(b, SQL_IDENT);
    // The rest's result is ignored: once the kind is known the statement is always completed as
    // form.type.
    form.rest.parse(b, l + 1);
    m.done(form.type);
    return true;
  }

  /**
   * [( column [ENCODING type], … )] AS query [segmentation]
   */
  private static boolean projection_rest(PsiBuilder b, int l) {
    if (b.getTokenType() == SQL_LEFT_PAREN) {
      PsiBuilder.Marker m = b.mark();
      b.advanceLexer();
      // A column may carry ENCODING, which must then be followed by a type name.
      list(b, l + 1, (bb, ll) -> identifier(bb) && (!consumeWord(bb, "ENCODING") || expect(bb, SQL_IDENT)));
      expect(b, SQL_RIGHT_PAREN);
      m.done(SQL_COLUMN_LIST);
    }
    as_query(b, l);
    segmentation_clause(b, l + 1);
    return true;
  }

  private static void as_query(PsiBuilder b, int l) {
    // AS is required. When no query follows it, SELECT is demanded.
    if (expect(b, VERT_AS) && !SqlParser.of(b).parseQueryExpression(b, l + 1)) expect(b, VERT_SELECT);
  }

  /**
   * SEGMENTED BY expression ALL NODES [OFFSET n] or UNSEGMENTED ALL NODES, then [KSAFE [n]].
   */
  private static void segmentation_clause(PsiBuilder b, int l) {
    IElementType t = b.getTokenType();
    if (t == VERT_SEGMENTED || t == VERT_UNSEGMENTED) {
      PsiBuilder.Marker m = b.mark();
      b.advanceLexer();
      // Only SEGMENTED takes BY expression; UNSEGMENTED goes straight to ALL NODES.
      if (t == VERT_SEGMENTED && expect(b, VERT_BY)) expression(b, l + 1);
      // OFFSET is looked for only once ALL NODES has parsed.
      if (expect(b, SQL_ALL) && expectWord(b, "NODES") && SqlParserUtil.consumeToken(b, VERT_OFFSET)) expect(b, SQL_NUMBER);
      m.done(VERT_SEGMENTATION_CLAUSE);
    }
    // KSAFE lies outside the segmentation node, and its number is optional.
    if (SqlParserUtil.consumeToken(b, VERT_KSAFE)) SqlParserUtil.consumeToken(b, SQL_NUMBER);
  }

  /**
   * AS query, or ( columns and constraints ) [ORDER BY …] [segmentation] [PARTITION BY expression]
   */
  private static boolean table_rest(PsiBuilder b, int l) {
    if (b.getTokenType() == VERT_AS) {
      as_query(b, l);
      return true;
    }
    // With neither AS nor a parenthesis, this reports the missing parenthesis and returns that
    // failure.
    if (b.getTokenType() != SQL_LEFT_PAREN) return expect(b, SQL_LEFT_PAREN);
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // The constraint is tried first, so an element opening with CONSTRAINT, PRIMARY, UNIQUE,
    // FOREIGN, REFERENCES or CHECK is not read as a column name.
    list(b, l + 1, (bb, ll) -> constraint(bb, ll, SQL_TABLE_CONSTRAINT) || name_and_type(bb, ll, SQL_COLUMN_DEFINITION));
    expect(b, SQL_RIGHT_PAREN);
    m.done(SQL_TABLE_ELEMENT_LIST);
    // The trailing clauses are taken only in this order: ORDER BY, segmentation, PARTITION BY.
    VertDmlParsing.order_by_clause(b, l + 1);
    segmentation_clause(b, l + 1);
    if (SqlParserUtil.consumeToken(b, VERT_PARTITION) && expect(b, VERT_BY)) expression(b, l + 1);
    return true;
  }

  /**
   * name type, for a parameter or a column; a column may take IDENTITY or AUTO_INCREMENT for its
   * type, and constraints after it.
   */
  private static boolean name_and_type(PsiBuilder b, int l, IElementType type) {
    PsiBuilder.Marker m = b.mark();
    if (!SqlParser.of(b).parseIdentifier(b, null)) {
      m.drop();
      return false;
    }
    boolean column = type == SQL_COLUMN_DEFINITION;
    // A column whose type position holds IDENTITY or AUTO_INCREMENT leaves that word unconsumed,
    // so the constraint loop takes it as a column option.
    if (!(column && isWord(b, "IDENTITY|AUTO_INCREMENT")) && !SqlParser.of(b).parseDataType(b, l + 1, true)) expect(b, SQL_IDENT);
    while (column && constraint(b, l + 1, SQL_COLUMN_CONSTRAINT)) ;
    m.done(type);
    return true;
  }

  /**
   * [CONSTRAINT name] PRIMARY KEY, UNIQUE, FOREIGN KEY … REFERENCES, REFERENCES table [(columns)] or
   * CHECK (condition); a table constraint names its columns after the first three. A column also
   * takes NOT NULL, NULL, DEFAULT value, IDENTITY or AUTO_INCREMENT [(numbers)] and ENCODING type.
   */
  private static boolean constraint(PsiBuilder b, int l, IElementType type) {
    PsiBuilder.Marker m = b.mark();
    if (SqlParserUtil.consumeToken(b, VERT_CONSTRAINT)) identifier(b);
    boolean column = type == SQL_COLUMN_CONSTRAINT;
    IElementType t = b.getTokenType();
    if (t == VERT_PRIMARY || t == VERT_FOREIGN || t == VERT_UNIQUE) {
      b.advanceLexer();
      // PRIMARY and FOREIGN need KEY; UNIQUE stands alone.
      if (t != VERT_UNIQUE) expectWord(b, "KEY");
      // A table constraint must list its columns, while a column constraint lists none.
      if (!column && b.getTokenType() == SQL_LEFT_PAREN) column_list(b, l + 1);
      else if (!column) expect(b, SQL_LEFT_PAREN);
      if (t == VERT_FOREIGN && expect(b, VERT_REFERENCES)) references(b, l);
    }
    else if (SqlParserUtil.consumeToken(b, VERT_REFERENCES)) references(b, l);
    else if (SqlParserUtil.consumeToken(b, VERT_CHECK)) {
      if (!VertExpressionParsing.parenthesized_values_expr(b, l + 1)) expect(b, SQL_LEFT_PAREN);
    }
    else if (!column || !column_option(b, l)) {
      m.rollbackTo();
      return false;
    }
    m.done(type);
    return true;
  }

  private static void references(PsiBuilder b, int l) {
    if (!SqlParser.of(b).parseForeignKeyRefList(b, l + 1)) expect(b, SQL_IDENT);
  }

  private static boolean column_option(PsiBuilder b, int l) {
    // This returns false only when no option matched, and then nothing has been consumed.
    if (SqlParserUtil.consumeToken(b, VERT_NOT)) expect(b, VERT_NULL);
    else if (SqlParserUtil.consumeToken(b, VERT_DEFAULT)) expression(b, l + 1);
    else if (consumeWord(b, "IDENTITY|AUTO_INCREMENT")) {
      // The numbers are optional, as in IDENTITY(1, 1).
      if (b.getTokenType() == SQL_LEFT_PAREN) VertExpressionParsing.parenthesized_values_expr(b, l + 1);
    }
    else if (consumeWord(b, "ENCODING")) expect(b, SQL_IDENT);
    else return SqlParserUtil.consumeToken(b, VERT_NULL);
    return true;
  }

  /**
   * [( columns )] AS query
   */
  private static boolean view_rest(PsiBuilder b, int l) {
    if (b.getTokenType() == SQL_LEFT_PAREN) column_list(b, l + 1);
    as_query(b, l);
    return true;
  }

  /**
   * [COMMENT 'text'] query
   */
  private static boolean directed_query_rest(PsiBuilder b, int l) {
    // The COMMENT word must be followed by a string.
    if (consumeWord(b, "COMMENT")) expect(b, SQL_STRING_TOKEN);
    if (!SqlParser.of(b).parseQueryExpression(b, l + 1)) expect(b, VERT_SELECT);
    return true;
  }

  /**
   * ( parameters ) RETURN type AS body
   */
  private static boolean function_rest(PsiBuilder b, int l) {
    parameter_list(b, l + 1);
    if (expectWord(b, "RETURN") && !SqlParser.of(b).parseDataType(b, l + 1, true)) expect(b, SQL_IDENT);
    if (expect(b, VERT_AS)) routine_body(b, l + 1);
    return true;
  }

  /**
   * ( parameters ) [LANGUAGE 'name'] [SECURITY {DEFINER | INVOKER}] AS body [LANGUAGE 'name'] [USER 'name']
   */
  private static boolean procedure_rest(PsiBuilder b, int l) {
    parameter_list(b, l + 1);
    // Options may appear both before and after the body.
    options(b);
    if (expect(b, VERT_AS)) routine_body(b, l + 1);
    options(b);
    return true;
  }

  /**
   * Options of a word and a value each, kept as tokens, so that the body is the routine's last node.
   */
  private static void options(PsiBuilder b) {
    while (consumeWord(b, "LANGUAGE|SECURITY|USER")) {
      // The value is a string or a bare word, as in SECURITY DEFINER.
      if (!SqlParserUtil.consumeToken(b, SQL_STRING_TOKEN)) expect(b, SQL_IDENT);
    }
  }

  private static void parameter_list(PsiBuilder b, int l) {
    // The parameter list node is completed even when the parenthesis is missing, so a routine
    // always has one.
    PsiBuilder.Marker m = b.mark();
    if (expect(b, SQL_LEFT_PAREN)) {
      list(b, l + 1, (bb, ll) -> name_and_type(bb, ll, SQL_PARAMETER_DEFINITION));
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(SQL_PARAMETER_LIST);
  }

  /**
   * BEGIN … END, or the body as a string.
   */
  private static void routine_body(PsiBuilder b, int l) {
    IElementType t = b.getTokenType();
    if (t == SQL_BEGIN) block_statement(b, l);
    else if (t == SQL_STRING_TOKEN || t == SQL_CUSTOM_LQUOTE) VertExpressionParsing.primary(b, l);
    else expect(b, SQL_BEGIN);
  }

  /**
   * BEGIN statement; … END, where RETURN value is a statement too.
   */
  private static void block_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    while (!b.eof() && b.getTokenType() != SQL_END) {
      // Empty statements are skipped.
      if (SqlParserUtil.consumeToken(b, SQL_SEMICOLON)) continue;
      if (block_element(b, l + 1)) {
        // The semicolon may be left out before END.
        if (b.getTokenType() != SQL_END) expect(b, SQL_SEMICOLON);
        continue;
      }
      // A failed element consumed nothing, and the current token is neither a semicolon nor END.
      // This skip therefore advances at least one token, which keeps the loop from stalling.
      PsiBuilder.Marker error = b.mark();
      while (!b.eof() && b.getTokenType() != SQL_SEMICOLON && b.getTokenType() != SQL_END) b.advanceLexer();
      error.error(DatabaseBundle.message("parsing.error.statement.expected"));
    }
    expect(b, SQL_END);
    m.done(SQL_BLOCK_STATEMENT);
  }

  private static boolean block_element(PsiBuilder b, int l) {
    // RETURN is handled here as a block statement, since statement does not take it.
    if (!isWord(b, "RETURN")) return statement(b, l);
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    expression(b, l + 1);
    m.done(SQL_RETURN_STATEMENT);
    return true;
  }

  /**
   * A type name with optional (length) or (precision, scale).
   */
  public static boolean type_element(PsiBuilder b, int l) {
    // Only an identifier, plain or quoted, can start a type. A keyword token cannot.
    if (b.getTokenType() != SQL_IDENT && b.getTokenType() != SQL_QUOTED_IDENT) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (SqlParserUtil.consumeToken(b, SQL_LEFT_PAREN)) {
      // This takes (n) or (n, m), as in NUMERIC(10, 2).
      if (expect(b, SQL_NUMBER) && SqlParserUtil.consumeToken(b, SQL_COMMA)) expect(b, SQL_NUMBER);
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(SQL_TYPE_ELEMENT);
    return true;
  }
}
