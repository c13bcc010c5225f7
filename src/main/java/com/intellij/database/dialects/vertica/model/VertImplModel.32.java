package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Model element for a Vertica table, owning six child families (checks, columns, foreign keys,
   * indices, keys, projections), with every property kept in the delegate.
   */
  static final class Table extends BaseRegularElement<VertTable> implements VertTable {
    /**
     * Each family is created with this table as owner and a kind-specific factory; familyOf maps
     * each ObjectKind back to the matching field.
     */
    private final BaseNamingIdentifyingFamily<Check> myChecks = new BaseNamingIdentifyingFamily<>(this, ObjectKind.CHECK, Check::new);
    private final BasePositioningNamingFamily<TableColumn> myColumns = new BasePositioningNamingFamily<>(this, ObjectKind.COLUMN, TableColumn::new);
    private final BaseNamingIdentifyingFamily<ForeignKey> myForeignKeys = new BaseNamingIdentifyingFamily<>(this, ObjectKind.FOREIGN_KEY, ForeignKey::new);
    private final BaseNamingIdentifyingFamily<Index> myIndices = new BaseNamingIdentifyingFamily<>(this, ObjectKind.INDEX, Index::new);
    private final BaseNamingIdentifyingFamily<Key> myKeys = new BaseNamingIdentifyingFamily<>(this, ObjectKind.KEY, Key::new);
    private final BaseNamingIdentifyingFamily<Projection> myProjections = new BaseNamingIdentifyingFamily<>(this, ObjectKind.PROJECTION, Projection::new);

    public @Override
    @NotNull ObjectKind getKind() {
      return ObjectKind.TABLE;
    }

    /**
     * Private so tables are created only through the owning family's factory with an id assigned
     * there.
     */
    private Table(@NotNull BaseFamily<Table> parentFamily, int id) {
      super(parentFamily, id);
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    @Override
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Import goes through the meta object's deserializer, while export is handed to the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @Override
    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    @Override
    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      // Children are yielded family by family in the order getFamilies returns them.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    @Override
    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      // This order (checks, columns, foreign keys, indices, keys, projections) fixes the iteration
      // order of getChildren.
      return Arrays.asList(myChecks, myColumns, myForeignKeys, myIndices, myKeys, myProjections);
    }

    @Override
    public boolean hasChildren() {
      return 
             !myChecks.isEmpty() ||
             !myColumns.isEmpty() ||
             !myForeignKeys.isEmpty() ||
             !myIndices.isEmpty() ||
             !myKeys.isEmpty() ||
             !myProjections.isEmpty();
    }

    @Override
    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
    }

    @Override
    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
    }

    @Override
    public int getDisplayOrder(@NotNull BasicElement other) {
      // Only another table gets a real ordering; any other element compares as 0.
      return !(other instanceof VertTable) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, (VertTable)other);
    }

    @Override
    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @Override
    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }


    @Override
    public @NotNull Schema getParent() {
      // The parent family's owner is taken to be a Schema, so a table must only be placed in a
      // schema's family.
      return (Schema)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseModel.BaseNamingIdentifyingFamily<Table> getParentFamily() {
      return (BaseModel.BaseNamingIdentifyingFamily<Table>) super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public @Nullable BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertCheck> getChecks() {
      return myChecks;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertTableColumn> getColumns() {
      return myColumns;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertForeignKey> getForeignKeys() {
      return myForeignKeys;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertIndex> getIndices() {
      return myIndices;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertKey> getKeys() {
      return myKeys;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertProjection> getProjections() {
      return myProjections;
    }

    @Override
    public @Nullable BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Returns null for any kind this table does not own, such as TABLE itself.
      return kind == ObjectKind.CHECK ? myChecks : 
             kind == ObjectKind.COLUMN ? myColumns : 
             kind == ObjectKind.FOREIGN_KEY ? myForeignKeys : 
             kind == ObjectKind.INDEX ? myIndices : 
             kind == ObjectKind.KEY ? myKeys : 
             kind == ObjectKind.PROJECTION ? myProjections : 
             null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Either value may be null, hence the util comparison; an unchanged value returns before
      // modifying(true), so no change is recorded.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public boolean isFlex() {
      return getDelegate().isFlex();
    }

    @Override
    public void setFlex(boolean flex) {
      // The same early return on an unchanged value keeps this and the other setters from marking
      // the model modified.
      if (isFlex() == flex) return;
      modifying(true);
      getDelegate().setFlex(flex);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // The old name part must be taken before the delegate changes so handleRename sees the
      // previous name.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      handleRename(oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting affects the name part, so it is captured first and the rename is handled like a
      // name change.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      handleRename(oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripted status also feeds the name part, so it follows the same capture-then-rename
      // order.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      handleRename(oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // Unlike the other name flags, a surrogate change triggers no rename handling.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      // The database index is keyed by object id, so the entry must move with the id.
      final Database database = (Database)getDatabase();
      // Unregister under the old id while getObjectId still returns it; doing this after the
      // update would leave a stale entry.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      // getObjectId now returns the new id, so the element is registered under it.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public boolean isTemporary() {
      return getDelegate().isTemporary();
    }

    @Override
    public void setTemporary(boolean temporary) {
      if (isTemporary() == temporary) return;
      modifying(true);
      getDelegate().setTemporary(temporary);
    }

    @Override
    public boolean isSystem() {
      return VertGeneratedModelUtil.isSystem(this);
    }

    @Override
    public void setSystem(boolean system) {
      VertGeneratedModelUtil.setSystem(this, system);
    }

    @Override
    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
    }

    @Override
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

  }

}
