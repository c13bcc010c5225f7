package com.intellij.database.dialects.vertica.model;

import com.intellij.credentialStore.OneTimeString;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * A Vertica user element. Its properties are stored in the delegate, and each setter records the
   * modification before writing to it.
   */
  static final class User extends BaseModel.BaseRegularElement<VertUser> implements VertUser {
    @NotNull
    @Override
    public ObjectKind getKind() {
      ObjectKind kind = ObjectKind.USER;
      if (kind == null) $$$reportNull$$$0(0);
      return kind;
    }

    private User(@NotNull BaseFamily<User> parentFamily, int elementId) {
      super(parentFamily, elementId);
      if (parentFamily == null) $$$reportNull$$$0(1);
    }

    @Override
    public @NotNull Database getParent() {
      // The owner of the parent family is taken to be a Database. The cast fails if the user is
      // placed under any other owner.
      Database owner = (Database)getParentFamily().owner;
      if (owner == null) $$$reportNull$$$0(2);
      return owner;
    }

    @Override
    @NotNull
    public BaseNamingIdentifyingFamily<User> getParentFamily() {
      BaseNamingIdentifyingFamily<User> ex = (BaseNamingIdentifyingFamily<User>)super.getParentFamily();
      if (ex == null) $$$reportNull$$$0(3);
      return ex;
    }

    @NotNull
    @Override
    public BasicElement getDasParent() {
      Database v = this.getParent();
      if (v == null) $$$reportNull$$$0(4);
      return v;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) $$$reportNull$$$0(5);
      ((VertUser)this.getDelegate()).exportProperties(consumer);
    }


    /**
     * Import goes through the meta object's deserializer, while export goes straight to the
     * delegate.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      if (_properties == null) $$$reportNull$$$0(6);
      this.getMetaObject().dataDeserializer.accept((VertUser)this, (NameValueGetter<String>) _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<@NotNull ? extends BasicModElement> returnValue = VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
      if (returnValue == null) $$$reportNull$$$0(7);
      return returnValue;
    }
    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      JBIterable<@NotNull ? extends BasicModElement> iterable = JBIterable.empty();
      if (iterable == null) $$$reportNull$$$0(8);
      return iterable;
    }
    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends ModFamily<? extends BasicModElement>> list = Collections.emptyList();
      if (list == null) $$$reportNull$$$0(9);
      return list;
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
      JBIterable<? extends BasicElement> iterable = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
      if (iterable == null) $$$reportNull$$$0(10);
      return iterable;
    }

    @NotNull
    public boolean isElementSurrogate() { return VertGeneratedModelUtil.isElementSurrogate(this); }
    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      if (other == null) $$$reportNull$$$0(11);
      // Users are only ordered against other users. Any other element kind compares as 0.
      if (!(other instanceof VertUser)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertUser)other);
    }
    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (identity == null) $$$reportNull$$$0(12);
      return identity;
    }

    @NotNull
    public String getDisplayName() {
      String name = VertGeneratedModelUtil.getDisplayName(this);
      if (name == null) $$$reportNull$$$0(13);
      return name;
    }

    @Nullable
    @Override
    public String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String value) {
      VertGeneratedModelUtil.setComment(this, value);
    }

    public boolean isAutoCreated() { return VertGeneratedModelUtil.getAutoCreated(this); }
    @Nullable
    @Override
    public BasicSchema getSchema() { VertDatabase v = ((VertUser)this).getDatabase();
      return v == null ? null : v.getSchema();
    }

    /**
     * Users own no child families, so every kind maps to null. This matches hasChildren,
     * getChildren and getFamilies.
     */
    @Nullable
    @Override
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == null) $$$reportNull$$$0(14);
      return null;
    }
    @Override
    @Nullable
    public String getDefaultRoles() {
      return ((VertUser)this.getDelegate()).getDefaultRoles();
    }

    @Override
    public void setDefaultRoles(@Nullable String _defaultRoles) {
      // An equal value is a no-op, so modifying(true) is only signalled for real changes. The
      // remaining setters follow the same pattern: compare, mark modified, then write to the
      // delegate.
      if (VertGeneratedModelUtil.eq(this.getDefaultRoles(), _defaultRoles)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setDefaultRoles(_defaultRoles);
    }

    @Override
    public boolean isLocked() {
      return ((VertUser)this.getDelegate()).isLocked();
    }

    @Override
    public void setLocked(boolean _locked) {
      if (this.isLocked() == _locked) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setLocked(_locked);
    }

    @Override
    @Nullable
    public String getMemoryCap() {
      return ((VertUser)this.getDelegate()).getMemoryCap();
    }

    @Override
    public void setMemoryCap(@Nullable String _memoryCap) {
      if (VertGeneratedModelUtil.eq(this.getMemoryCap(), _memoryCap)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setMemoryCap(_memoryCap);
    }

    @Override
    @NotNull
    public String getName() {
      String nameImpl = this.getNameImpl();
      if (nameImpl == null) $$$reportNull$$$0(15);
      return nameImpl;
    }

    @Override
    public void setName(@NotNull String name) {
      if (name == null) $$$reportNull$$$0(16);
      if (this.getName().equals(name)) return;
      // The old name part has to be captured before the delegate is renamed. handleRename needs
      // the previous name, and it cannot be recomputed afterwards.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      this.modifying(true);
      ((VertUser)this.getDelegate()).setName(name);
      // Runs only after the new name is stored, so rename handling sees both the old and the new
      // state.
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return this.isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (this.isNameQuoted() == nameQuoted) return;
      // The quoting flag is part of the name identity. Changing it goes through the same
      // capture-old-name and handleRename sequence as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      this.modifying(true);
      ((VertUser)this.getDelegate()).setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return this.isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (this.isNameScripted() == nameScripted) return;
      // The scripted flag is handled like a rename: capture the old name part first, notify after
      // the change.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      this.modifying(true);
      ((VertUser)this.getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return ((VertUser)this.getDelegate()).isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (this.isNameSurrogate() == nameSurrogate) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return ((VertUser)this.getDelegate()).getObjectId();
    }

    /**
     * The object id is also a key in the database index. The element is unregistered under its old
     * id before the delegate changes and registered under the new one afterwards. Reordering these
     * steps leaves the index pointing at a stale id or failing to find the element.
     */
    @Override
    public void setObjectId(long _objectId) {
      // An unchanged id returns early, so the index is not touched and no modification is
      // recorded.
      if (this.getObjectId() == _objectId) return;
      // This assumes the user has a database. The cast and the index lookup have no fallback for a
      // null one.
      Database database = (Database)((VertUser)this).getDatabase();
      database.getIndex().unregisterIdentifiedElement(this.getObjectId(), (BasicElement)this);
      this.modifying(true);
      ((VertUser)this.getDelegate()).setObjectId(_objectId);
      database.getIndex().registerIdentifiedElement(this.getObjectId(), (BasicElement)this);
    }

    @Override
    public boolean isOutdated() {
      return ((VertUser)this.getDelegate()).isOutdated();
    }

    @Override
    public void setOutdated(boolean _outdated) {
      if (this.isOutdated() == _outdated) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setOutdated(_outdated);
    }

    @Override
    @Nullable
    public OneTimeString getPassword() {
      return ((VertUser)this.getDelegate()).getPassword();
    }

    @Override
    public void setPassword(@Nullable OneTimeString _password) {
      if (VertGeneratedModelUtil.eq(this.getPassword(), _password)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setPassword(_password);
    }

    @Override
    @Nullable
    public String getProfile() {
      return ((VertUser)this.getDelegate()).getProfile();
    }

    @Override
    public void setProfile(@Nullable String _profile) {
      if (VertGeneratedModelUtil.eq(this.getProfile(), _profile)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setProfile(_profile);
    }

    @Override
    @Nullable
    public String getResourcePool() {
      return ((VertUser)this.getDelegate()).getResourcePool();
    }

    @Override
    public void setResourcePool(@Nullable String _resourcePool) {
      if (VertGeneratedModelUtil.eq(this.getResourcePool(), _resourcePool)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setResourcePool(_resourcePool);
    }

    @Override
    @Nullable
    public String getRuntimeCap() {
      return ((VertUser)this.getDelegate()).getRuntimeCap();
    }

    @Override
    public void setRuntimeCap(@Nullable String _runtimeCap) {
      if (VertGeneratedModelUtil.eq(this.getRuntimeCap(), _runtimeCap)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setRuntimeCap(_runtimeCap);
    }

    @Override
    @Nullable
    public String getSearchPath() {
      return ((VertUser)this.getDelegate()).getSearchPath();
    }

    @Override
    public void setSearchPath(@Nullable String _searchPath) {
      if (VertGeneratedModelUtil.eq(this.getSearchPath(), _searchPath)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setSearchPath(_searchPath);
    }

    @Override
    @Nullable
    public String getTempSpaceCap() {
      return ((VertUser)this.getDelegate()).getTempSpaceCap();
    }

    @Override
    public void setTempSpaceCap(@Nullable String _tempSpaceCap) {
      if (VertGeneratedModelUtil.eq(this.getTempSpaceCap(), _tempSpaceCap)) return;
      this.modifying(true);
      ((VertUser)this.getDelegate()).setTempSpaceCap(_tempSpaceCap);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      if (oldName == null) $$$reportNull$$$0(17);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    /**
     * Builds and throws the error for a broken non-null contract. The codes 1, 5, 6, 11, 14, 16
     * and 17 mark null arguments: they use the three-slot message and throw
     * IllegalArgumentException. All other codes mark a null return: they use the two-slot message
     * and throw IllegalStateException.
     */
    private static void $$$reportNull$$$0(
      int i
    ) {
      String s = (i == 1 || i == 5 || i == 6 || i == 11 || i == 14 || i == 16 || i == 17)
        ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        : "@NotNull method %s.%s must not return null";
      Object[] args = new Object[(i == 1 || i == 5 || i == 6 || i == 11 || i == 14 || i == 16 || i == 17) ? 3 : 2];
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
        case 16:
          args[0] = "name";
          break;
        case 17:
          args[0] = "oldName";
          break;
        default:
          // For return codes the first slot is the class name and the second is the method name.
          args[0] = "com/intellij/database/dialects/vertica/model/VertImplModel$User";
          break;
      }
      switch (i) {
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
          args[1] = "getName";
          break;
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 16:
        case 17:
          args[1] = "com/intellij/database/dialects/vertica/model/VertImplModel$User";
          break;
        default:
          // Code 0 is not listed above, so it falls through to getKind here.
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
        case 16:
          args[2] = "setName";
          break;
        case 17:
          args[2] = "handleRename";
          break;
      }
      // For example, code 16 produces "Argument for @NotNull parameter 'name' of
      // com/intellij/database/dialects/vertica/model/VertImplModel$User.setName must not be null".
      String msg = String.format(s, args);
      RuntimeException e = (i == 1 || i == 5 || i == 6 || i == 11 || i == 14 || i == 16 || i == 17)
        ? new IllegalArgumentException(msg)
        : new IllegalStateException(msg);
      throw e;
    }
  }

}
