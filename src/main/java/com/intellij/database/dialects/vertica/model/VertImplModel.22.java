package com.intellij.database.dialects.vertica.model;

import com.intellij.credentialStore.OneTimeString;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.PropertyConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Registers the Vertica model: LightRoot.META describes the root object, and VertImplModel::new
   * is the factory that builds a model from it.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;
    /**
     * The root declares no references, and its only child kind is the database.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties,
                                                                  _PROPERTIES, _REFERENCES, new BasicMetaObject[]{LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;
      /**
       * A new database starts with the shared placeholder name and an id of Long.MIN_VALUE, which
       * stand for "not set".
       */
      private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      private long myObjectId = Long.MIN_VALUE;
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        /**
         * A schema's single reference is its owner, read and written through
         * getOwnerRef/setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[]{
          new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)};
        /**
         * The child kinds of a schema are routines, sequences, tables and views; no other kind can
         * be placed under it.
         */
        static BasicMetaObject<VertSchema> META = new BasicMetaObject<VertSchema>(ObjectKind.SCHEMA, VertSchema.class, LightSchema::new, LightSchema::importProperties,
                                                                         _PROPERTIES, _REFERENCES,
                                                                         new BasicMetaObject[]{LightRoutine.META, LightSequence.META, LightTable.META, LightView.META});

        @Override
        public @NotNull BasicMetaObject<VertSchema> getMetaObject() {
          return META;
        }

        static final class LightView extends LightBaseRegularElement implements VertView {
        }
      }

      static final class LightUser extends LightBaseRegularElement implements VertUser {
        /**
         * The null child array means a user has no child kinds, which matches hasChildren() always
         * returning false.
         */
        static BasicMetaObject<VertUser> META = new BasicMetaObject<>(ObjectKind.USER, VertUser.class, LightUser::new, LightUser::importProperties,
                                                                      _PROPERTIES, _REFERENCES, (BasicMetaObject[])null);
        // Packed flags: bit 0 locked, 1 outdated, 2 name quoted, 3 name scripted, 4 name surrogate
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
        /**
         * Every string property starts as null, and export leaves null values out.
         */
        private @Nullable String myDefaultRoles = null;
        private @Nullable String myMemoryCap = null;
        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        /**
         * Long.MIN_VALUE marks an unset id, so export skips it; an id equal to Long.MIN_VALUE
         * would therefore not survive an export.
         */
        private long myObjectId = Long.MIN_VALUE;
        /**
         * The password is kept here but exportProperties never writes it.
         */
        private @Nullable OneTimeString myPassword = null;
        private @Nullable String myProfile = null;
        private @Nullable String myResourcePool = null;
        private @Nullable String myRuntimeCap = null;
        private @Nullable String mySearchPath = null;
        private @Nullable String myTempSpaceCap = null;
        private int myHashCode;

        LightUser(@NotNull BasicMetaObject<VertUser> meta) {
          super();
          // This check runs only with assertions enabled, so without them a wrong meta object is
          // not caught.
          assert META == meta : "Invalid meta passed";
        }

        protected final void setStoredHashCode(int hashCode) {
          myHashCode = hashCode;
        }

        public final int getStoredHashCode() {
          return myHashCode;
        }

        /**
         * A user has no parent or parent family here, so it belongs to no database or schema (see
         * getDatabase and getSchema).
         */
        @Override
        public @Nullable Database getParent() {
          return null;
        }

        @Override
        public @Nullable ModNamingIdentifyingFamily<VertUser> getParentFamily() {
          return null;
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

        @NotNull
        public boolean isElementSurrogate() {
          return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        /**
         * Only two users can be ranked; against any other element the result is 0, meaning no
         * order between them.
         */
        @NotNull
        public int getDisplayOrder(@NotNull BasicElement other) {
          if (!(other instanceof VertUser)) {
            return 0;
          }
          return VertGeneratedModelUtil.getDisplayOrder(this, (VertUser)other);
        }

        public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
          return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
        }

        public @NotNull String getDisplayName() {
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

        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        @Override
        public @Nullable String getDefaultRoles() {
          return myDefaultRoles;
        }

        @Override
        public void setDefaultRoles(@Nullable String defaultRoles) {
          // Every setter calls checkFrozen() before writing, so a frozen element is never changed.
          checkFrozen();
          // String values are passed through deduplicate/deduplicateNullable so equal strings can
          // share one instance; null stays null.
          myDefaultRoles = VertGeneratedModelUtil.deduplicateNullable(defaultRoles);
        }

        @Override
        public boolean isLocked() {
          // Each flag lives at its own bit of _compact0. With locked and name quoted set and the
          // others clear, the byte is 1 | 4 = 5.
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
        }

        @Override
        public void setLocked(boolean locked) {
          checkFrozen();
          // applyCompact rewrites only the bit at the given shift and mask, so the other four
          // flags keep their values.
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(locked), 0, 1);
        }

        @Override
        public @Nullable String getMemoryCap() {
          return myMemoryCap;
        }

        @Override
        public void setMemoryCap(@Nullable String memoryCap) {
          checkFrozen();
          myMemoryCap = VertGeneratedModelUtil.deduplicateNullable(memoryCap);
        }

        @Override
        public @NotNull String getName() {
          return myName;
        }

        @Override
        public void setName(@NotNull String name) {
          checkFrozen();
          myName = VertGeneratedModelUtil.deduplicate(name);
        }

        @Override
        public boolean isNameQuoted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
        }

        @Override
        public void setNameQuoted(boolean nameQuoted) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 2, 4);
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
        }

        @Override
        public void setNameScripted(boolean nameScripted) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 3, 8);
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
        }

        @Override
        public void setNameSurrogate(boolean nameSurrogate) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 4, 16);
        }

        @Override
        public long getObjectId() {
          return myObjectId;
        }

        @Override
        public void setObjectId(long objectId) {
          checkFrozen();
          myObjectId = objectId;
        }

        @Override
        public boolean isOutdated() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
        }

        @Override
        public void setOutdated(boolean outdated) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
        }

        @Override
        public @Nullable OneTimeString getPassword() {
          return myPassword;
        }

        @Override
        public void setPassword(@Nullable OneTimeString password) {
          checkFrozen();
          myPassword = password;
        }

        @Override
        public @Nullable String getProfile() {
          return myProfile;
        }

        @Override
        public void setProfile(@Nullable String profile) {
          checkFrozen();
          myProfile = VertGeneratedModelUtil.deduplicateNullable(profile);
        }

        @Override
        public @Nullable String getResourcePool() {
          return myResourcePool;
        }

        @Override
        public void setResourcePool(@Nullable String resourcePool) {
          checkFrozen();
          myResourcePool = VertGeneratedModelUtil.deduplicateNullable(resourcePool);
        }

        @Override
        public @Nullable String getRuntimeCap() {
          return myRuntimeCap;
        }

        @Override
        public void setRuntimeCap(@Nullable String runtimeCap) {
          checkFrozen();
          myRuntimeCap = VertGeneratedModelUtil.deduplicateNullable(runtimeCap);
        }

        @Override
        public @Nullable String getSearchPath() {
          return mySearchPath;
        }

        @Override
        public void setSearchPath(@Nullable String searchPath) {
          checkFrozen();
          mySearchPath = VertGeneratedModelUtil.deduplicateNullable(searchPath);
        }

        @Override
        public @Nullable String getTempSpaceCap() {
          return myTempSpaceCap;
        }

        @Override
        public void setTempSpaceCap(@Nullable String tempSpaceCap) {
          checkFrozen();
          myTempSpaceCap = VertGeneratedModelUtil.deduplicateNullable(tempSpaceCap);
        }

        @Override
        public VertDatabase getDatabase() {
          return null;
        }

        @Override
        public BasicSchema getSchema() {
          return null;
        }

        public boolean hasChildren() {
          return false;
        }

        /**
         * Only values that differ from their defaults are written: false flags, null strings, the
         * placeholder name and the Long.MIN_VALUE id are left out. Importing the output therefore
         * gives the defaults back for anything missing. Property keys are written in alphabetical
         * order.
         */
        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
          String defaultRoles = getDefaultRoles();
          if (defaultRoles != null) {
            consumer.accept("DefaultRoles", PropertyConverter.export(defaultRoles));
          }
          boolean locked = isLocked();
          if (locked) {
            consumer.accept("Locked", PropertyConverter.export(locked));
          }
          String memoryCap = getMemoryCap();
          if (memoryCap != null) {
            consumer.accept("MemoryCap", PropertyConverter.export(memoryCap));
          }
          String name = getName();
          // A name equal to ModelConsts.NO_NAME is the default placeholder, so it is not exported.
          if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) {
            consumer.accept("Name", PropertyConverter.export(name));
          }
          boolean nameQuoted = isNameQuoted();
          if (nameQuoted) {
            consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
          }
          boolean nameScripted = isNameScripted();
          if (nameScripted) {
            consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
          }
          boolean nameSurrogate = isNameSurrogate();
          if (nameSurrogate) {
            consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
          }
          long objectId = getObjectId();
          if (objectId != Long.MIN_VALUE) {
            consumer.accept("ObjectId", PropertyConverter.export(objectId));
          }
          boolean outdated = isOutdated();
          if (outdated) {
            consumer.accept("Outdated", PropertyConverter.export(outdated));
          }
          String profile = getProfile();
          if (profile != null) {
            consumer.accept("Profile", PropertyConverter.export(profile));
          }
          String resourcePool = getResourcePool();
          if (resourcePool != null) {
            consumer.accept("ResourcePool", PropertyConverter.export(resourcePool));
          }
          String runtimeCap = getRuntimeCap();
          if (runtimeCap != null) {
            consumer.accept("RuntimeCap", PropertyConverter.export(runtimeCap));
          }
          String searchPath = getSearchPath();
          if (searchPath != null) {
            consumer.accept("SearchPath", PropertyConverter.export(searchPath));
          }
          String tempSpaceCap = getTempSpaceCap();
          if (tempSpaceCap != null) {
            consumer.accept("TempSpaceCap", PropertyConverter.export(tempSpaceCap));
          }
        }

        /**
         * Calls the two-argument importProperties with this element as the target.
         */
        public void importProperties(@NotNull NameValueGetter<String> _properties) {
          importProperties(this, _properties);
        }
      }
    }
  }
}
