// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.openapi.util;

/** Two values of one type. */
public final class Couple<T> {
  public final T first;
  public final T second;

  private Couple(T first, T second) {
    this.first = first;
    this.second = second;
  }

  public static <T> Couple<T> of(T first, T second) {
    return new Couple<>(first, second);
  }
}
