package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelIdIndex;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModNamespace;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  static final class Database extends BaseRegularElement<VertDatabase> implements VertDatabase, ModelIdIndex.Provider {

    /**
     * Held here rather than in the delegate, so exportProperties never emits it.
     */
    private boolean mySubstituted = false;
    private final BaseNamingIdentifyingFamily<Schema> mySchemas;
    private final BaseNamingIdentifyingFamily<HSchema> myHSchemas;
    private final BaseNamingIdentifyingFamily<User> myUsers;
    private final BaseNamingIdentifyingFamily<Role> myRoles;

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.DATABASE;
    }

    private Database(@NotNull BaseFamily<Database> parentFamily, int id) {
      super(parentFamily, id);
      // Each family is bound to its object kind and a factory for new child elements.
      myHSchemas = new BaseNamingIdentifyingFamily<>(this, ObjectKind.EXTERNAL_SCHEMA, HSchema::new);
      myRoles = new BaseNamingIdentifyingFamily<>(this, ObjectKind.ROLE, Role::new);
      mySchemas = new BaseNamingIdentifyingFamily<>(this, ObjectKind.SCHEMA, VertImplModel.Schema::new);
      myUsers = new BaseNamingIdentifyingFamily<>(this, ObjectKind.USER, User::new);
    }

    @Override
    public @NotNull VertImplModel.Root getParent() {
      // The parent family is owned by the model root. The cast relies on databases being created
      // only under Root.
      return (Root)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Database> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Database>)super.getParentFamily();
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
      return VertGeneratedModelUtil.getDasChildren((BasicModNamespace)this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      // Flattens the families into one sequence. Empty families add nothing.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      // This fixed order (HSchemas, Roles, Schemas, Users) sets the order in which getChildren
      // yields elements.
      return Arrays.asList(myHSchemas,myRoles,mySchemas,myUsers);
    }

    public boolean hasChildren() {
      // Must cover the same four families as getFamilies, or this would disagree with getChildren.
      return !myHSchemas.isEmpty() || !myRoles.isEmpty() || !mySchemas.isEmpty() || !myUsers.isEmpty();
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
      // Non-database elements have no relative order here, so 0 is returned.
      if (!(other instanceof VertDatabase)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertDatabase)other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isAllowConnections() {
      return VertGeneratedModelUtil.isAllowConnections(this);
    }

    @Override
    public void setAllowConnections(boolean allowConnections) {
      VertGeneratedModelUtil.setAllowConnections(this, allowConnections);
    }

    @Override
    public @Nullable String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String comment) {
      VertGeneratedModelUtil.setComment(this, comment);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @Nullable BasicSchema getSchema() {
      return null;
    }

    @Override
    public @NotNull Database getDatabase() {
      return this;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertHSchema> getHSchemas() {
      return myHSchemas;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertRole> getRoles() {
      return myRoles;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertSchema> getSchemas() {
      return mySchemas;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertUser> getUsers() {
      return myUsers;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.EXTERNAL_SCHEMA) return myHSchemas;
      if (kind == ObjectKind.ROLE) return myRoles;
      if (kind == ObjectKind.SCHEMA) return mySchemas;
      if (kind == ObjectKind.USER) return myUsers;
      return null;
    }

    public boolean isCurrent() {
      return isCurrentImpl();
    }

    @Override
    public void setCurrent(boolean current) {
      if (isCurrent() == current) return;
      modifying(true);
      getDelegate().setCurrent(current);
    }

    @Override
    public int getModificationVersion() {
      return getDelegate().getModificationVersion();
    }

    @Override
    public void setModificationVersion(int modificationVersion) {
      if (getModificationVersion() == modificationVersion) return;
      modifying(true);
      getDelegate().setModificationVersion(modificationVersion);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // Capture the name part before the delegate is renamed, so handleRename can use the previous
      // name.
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
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name identity, so it is handled as a rename with the old part
      // captured first.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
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
      if (isNameScripted() == nameScripted) return;
      // The scripted flag also goes through the rename path, like setName and setNameQuoted.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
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
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      // A database is its own getDatabase(), so this element's id is tracked in its own index.
      Database d = getDatabase();
      // Unregister under the old id before the delegate changes it, then register under the new
      // one. Reversing this would leave the index keyed by a stale id.
      d.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      d.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    public boolean isSubstituted() {
      return mySubstituted;
    }

    @Override
    public void setSubstituted(boolean substituted) {
      // Every setter returns early on an unchanged value, so modifying() runs only when something
      // really changes.
      if (isSubstituted() == substituted) return;
      // Unlike the other setters, this passes false to modifying(). The flag lives in this object,
      // not in the delegate.
      modifying(false);
      mySubstituted = substituted;
      VertGeneratedModelUtil.setSubstituted(this);
    }

    /**
     * Per-database map from object id to element. setObjectId keeps it in step with id changes.
     */
    private final ModelIdIndex myIdIndex = new ModelIdIndex();

    public ModelIdIndex getIndex() {
      return myIdIndex;
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

}
