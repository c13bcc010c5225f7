package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModCheck;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModForeignKey;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  static final class ForeignTable extends BaseModel.BaseRegularElement<VertForeignTable> implements VertForeignTable {
    /**
     * Columns keep their position as well as their name; new entries are built by
     * ForeignTableColumn::new.
     */
    private final BaseModel.BasePositioningNamingFamily<ForeignTableColumn> myColumns = new BaseModel.BasePositioningNamingFamily(this, ObjectKind.COLUMN, ForeignTableColumn::new);

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.FOREIGN_TABLE;
    }

    private ForeignTable(@NotNull BaseModel.BaseFamily<ForeignTable> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull HSchema getParent() {
      // Assumes the family owning this table is always an HSchema; any other owner fails this
      // cast.
      return (HSchema)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseModel.BaseNamingIdentifyingFamily<ForeignTable> getParentFamily() {
      return (BaseModel.BaseNamingIdentifyingFamily)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertForeignTable)getDelegate()).exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      // all elements of every child family
      JBIterable iterable = JBIterable.from(getFamilies()).flatten(Functions.id());
      return iterable;
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myColumns);
    }

    /**
     * Because columns are the only family, this agrees with getChildren() being non-empty.
     */
    public boolean hasChildren() {
      return !myColumns.isEmpty();
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Compared with anything that is not a foreign table, the order is 0, meaning no preference
     * either way.
     */
    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      if (!(other instanceof VertForeignTable)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertForeignTable)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isSystem() {
      return VertGeneratedModelUtil.isSystem(this);
    }

    @Override
    public void setSystem(boolean system) {
      VertGeneratedModelUtil.setSystem(this, system);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertHSchema getSchema() {
      return getParent();
    }

    /**
     * A foreign table has no indices, keys, foreign keys or checks. All four getters return the
     * shared NullFamily, so columns are the only child family.
     */
    @Override
    public @NotNull ModFamily<? extends BasicModIndex> getIndices() {
      return (ModFamily)BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModKey> getKeys() {
      return (ModNamingFamily)BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModForeignKey> getForeignKeys() {
      return (ModNamingFamily)BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModCheck> getChecks() {
      return (ModNamingFamily)BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertForeignTableColumn> getColumns() {
      return myColumns;
    }

    /**
     * Only COLUMN maps to a family here; every other kind yields null.
     */
    @Override
    public @Nullable BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.COLUMN) {
        return myColumns;
      }
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return ((VertForeignTable)getDelegate()).getComment();
    }

    /**
     * Equal values, including two nulls if eq treats them so, return before modifying(true), so a
     * no-op write is never recorded as a change.
     */
    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment)) {
        return;
      }
      // Every setter calls modifying(true) before writing to the delegate.
      modifying(true);
      ((VertForeignTable)getDelegate()).setComment(comment);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // An equal name returns early, so no modification is recorded and handleRename is not
      // called.
      if (getName().equals(name)) {
        return;
      }
      // The old name part is captured before the delegate changes, because handleRename needs the
      // name as it was. Computed after the setter, it would already reflect the new name.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertForeignTable)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) {
        return;
      }
      // Same order as setName: capture the old name part, mark modified, change the delegate, then
      // let handleRename compare old and new.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertForeignTable)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) {
        return;
      }
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertForeignTable)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertForeignTable)getDelegate()).isNameSurrogate();
    }

    /**
     * Unlike name, quoting and scripting, the surrogate flag does not go through handleRename.
     */
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) {
        return;
      }
      modifying(true);
      ((VertForeignTable)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertForeignTable)getDelegate()).getObjectId();
    }

    /**
     * Changing the id is skipped when it is unchanged, so the index is not touched and nothing is
     * marked modified.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) {
        return;
      }
      // keep the database id index in sync with the new id
      Database database = (Database)getDatabase();
      // This runs before the delegate changes, so getObjectId() still returns the old id here.
      // Moving it after the setter would try to unregister under the new id and leave the old
      // entry in the index.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      ((VertForeignTable)getDelegate()).setObjectId(objectId);
      // Now getObjectId() returns the new id, so the element is findable under it again.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertForeignTable)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) {
        return;
      }
      modifying(true);
      ((VertForeignTable)getDelegate()).setOutdated(outdated);
    }

    @Override
    public boolean isTemporary() {
      return ((VertForeignTable)getDelegate()).isTemporary();
    }

    @Override
    public void setTemporary(boolean temporary) {
      if (isTemporary() == temporary) {
        return;
      }
      modifying(true);
      ((VertForeignTable)getDelegate()).setTemporary(temporary);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }
}
