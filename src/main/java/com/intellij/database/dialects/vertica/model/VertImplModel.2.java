package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicIntrospectableArea;
import com.intellij.database.model.basic.BasicModDatabase;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModForeignKey;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModNamespace;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicNamespace;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.properties.PropertyConverter;
import java.time.Instant;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Vertica model made of nested light element classes. Each class pairs its fields with a
 * _PROPERTIES table and import and export code that must stay in step.
 */
final class VertImplModel extends BaseModel implements VertModel {
  /**
   * This is the model entry point for Vertica, with LightRoot.META as the root kind and
   * VertImplModel::new as the factory.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<VertModel>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    private int myModificationVersion = 0;
    /**
     * There are no reference properties. META receives null for them.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root lists LightDatabase.META as its only child kind.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, (BasicMetaProperty<VertRoot, ?>[])_PROPERTIES, (BasicMetaProperty<VertRoot, ?>[])LightRoot._REFERENCES, new BasicMetaObject[] {LightDatabase.META});

    /**
     * Database element created under the root. Missing properties are imported as the defaults
     * listed in _PROPERTIES.
     */
    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;
      private int myModificationVersion = 0;
      private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      /**
       * Long.MIN_VALUE means no object id. It matches the default in _PROPERTIES and the fallback
       * in importProperties.
       */
      private long myObjectId = Long.MIN_VALUE;

      /**
       * A missing key falls back to the same default as the matching _PROPERTIES entry, such as
       * false for the flags and Long.MIN_VALUE for the object id. An absent key therefore
       * overwrites the field with its default.
       */
      static void importProperties(@NotNull VertDatabase _obj, @NotNull NameValueGetter<String> _props) {
        String _value_current = _props.get("Current");
        String _value_name = _props.get("Name");
        String _value_nameQuoted = _props.get("NameQuoted");
        String _value_nameScripted = _props.get("NameScripted");
        String _value_nameSurrogate = _props.get("NameSurrogate");
        String _value_objectId = _props.get("ObjectId");
        String _value_outdated = _props.get("Outdated");
        _obj.setCurrent(_value_current != null ? PropertyConverter.importBoolean(_value_current) : false);
        _obj.setName(_value_name != null ? PropertyConverter.importString(_value_name) : ModelConsts.NO_NAME);
        _obj.setNameQuoted(_value_nameQuoted != null ? PropertyConverter.importBoolean(_value_nameQuoted) : false);
        _obj.setNameScripted(_value_nameScripted != null ? PropertyConverter.importBoolean(_value_nameScripted) : false);
        _obj.setNameSurrogate(_value_nameSurrogate != null ? PropertyConverter.importBoolean(_value_nameSurrogate) : false);
        _obj.setObjectId(_value_objectId != null ? PropertyConverter.importLong(_value_objectId) : Long.MIN_VALUE);
        _obj.setOutdated(_value_outdated != null ? PropertyConverter.importBoolean(_value_outdated) : false);
      }

