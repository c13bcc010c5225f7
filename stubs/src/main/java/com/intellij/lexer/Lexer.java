// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

/** Splits a text into tokens, one at a time. */
public interface Lexer {
  void start(CharSequence text);

  /** The current token's type, or null at the end. */
  IElementType getTokenType();

  int getTokenStart();

  int getTokenEnd();

  void advance();
}
