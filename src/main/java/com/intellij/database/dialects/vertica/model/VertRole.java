package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;

import org.jetbrains.annotations.Nullable;

/**
 * A Vertica role.
 */
public interface VertRole extends VertGrantee {
  /** The database the element belongs to. */
  @Override
  default @Nullable VertDatabase getDatabase() {
    BasicElement parent = getParent();
    // The cast throws if the parent's database is not a Vertica one; a role without a parent gives
    // null.
    return parent == null ? null : (VertDatabase)parent.getDatabase();
  }
}