      /**
       * Entries are in alphabetical order of property name. Each default here must match the
       * fallback used by importProperties.
       */
      static final BasicMetaProperty<VertDatabase, ?>[] _PROPERTIES = {new BasicMetaProperty<>(LightDatabase.ALLOW_CONNECTIONS, false, BasicDatabase::isAllowConnections, BasicModDatabase::setAllowConnections, 3),
        new BasicMetaProperty<>(LightDatabase.COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
        new BasicMetaProperty<>(LightDatabase.CURRENT, false, BasicNamespace::isCurrent, BasicModNamespace::setCurrent, 1),
        new BasicMetaProperty<>(LightDatabase.MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
        new BasicMetaProperty<>(LightDatabase.NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
        new BasicMetaProperty<>(LightDatabase.NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
        new BasicMetaProperty<>(LightDatabase.NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
        new BasicMetaProperty<>(LightDatabase.NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
        new BasicMetaProperty<>(LightDatabase.OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
        new BasicMetaProperty<>(LightDatabase.OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
        new BasicMetaProperty<>(LightDatabase.SUBSTITUTED, false, BasicNamespace::isSubstituted, BasicModNamespace::setSubstituted, 5)};
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      /**
       * Schema element with no parent, no database and no children. Its four boolean flags are
       * packed into one byte, and the other properties are plain fields.
       */
      static final class LightHSchema extends LightBaseRegularElement implements VertHSchema {
        private int myHashCode;

        LightHSchema(@NotNull BasicMetaObject<VertHSchema> meta) {
          super();
          // This only runs with assertions enabled. The instance must be created through its own
          // META.
          assert META == meta : "Invalid meta passed";
        }

        @Override
        public @Nullable Database getParent() {
          return null;
        }

        @Override
        public @Nullable ModNamingIdentifyingFamily<VertHSchema> getParentFamily() {
          return null;
        }

        /**
         * The stored hash code is only kept here. It is set from outside and never computed by
         * this class.
         */
        protected void setStoredHashCode(int hashCode) {
          myHashCode = hashCode;
        }

        public int getStoredHashCode() {
          return myHashCode;
        }

        @Override
        public VertHSchema getSchema() {
          // The schema is its own schema, while getDatabase and getParent return null. It has no
          // container here.
          return this;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertForeignTable> getTables() {
          // The shared NullFamily instance stands in for the table list. This matches hasChildren,
          // which always returns false.
          return (ModNamingIdentifyingFamily<VertForeignTable>)NullFamily.INSTANCE;
        }

        @Override
        public VertDatabase getDatabase() {
          return null;
        }

        public @Nullable String getRealName() {
          return VertGeneratedModelUtil.getRealName(this);
        }

        public @Nullable String getNaturalName() {
          return VertGeneratedModelUtil.getNaturalName(this);
        }

        public @NotNull Iterable<? extends BasicElement> getPredecessors() {
          return VertGeneratedModelUtil.getPredecessors(this);
        }

        public boolean isElementSurrogate() {
          return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        public int getDisplayOrder(@NotNull BasicElement basicElement) {
          // Elements that are not VertHSchema always get display order 0.
          if (!(basicElement instanceof VertHSchema)) return 0;
          return VertGeneratedModelUtil.getDisplayOrder(this, (VertHSchema)basicElement);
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

        public boolean isCurrent() {
          return VertGeneratedModelUtil.isCurrent(this);
        }

        @Override
        public void setCurrent(boolean current) {
          VertGeneratedModelUtil.setCurrent(this, current);
        }

        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        /**
         * The value is discarded, so this schema never reports itself as substituted.
         */
        public void setSubstituted(boolean substituted) {
        }

        public boolean isSubstituted() {
          return false;
        }

        /**
         * 0 - is outdated<br>
         * 1 - is nameQuoted<br>
         * 2 - is nameScripted<br>
         * 3 - is nameSurrogate<br>
         */
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
        /**
         * Null means no introspection time has been recorded. It is exported only when set.
         */
        private @Nullable Instant myLastIntrospectionLocalTimestamp = null;
        @Override
        public @Nullable Instant getLastIntrospectionLocalTimestamp() {
          return myLastIntrospectionLocalTimestamp;
        }

        @Override
        public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
          // Each setter calls checkFrozen before writing its field. Keep that order so the check
          // runs before any state changes.
          checkFrozen();
          myLastIntrospectionLocalTimestamp = lastIntrospectionLocalTimestamp;
        }

        private int myLastIntrospectionVersion = 0;
        @Override
        public int getLastIntrospectionVersion() {
          return myLastIntrospectionVersion;
        }

        @Override
        public void setLastIntrospectionVersion(int lastIntrospectionVersion) {
          checkFrozen();
          myLastIntrospectionVersion = lastIntrospectionVersion;
        }

        private int myModificationVersion = 0;
        @Override
        public int getModificationVersion() {
          return myModificationVersion;
        }

        @Override
        public void setModificationVersion(int modificationVersion) {
          checkFrozen();
          myModificationVersion = modificationVersion;
        }

        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        @Override
        public @NotNull String getName() {
          return myName;
        }

        @Override
        public void setName(@NotNull String name) {
          checkFrozen();
          // Every stored name goes through deduplicate, the same as the initial NO_NAME value.
          myName = VertGeneratedModelUtil.deduplicate(name);
        }

        @Override
        public boolean isNameQuoted() {
          // The four flags share the byte _compact0, with bit positions matching their masks:
          // outdated is bit 0 (mask 1), nameQuoted bit 1 (mask 2), nameScripted bit 2 (mask 4),
          // nameSurrogate bit 3 (mask 8). For example, quoted and outdated with the others false
          // gives 0b0011 = 3. A new flag needs an unused offset and mask pair, used the same way
          // in getter, setter and initializer.
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 1, 2));
        }

        @Override
        public void setNameQuoted(boolean value) {
          checkFrozen();
          // The offset and mask passed here must match those in isNameQuoted and in the _compact0
          // initializer, or the flag is read from a different bit than it is written to.
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 1, 2);
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 2, 4));
        }

        @Override
        public void setNameScripted(boolean value) {
          checkFrozen();
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 2, 4);
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 3, 8));
        }

        @Override
        public void setNameSurrogate(boolean value) {
          checkFrozen();
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 3, 8);
        }

        private long myObjectId = Long.MIN_VALUE;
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
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 0, 1));
        }

        @Override
        public void setOutdated(boolean value) {
          checkFrozen();
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 0, 1);
        }

        public boolean hasChildren() {
          return false;
        }

        /**
         * The keys written here must match the keys importProperties reads. Values equal to their
         * defaults are omitted, so an element with all defaults exports nothing.
         */
        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> _props) {
          Instant _property_lastIntrospectionLocalTimestamp = getLastIntrospectionLocalTimestamp();
          // A null timestamp is not written, and a missing key imports as null.
          if (_property_lastIntrospectionLocalTimestamp != null) _props.accept("LastIntrospectionLocalTimestamp", PropertyConverter.export(_property_lastIntrospectionLocalTimestamp));
          int _property_lastIntrospectionVersion = getLastIntrospectionVersion();
          // Version 0 is the default and is not written. A missing key is read back as 0.
          if (_property_lastIntrospectionVersion != 0) _props.accept("LastIntrospectionVersion", PropertyConverter.export(_property_lastIntrospectionVersion));
          @NotNull String _property_name = getName();
          // The name is written only when it differs from ModelConsts.NO_NAME, and
          // importProperties maps a missing "Name" back to NO_NAME, so the default survives a
          // round trip without being stored. The null test guards a value declared @NotNull.
          if (!(_property_name == null || VertGeneratedModelUtil.eq(_property_name, ModelConsts.NO_NAME))) _props.accept("Name", PropertyConverter.export(_property_name));
          boolean _property_nameQuoted = isNameQuoted();
          if (_property_nameQuoted) _props.accept("NameQuoted", PropertyConverter.export(_property_nameQuoted));
          boolean _property_nameScripted = isNameScripted();
          if (_property_nameScripted) _props.accept("NameScripted", PropertyConverter.export(_property_nameScripted));
          boolean _property_nameSurrogate = isNameSurrogate();
          if (_property_nameSurrogate) _props.accept("NameSurrogate", PropertyConverter.export(_property_nameSurrogate));
          long _property_objectId = getObjectId();
          // Long.MIN_VALUE marks an object id that was never set. It is left out of the export,
          // and a missing "ObjectId" key is read back as Long.MIN_VALUE.
          if (_property_objectId != Long.MIN_VALUE) _props.accept("ObjectId", PropertyConverter.export(_property_objectId));
          boolean _property_outdated = isOutdated();
          if (_property_outdated) _props.accept("Outdated", PropertyConverter.export(_property_outdated));
        }

        public void importProperties(@NotNull NameValueGetter<String> _props) {
          // This delegates to the static form, so imported values pass through the setters and
          // their checkFrozen calls.
          importProperties(this, _props);
        }

        /**
         * Every property is set, whether or not its key is present. A missing key resets the field
         * to its default rather than keeping the current value, so importing a partial map clears
         * the absent fields.
         */
        static void importProperties(@NotNull VertHSchema _obj, @NotNull NameValueGetter<String> _props) {
          String _value_lastIntrospectionLocalTimestamp = _props.get("LastIntrospectionLocalTimestamp");
          String _value_lastIntrospectionVersion = _props.get("LastIntrospectionVersion");
          String _value_name = _props.get("Name");
          String _value_nameQuoted = _props.get("NameQuoted");
          String _value_nameScripted = _props.get("NameScripted");
          String _value_nameSurrogate = _props.get("NameSurrogate");
          String _value_objectId = _props.get("ObjectId");
          String _value_outdated = _props.get("Outdated");
          // The fallbacks (null, 0, NO_NAME, false, Long.MIN_VALUE) must stay equal to the values
          // exportProperties skips, and to the defaults in _PROPERTIES, or values will change
          // across an export and import cycle.
          _obj.setLastIntrospectionLocalTimestamp(_value_lastIntrospectionLocalTimestamp != null ? PropertyConverter.importInstant(_value_lastIntrospectionLocalTimestamp) : null);
          _obj.setLastIntrospectionVersion(_value_lastIntrospectionVersion != null ? PropertyConverter.importInt(_value_lastIntrospectionVersion) : 0);
          _obj.setName(_value_name != null ? PropertyConverter.importString(_value_name) : ModelConsts.NO_NAME);
          _obj.setNameQuoted(_value_nameQuoted != null ? PropertyConverter.importBoolean(_value_nameQuoted) : false);
          _obj.setNameScripted(_value_nameScripted != null ? PropertyConverter.importBoolean(_value_nameScripted) : false);
          _obj.setNameSurrogate(_value_nameSurrogate != null ? PropertyConverter.importBoolean(_value_nameSurrogate) : false);
          _obj.setObjectId(_value_objectId != null ? PropertyConverter.importLong(_value_objectId) : Long.MIN_VALUE);
          _obj.setOutdated(_value_outdated != null ? PropertyConverter.importBoolean(_value_outdated) : false);
        }

        /**
         * Entries are in alphabetical order of property name. SUBSTITUTED keeps its default of
         * false because setSubstituted stores nothing and isSubstituted always returns false.
         */
        static final BasicMetaProperty<VertHSchema, ?>[] _PROPERTIES = {new BasicMetaProperty<>(LightHSchema.COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
          new BasicMetaProperty<>(LightHSchema.CURRENT, false, BasicNamespace::isCurrent, BasicModNamespace::setCurrent, 3),
          new BasicMetaProperty<>(LightHSchema.LAST_INTROSPECTION_LOCAL_TIMESTAMP, null, BasicSchema::getLastIntrospectionLocalTimestamp, BasicModSchema::setLastIntrospectionLocalTimestamp, 1),
          new BasicMetaProperty<>(LightHSchema.LAST_INTROSPECTION_VERSION, 0, BasicSchema::getLastIntrospectionVersion, BasicModSchema::setLastIntrospectionVersion, 1),
          new BasicMetaProperty<>(LightHSchema.MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
          new BasicMetaProperty<>(LightHSchema.NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<>(LightHSchema.NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<>(LightHSchema.NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<>(LightHSchema.NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<>(LightHSchema.OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<>(LightHSchema.OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
          new BasicMetaProperty<>(LightHSchema.SUBSTITUTED, false, BasicNamespace::isSubstituted, BasicModNamespace::setSubstituted, 5)};
        static final BasicMetaProperty<VertHSchema, ?>[] _REFERENCES = null;

        /**
         * Foreign table with no parent and no schema. Indices, keys and foreign keys are always
         * the shared empty NullFamily.
         */
        static final class LightForeignTable extends LightBaseRegularElement implements VertForeignTable {
          private int myHashCode;

          LightForeignTable(@NotNull BasicMetaObject<VertForeignTable> meta) {
            super();
            assert META == meta : "Invalid meta passed";
          }

          @Override
          public @Nullable HSchema getParent() {
            return null;
          }

          @Override
          public @Nullable ModNamingIdentifyingFamily<VertForeignTable> getParentFamily() {
            return null;
          }

          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          public int getStoredHashCode() {
            return myHashCode;
          }

          @Override
          public VertHSchema getSchema() {
            // Always null, even though tables belong to LightHSchema in the nesting.
            return null;
          }

          @Override
          public @NotNull ModFamily<BasicModIndex> getIndices() {
            // Index, key and foreign key families all return the same NullFamily instance cast to
            // the requested type, so nothing can be added through them.
            return (ModFamily<BasicModIndex>)NullFamily.INSTANCE;
          }

          @Override
          public @NotNull ModNamingFamily<BasicModKey> getKeys() {
            return (ModNamingFamily<BasicModKey>)NullFamily.INSTANCE;
          }

          @Override
          public @NotNull ModNamingFamily<BasicModForeignKey> getForeignKeys() {
            return (ModNamingFamily<BasicModForeignKey>)NullFamily.INSTANCE;
          }
        }
      }
    }
  }
}
