// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/** The source text of an object and where it comes from. */
public final class CompositeText {
  /** Where the text comes from. */
  public enum Kind {
    ORIGINAL_TEXT, DECOMPILED_TEXT
  }

  private final String myText;
  private final Kind myKind;

  public CompositeText(@NotNull String text, @NotNull Kind kind) {
    myText = text;
    myKind = kind;
  }

  public @NotNull String getText() {
    return myText;
  }

  public @NotNull Kind getKind() {
    return myKind;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CompositeText && myText.equals(((CompositeText)o).myText) && myKind == ((CompositeText)o).myKind;
  }

  @Override
  public int hashCode() {
    return Objects.hash(myText, myKind);
  }
}
