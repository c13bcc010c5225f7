/*
 * Declares what a Vertica database holds: four families of children (schemas, external schemas,
 * roles and users) and a getDatabase that returns the database itself. Elements below answer
 * getDatabase by asking their parent, so the climb ends here.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModDatabase;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;

import org.jetbrains.annotations.NotNull;

/**
 * A Vertica database.
 */
public interface VertDatabase extends BasicModDatabase, BasicModIdentifiedElement, BasicModIntrospectableArea {
  /**
   * Schemas and external schemas are separate families, so a VertHSchema never appears among
   * getSchemas and a VertSchema never among getHSchemas.
   */
  @NotNull ModNamingIdentifyingFamily<? extends VertSchema> getSchemas();
  @NotNull ModNamingIdentifyingFamily<? extends VertHSchema> getHSchemas();
  @NotNull ModNamingIdentifyingFamily<? extends VertRole> getRoles();
  @NotNull ModNamingIdentifyingFamily<? extends VertUser> getUsers();

  /** A database is its own database. */
  @Override
  default @NotNull VertDatabase getDatabase() {
    // VertSchema, VertHSchema and VertRole cast what their parent returns here, and that cast
    // holds because the parent is the database itself.
    return this;
  }
}
