package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Vertica external (HCatalog) schema: it holds foreign tables.
 */
public interface VertHSchema extends BasicModSchema, BasicModIdentifiedElement, BasicModIntrospectableArea {
  /**
   * Only foreign tables are held here, unlike a VertSchema.
   */
  @NotNull ModNamingIdentifyingFamily<? extends VertForeignTable> getTables();

  /** A schema is its own schema. */
  default @Nullable VertHSchema getSchema() {
    return this;
  }

  /** The database the element belongs to. */
  @Override
  default @Nullable VertDatabase getDatabase() {
    BasicElement parent = getParent();
    // The cast throws if the parent's database is not a Vertica one; an element without a parent
    // gives null.
    return parent == null ? null : (VertDatabase)parent.getDatabase();
  }
}
