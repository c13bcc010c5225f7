package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicMixinElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.types.DasType;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Column of a Vertica foreign table; reads and writes go to the delegate, and each setter skips
   * unchanged values.
   */
  static final class ForeignTableColumn extends BaseRegularElement<VertForeignTableColumn> implements VertForeignTableColumn {

    private ForeignTableColumn(@NotNull BaseFamily<ForeignTableColumn> parentFamily, int index) {
      super(parentFamily, index);
    }

    @Override
    public @NotNull ForeignTable getParent() {
      // The owner of the parent family is always the foreign table, so the cast relies on columns
      // being created only in that family.
      ForeignTable parent = (ForeignTable)getParentFamily().owner;
      if (parent == null) $$$reportNull$$$0(2);
      return parent;
    }

    public @Nullable BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BasePositioningNamingFamily<ForeignTableColumn> getParentFamily() {
      //noinspection unchecked
      BasePositioningNamingFamily<ForeignTableColumn> parentFamily = (BasePositioningNamingFamily<ForeignTableColumn>)super.getParentFamily();
      if (parentFamily == null) $$$reportNull$$$0(3);
      return parentFamily;
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      BasicElement dasParent = getParent();
      if (dasParent == null) $$$reportNull$$$0(4);
      return dasParent;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) $$$reportNull$$$0(5);
      ((VertForeignTableColumn)getDelegate()).exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> properties) {
      if (properties == null) $$$reportNull$$$0(6);
      // Reading goes through the meta object's deserializer, while writing goes straight to the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<? extends @NotNull BasicModElement> dasChildren = VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
      if (dasChildren == null) $$$reportNull$$$0(7);
      return dasChildren;
    }

    /**
     * Columns are leaves: no children, no families and no child family for any kind.
     */
    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      JBIterable<? extends @NotNull BasicModElement> result = JBIterable.empty();
      if (result == null) $$$reportNull$$$0(8);
      return result;
    }

    public @NotNull List<? extends @NotNull ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends @NotNull ModFamily<? extends BasicModElement>> result = Collections.emptyList();
      if (result == null) $$$reportNull$$$0(9);
      return result;
    }

    public boolean hasChildren() {
      return false;
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
    }

    public @NotNull Iterable<? extends @NotNull BasicElement> getPredecessors() {
      Iterable<? extends @NotNull BasicElement> result = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
      if (result == null) $$$reportNull$$$0(10);
      return result;
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement e) {
      if (e == null) $$$reportNull$$$0(11);
      // Only other foreign table columns are ordered against this one; any other element gets 0.
      if (!(e instanceof VertForeignTableColumn)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertForeignTableColumn)e);
    }

    public @NotNull String identity(boolean checkSchema, boolean physical, boolean checkDatabase) {
      String result = VertGeneratedModelUtil.identity(this, checkSchema, physical, checkDatabase);
      if (result == null) $$$reportNull$$$0(12);
      return result;
    }

    public @NotNull String getDisplayName() {
      String displayName = VertGeneratedModelUtil.getDisplayName(this);
      if (displayName == null) $$$reportNull$$$0(13);
      return displayName;
    }

    @Override
    public @Nullable String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String value) {
      VertGeneratedModelUtil.setComment(this, value);
    }

    @Override
    public boolean isComputed() {
      return VertGeneratedModelUtil.isComputed(this);
    }

    @Override
    public void setComputed(boolean value) {
      VertGeneratedModelUtil.setComputed(this, value);
    }

    @Override
    public @Nullable String getDefaultExpression() {
      return VertGeneratedModelUtil.getDefaultExpression(this);
    }

    @Override
    public void setDefaultExpression(@Nullable String value) {
      VertGeneratedModelUtil.setDefaultExpression(this, value);
    }

    @Override
    public boolean isNotNull() {
      return VertGeneratedModelUtil.isNotNull(this);
    }

    @Override
    public void setNotNull(boolean value) {
      VertGeneratedModelUtil.setNotNull(this, value);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @NotNull ObjectKind getKind() {
      // The kind is always COLUMN, whatever the parent table is.
      ObjectKind kind = ObjectKind.COLUMN;
      if (kind == null) $$$reportNull$$$0(0);
      return kind;
    }

    @Override
    public BasicDatabase getDatabase() {
      // The database comes from the parent; a null parent yields null, not an exception.
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertHSchema getSchema() {
      // The schema comes from the owning table; with no table the column has no schema.
      VertForeignTable foreignTable = getForeignTable();
      return foreignTable != null ? foreignTable.getSchema() : null;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Every kind gets null, since a column owns no child families.
      if (kind == null) $$$reportNull$$$0(14);
      return null;
    }

    @Override
    public @NotNull String getName() {
      String nameImpl = getNameImpl();
      if (nameImpl == null) $$$reportNull$$$0(15);
      return nameImpl;
    }

    @Override
    public void setName(@NotNull String newName) {
      if (newName == null) $$$reportNull$$$0(16);
      // Returning early on an unchanged name keeps the element from being marked modified and
      // skips rename handling, so repeated identical sets cost nothing.
      if (getName().equals(newName)) return;
      // The old name part must be captured before the delegate changes, because handleRename needs
      // the name as it was before the rename.
      ObjectNamePart oldNamePart = computeNamePart(this);
      // The element is marked modified before the delegate is written, so the change is recorded
      // even if rename handling afterwards fails.
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setName(newName);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so a change here is treated as a rename, with the old
      // part captured first as in setName.
      ObjectNamePart oldNamePart = computeNamePart(this);
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripted state is part of the name part as well, so it goes through the same capture,
      // write and rename sequence.
      ObjectNamePart oldNamePart = computeNamePart(this);
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertForeignTableColumn)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // The surrogate flag is not part of the name part, so no rename handling follows the write.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return ((VertForeignTableColumn)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return ((VertForeignTableColumn)getDelegate()).getPosition();
    }

    @Override
    public void setPosition(short position) {
      // A position change marks the element modified but is not treated as a rename.
      if (getPosition() == position) return;
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setPosition(position);
    }

    @Override
    public @NotNull DasType getStoredType() {
      DasType storedType = ((VertForeignTableColumn)getDelegate()).getStoredType();
      if (storedType == null) $$$reportNull$$$0(17);
      return storedType;
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      if (storedType == null) $$$reportNull$$$0(18);
      // DasType equality decides whether anything changes; an equal type leaves the element
      // unmodified.
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      ((VertForeignTableColumn)getDelegate()).setStoredType(storedType);
    }

    /**
     * Lets callers that changed the name elsewhere run the same rename handling as the setters,
     * passing the name part from before the change.
     */
    public void handleRename(@NotNull ObjectNamePart oldNamePart) {
      if (oldNamePart == null) $$$reportNull$$$0(19);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }
  }
}
