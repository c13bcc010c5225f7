/*
 * Declares the model of a Vertica view: an inherit-privileges flag kept under its meta id, a
 * positioning family of view columns, and a schema found through the parent.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModView;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Vertica view.
 */
public interface VertView extends BasicModView, BasicModIdentifiedElement {
  BasicMetaId INHERIT_PRIVILEGES = new BasicMetaId("InheritPrivileges");

  boolean isInheritPrivileges();
  void setInheritPrivileges(boolean inheritPrivileges);

  @NotNull ModPositioningNamingFamily<? extends VertViewColumn> getColumns();

  /** The schema the element belongs to. */
  @Override
  default @Nullable VertSchema getSchema() {
    BasicElement parent = getParent();
    // No parent gives a null schema; otherwise the parent's schema is cast to VertSchema.
    return parent == null ? null : (VertSchema)parent.getSchema();
  }
}
