/*
 * Declares a Vertica schema: two flags, an owner reached through a stored reference, four families
 * of objects it holds, and the two lookups that end or climb here. getSchema returns the schema
 * itself, so children such as VertRoutine that ask their parent for a schema stop here.
 * getDatabase asks the parent, which a VertDatabase answers with itself.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Vertica schema.
 */
public interface VertSchema extends BasicModSchema, BasicModIdentifiedElement, BasicModIntrospectableArea {
  /**
   * Meta ids of the schema's own properties: two flags and the owner reference.
   */
  BasicMetaId INHERIT_PRIVILEGES = new BasicMetaId("InheritPrivileges");
  BasicMetaId SYSTEM = new BasicMetaId("System");
  BasicMetaId OWNER_REF = new BasicMetaId("OwnerRef");

  boolean isInheritPrivileges();
  void setInheritPrivileges(boolean inheritPrivileges);
  boolean isSystem();
  void setSystem(boolean system);

  /** The user or role owning the schema, found through {@link #getOwnerRef()}. */
  @Nullable VertGrantee getOwner();
  @Nullable BasicReferenceInfo<? extends VertGrantee> getOwnerRefInfo();
  /**
   * This is the stored form of the owner; getOwner and getOwnerRefInfo are derived from it.
   */
  @Nullable BasicReference getOwnerRef();
  /**
   * Setting null leaves the schema without an owner reference.
   */
  void setOwnerRef(@Nullable BasicReference ref);

  /**
   * Each family holds children of one kind, so routines, sequences, tables and views are listed
   * separately.
   */
  @NotNull ModNamingIdentifyingFamily<? extends VertRoutine> getRoutines();
  @NotNull ModNamingIdentifyingFamily<? extends VertSequence> getSequences();
  @NotNull ModNamingIdentifyingFamily<? extends VertTable> getTables();
  @NotNull ModNamingIdentifyingFamily<? extends VertView> getViews();

  /** A schema is its own schema. */
  default @Nullable VertSchema getSchema() {
    return this;
  }

  /** The database the element belongs to. */
  @Override
  default @Nullable VertDatabase getDatabase() {
    BasicElement parent = getParent();
    // A schema with no parent gets null; otherwise the cast relies on the parent returning a
    // VertDatabase, as the database does with itself.
    return parent == null ? null : (VertDatabase)parent.getDatabase();
  }
}
