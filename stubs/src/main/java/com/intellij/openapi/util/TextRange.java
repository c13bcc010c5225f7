// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.openapi.util;

/** A range of text offsets, start inclusive, end exclusive. */
public final class TextRange {
  /**
   * Unlike the real class, this stub has no equals, so two ranges with the same offsets are not
   * equal.
   */
  private final int myStart;
  private final int myEnd;

  public TextRange(int start, int end) {
    myStart = start;
    myEnd = end;
  }

  public int getStartOffset() {
    return myStart;
  }

  public int getEndOffset() {
    return myEnd;
  }

  public boolean isEmpty() {
    return myStart >= myEnd;
  }

  public TextRange union(TextRange other) {
    return new TextRange(Math.min(myStart, other.myStart), Math.max(myEnd, other.myEnd));
  }

  public String substring(String text) {
    return text.substring(myStart, myEnd);
  }

  @Override
  public String toString() {
    return "(" + myStart + "," + myEnd + ")";
  }
}
