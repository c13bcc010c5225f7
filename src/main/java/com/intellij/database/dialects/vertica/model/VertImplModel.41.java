package com.intellij.database.dialects.vertica.model;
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
   * Leaf column of a projection. Its state lives in the delegate, and every setter here returns
   * early when the value is unchanged; otherwise it calls modifying(true) before writing to the
   * delegate.
   */
  static final class ProjectionColumn extends BaseModel.BaseRegularElement<VertProjectionColumn> implements VertProjectionColumn {
    private ProjectionColumn(@NotNull BaseModel.BaseFamily<ProjectionColumn> parentFamily, int stamp) {
      super(parentFamily, stamp);
    }

    @Override
    public @NotNull Projection getParent() {
      // The owner of this column's family is always the projection that holds it, so the cast
      // takes that for granted.
      return (Projection)getParentFamily().owner;
    }

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.COLUMN;
    }

    @Override
    public @NotNull BaseModel.BasePositioningNamingFamily<ProjectionColumn> getParentFamily() {
      // Columns are kept in a family that is ordered by position and indexed by name, so this
      // narrower type is assumed.
      return (BaseModel.BasePositioningNamingFamily<ProjectionColumn>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> properties) {
      ((VertProjectionColumn)getDelegate()).exportProperties(properties);
    }

    public void importProperties(@NotNull NameValueGetter<String> properties) {
      getMetaObject().dataDeserializer.accept(this, properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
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
      return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement element) {
      // Ordering is only defined between projection columns; any other element compares as 0.
      return !(element instanceof VertProjectionColumn) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, (VertProjectionColumn) element);
    }

    public @NotNull String identity(boolean storage, boolean primary, boolean normalized) {
      return VertGeneratedModelUtil.identity(this, storage, primary, normalized);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @Nullable String getDefaultExpression() {
      return VertGeneratedModelUtil.getDefaultExpression(this);
    }

    @Override
    public void setDefaultExpression(@Nullable String defaultExpression) {
      VertGeneratedModelUtil.setDefaultExpression(this, defaultExpression);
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
      final BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertSchema getSchema_2() {
      final VertProjection projection = getProjection();
      return projection != null ? projection.getSchema_2() : null;
    }

    /**
     * A column owns no families of any kind, which matches the empty children and hasChildren() ==
     * false.
     */
    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return ((VertProjectionColumn)getDelegate()).getComment();
    }

    @Override
    public void setComment(@Nullable String newComment) {
      // The eq check also covers null comments, so clearing an already empty comment does not mark
      // the model as modified.
      if (VertGeneratedModelUtil.eq(getComment(), newComment)) return;
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setComment(newComment);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // The old name part has to be taken before the delegate changes, because handleRename needs
      // the previous identity to update references to it.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name identity, so this follows the same capture, write and
      // handleRename order as setName.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // The scripted flag changes the name identity too, so this uses the same rename handling as
      // setName.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertProjectionColumn)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // The surrogate flag does not go through rename handling, unlike the name, quoted and
      // scripted setters.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return ((VertProjectionColumn)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return ((VertProjectionColumn)getDelegate()).getPosition();
    }

    @Override
    public void setPosition(short position) {
      if (getPosition() == position) return;
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setPosition(position);
    }

    @Override
    public @NotNull DasType getStoredType() {
      return ((VertProjectionColumn)getDelegate()).getStoredType();
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      // Types are compared with equals, so an equal type given as a new instance does not count as
      // a change.
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      ((VertProjectionColumn)getDelegate()).setStoredType(storedType);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    /**
     * The schema is found through the projection; it is null when there is no projection.
     */
    @Override
    public @Nullable BasicSchema getSchema() {
      return getSchema_2();
    }
  }

}
