// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.families;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A family whose elements are known by name. */
public interface ModNamingFamily<E> extends ModFamily<E> {
  /** The first element with the given name, or null. */
  @Nullable E get(@NotNull String name);
}
