// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/** A column of a table. */
public interface BasicTableColumn extends BasicTableOrViewColumn {
  BasicMetaId AUTO_INC = new BasicMetaId("AutoInc");
  BasicMetaId SEQUENCE_IDENTITY = new BasicMetaId("SequenceIdentity");

  boolean isAutoInc();
  @Nullable SequenceIdentity getSequenceIdentity();
}
