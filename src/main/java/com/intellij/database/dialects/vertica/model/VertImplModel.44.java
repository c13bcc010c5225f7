package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.ArgumentDirection;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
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
   * Element for one routine argument. It is a leaf of the model tree: it has no children or child
   * families, and its properties are read from and written to the delegate.
   */
  static final class RoutineArgument extends BaseRegularElement<VertRoutineArgument> implements VertRoutineArgument {

    private RoutineArgument(@NotNull BaseFamily<RoutineArgument> parentFamily, int entityId) { super(parentFamily, entityId); }

    @NotNull
    public Routine getParent() {
      // The owner of the parent family is expected to be a Routine; the cast fails for any other
      // owner.
      return (Routine)getParentFamily().owner;
    }

    @NotNull
    public BasePositioningNamingFamily<RoutineArgument> getParentFamily() {
      return (BasePositioningNamingFamily<RoutineArgument>)super.getParentFamily();
    }

    @NotNull
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertRoutineArgument)getDelegate()).exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Import goes through the meta object's deserializer, while export is handled by the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    @Override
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
      return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Arguments are ordered only against other arguments; any other element compares as equal
      // (0).
      if (!(other instanceof VertRoutineArgument)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertRoutineArgument)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @Nullable String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String comment) {
      VertGeneratedModelUtil.setComment(this, comment);
    }

    @Override
    public boolean isNotNull() {
      return VertGeneratedModelUtil.isNotNull(this);
    }

    @Override
    public void setNotNull(boolean notNull) {
      VertGeneratedModelUtil.setNotNull(this, notNull);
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
    public @Nullable VertSchema getSchema_2() {
      // The schema comes from the owning routine and is null when there is no routine; getSchema
      // returns this same value.
      VertRoutine routine = getRoutine();
      return routine != null ? routine.getSchema() : null;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // An argument owns no families, so no kind resolves to one.
      return null;
    }

    @NotNull
    @Override
    public ArgumentDirection getArgumentDirection() {
      return ((VertRoutineArgument)getDelegate()).getArgumentDirection();
    }

    @Override
    public void setArgumentDirection(@NotNull ArgumentDirection argumentDirection) {
      if (getArgumentDirection().equals(argumentDirection)) return;
      // Every setter returns early when the value is unchanged. The element is marked as modified
      // only for a real change, and before the delegate is written.
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setArgumentDirection(argumentDirection);
    }

    @Override
    public @Nullable String getDefaultExpression() {
      return ((VertRoutineArgument)getDelegate()).getDefaultExpression();
    }

    @Override
    public void setDefaultExpression(@Nullable String defaultExpression) {
      // eq is used because both the current and the new expression may be null.
      if (VertGeneratedModelUtil.eq(getDefaultExpression(), defaultExpression)) return;
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setDefaultExpression(defaultExpression);
    }

    @Override
    @NotNull
    public String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // An unchanged name returns here, so no modification is recorded and no rename handling
      // runs.
      if (getName().equals(name)) return;
      // The old name part must be taken before the delegate changes. handleRename needs the
      // previous identity, and reading it afterwards would give the new name.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so toggling it is handled as a rename: the old part is
      // taken first and passed on after the change.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // The scripted flag also changes the name part, so it follows the same rename sequence as
      // quoting.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertRoutineArgument)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // Unlike the other name flags, surrogacy is not passed through rename handling.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return ((VertRoutineArgument)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return ((VertRoutineArgument)getDelegate()).getPosition();
    }

    @Override
    public void setPosition(short position) {
      if (getPosition() == position) return;
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setPosition(position);
    }

    @NotNull
    @Override
    public DasType getStoredType() {
      return ((VertRoutineArgument)getDelegate()).getStoredType();
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      ((VertRoutineArgument)getDelegate()).setStoredType(storedType);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public @Nullable BasicSchema getSchema() {
      return getSchema_2();
    }

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.ARGUMENT;
    }
  }
}
