// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** A database. */
public interface BasicDatabase extends BasicNamespace {
  BasicMetaId ALLOW_CONNECTIONS = new BasicMetaId("AllowConnections");

  boolean isAllowConnections();
}
