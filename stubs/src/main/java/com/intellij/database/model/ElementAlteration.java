// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

import org.jetbrains.annotations.NotNull;

/** An element as it is ({@code from}) and as it is to become ({@code to}). */
public final class ElementAlteration<E> {
  public final E from;
  public final E to;

  public ElementAlteration(@NotNull E from, @NotNull E to) {
    this.from = from;
    this.to = to;
  }
}
