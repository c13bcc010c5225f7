// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.Dbms;
import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.util.Casing;
import com.intellij.database.util.Version;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The root of a model. */
public interface BasicRoot extends BasicIntrospectableArea {
  BasicMetaId DBMS = new BasicMetaId("Dbms");
  BasicMetaId DEFAULT_CASING = new BasicMetaId("DefaultCasing");
  BasicMetaId SERVER_VERSION = new BasicMetaId("ServerVersion");

  /** The casing of a root that does not know its own. */
  Casing UNKNOWN_CASING = new Casing("unknown");

  @NotNull Dbms getDbms();
  @NotNull Casing getDefaultCasing();
  @Nullable Version getServerVersion();
}
