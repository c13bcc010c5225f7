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
import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.SourceError;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * A view model element that holds its columns in a positioning naming family and keeps its other
   * properties in the delegate.
   */
  static final class View extends BaseRegularElement<VertView> implements VertView {
    /**
     * Columns are the only child family of a view; getFamilies, hasChildren and familyOf all
     * depend on this single family.
     */
    private final BasePositioningNamingFamily<ViewColumn> myColumns = new BasePositioningNamingFamily<>(this, ObjectKind.COLUMN, ViewColumn::new);

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.VIEW;
    }

    private View(@NotNull BaseFamily<View> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Schema getParent() {
      // A view's parent family is always owned by a schema, so this cast relies on views only
      // being created inside schema families.
      return (Schema)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<View> getParentFamily() {
      return (BaseNamingIdentifyingFamily<View>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertView)getDelegate()).exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      this.getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(final @Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      // All families are flattened into one sequence, so the children are exactly the columns in
      // family order.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myColumns);
    }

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

    public @NotNull int getDisplayOrder(final @NotNull BasicElement other) {
      // Display order is only defined between views; any other kind of element compares as 0.
      if (other instanceof VertView) {
        return VertGeneratedModelUtil.getDisplayOrder(this, ((VertView)other));
      }
      else {
        return 0;
      }
    }

    public @NotNull String identity(final boolean includingSurrogate, final boolean forPath, final boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @NotNull List<SourceError> getErrors() {
      return VertGeneratedModelUtil.getErrors(this);
    }

    @Override
    public void setErrors(final @NotNull List<SourceError> errors) {
      VertGeneratedModelUtil.setErrors(this, errors);
    }

    /**
     * Varargs convenience: the array is wrapped as a list and passed to the list overload.
     */
    public void setErrors(final SourceError... errors) {
      setErrors(Arrays.asList(errors));
    }

    @Override
    public boolean isInvalid() {
      return VertGeneratedModelUtil.isInvalid(this);
    }

    @Override
    public void setInvalid(final boolean invalid) {
      VertGeneratedModelUtil.setInvalid(this, invalid);
    }

    @Override
    public boolean isObfuscated() {
      return VertGeneratedModelUtil.isObfuscated(this);
    }

    @Override
    public void setObfuscated(final boolean obfuscated) {
      VertGeneratedModelUtil.setObfuscated(this, obfuscated);
    }

    @Override
    public @Nullable CompositeText getSourceText() {
      return VertGeneratedModelUtil.getSourceText(this);
    }

    @Override
    public void setSourceText(final @Nullable CompositeText sourceText) {
      VertGeneratedModelUtil.setSourceText(this, sourceText);
    }

    @Override
    public boolean isSystem() {
      return VertGeneratedModelUtil.isSystem(this);
    }

    @Override
    public void setSystem(final boolean system) {
      VertGeneratedModelUtil.setSystem(this, system);
    }

    @Override
    public boolean isWithDebugInfo() {
      return VertGeneratedModelUtil.isWithDebugInfo(this);
    }

    @Override
    public void setWithDebugInfo(final boolean withDebugInfo) {
      VertGeneratedModelUtil.setWithDebugInfo(this, withDebugInfo);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      final BasicElement parent = getParent();
      // getDatabase can return null when there is no parent, for example while the view is
      // detached.
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @NotNull ModFamily<? extends BasicModIndex> getIndices() {
      // Views have no indices, keys, foreign keys or checks, so these getters return the shared
      // empty family instead of null.
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModKey> getKeys() {
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModForeignKey> getForeignKeys() {
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModCheck> getChecks() {
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertViewColumn> getColumns() {
      return myColumns;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(final @NotNull ObjectKind kind) {
      // Only COLUMN maps to a family here; every other kind yields null.
      if (kind == ObjectKind.COLUMN) return myColumns;
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return ((VertView)getDelegate()).getComment();
    }

    @Override
    public void setComment(final @Nullable String comment) {
      // Equal values return early so modifying(true) is only called when the stored comment
      // actually changes; every setter below follows the same pattern.
      if (VertGeneratedModelUtil.eq(this.getComment(), comment)) return;
      // modifying(true) is called before the delegate is written, so the change is announced while
      // the old value is still readable.
      modifying(true);
      ((VertView)getDelegate()).setComment(comment);
    }

    @Override
    public boolean isInheritPrivileges() {
      return ((VertView)getDelegate()).isInheritPrivileges();
    }

    @Override
    public void setInheritPrivileges(final boolean inheritPrivileges) {
      if (this.isInheritPrivileges() == inheritPrivileges) return;
      modifying(true);
      ((VertView)getDelegate()).setInheritPrivileges(inheritPrivileges);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // Setting the same name returns before modifying(true), so no change is recorded and no
      // rename is handled.
      if (getName().equals(name)) return;
      // The name part is captured before the delegate changes so handleRename receives the
      // previous name, not the new one.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertView)getDelegate()).setName(name);
      // This runs only after the new name is stored, so the rename handling sees both the old and
      // the current name.
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (this.isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so toggling it is treated as a rename just like setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertView)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (this.isNameScripted() == nameScripted) return;
      // Scripting is also part of the name part, so it goes through the same rename path.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertView)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertView)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (this.isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertView)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertView)getDelegate()).getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      // The element index is keyed by object id, so the old id must be unregistered before the
      // delegate changes and the new one registered after. Reordering would leave the view filed
      // under a stale id. This requires a database to be reachable through the parent schema.
      if (this.getObjectId() == objectId) return;
      Database database = (Database)getDatabase();
      // This must still use the old id; after the set below, getObjectId() returns the new one.
      database.getIndex().unregisterIdentifiedElement(this.getObjectId(), this);
      modifying(true);
      ((VertView)getDelegate()).setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(this.getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertView)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (this.isOutdated() == outdated) return;
      modifying(true);
      ((VertView)getDelegate()).setOutdated(outdated);
    }

    @Override
    public int getSourceTextLength() {
      return ((VertView)getDelegate()).getSourceTextLength();
    }

    @Override
    public void setSourceTextLength(int sourceTextLength) {
      if (this.getSourceTextLength() == sourceTextLength) return;
      modifying(true);
      ((VertView)getDelegate()).setSourceTextLength(sourceTextLength);
    }

    @Override
    public boolean isTemporary() {
      return ((VertView)getDelegate()).isTemporary();
    }

    @Override
    public void setTemporary(boolean temporary) {
      if (this.isTemporary() == temporary) return;
      modifying(true);
      ((VertView)getDelegate()).setTemporary(temporary);
    }


    /**
     * This passes the name captured before the change so dependent references can be updated.
     */
    public void handleRename(final @NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }
}
