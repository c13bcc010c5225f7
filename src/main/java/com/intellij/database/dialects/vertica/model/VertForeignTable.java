/*
 * Declares a foreign table in a Vertica external schema: its columns, which are arranged elements,
 * and a getSchema narrowed to VertHSchema.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModTableOrView;
import com.intellij.database.model.families.ModPositioningNamingFamily;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A table of a Vertica external schema.
 */
public interface VertForeignTable extends BasicModTableOrView, BasicModIdentifiedElement {
  @NotNull ModPositioningNamingFamily<? extends VertForeignTableColumn> getColumns();

  /**
   * VertForeignTableColumn.getSchema reaches the external schema through this method of its table.
   */
  @Override
  @Nullable VertHSchema getSchema();
}
