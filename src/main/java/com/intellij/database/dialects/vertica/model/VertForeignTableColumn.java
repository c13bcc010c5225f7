package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModTableOrViewColumn;

import org.jetbrains.annotations.Nullable;

/**
 * A column of a Vertica foreign table.
 */
public interface VertForeignTableColumn extends BasicModTableOrViewColumn, BasicModArrangedElement {
  /** The external schema the column belongs to. */
  default @Nullable VertHSchema getSchema() {
    // Goes through the table, so a column without one has no schema.
    VertForeignTable table = getForeignTable();
    return table == null ? null : table.getSchema();
  }

  /** The table the column belongs to. */
  default @Nullable VertForeignTable getForeignTable() {
    // Null when the parent is missing or is not a foreign table.
    return getParent() instanceof VertForeignTable ? (VertForeignTable)getParent() : null;
  }
}
