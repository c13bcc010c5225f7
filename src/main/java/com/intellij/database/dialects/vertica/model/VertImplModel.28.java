package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModNamespace;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaUtils;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Schema element. Most properties are read from and written to the delegate. Every setter
   * returns early when the value is unchanged, so modifying() runs only on a real change. The
   * substituted flag is the exception: it is kept on this object.
   */
  static final class Schema extends BaseRegularElement<VertSchema> implements VertSchema {
    private boolean mySubstituted = false;

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.SCHEMA;
    }

    /**
     * Routines and sequences are created by their field initializers, which run after super() and
     * before this body. Tables and views are assigned here because their final fields have no
     * initializer.
     */
    private Schema(@NotNull BaseFamily<Schema> parentFamily, int entityId) {
      super(parentFamily, entityId);
      myTables = new BaseNamingIdentifyingFamily<>(this, ObjectKind.TABLE, Table::new);
      myViews = new BaseNamingIdentifyingFamily<>(this, ObjectKind.VIEW, View::new);
    }

    @Override
    public @NotNull Database getParent() {
      // The owner of the parent family is expected to be a Database; any other owner fails here
      // with ClassCastException.
      return (Database)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Schema> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Schema>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      ((VertSchema)getDelegate()).exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren((BasicModNamespace)this, kind);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      // Children come out of getChildren in this order: routines, sequences, tables, views.
      // hasChildren and familyOf must cover the same four families.
      return Arrays.asList(myRoutines, mySequences, myTables, myViews);
    }

    public boolean hasChildren() {
      return !myRoutines.isEmpty() || !mySequences.isEmpty() || !myTables.isEmpty() || !myViews.isEmpty();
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
      // Schemas are ordered only against other schemas; any other element gets 0.
      if (!(other instanceof VertSchema)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertSchema)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    /**
     * A schema is its own schema; getSchema forwards here.
     */
    public @Nullable VertSchema getSchema_2() {
      return this;
    }

    private final BaseNamingIdentifyingFamily<Routine> myRoutines = new BaseNamingIdentifyingFamily<>(this, ObjectKind.ROUTINE, Routine::new);

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertRoutine> getRoutines() {
      return myRoutines;
    }

    private final BaseNamingIdentifyingFamily<Sequence> mySequences = new BaseNamingIdentifyingFamily<>(this, ObjectKind.SEQUENCE, Sequence::new);

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertSequence> getSequences() {
      return mySequences;
    }

    private final BaseNamingIdentifyingFamily<Table> myTables;

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertTable> getTables() {
      return myTables;
    }

    private final BaseNamingIdentifyingFamily<View> myViews;

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertView> getViews() {
      return myViews;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.ROUTINE) return myRoutines;
      if (kind == ObjectKind.SEQUENCE) return mySequences;
      if (kind == ObjectKind.TABLE) return myTables;
      if (kind == ObjectKind.VIEW) return myViews;
      // Kinds a schema does not hold have no family.
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return ((VertSchema)getDelegate()).getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Both the stored comment and the new one may be null, hence eq rather than equals.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      ((VertSchema)getDelegate()).setComment(comment);
    }

    public boolean isCurrent() {
      return isCurrentImpl();
    }

    @Override
    public void setCurrent(boolean current) {
      if (isCurrent() == current) return;
      modifying(true);
      ((VertSchema)getDelegate()).setCurrent(current);
    }

    @Override
    public boolean isInheritPrivileges() {
      return ((VertSchema)getDelegate()).isInheritPrivileges();
    }

    @Override
    public void setInheritPrivileges(boolean inheritPrivileges) {
      if (isInheritPrivileges() == inheritPrivileges) return;
      modifying(true);
      ((VertSchema)getDelegate()).setInheritPrivileges(inheritPrivileges);
    }

    @Override
    public @Nullable Instant getLastIntrospectionLocalTimestamp() {
      return ((VertSchema)getDelegate()).getLastIntrospectionLocalTimestamp();
    }

    @Override
    public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
      if (VertGeneratedModelUtil.eq(getLastIntrospectionLocalTimestamp(), lastIntrospectionLocalTimestamp)) return;
      modifying(true);
      ((VertSchema)getDelegate()).setLastIntrospectionLocalTimestamp(lastIntrospectionLocalTimestamp);
    }

    @Override
    public int getLastIntrospectionVersion() {
      return ((VertSchema)getDelegate()).getLastIntrospectionVersion();
    }

    @Override
    public void setLastIntrospectionVersion(int lastIntrospectionVersion) {
      if (getLastIntrospectionVersion() == lastIntrospectionVersion) return;
      modifying(true);
      ((VertSchema)getDelegate()).setLastIntrospectionVersion(lastIntrospectionVersion);
    }

    @Override
    public int getModificationVersion() {
      return ((VertSchema)getDelegate()).getModificationVersion();
    }

    @Override
    public void setModificationVersion(int modificationVersion) {
      if (getModificationVersion() == modificationVersion) return;
      modifying(true);
      ((VertSchema)getDelegate()).setModificationVersion(modificationVersion);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // Captured before the delegate changes so that handleRename receives the name as it was.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertSchema)getDelegate()).setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name, so a change is handled like a rename, with the old name part
      // taken first.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertSchema)getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Same rename handling as setName, with the old name part captured before the change.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      ((VertSchema)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertSchema)getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertSchema)getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertSchema)getDelegate()).getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      // re-register the element in the database id index under its new id
      Database database = (Database)this.getDatabase();
      // This must happen before the delegate is updated. getObjectId() reads the delegate, so
      // afterwards it would return the new id and the entry under the old id would stay in the
      // index.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      ((VertSchema)getDelegate()).setObjectId(objectId);
      // getObjectId() now returns the new id.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertSchema)getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertSchema)getDelegate()).setOutdated(outdated);
    }

    public boolean isSubstituted() {
      return mySubstituted;
    }

    @Override
    public void setSubstituted(boolean substituted) {
      if (isSubstituted() == substituted) return;
      // Unlike every other setter here, this passes false, and the flag is stored on this element
      // rather than in the delegate.
      modifying(false);
      mySubstituted = substituted;
      // Called after the field is set so that it sees the new value.
      VertGeneratedModelUtil.setSubstituted((BasicModSchema)this);
    }

    @Override
    public boolean isSystem() {
      return ((VertSchema)getDelegate()).isSystem();
    }

    @Override
    public void setSystem(boolean system) {
      if (isSystem() == system) return;
      modifying(true);
      ((VertSchema)getDelegate()).setSystem(system);
    }

    @Override
    public @Nullable VertGrantee getOwner() {
      return (VertGrantee)BasicMetaUtils.resolve(this, VertSchema.OWNER_REF, getOwnerRef());
    }

    @Override
    public @Nullable BasicReference getOwnerRef() {
      return ((VertSchema)getDelegate()).getOwnerRef();
    }

    @Override
    public @Nullable BasicReferenceInfo<? extends VertGrantee> getOwnerRefInfo() {
      return BasicReferenceInfo.create(this, OWNER_REF, getOwnerRef());
    }

    @Override
    public void setOwnerRef(@Nullable BasicReference ref) {
      // The reference is simplified before comparing, so a reference equivalent to the stored one
      // counts as unchanged. The delegate only ever receives the simplified form.
      BasicReference sRef = BasicMetaUtils.simplify(this, OWNER_REF, ref);
      // Objects.equals because both the new and the stored reference may be null.
      if (Objects.equals(sRef, getOwnerRef())) return;
      modifying(true);
      ((VertSchema)getDelegate()).setOwnerRef(sRef);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public @Nullable BasicSchema getSchema() {
      return this.getSchema_2();
    }
  }

}
