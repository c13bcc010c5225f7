// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.credentialStore;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/** A secret such as a password, kept as characters. */
public final class OneTimeString {
  private final char[] myChars;

  public OneTimeString(@NotNull String value) {
    myChars = value.toCharArray();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof OneTimeString && Arrays.equals(myChars, ((OneTimeString)o).myChars);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(myChars);
  }
}
