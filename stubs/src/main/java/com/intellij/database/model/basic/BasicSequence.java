// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.meta.BasicMetaId;
import java.math.BigInteger;

import org.jetbrains.annotations.Nullable;

/** A sequence. */
public interface BasicSequence extends BasicNamedElement {
  BasicMetaId CACHE_SIZE = new BasicMetaId("CacheSize");
  BasicMetaId CYCLED = new BasicMetaId("Cycled");
  BasicMetaId SEQUENCE_IDENTITY = new BasicMetaId("SequenceIdentity");
  BasicMetaId START_VALUE = new BasicMetaId("StartValue");

  long getCacheSize();
  boolean isCycled();
  @Nullable SequenceIdentity getSequenceIdentity();
  @Nullable BigInteger getStartValue();
}
