/*
 * Declares the model of a Vertica table: a flex flag kept under the FLEX meta id, families of
 * columns, checks, foreign keys, indices, keys and projections narrowed to their Vertica kinds,
 * and a schema lookup that goes through the parent.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModTableOrView;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Vertica table.
 */
public interface VertTable extends BasicModTableOrView, BasicModIdentifiedElement {
  /**
   * Meta id naming the flex property that isFlex and setFlex read and write.
   */
  BasicMetaId FLEX = new BasicMetaId("Flex");

  /** Whether it is a flex table, one that keeps its data in a map. */
  boolean isFlex();
  void setFlex(boolean flex);

  /**
   * Columns come in a positioning family; checks, foreign keys, indices, keys and projections come
   * in naming-identifying ones.
   */
  @NotNull ModPositioningNamingFamily<? extends VertTableColumn> getColumns();
  @Override
  @NotNull ModNamingIdentifyingFamily<? extends VertCheck> getChecks();
  @Override
  @NotNull ModNamingIdentifyingFamily<? extends VertForeignKey> getForeignKeys();
  @Override
  @NotNull ModNamingIdentifyingFamily<? extends VertIndex> getIndices();
  @Override
  @NotNull ModNamingIdentifyingFamily<? extends VertKey> getKeys();
  /**
   * Projections have no counterpart in the base interfaces, so this getter carries no override.
   */
  @NotNull ModNamingIdentifyingFamily<? extends VertProjection> getProjections();

  /** The schema the element belongs to. */
  @Override
  default @Nullable VertSchema getSchema() {
    BasicElement parent = getParent();
    // No parent gives a null schema; otherwise the parent's schema is cast to VertSchema.
    return parent == null ? null : (VertSchema)parent.getSchema();
  }
}
