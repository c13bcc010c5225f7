// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

/**
 * Walks the tokens of a text for a parser and records the nodes it marks. Whitespace and comments
 * are skipped by every call but the raw ones.
 */
public interface PsiBuilder {
  /** The current token's type, or null at the end. */
  IElementType getTokenType();

  /** The type of the token the given number of tokens ahead, or null past the end. */
  IElementType lookAhead(int steps);

  /** The current token's text, or null at the end. */
  String getTokenText();

  boolean eof();

  void advanceLexer();

  /** The offset where the current token starts. */
  int getCurrentOffset();

  /** The type of the raw token (whitespace and comments included) steps away from the current position. */
  IElementType rawLookup(int steps);

  /** The start offset of that raw token. */
  int rawTokenTypeStart(int steps);

  CharSequence getOriginalText();

  /** Starts a node at the current token. */
  Marker mark();

  /** Adds an empty error node at the current token. */
  void error(String message);

  /** The node done last. */
  LighterASTNode getLatestDoneMarker();

  interface Marker {
    /** Ends the node before the current token. */
    void done(IElementType type);

    /** Ends the node as an error node. */
    void error(String message);

    /** Forgets the node, keeping what is inside it. */
    void drop();

    /** Forgets the node and all after it, and goes back to its start. */
    void rollbackTo();

    /** A new node starting where this one starts, around it. */
    Marker precede();
  }
}
