package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * Model element for a sequence inside a schema; state lives in the delegate and changes are
   * flagged through modifying(true).
   */
  static final class Sequence extends BaseModel.BaseRegularElement<VertSequence> implements VertSequence {
    @Override
    @NotNull
    public ObjectKind getKind() {
      ObjectKind kind = ObjectKind.SEQUENCE;
      if (kind == null) {
        $$$reportNull$$$0(0);
      }
      return kind;
    }

    private Sequence(@NotNull BaseModel.BaseFamily<Sequence> _parent, int id) {
      super(_parent, id);
    }

    @NotNull
    @Override
    public Schema getParent() {
      // A sequence is always owned by a schema family, so the family owner is cast straight to
      // Schema.
      Schema parentElement = (Schema)getParentFamily().owner;
      if (parentElement == null) {
        $$$reportNull$$$0(2);
      }
      return parentElement;
    }

    @NotNull
    @Override
    public BaseModel.BaseNamingIdentifyingFamily<Sequence> getParentFamily() {
      BaseModel.BaseNamingIdentifyingFamily<Sequence> family = (BaseModel.BaseNamingIdentifyingFamily<Sequence>)super.getParentFamily();
      if (family == null) {
        $$$reportNull$$$0(3);
      }
      return family;
    }

    @NotNull
    @Override
    public BasicElement getDasParent() {
      Schema parent = getParent();
      if (parent == null) {
        $$$reportNull$$$0(4);
      }
      return parent;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) {
        $$$reportNull$$$0(5);
      }
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      if (_properties == null) {
        $$$reportNull$$$0(6);
      }
      // Property loading goes through the meta object's deserializer; export, by contrast, is
      // handled by the delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<? extends BasicModElement> children = VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
      if (children == null) {
        $$$reportNull$$$0(7);
      }
      return children;
    }

    @NotNull
    public JBIterable<? extends BasicModElement> getChildren() {
      // A sequence is a leaf: no children, no families, and familyOf returns null for every kind.
      JBIterable<? extends BasicModElement> result = JBIterable.empty();
      if (result == null) {
        $$$reportNull$$$0(8);
      }
      return result;
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends ModFamily<? extends BasicModElement>> result = Collections.emptyList();
      if (result == null) {
        $$$reportNull$$$0(9);
      }
      return result;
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
      JBIterable<? extends BasicElement> result = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
      if (result == null) {
        $$$reportNull$$$0(10);
      }
      return result;
    }

    @NotNull
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      if (other == null) {
        $$$reportNull$$$0(11);
      }
      // Only sequences are ordered against each other; any other element kind compares as equal
      // (0).
      if (!(other instanceof VertSequence)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertSequence)other);
    }

    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (identity == null) {
        $$$reportNull$$$0(12);
      }
      return identity;
    }

    @NotNull
    public String getDisplayName() {
      String name = VertGeneratedModelUtil.getDisplayName(this);
      if (name == null) {
        $$$reportNull$$$0(13);
      }
      return name;
    }

    @Override
    @Nullable
    public BigInteger getStartValue() {
      return VertGeneratedModelUtil.getStartValue(this);
    }

    @Override
    public void setStartValue(@Nullable BigInteger value) {
      VertGeneratedModelUtil.setStartValue(this, value);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    @Nullable
    public BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == null) {
        $$$reportNull$$$0(14);
      }
      return null;
    }

    @Override
    public BasicDatabase getDatabase() {
      // Resolves the database through the parent schema.
      final BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public long getCacheSize() {
      return getDelegate().getCacheSize();
    }

    @Override
    public void setCacheSize(long value) {
      // Every setter returns early on an unchanged value, so modifying(true) runs only for real
      // changes.
      if (getCacheSize() == value) return;
      modifying(true);
      getDelegate().setCacheSize(value);
    }

    @Override
    @Nullable
    public String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String value) {
      // Compared with eq rather than equals because both the stored and the new comment may be
      // null.
      if (VertGeneratedModelUtil.eq(getComment(), value)) return;
      modifying(true);
      getDelegate().setComment(value);
    }

    @Override
    public boolean isCycled() {
      return getDelegate().isCycled();
    }

    @Override
    public void setCycled(boolean value) {
      if (isCycled() == value) return;
      modifying(true);
      getDelegate().setCycled(value);
    }

    @Override
    @NotNull
    public String getName() {
      String name = getNameImpl();
      if (name == null) {
        $$$reportNull$$$0(15);
      }
      return name;
    }

    @Override
    public void setName(@NotNull String name) {
      if (name == null) {
        $$$reportNull$$$0(16);
      }
      if (getName().equals(name)) return;
      // Capture the name part before the delegate changes, so handleRename receives the previous
      // name rather than the new one.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean value) {
      if (isNameQuoted() == value) return;
      // Quoting is part of the name identity, so this follows the same capture-change-notify order
      // as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(value);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean value) {
      if (isNameScripted() == value) return;
      // Same capture-change-notify order as setName, since scripting also affects the computed
      // name part.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(value);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean value) {
      if (isNameSurrogate() == value) return;
      modifying(true);
      getDelegate().setNameSurrogate(value);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long value) {
      if (getObjectId() == value) return;
      final Database db = (Database)getDatabase();
      // Drop the index entry under the old id before changing it and register under the new id
      // after, so the index never maps a stale id to this sequence.
      db.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(value);
      db.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean value) {
      if (isOutdated() == value) return;
      modifying(true);
      getDelegate().setOutdated(value);
    }

    @Override
    public long getOwnerTableId() {
      return getDelegate().getOwnerTableId();
    }

    @Override
    public void setOwnerTableId(long value) {
      if (getOwnerTableId() == value) return;
      modifying(true);
      getDelegate().setOwnerTableId(value);
    }

    @NotNull
    @Override
    public SequenceIdentity getSequenceIdentity() {
      SequenceIdentity value = getDelegate().getSequenceIdentity();
      if (value == null) {
        $$$reportNull$$$0(17);
      }
      return value;
    }

    @Override
    public void setSequenceIdentity(@NotNull SequenceIdentity value) {
      if (value == null) {
        $$$reportNull$$$0(18);
      }
      // The incoming value is never null here, but the stored one is compared through equals and
      // must also be non-null.
      if (getSequenceIdentity().equals(value)) return;
      modifying(true);
      getDelegate().setSequenceIdentity(value);
    }

    /**
     * Public entry point so callers can pass an already captured old name part after changing
     * naming properties themselves.
     */
    public void handleRename(@NotNull ObjectNamePart oldName) {
      if (oldName == null) {
        $$$reportNull$$$0(19);
      }
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }
}
