// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.CascadeRule;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A foreign key. */
public interface BasicForeignKey extends BasicConstraint {
  BasicMetaId ON_DELETE = new BasicMetaId("OnDelete");
  BasicMetaId ON_UPDATE = new BasicMetaId("OnUpdate");
  BasicMetaId REF_COL_NAMES = new BasicMetaId("RefColNames");
  BasicMetaId REF_KEY_REF = new BasicMetaId("RefKeyRef");
  BasicMetaId REF_TABLE_REF = new BasicMetaId("RefTableRef");

  @NotNull CascadeRule getOnDelete();
  @NotNull CascadeRule getOnUpdate();
  @NotNull List<String> getRefColNames();
  @Nullable BasicReference getRefKeyRef();
  @Nullable BasicModKey getRefKey();
  @Nullable BasicReferenceInfo<? extends BasicModKey> getRefKeyRefInfo();
  @Nullable BasicReference getRefTableRef();
  @Nullable BasicModTableOrView getRefTable();
  @Nullable BasicReferenceInfo<? extends BasicModTableOrView> getRefTableRefInfo();
}
