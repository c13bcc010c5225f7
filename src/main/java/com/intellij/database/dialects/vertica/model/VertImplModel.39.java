package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicCheck;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicMixinElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Model element for a check constraint owned by a table. It is a leaf: it has no children, no
   * families, and familyOf returns null for every kind. Setters return early when the value is
   * unchanged, so modifying(true) only runs for an actual change.
   */
  static final class Check extends BaseRegularElement<VertCheck> implements VertCheck {
    private Check(@NotNull BaseFamily<Check> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull ObjectKind getKind() {
      ObjectKind kind = ObjectKind.CHECK;
      if (kind == null) {
        $$$reportNull$$$0(0);
      }
      return kind;
    }

    /**
     * The owner of the parent family is taken to be a Table. A null owner ends in
     * IllegalStateException rather than a null return.
     */
    @Override
    public @NotNull Table getParent() {
      Table owner = (Table) getParentFamily().owner;
      if (owner == null) {
        $$$reportNull$$$0(2);
      }
      return owner;
    }

    public @Nullable BasicMajorObject getMajorObject() {
      return ((BasicMajorObject)BasicMixinElement.parentOrNull(this, BasicMajorObject.class));
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Check> getParentFamily() {
      BaseNamingIdentifyingFamily<Check> parentFamily = (BaseNamingIdentifyingFamily<Check>)super.getParentFamily();
      if (parentFamily == null) {
        $$$reportNull$$$0(3);
      }
      return parentFamily;
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      Table parent = getParent();
      if (parent == null) {
        $$$reportNull$$$0(4);
      }
      return parent;
    }

    /**
     * Export is delegated unchanged to the underlying check.
     */
    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) {
        $$$reportNull$$$0(5);
      }
      ((VertCheck)getDelegate()).exportProperties(consumer);
    }

    /**
     * Properties are read through the meta object's deserializer, which applies them to this
     * element.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      if (_properties == null) {
        $$$reportNull$$$0(6);
      }
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<@NotNull ? extends BasicModElement> dasChildren = VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
      if (dasChildren == null) {
        $$$reportNull$$$0(7);
      }
      return dasChildren;
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      JBIterable<@NotNull ? extends BasicModElement> iterable = JBIterable.empty();
      if (iterable == null) {
        $$$reportNull$$$0(8);
      }
      return iterable;
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends ModFamily<? extends BasicModElement>> list = Collections.emptyList();
      if (list == null) {
        $$$reportNull$$$0(9);
      }
      return list;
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

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      Iterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors((BasicColumniation)this);
      if (predecessors == null) {
        $$$reportNull$$$0(10);
      }
      return predecessors;
    }

    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Anything that is not a VertCheck compares as 0, so checks are only ordered relative to other
     * checks.
     */
    public int getDisplayOrder(@NotNull BasicElement other) {
      if (other == null) {
        $$$reportNull$$$0(11);
      }
      if (!(other instanceof VertCheck)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder((BasicCheck)this, (BasicCheck)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (identity == null) {
        $$$reportNull$$$0(12);
      }
      return identity;
    }

    public @NotNull String getDisplayName() {
      String displayName = VertGeneratedModelUtil.getDisplayName(this);
      if (displayName == null) {
        $$$reportNull$$$0(13);
      }
      return displayName;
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

    /**
     * The database is reached through the owning table.
     */
    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    /**
     * The schema is resolved through the table and is null when there is no table.
     */
    @Override
    public @Nullable VertSchema getSchema_2() {
      VertTable table = getTable();
      return table != null ? table.getSchema() : null;
    }

    /**
     * A check has no child families, so every kind yields null.
     */
    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == null) {
        $$$reportNull$$$0(14);
      }
      return null;
    }

    @Override
    public @NotNull List<String> getColNames() {
      List<String> colNames = ((VertCheck)getDelegate()).getColNames();
      if (colNames == null) {
        $$$reportNull$$$0(15);
      }
      return colNames;
    }

    /**
     * The only no-op case is an empty list replacing an empty list. Any other call marks the
     * element modified, even when a non-empty list equal to the current one is passed.
     */
    @Override
    public void setColNames(@Nullable List<String> colNames) {
      if (colNames.isEmpty() && getColNames().isEmpty()) return;
      modifying(true);
      ((VertCheck)getDelegate()).setColNames(colNames);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and passes it to the list setter, so the
     * same empty-to-empty rule applies.
     */
    public void setColNames(String @NotNull ... colNames) {
      setColNames(Arrays.asList(colNames));
    }

    @Override
    public @Nullable String getComment() {
      return ((VertCheck)getDelegate()).getComment();
    }

    /**
     * The old and new values are compared with eq, so writing the same comment does not mark the
     * element modified.
     */
    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      ((VertCheck)getDelegate()).setComment(comment);
    }

    @Override
    public @NotNull String getName() {
      String nameImpl = getNameImpl();
      if (nameImpl == null) {
        $$$reportNull$$$0(16);
      }
      return nameImpl;
    }

    /**
     * The old name part is captured before the delegate is changed, so handleRename receives the
     * name the element had before this call. Setting the same name returns early and neither marks
     * the element modified nor triggers a rename.
     */
    @Override
    public void setName(@NotNull String name) {
      if (name == null) {
        $$$reportNull$$$0(17);
      }
      if (getName().equals(name)) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertCheck)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    /**
     * Quoting changes how the name is identified, so it goes through the same capture, modify,
     * handleRename sequence as setName.
     */
    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertCheck)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    /**
     * Follows the same capture, modify, handleRename sequence as setName. A call that does not
     * change the flag does nothing.
     */
    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertCheck)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertCheck)getDelegate()).isNameSurrogate();
    }

    /**
     * Unlike the name, quoting and scripting setters, this flag change never calls handleRename.
     */
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertCheck)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertCheck)getDelegate()).getObjectId();
    }

    /**
     * The index is keyed by object id, so the element is unregistered under its old id before the
     * id changes and registered again under the new one. Doing either step on the other side of
     * the delegate write would leave an entry under a stale id. An unchanged id returns early and
     * leaves the index alone.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      Database database = (Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      ((VertCheck)getDelegate()).setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertCheck)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertCheck)getDelegate()).setOutdated(outdated);
    }

    @Override
    public @Nullable String getPredicate() {
      return ((VertCheck)getDelegate()).getPredicate();
    }

    /**
     * Same unchanged-value rule as setComment, applied to the predicate text.
     */
    @Override
    public void setPredicate(@Nullable String predicate) {
      if (VertGeneratedModelUtil.eq(getPredicate(), predicate)) return;
      modifying(true);
      ((VertCheck)getDelegate()).setPredicate(predicate);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      if (oldName == null) {
        $$$reportNull$$$0(18);
      }
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    /**
     * Delegates to getSchema_2, so both accessors always return the same schema.
     */
    @Override
    public @Nullable BasicSchema getSchema() {
      return getSchema_2();
    }

    private static void $$$reportNull$$$0(int i) {
      String format;
      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
          break;
        default:
          format = "@NotNull method %s.%s must not return null";
          break;
      }

      int argCount;
      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          argCount = 3;
          break;
        default:
          argCount = 2;
          break;
      }

      Object[] args = new Object[argCount];
      switch (i) {
        case 1:
          args[0] = "parentFamily";
          break;
        case 5:
          args[0] = "consumer";
          break;
        case 6:
          args[0] = "_properties";
          break;
        case 11:
          args[0] = "other";
          break;
        case 14:
          args[0] = "kind";
          break;
        case 17:
          args[0] = "name";
          break;
        case 18:
          args[0] = "oldName";
          break;
        default:
          args[0] = "com/intellij/database/dialects/vertica/model/VertImplModel$Check";
          break;
      }

      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          args[1] = "com/intellij/database/dialects/vertica/model/VertImplModel$Check";
          break;
        case 2:
          args[1] = "getParent";
          break;
        case 3:
          args[1] = "getParentFamily";
          break;
        case 4:
          args[1] = "getDasParent";
          break;
        case 7:
          args[1] = "getDasChildren";
          break;
        case 8:
          args[1] = "getChildren";
          break;
        case 9:
          args[1] = "getFamilies";
          break;
        case 10:
          args[1] = "getPredecessors";
          break;
        case 12:
          args[1] = "identity";
          break;
        case 13:
          args[1] = "getDisplayName";
          break;
        case 15:
          args[1] = "getColNames";
          break;
        case 16:
          args[1] = "getName";
          break;
        default:
          args[1] = "getKind";
          break;
      }

      switch (i) {
        case 1:
          args[2] = "<init>";
          break;
        case 5:
          args[2] = "exportProperties";
          break;
        case 6:
          args[2] = "importProperties";
          break;
        case 11:
          args[2] = "getDisplayOrder";
          break;
        case 14:
          args[2] = "familyOf";
          break;
        case 17:
          args[2] = "setName";
          break;
        case 18:
          args[2] = "handleRename";
          break;
        default:
          break;
      }

      String message = String.format(format, args);
      RuntimeException exception;
      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          exception = new IllegalArgumentException(message);
          break;
        default:
          exception = new IllegalStateException(message);
          break;
      }
      throw exception;
    }
  }
}
