package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModSequence;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/**
 * A Vertica sequence.
 */
public interface VertSequence extends BasicModSequence, BasicModIdentifiedElement {
  BasicMetaId OWNER_TABLE_ID = new BasicMetaId("OwnerTableId");

  /** The object id of the table whose identity column owns the sequence, or 0. */
  long getOwnerTableId();
  /**
   * Zero, not null, marks a sequence that no table's identity column owns.
   */
  void setOwnerTableId(long ownerTableId);

  /** The schema the element belongs to. */
  @Override
  default @Nullable VertSchema getSchema() {
    BasicElement parent = getParent();
    // A missing parent gives no schema. Otherwise the schema is asked of the parent, which need
    // not be a schema itself, and is cast to a VertSchema.
    return parent == null ? null : (VertSchema)parent.getSchema();
  }
}
