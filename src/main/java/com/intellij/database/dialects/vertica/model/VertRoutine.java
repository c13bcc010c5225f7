/*
 * Declares a Vertica function or procedure: four extra properties, each identified by a meta id
 * and read and written through a getter and setter pair, the routine's arguments, and a getSchema
 * that asks the parent for its schema.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.dialects.vertica.model.properties.VertRoutineType;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModRoutine;
import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Vertica function or procedure.
 */
public interface VertRoutine extends BasicModRoutine, BasicModSourceAware, BasicModIdentifiedElement {
  /**
   * Meta ids of the routine's own properties, one for each getter and setter pair below.
   */
  BasicMetaId ROUTINE_TYPE = new BasicMetaId("RoutineType");
  BasicMetaId LANGUAGE = new BasicMetaId("Language");
  BasicMetaId LIBRARY_NAME = new BasicMetaId("LibraryName");
  BasicMetaId CLASS_NAME = new BasicMetaId("ClassName");

  /**
   * The routine type may not be null, unlike language, library name and class name, which may be
   * unset.
   */
  @NotNull VertRoutineType getRoutineType();
  void setRoutineType(@NotNull VertRoutineType routineType);
  @Nullable String getLanguage();
  void setLanguage(@Nullable String language);
  @Nullable String getLibraryName();
  void setLibraryName(@Nullable String libraryName);
  @Nullable String getClassName();
  void setClassName(@Nullable String className);

  /**
   * Arguments are arranged elements, so getDisplayOrder sorts them by position.
   */
  @NotNull ModPositioningNamingFamily<? extends VertRoutineArgument> getArguments();

  /** The schema the element belongs to. */
  @Override
  default @Nullable VertSchema getSchema() {
    BasicElement parent = getParent();
    // The parent answers for itself; a VertSchema returns itself, so a routine directly under a
    // schema gets that schema, and a routine with no parent gets null.
    return parent == null ? null : (VertSchema)parent.getSchema();
  }
}
