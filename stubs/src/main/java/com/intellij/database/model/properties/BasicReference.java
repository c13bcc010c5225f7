// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** A reference to an element: the names leading to it from the reference's scope. */
public final class BasicReference {
  private final List<String> myNames;

  public BasicReference(@NotNull List<String> names) {
    myNames = List.copyOf(names);
  }

  public static @NotNull BasicReference of(String @NotNull ... names) {
    return new BasicReference(Arrays.asList(names));
  }

  public @NotNull List<String> getNames() {
    return myNames;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BasicReference && myNames.equals(((BasicReference)o).myNames);
  }

  @Override
  public int hashCode() {
    return myNames.hashCode();
  }
}
