// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.Dbms;
import com.intellij.database.util.Casing;
import com.intellij.database.util.Version;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicRoot}. */
public interface BasicModRoot extends BasicRoot, BasicModIntrospectableArea {
  void setDbms(@NotNull Dbms dbms);
  void setDefaultCasing(@NotNull Casing casing);
  void setServerVersion(@Nullable Version version);
}
