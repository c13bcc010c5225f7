// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import java.util.Arrays;

/** A server version: its numeric parts, most significant first. */
public final class Version {
  private final int[] myParts;

  public Version(int... parts) {
    myParts = parts.clone();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Version && Arrays.equals(myParts, ((Version)o).myParts);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(myParts);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (int part : myParts) sb.append(sb.length() == 0 ? "" : ".").append(part);
    return sb.toString();
  }
}
