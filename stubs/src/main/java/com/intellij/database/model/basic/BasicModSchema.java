// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import java.time.Instant;

import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicSchema}. */
public interface BasicModSchema extends BasicSchema, BasicModNamespace {
  void setLastIntrospectionLocalTimestamp(@Nullable Instant timestamp);
  void setLastIntrospectionVersion(int version);
}
