// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokens;

/** Token helpers of the SQL parsers. */
public class SqlParserUtil {
  public static boolean nextTokenIs(PsiBuilder builder, IElementType type) {
    return builder.getTokenType() == type;
  }

  /** Takes the token if it is of the type; nothing is reported if not. */
  public static boolean consumeToken(PsiBuilder builder, IElementType type) {
    if (!nextTokenIs(builder, type)) return false;
    builder.advanceLexer();
    return true;
  }

  public static boolean consumeOptionalToken(PsiBuilder builder, IElementType type) {
    return consumeToken(builder, type);
  }

  /** Whether a line break comes between the previous token and the current one, or there is no previous token. */
  public static boolean endsWithNewLine(PsiBuilder builder) {
    builder.getTokenType();
    for (int i = -1; ; i--) {
      IElementType type = builder.rawLookup(i);
      if (type == null) return true;
      if (!SqlTokens.WS_TOKENS.contains(type) && !SqlTokens.COMMENT_TOKENS.contains(type)) return false;
      if (StringUtil.contains(builder.getOriginalText(), builder.rawTokenTypeStart(i), builder.rawTokenTypeStart(i + 1), '\n')) {
        return true;
      }
    }
  }
}
