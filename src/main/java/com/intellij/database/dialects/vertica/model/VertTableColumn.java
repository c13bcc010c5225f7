package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModTableColumn;
import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;

import org.jetbrains.annotations.Nullable;

/**
 * A column of a Vertica table.
 */
public interface VertTableColumn extends BasicModTableColumn, BasicModArrangedElement {
  BasicMetaId SEQUENCE_REF = new BasicMetaId("SequenceRef");

  /** The sequence the column takes its values from, found through {@link #getSequenceRef()}. */
  @Nullable VertSequence getSequence();
  /**
   * This is null when the column has no sequence reference. In that case getSequence has nothing
   * to resolve.
   */
  @Nullable BasicReferenceInfo<? extends VertSequence> getSequenceRefInfo();
  @Nullable BasicReference getSequenceRef();
  void setSequenceRef(@Nullable BasicReference ref);

  /** The schema the element belongs to, as its own kind. */
  @Nullable VertSchema getSchema();

  /** The table the column belongs to. */
  default @Nullable VertTable getTable() {
    // The parent is checked first, so a column under anything other than a VertTable gives null
    // rather than a ClassCastException.
    return getParent() instanceof VertTable ? (VertTable)getParent() : null;
  }
}
