package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicForeignKey;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicMixinElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.meta.BasicMetaUtils;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.CascadeRule;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  // Wraps a Vertica foreign key: its naming, parent and reference accessors, and property handling.
  static final class ForeignKey extends BaseRegularElement<VertForeignKey> implements VertForeignKey {
    @NotNull
    @Override
    public ObjectKind getKind() {
      return ObjectKind.FOREIGN_KEY;
    }

    private ForeignKey(@NotNull BaseFamily<ForeignKey> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Table getParent() {
      // The owner of a foreign key's parent family is always taken to be a Table, and this cast
      // relies on that.
      return (Table)getParentFamily().owner;
    }

    @Nullable
    public BasicMajorObject getMajorObject() {
      // Returns the nearest ancestor that is a BasicMajorObject, or null when there is none.
      return (BasicMajorObject)BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<ForeignKey> getParentFamily() {
      return (BaseNamingIdentifyingFamily<ForeignKey>)super.getParentFamily();
    }

    @NotNull
    @Override
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertForeignKey)getDelegate()).exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Properties are read back through the meta object's deserializer rather than through the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    /**
     * A foreign key is a leaf in the model: it has no children, no families, and familyOf gives
     * null for every kind.
     */
    @NotNull
    public JBIterable<? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors((BasicForeignKey)this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Display order is defined only between foreign keys. Any other element compares as equal,
      // giving 0.
      if (!(other instanceof VertForeignKey)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder((BasicColumniation)this, (BasicColumniation)(VertForeignKey)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isDeferrable() {
      return VertGeneratedModelUtil.isDeferrable(this);
    }

    @Override
    public void setDeferrable(boolean deferrable) {
      VertGeneratedModelUtil.setDeferrable(this, deferrable);
    }

    @Override
    public boolean isDisabled() {
      return VertGeneratedModelUtil.isDisabled(this);
    }

    @Override
    public void setDisabled(boolean disabled) {
      VertGeneratedModelUtil.setDisabled(this, disabled);
    }

    @Override
    public boolean isInitiallyDeferred() {
      return VertGeneratedModelUtil.isInitiallyDeferred(this);
    }

    @Override
    public void setInitiallyDeferred(boolean initiallyDeferred) {
      VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
    }

    @NotNull
    @Override
    public CascadeRule getOnDelete() {
      return VertGeneratedModelUtil.getOnDelete(this);
    }

    @Override
    public void setOnDelete(@NotNull CascadeRule onDelete) {
      VertGeneratedModelUtil.setOnDelete(this, onDelete);
    }

    @NotNull
    @Override
    public CascadeRule getOnUpdate() {
      return VertGeneratedModelUtil.getOnUpdate(this);
    }

    @Override
    public void setOnUpdate(@NotNull CascadeRule onUpdate) {
      VertGeneratedModelUtil.setOnUpdate(this, onUpdate);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null? parent.getDatabase() : null;
    }

    @Nullable
    @Override
    public VertSchema getSchema_2() {
      // The schema is derived from the owning table and is null when there is no table.
      VertTable table = getTable();
      return table != null? table.getSchema() : null;
    }

    @Nullable
    @Override
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @NotNull List<String> getColNames() {
      return ((VertForeignKey)getDelegate()).getColNames();
    }

    @Override
    public void setColNames(@Nullable List<String> colNames) {
      // Only the case where both lists are empty is skipped. Any other call marks the element
      // modified, even when the new list equals the current one.
      if (colNames.isEmpty() && getColNames().isEmpty()) return;
      modifying(true);
      ((VertForeignKey)getDelegate()).setColNames(colNames);
    }

    public void setColNames(String... colNames) {
      // Arrays.asList wraps the varargs array in a fixed-size list, which is then passed through
      // the list overload.
      setColNames(Arrays.asList(colNames));
    }

    @Nullable
    @Override
    public String getComment() {
      return ((VertForeignKey)getDelegate()).getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // An unchanged comment returns early, so the element is not marked modified.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      ((VertForeignKey)getDelegate()).setComment(comment);
    }

    @NotNull
    @Override
    public String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // An unchanged name returns early, before modifying(true), so a no-op rename neither marks
      // the element modified nor triggers rename handling.
      if (getName().equals(name)) return;
      // The old name part is captured before the delegate changes, so handleRename can work from
      // the name the element had before the rename.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertForeignKey)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name, so toggling it is handled as a rename, with the old name part
      // taken first.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertForeignKey)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripted naming also counts as a rename, and follows the same capture, write, handleRename
      // order as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertForeignKey)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertForeignKey)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertForeignKey)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertForeignKey)getDelegate()).getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      // The object index is keyed by the id, so this element is unregistered under its old id
      // before the change and registered again under the new id afterwards. Reversing these steps
      // would leave a stale entry or miss the new one.
      if (getObjectId() == objectId) return;
      Database database = (Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      ((VertForeignKey)getDelegate()).setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertForeignKey)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertForeignKey)getDelegate()).setOutdated(outdated);
    }

    @Override
    public @NotNull List<String> getRefColNames() {
      return ((VertForeignKey)getDelegate()).getRefColNames();
    }

    @Override
    public void setRefColNames(@Nullable List<String> refColNames) {
      // Follows the same rule as setColNames. Only an empty-to-empty change is skipped without
      // marking the element modified.
      if (refColNames.isEmpty() && getRefColNames().isEmpty()) return;
      modifying(true);
      ((VertForeignKey)getDelegate()).setRefColNames(refColNames);
    }

    public void setRefColNames(String... refColNames) {
      // Wraps the varargs in a fixed-size list and applies the same empty-list rule as the list
      // overload.
      setRefColNames(Arrays.asList(refColNames));
    }

    @Nullable
    @Override
    public BasicModKey getRefKey() {
      // Resolves the stored key reference through REF_KEY_REF and returns null when it does not
      // resolve.
      return (BasicModKey)BasicMetaUtils.resolve(this, REF_KEY_REF, getRefKeyRef());
    }

    @Nullable
    @Override
    public BasicReference getRefKeyRef() {
      return VertGeneratedModelUtil.getRefKeyRef(this);
    }

    @Nullable
    public BasicReferenceInfo<? extends BasicModKey> getRefKeyRefInfo() {
      return BasicReferenceInfo.create(this, REF_KEY_REF, getRefKeyRef());
    }

    @Override
    public void setRefKeyRef(@Nullable BasicReference ref) {
      VertGeneratedModelUtil.setRefKeyRef(this, ref);
    }

    @Nullable
    @Override
    public VertTable getRefTable() {
      // Resolves the stored table reference through REF_TABLE_REF and returns null when it does
      // not resolve.
      return (VertTable)BasicMetaUtils.resolve(this, REF_TABLE_REF, getRefTableRef());
    }

    @Nullable
    @Override
    public BasicReference getRefTableRef() {
      return ((VertForeignKey)getDelegate()).getRefTableRef();
    }

    @Nullable
    public BasicReferenceInfo<? extends VertTable> getRefTableRefInfo() {
      return BasicReferenceInfo.create(this, REF_TABLE_REF, getRefTableRef());
    }

    @Override
    public void setRefTableRef(@Nullable BasicReference ref) {
      // The reference is simplified before it is compared and stored, so an equivalent form of the
      // current reference counts as no change, and only the simplified form reaches the delegate.
      BasicReference sRef = BasicMetaUtils.simplify(this, REF_TABLE_REF, ref);
      if (Objects.equals(sRef, getRefTableRef())) return;
      modifying(true);
      ((VertForeignKey)getDelegate()).setRefTableRef(sRef);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Nullable
    @Override
    public BasicSchema getSchema() {
      return getSchema_2();
    }
  }
}
