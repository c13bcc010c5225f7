// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Helpers shared by the element kinds. */
public final class BasicMixinElement {
  private BasicMixinElement() {
  }

  /** The nearest element above the given one that is of the given class. */
  public static <T> @Nullable T parentOrNull(@NotNull BasicElement element, @NotNull Class<T> aClass) {
    for (BasicElement e = element.getParent(); e != null; e = e.getParent()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
    }
    return null;
  }
}
