// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.editor;

import com.intellij.psi.tree.IElementType;

import java.util.Arrays;
import java.util.List;

/**
 * After any of the start elements, the prefix and text go the given number of line breaks below the
 * caret, unless the tail follows.
 */
public class SubstitutionDescriptorImpl {
  final IElementType[] starts;
  final String prefix;
  final String text;
  final int lineBreaks;
  final TailCheck tail;

  public SubstitutionDescriptorImpl(IElementType[] starts, String prefix, String text, int lineBreaks, TailCheck tail) {
    this.starts = starts;
    this.prefix = prefix;
    this.text = text;
    this.lineBreaks = lineBreaks;
    this.tail = tail;
  }

  /** Tokens that close the block, in order; those masked false may be left out. */
  public static final class TailCheck {
    private final IElementType[] myTokens;
    private final boolean[] myRequired;

    private TailCheck(IElementType[] tokens, boolean[] required) {
      myTokens = tokens;
      myRequired = required;
    }

    public static TailCheck tail(IElementType... tokens) {
      boolean[] required = new boolean[tokens.length];
      Arrays.fill(required, true);
      return new TailCheck(tokens, required);
    }

    public TailCheck mask(boolean... required) {
      return new TailCheck(myTokens, required);
    }

    boolean matches(List<IElementType> following) {
      int j = 0;
      for (int i = 0; i < myTokens.length; i++) {
        if (j < following.size() && following.get(j) == myTokens[i]) j++;
        else if (myRequired[i]) return false;
      }
      return true;
    }
  }
}
