// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.families;

import org.jetbrains.annotations.NotNull;

/** The children of an element that are of one kind. */
public interface ModFamily<E> extends Iterable<E> {
  boolean isEmpty();

  /** A new element, added at the end. */
  @NotNull E create();

  /** Removes the element; false if it is not here. */
  boolean remove(@NotNull Object element);
}
