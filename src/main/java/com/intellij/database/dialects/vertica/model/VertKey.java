package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicModToggleable;

import org.jetbrains.annotations.Nullable;

/**
 * A primary or unique key of a Vertica table.
 */
public interface VertKey extends BasicModKey, BasicModToggleable, BasicModIdentifiedElement {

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
