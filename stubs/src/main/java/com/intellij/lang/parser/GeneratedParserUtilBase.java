// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang.parser;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;

/** Helpers of recursive-descent parsers. */
public class GeneratedParserUtilBase {
  /** A parsing rule. */
  public interface Parser {
    boolean parse(PsiBuilder builder, int level);
  }

  /** Takes any one token. */
  public static final Parser TOKEN_ADVANCER = (builder, level) -> {
    if (builder.eof()) return false;
    builder.advanceLexer();
    return true;
  };

  /** Whether the current token is one of the types. */
  public static boolean nextTokenIsSmart(PsiBuilder builder, IElementType... types) {
    IElementType current = builder.getTokenType();
    for (IElementType type : types) {
      if (type == current) return true;
    }
    return false;
  }
}
