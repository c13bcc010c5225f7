package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Vertica projection: a stored, sorted copy of some of a table's columns.
 */
public interface VertProjection extends BasicModSourceAware, BasicModNamedElement, BasicModIdentifiedElement {
  /**
   * The meta id under which the super projection flag is known.
   */
  BasicMetaId SUPER_PROJECTION = new BasicMetaId("SuperProjection");

  /** Whether it is a super projection, one with every column of the table. */
  boolean isSuperProjection();
  void setSuperProjection(boolean superProjection);

  /**
   * Columns keep a position, so they list in projection order, which need not be the table's.
   */
  @NotNull ModPositioningNamingFamily<? extends VertProjectionColumn> getColumns();

  /** The schema the element belongs to, as its own kind. */
  @Nullable VertSchema getSchema();

  /** The table the projection belongs to. */
  default @Nullable VertTable getTable() {
    // Null when the parent is missing or is not a Vertica table.
    return getParent() instanceof VertTable ? (VertTable)getParent() : null;
  }
}
