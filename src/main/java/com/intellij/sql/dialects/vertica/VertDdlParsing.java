package com.intellij.sql.dialects.vertica;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.base.SqlParserUtil;

import static com.intellij.sql.dialects.vertica.VertGeneratedParser.expect;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TYPE_ELEMENT;
import static com.intellij.sql.psi.SqlTokens.*;

/**
 * Parts of definitions: data types.
 */
public class VertDdlParsing {
  /**
   * A type name with optional (length) or (precision, scale).
   */
  public static boolean type_element(PsiBuilder b, int l) {
    if (b.getTokenType() != SQL_IDENT && b.getTokenType() != SQL_QUOTED_IDENT) return false;
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (SqlParserUtil.consumeToken(b, SQL_LEFT_PAREN)) {
      if (expect(b, SQL_NUMBER) && SqlParserUtil.consumeToken(b, SQL_COMMA)) expect(b, SQL_NUMBER);
      expect(b, SQL_RIGHT_PAREN);
    }
    m.done(SQL_TYPE_ELEMENT);
    return true;
  }
}
