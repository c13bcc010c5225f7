package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModForeignKey;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModToggleable;
import com.intellij.database.model.properties.BasicReferenceInfo;

import org.jetbrains.annotations.Nullable;

/**
 * A foreign key of a Vertica table.
 */
public interface VertForeignKey extends BasicModForeignKey, BasicModToggleable, BasicModIdentifiedElement {
  /** The table the key refers to, found through {@link #getRefTableRef()}. */
  @Override
  @Nullable VertTable getRefTable();

  /**
   * Narrowed to Vertica tables, the same kind getRefTable returns.
   */
  @Override
  @Nullable BasicReferenceInfo<? extends VertTable> getRefTableRefInfo();

  /** The schema the constraint belongs to, through its table. */
  default @Nullable VertSchema getSchema() {
    // A key without a table has no schema either; the chain never throws.
    VertTable table = getTable();
    return table == null ? null : table.getSchema();
  }

  /** The table the constraint belongs to. */
  default @Nullable VertTable getTable() {
    // Null when the parent is missing or is not a Vertica table.
    return getParent() instanceof VertTable ? (VertTable)getParent() : null;
  }
}
