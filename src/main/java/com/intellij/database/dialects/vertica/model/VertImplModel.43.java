package com.intellij.database.dialects.vertica.model;
import com.intellij.database.dialects.vertica.model.properties.VertRoutineType;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.DasRoutine;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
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

  static final class Routine extends BaseRegularElement<VertRoutine> implements VertRoutine {
    @Override
    @NotNull
    public ObjectKind getKind() {
      return ObjectKind.ROUTINE;
    }

    @Override
    @NotNull
    public Schema getParent() {
      // The owner of a routine's parent family is always a Schema; the cast relies on that.
      return (Schema)getParentFamily().owner;
    }

    @Override
    @NotNull
    public BaseNamingIdentifyingFamily<Routine> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Routine>)super.getParentFamily();
    }

    @Override
    @NotNull
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertRoutine)getDelegate()).exportProperties(consumer);
    }

    /**
     * Reading goes through the meta object's deserializer, while exportProperties writes through
     * the delegate.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      (getMetaObject()).dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    /**
     * This is a single-element list, so getChildren yields exactly the arguments in family order.
     */
    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myArguments);
    }

    /**
     * Checks the argument family directly, matching getFamilies.
     */
    public boolean hasChildren() {
      return !myArguments.isEmpty();
    }

    /**
     * Private; routines are created only from inside this model.
     */
    private Routine(@NotNull BaseFamily<Routine> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public boolean isDeterministic() {
      return VertGeneratedModelUtil.isDeterministic(this);
    }

    @Override
    public void setDeterministic(boolean deterministic) {
      VertGeneratedModelUtil.setDeterministic(this, deterministic);
    }

    @Override
    @NotNull
    public List<SourceError> getErrors() {
      return VertGeneratedModelUtil.getErrors(this);
    }

    @Override
    public void setErrors(@NotNull List<SourceError> errors) {
      VertGeneratedModelUtil.setErrors(this, errors);
    }

    /**
     * Varargs convenience; the array is wrapped as a fixed-size list, and an empty call passes an
     * empty list.
     */
    public void setErrors(SourceError... errors) {
      setErrors(Arrays.asList(errors));
    }

    @Override
    public boolean isInvalid() {
      return VertGeneratedModelUtil.isInvalid(this);
    }

    @Override
    public void setInvalid(boolean invalid) {
      VertGeneratedModelUtil.setInvalid(this, invalid);
    }

    @Override
    public boolean isObfuscated() {
      return VertGeneratedModelUtil.isObfuscated(this);
    }

    @Override
    public void setObfuscated(boolean obfuscated) {
      VertGeneratedModelUtil.setObfuscated(this, obfuscated);
    }

    @Override
    @NotNull
    public DasRoutine.Kind getRoutineKind() {
      return VertGeneratedModelUtil.getRoutineKind(this);
    }

    @Override
    public void setRoutineKind(@NotNull DasRoutine.Kind routineKind) {
      VertGeneratedModelUtil.setRoutineKind(this, routineKind);
    }

    @Override
    @Nullable
    public CompositeText getSourceText() {
      return VertGeneratedModelUtil.getSourceText(this);
    }

    @Override
    public void setSourceText(@Nullable CompositeText sourceText) {
      VertGeneratedModelUtil.setSourceText(this, sourceText);
    }

    @Override
    public boolean isWithDebugInfo() {
      return VertGeneratedModelUtil.isWithDebugInfo(this);
    }

    @Override
    public void setWithDebugInfo(boolean withDebugInfo) {
      VertGeneratedModelUtil.setWithDebugInfo(this, withDebugInfo);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    /**
     * Returns null when there is no parent instead of throwing.
     */
    @Override
    public BasicDatabase getDatabase() {
      final BasicElement p = getParent();
      return p != null ? p.getDatabase() : null;
    }

    @Override
    @NotNull
    public ModPositioningNamingFamily<? extends VertRoutineArgument> getArguments() {
      return myArguments;
    }

    /**
     * Each routine owns its own argument family and creates its elements through
     * RoutineArgument::new.
     */
    private final BasePositioningNamingFamily<RoutineArgument> myArguments = new BasePositioningNamingFamily<>(this, ObjectKind.ARGUMENT, RoutineArgument::new);

    /**
     * Arguments are the only child kind; any other kind yields null.
     */
    @Override
    @Nullable
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.ARGUMENT) return myArguments;
      return null;
    }

    @Nullable
    @Override
    public String getClassName() {
      return ((VertRoutine)getDelegate()).getClassName();
    }

    /**
     * Setters compare with the current value first so that a no-op assignment never calls
     * modifying(true).
     */
    @Override
    public void setClassName(@Nullable String className) {
      if (VertGeneratedModelUtil.eq(getClassName(), className)) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setClassName(className);
    }

    @Nullable
    @Override
    public String getComment() {
      return ((VertRoutine)getDelegate()).getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setComment(comment);
    }

    @Nullable
    @Override
    public String getLanguage() {
      return ((VertRoutine)getDelegate()).getLanguage();
    }

    @Override
    public void setLanguage(@Nullable String language) {
      if (VertGeneratedModelUtil.eq(getLanguage(), language)) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setLanguage(language);
    }

    @Nullable
    @Override
    public String getLibraryName() {
      return ((VertRoutine)getDelegate()).getLibraryName();
    }

    @Override
    public void setLibraryName(@Nullable String libraryName) {
      if (VertGeneratedModelUtil.eq(getLibraryName(), libraryName)) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setLibraryName(libraryName);
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
    }

    @Override
    @NotNull
    public String getName() {
      return getNameImpl();
    }

    /**
     * The old name part is taken before the delegate is renamed, so handleRename receives the
     * previous name; equal names return early without marking the element modified.
     */
    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertRoutine)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    /**
     * Quoting is part of the name part, so a change goes through the same rename handling as
     * setName, with the old part captured first.
     */
    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertRoutine)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    /**
     * Scripting is part of the name part too, so the old part is captured before the flag changes
     * and is then passed to handleRename.
     */
    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertRoutine)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertRoutine)getDelegate()).isNameSurrogate();
    }

    /**
     * Unlike the other name flags, this one does not trigger rename handling; only the
     * modification mark is raised.
     */
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Elements that are not routines get 0, so they rank equal to this routine.
     */
    public int getDisplayOrder(@NotNull BasicElement other) {
      return !(other instanceof VertRoutine) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, (VertRoutine)other);
    }

    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
    }

    @Override
    public long getObjectId() {
      return ((VertRoutine)getDelegate()).getObjectId();
    }

    /**
     * The index is keyed by object id, so the element is unregistered under its old id before the
     * delegate changes and registered again under the new one afterwards; swapping either step
     * leaves a stale or missing index entry.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      final Database database = (Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      ((VertRoutine)getDelegate()).setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertRoutine)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setOutdated(outdated);
    }

    @Override
    @NotNull
    public VertRoutineType getRoutineType() {
      return ((VertRoutine)getDelegate()).getRoutineType();
    }

    /**
     * Routine types are compared with equals, not by reference.
     */
    @Override
    public void setRoutineType(@NotNull VertRoutineType routineType) {
      if (getRoutineType().equals(routineType)) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setRoutineType(routineType);
    }

    @Override
    public int getSourceTextLength() {
      return ((VertRoutine)getDelegate()).getSourceTextLength();
    }

    @Override
    public void setSourceTextLength(int sourceTextLength) {
      if (getSourceTextLength() == sourceTextLength) return;
      modifying(true);
      ((VertRoutine)getDelegate()).setSourceTextLength(sourceTextLength);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }
}
