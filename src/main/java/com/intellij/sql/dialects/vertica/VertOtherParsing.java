/*
 * Parses Vertica row types and the COPY statement with the shared helpers of VertGeneratedParser,
 * such as expect, list, identifier and table_opt_column_list. type_element_ext calls itself for
 * each field, so rows can nest, and hands any other type to VertDdlParsing.type_element.
 * copy_statement always returns true, since the statement map calls it only on a COPY token.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.parser.GeneratedParserUtilBase;
import com.intellij.sql.dialects.base.SqlGeneratedParserUtil;
import com.intellij.sql.dialects.base.SqlParserUtil;

import static com.intellij.sql.dialects.vertica.VertGeneratedParser.*;
import static com.intellij.sql.dialects.vertica.VertTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlTokens.*;

/**
 * Row types and COPY.
 */
public class VertOtherParsing {
  /**
   * ROW(name type, …), or a plain type.
   */
  public static boolean type_element_ext(PsiBuilder b, int l) {
    if (b.getTokenType() != VERT_ROW) return VertDdlParsing.type_element(b, l);
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (expect(b, SQL_LEFT_PAREN)) {
      // Each field is a name, then a type. For example, ROW(a INT, b ROW(c INT)) recurses once for
      // b. A field that fails ends the list at that comma.
      list(b, l + 1, (bb, ll) -> identifier(bb) && (type_element_ext(bb, ll) || expect(bb, SQL_IDENT)));
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(SQL_TYPE_ELEMENT);
    return true;
  }

  /**
   * COPY table [(columns)] FROM {STDIN | [LOCAL] 'file', …} options. The input after a COPY from
   * STDIN is parsed as a statement of its own.
   */
  static boolean copy_statement(PsiBuilder b, int l) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (!table_opt_column_list(b, l + 1)) expect(b, SQL_IDENT);
    // STDIN ends the source; otherwise an optional word such as LOCAL is taken, then one or more
    // comma-separated strings.
    if (expect(b, VERT_FROM) && !SqlParserUtil.consumeToken(b, VERT_STDIN)) {
      SqlParserUtil.consumeToken(b, SQL_IDENT);
      if (expect(b, SQL_STRING_TOKEN)) {
        while (SqlParserUtil.consumeToken(b, SQL_COMMA) && expect(b, SQL_STRING_TOKEN)) ;
      }
    }
    // Whatever follows, up to a semicolon, goes into generic nodes token by token, so COPY options
    // need no grammar here.
    SqlGeneratedParserUtil.parseAsTree(b, l + 1, SQL_GENERIC_ELEMENT, true, GeneratedParserUtilBase.TOKEN_ADVANCER,
                                       (bb, ll) -> bb.getTokenType() != SQL_SEMICOLON);
    m.done(SQL_COPY_STATEMENT);
    return true;
  }
}
