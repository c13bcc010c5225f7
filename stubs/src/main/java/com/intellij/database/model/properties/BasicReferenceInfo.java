// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A reference together with the element holding it, so it can be resolved later. */
public final class BasicReferenceInfo<T> {
  private final BasicElement myElement;
  private final BasicMetaId myId;
  private final BasicReference myReference;

  private BasicReferenceInfo(@NotNull BasicElement element, @NotNull BasicMetaId id, @NotNull BasicReference reference) {
    myElement = element;
    myId = id;
    myReference = reference;
  }

  /** Null for no reference. */
  public static <T> @Nullable BasicReferenceInfo<T> create(@NotNull BasicElement element, @NotNull BasicMetaId id, @Nullable BasicReference ref) {
    return ref == null ? null : new BasicReferenceInfo<>(element, id, ref);
  }
}
