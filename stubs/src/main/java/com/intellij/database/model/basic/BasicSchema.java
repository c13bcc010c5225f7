// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import java.time.Instant;

import org.jetbrains.annotations.Nullable;

/** A schema. */
public interface BasicSchema extends BasicNamespace {
  BasicMetaId LAST_INTROSPECTION_LOCAL_TIMESTAMP = new BasicMetaId("LastIntrospectionLocalTimestamp");
  BasicMetaId LAST_INTROSPECTION_VERSION = new BasicMetaId("LastIntrospectionVersion");

  @Nullable Instant getLastIntrospectionLocalTimestamp();
  int getLastIntrospectionVersion();
}
