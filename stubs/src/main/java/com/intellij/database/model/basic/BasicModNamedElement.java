// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicNamedElement}. */
public interface BasicModNamedElement extends BasicNamedElement, BasicModElement {
  void setName(@NotNull String name);
  void setComment(@Nullable String comment);
  void setNameQuoted(boolean nameQuoted);
  void setNameScripted(boolean nameScripted);
  void setNameSurrogate(boolean nameSurrogate);
}
