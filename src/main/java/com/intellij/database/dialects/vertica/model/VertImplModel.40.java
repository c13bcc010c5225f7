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
   * Projection element owned by a table, with exactly one child family, its columns.
   */
  static final class Projection extends BaseRegularElement<VertProjection> implements VertProjection {
    /**
     * Columns are created with this projection as owner and ProjectionColumn::new as the element
     * factory.
     */
    private final BasePositioningNamingFamily<ProjectionColumn> myColumns =
      new BasePositioningNamingFamily<>(this, ObjectKind.COLUMN, ProjectionColumn::new);

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.PROJECTION;
    }

    private Projection(@NotNull BaseFamily<Projection> parentFamily, int id) {
      super(parentFamily, id);
    }

    @Override
    public @NotNull Table getParent() {
      // The parent family's owner is cast to Table, so a projection is only ever placed in a
      // family owned by a table.
      return (Table)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Projection> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Projection>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      // Flattening the single columns family yields the columns in family order.
      return JBIterable.from(getFamilies())
        .flatten(Functions.id());
    }

    /**
     * Columns are the only family, which is why hasChildren and familyOf check nothing else.
     */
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

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Any element that is not a projection gets order 0, meaning no preference against this one.
      if (!(other instanceof VertProjection)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertProjection)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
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
    public void setErrors(@NotNull List<SourceError> errors) {
      VertGeneratedModelUtil.setErrors(this, errors);
    }

    /**
     * Convenience overload; the varargs array is wrapped by Arrays.asList, giving a fixed-size
     * list backed by that array.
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
    public @Nullable CompositeText getSourceText() {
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

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      // Yields null when there is no parent instead of throwing.
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertSchema getSchema_2() {
      VertTable table = getTable();
      // Schema is reached through the table; with no table the result is null.
      return table != null ? table.getSchema() : null;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertProjectionColumn> getColumns() {
      return myColumns;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Only COLUMN has a family here; every other kind yields null.
      if (kind == ObjectKind.COLUMN) {
        return myColumns;
      }

      return null;
    }


    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment))
        return;

      // Setters skip the modification mark when the value is unchanged, so calling one with the
      // current value leaves the element unmodified.
      modifying(true);
      getDelegate().setComment(comment);
    }
    
    
    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name))
        return;
      // The old name part is captured before the delegate changes, so handleRename receives the
      // name as it was before the rename.
      final ObjectNamePart oldName = computeNamePart(this);

      // Mark the element as modifying before writing to the delegate, matching every other setter
      // here.
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }


    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted)
        return;
      // Quoting is part of the name part, so toggling it is handled as a rename and the pre-change
      // part is captured first.
      final ObjectNamePart oldName = computeNamePart(this);

      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }


    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted)
        return;
      // Scripting also changes the name part, so it follows the same capture-then-rename order as
      // setName.
      final ObjectNamePart oldName = computeNamePart(this);

      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }


    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate)
        return;

      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }
    
    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId)
        return;

      // the database id index is keyed by object id, so move the entry to the new id
      Database database = (Database)getDatabase();
      // Unregister while the delegate still holds the old id, because getObjectId() here must
      // return the key the entry was stored under.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);

      modifying(true);
      getDelegate().setObjectId(objectId);

      // Re-register only after the delegate is updated, so the index entry uses the new id.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }
    
    
    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated)
        return;

      modifying(true);
      getDelegate().setOutdated(outdated);
    }
    
    
    @Override
    public int getSourceTextLength() {
      return getDelegate().getSourceTextLength();
    }

    @Override
    public void setSourceTextLength(int sourceTextLength) {
      if (getSourceTextLength() == sourceTextLength)
        return;

      modifying(true);
      getDelegate().setSourceTextLength(sourceTextLength);
    }
    
    
    @Override
    public boolean isSuperProjection() {
      return getDelegate().isSuperProjection();
    }

    @Override
    public void setSuperProjection(boolean superProjection) {
      if (isSuperProjection() == superProjection)
        return;

      modifying(true);
      getDelegate().setSuperProjection(superProjection);
    }
    
    
    /**
     * Public entry point for rename handling, used the same way the name setters call it.
     */
    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public @Nullable BasicSchema getSchema() {
      // getSchema and getSchema_2 return the same value; the table's schema is the projection's
      // schema.
      return getSchema_2();
    }
  }

}
