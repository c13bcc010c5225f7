package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicKey;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicMixinElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.meta.BasicMetaUtils;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * Key element stored under a Table. Getters read from the delegate. Setters skip writes that
   * change nothing, otherwise call modifying(true) before updating the delegate.
   */
  static final class Key extends BaseModel.BaseRegularElement<VertKey> implements VertKey {
    @Override
    @NotNull
    public ObjectKind getKind() {
      ObjectKind kind = ObjectKind.KEY;
      return kind;
    }

    private Key(@NotNull BaseModel.BaseFamily<Key> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    @NotNull
    public Table getParent() {
      // A key's family is always owned by its table, so the owner is cast straight to Table.
      Table owner = (Table)getParentFamily().owner;
      return owner;
    }

    @Nullable
    public BasicMajorObject getMajorObject() {
      return (BasicMajorObject)BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    @NotNull
    public BaseModel.BaseNamingIdentifyingFamily<Key> getParentFamily() {
      @SuppressWarnings("unchecked") BaseModel.BaseNamingIdentifyingFamily<Key> parentFamily = (BaseModel.BaseNamingIdentifyingFamily<Key>)super.getParentFamily();
      return parentFamily;
    }

    @Override
    @NotNull
    public BasicElement getDasParent() {
      Table t = getParent();
      return t;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertKey)getDelegate()).exportProperties(consumer);
    }

    /**
     * Properties are read back through the meta object's deserializer, the counterpart of
     * exportProperties.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<@NotNull ? extends BasicModElement> dasChildren = VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
      return dasChildren;
    }

    /**
     * A key is a leaf. It has no children or families, and familyOf returns null for every kind.
     */
    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      JBIterable<@NotNull ? extends BasicModElement> empty = JBIterable.empty();
      return empty;
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<ModFamily<? extends BasicModElement>> empty = Collections.emptyList();
      return empty;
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
      Iterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors((BasicColumniation)this);
      return predecessors;
    }

    @NotNull
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      // Elements that are not keys get 0, meaning no ordering preference relative to this key.
      if (!(other instanceof VertKey)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder((BasicKey)this, (VertKey)other);
    }

    @NotNull
    public String identity(final boolean includingSurrogate, final boolean forPath, boolean normalize) {
      String s = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      return s;
    }

    @NotNull
    public String getDisplayName() {
      String s = VertGeneratedModelUtil.getDisplayName(this);
      return s;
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

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      Table t = getParent();
      return t != null ? t.getDatabase() : null;
    }

    @Override
    @Nullable
    public VertSchema getSchema() {
      // The schema comes from the owning table. It is null when there is no table.
      VertTable table = getTable();
      return table != null ? table.getSchema() : null;
    }

    @Override
    @Nullable
    public BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    @NotNull
    public List<String> getColNames() {
      List<String> colNames = ((VertKey)getDelegate()).getColNames();
      return colNames;
    }

    @Override
    public void setColNames(@Nullable List<String> colNames) {
      // Only an empty list replacing an empty list is skipped. A non-empty list equal to the
      // current one still marks the key modified.
      if (colNames.isEmpty() && getColNames().isEmpty()) {
        return;
      }
      modifying(true);
      ((VertKey)getDelegate()).setColNames(colNames);
    }

    /**
     * Arrays.asList gives a fixed-size view of the varargs array. Calling with no arguments passes
     * an empty list, which is a no-op when the key already has no columns.
     */
    public void setColNames(String... colNames) {
      setColNames(Arrays.asList(colNames));
    }

    @Override
    @Nullable
    public String getComment() {
      return ((VertKey)getDelegate()).getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Unchanged comments return early, so a repeated write does not mark the key modified.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) {
        return;
      }
      modifying(true);
      ((VertKey)getDelegate()).setComment(comment);
    }

    @Override
    @NotNull
    public String getName() {
      String s = getNameImpl();
      return s;
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) {
        return;
      }
      // The old name part is captured before the delegate changes, because handleRename needs the
      // previous name to update whatever refers to this key.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertKey)getDelegate()).setName(name);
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
      // Same as setName: quoting is part of the name, so the old name part is taken first and
      // rename handling runs after the change.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertKey)getDelegate()).setNameQuoted(nameQuoted);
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
      // Same rule as setName: take the old name part first, then run rename handling after the
      // delegate is updated.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertKey)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertKey)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) {
        return;
      }
      modifying(true);
      ((VertKey)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertKey)getDelegate()).getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      // An unchanged id returns early, so the index is not touched and the key is not marked
      // modified.
      if (getObjectId() == objectId) {
        return;
      }
      // Order matters here: the index is keyed by object id, so the element is unregistered under
      // its old id before the change and registered under the new one after. Otherwise a stale id
      // would stay mapped to this key.
      Database db = (Database)getDatabase();
      db.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      ((VertKey)getDelegate()).setObjectId(objectId);
      db.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertKey)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) {
        return;
      }
      modifying(true);
      ((VertKey)getDelegate()).setOutdated(outdated);
    }

    @Override
    public boolean isPrimary() {
      return ((VertKey)getDelegate()).isPrimary();
    }

    @Override
    public void setPrimary(boolean primary) {
      if (isPrimary() == primary) {
        return;
      }
      modifying(true);
      ((VertKey)getDelegate()).setPrimary(primary);
    }

    /**
     * Resolved from the stored reference on every call. Nothing is cached on the key.
     */
    @Override
    @Nullable
    public BasicModIndex getUnderlyingIndex() {
      return (BasicModIndex)BasicMetaUtils.resolve(this, UNDERLYING_INDEX_REF, getUnderlyingIndexRef());
    }

    @Nullable
    @Override
    public BasicReference getUnderlyingIndexRef() {
      return VertGeneratedModelUtil.getUnderlyingIndexRef(this);
    }

    @Nullable
    public BasicReferenceInfo<? extends BasicModIndex> getUnderlyingIndexRefInfo() {
      return BasicReferenceInfo.create(this, UNDERLYING_INDEX_REF, getUnderlyingIndexRef());
    }

    @Override
    public void setUnderlyingIndexRef(@Nullable BasicReference ref) {
      VertGeneratedModelUtil.setUnderlyingIndexRef(this, ref);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

  }

}
