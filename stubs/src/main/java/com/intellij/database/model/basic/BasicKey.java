// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;

import org.jetbrains.annotations.Nullable;

/** A primary or unique key. */
public interface BasicKey extends BasicConstraint {
  BasicMetaId PRIMARY = new BasicMetaId("Primary");
  BasicMetaId UNDERLYING_INDEX_REF = new BasicMetaId("UnderlyingIndexRef");

  boolean isPrimary();
  @Nullable BasicReference getUnderlyingIndexRef();
  @Nullable BasicModIndex getUnderlyingIndex();
  @Nullable BasicReferenceInfo<? extends BasicModIndex> getUnderlyingIndexRefInfo();
}
