package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.properties.PropertyConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * Registers the Vertica model under the VERTICA dbms, with LightRoot.META as the root of the
   * meta tree.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<VertModel>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {

    /**
     * Null means the root declares no reference properties; the nested _REFERENCES fields use the
     * same convention.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;
    /**
     * The database is the root's only child kind.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new,
      LightRoot::importProperties, _PROPERTIES, _REFERENCES, LightDatabase.META);

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {

      /**
       * Starts at the deduplicated NO_NAME placeholder until a real name is set.
       */
      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightRole extends LightBaseRegularElement implements VertRole {

        LightRole(@NotNull BasicMetaObject<VertRole> meta) {
          // Every role shares the single static META, and the factory must pass that same object.
          assert META == meta : "Invalid meta passed";
        }

        @Override
        @Nullable
        public Database getParent() {
          // Returns null even though the class is nested under LightDatabase, so callers must
          // handle a role with no parent.
          return null;
        }

        @Nullable
        @Override
        public ModNamingIdentifyingFamily<VertRole> getParentFamily() {
          return null;
        }

        @Override
        public VertDatabase getDatabase() {
          // Returns null, like getParent and getSchema.
          return null;
        }

        @Override
        public BasicSchema getSchema() {
          return null;
        }

        private int myHashCode;

        /**
         * The value is only held here; the caller computes it.
         */
        protected void setStoredHashCode(int value) {
          this.myHashCode = value;
        }

        public int getStoredHashCode() {
          return this.myHashCode;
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
          final Iterable<? extends BasicElement> result = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
          return result;
        }

        @NotNull
        public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        @NotNull
        public int getDisplayOrder(@NotNull BasicElement other) {
          // Roles are ordered only against other roles; any other element compares as 0.
          return other instanceof VertRole ? VertGeneratedModelUtil.getDisplayOrder(this, (VertRole)other) : 0;
        }


        @NotNull
        public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
          final String result = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          return result;
        }

        @NotNull
        public String getDisplayName() {
          final String result = VertGeneratedModelUtil.getDisplayName(this);
          return result;
        }

        @Nullable
        @Override
        public String getComment() {
          return VertGeneratedModelUtil.getComment(this);
        }

        @Override
        public void setComment(@Nullable String _comment) {
          VertGeneratedModelUtil.setComment(this, _comment);
        }

        /**
         * Derived by the helper; no field on this class stores it.
         */
        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        // Bit flags: outdated (bit 0), name quoted (bit 1), name scripted (bit 2), name surrogate (bit 3)
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        @NotNull
        @Override
        public String getName() {
          final String result = myName;
          return result;
        }

        @Override
        public void setName(@NotNull String _name) {
          // Checking first means a frozen element throws before any state changes.
          checkFrozen();
          // Names are stored through deduplicate, as the initial NO_NAME value is.
          myName = VertGeneratedModelUtil.deduplicate(_name);
        }
        @Override
        public boolean isNameQuoted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
        }

        @Override
        public void setNameQuoted(boolean _nameQuoted) {
          checkFrozen();
          // Only bit 1 (mask 2) changes and the other flags are kept. From an all-false byte,
          // setting only this flag gives 2.
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_nameQuoted), 1, 2);
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
        }

        @Override
        public void setNameScripted(boolean _nameScripted) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_nameScripted), 2, 4);
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
        }

        @Override
        public void setNameSurrogate(boolean _nameSurrogate) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_nameSurrogate), 3, 8);
        }

        /**
         * Long.MIN_VALUE means "no object id"; export omits it and import falls back to it.
         */
        private long myObjectId = Long.MIN_VALUE;

        @Override
        public long getObjectId() {
          return myObjectId;
        }

        @Override
        public void setObjectId(long _objectId) {
          checkFrozen();
          myObjectId = _objectId;
        }

        @Override
        public boolean isOutdated() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
        }

        @Override
        public void setOutdated(boolean _outdated) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_outdated), 0, 1);
        }

        /**
         * Matches the null child-meta array passed to META.
         */
        public boolean hasChildren() {
          return false;
        }

        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> _properties) {
          final String nameValue = getName();
          // Only non-default values are written: a name other than NO_NAME, true flags, and an id
          // other than Long.MIN_VALUE. This is lossless only because importProperties restores
          // exactly these defaults for absent keys.
          if (nameValue != null && !VertGeneratedModelUtil.eq(nameValue, ModelConsts.NO_NAME)) {
            _properties.accept("Name", PropertyConverter.export(nameValue));
          }
          final boolean nameQuotedValue = isNameQuoted();
          if (nameQuotedValue) {
            _properties.accept("NameQuoted", PropertyConverter.export(nameQuotedValue));
          }
          final boolean nameScriptedValue = isNameScripted();
          if (nameScriptedValue) {
            _properties.accept("NameScripted", PropertyConverter.export(nameScriptedValue));
          }
          final boolean nameSurrogateValue = isNameSurrogate();
          if (nameSurrogateValue) {
            _properties.accept("NameSurrogate", PropertyConverter.export(nameSurrogateValue));
          }
          final long objectIdValue = getObjectId();
          if (objectIdValue != Long.MIN_VALUE) {
            _properties.accept("ObjectId", PropertyConverter.export(objectIdValue));
          }
          final boolean outdatedValue = isOutdated();
          if (outdatedValue) {
            _properties.accept("Outdated", PropertyConverter.export(outdatedValue));
          }
        }

        public void importProperties(@NotNull NameValueGetter<String> _properties) {
          importProperties(this, _properties);
        }

        /**
         * Static so META can use it as the importer without an instance; the instance overload
         * delegates here.
         */
        static void importProperties(@NotNull VertRole _obj, @NotNull NameValueGetter<String> _properties) {
          final String nameValue = _properties.get("Name");
          final String nameQuotedValue = _properties.get("NameQuoted");
          final String nameScriptedValue = _properties.get("NameScripted");
          final String nameSurrogateValue = _properties.get("NameSurrogate");
          final String objectIdValue = _properties.get("ObjectId");
          final String outdatedValue = _properties.get("Outdated");
          // Each absent key resets its property to the default used by export and by _PROPERTIES,
          // so keep all three in step. Every setter calls checkFrozen, so importing into a frozen
          // element fails on the first property.
          _obj.setName(nameValue != null ? PropertyConverter.importString(nameValue) : ModelConsts.NO_NAME);
          _obj.setNameQuoted(nameQuotedValue != null ? PropertyConverter.importBoolean(nameQuotedValue) : false);
          _obj.setNameScripted(nameScriptedValue != null ? PropertyConverter.importBoolean(nameScriptedValue) : false);
          _obj.setNameSurrogate(nameSurrogateValue != null ? PropertyConverter.importBoolean(nameSurrogateValue) : false);
          _obj.setObjectId(objectIdValue != null ? PropertyConverter.importLong(objectIdValue) : Long.MIN_VALUE);
          _obj.setOutdated(outdatedValue != null ? PropertyConverter.importBoolean(outdatedValue) : false);
        }

        /**
         * Defaults here must match the export skip checks and the import fallbacks: null comment,
         * NO_NAME, false flags, Long.MIN_VALUE id.
         */
        static final BasicMetaProperty<VertRole, ?>[] _PROPERTIES = new BasicMetaProperty[] {
          new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
          new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
        };
        static final BasicMetaProperty<VertRole, ?>[] _REFERENCES = null;

        /**
         * Static fields initialize in textual order, so this must stay below _PROPERTIES and
         * _REFERENCES. Declared above them, it would capture null for the property table.
         */
        static BasicMetaObject<VertRole> META = new BasicMetaObject<VertRole>(ObjectKind.ROLE, VertRole.class, LightRole::new,
                                                                              LightRole::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject<VertRole>[])null);

        @NotNull
        public BasicMetaObject<VertRole> getMetaObject() {
          // Always the shared static META, never a per-instance object.
          BasicMetaObject<VertRole> meta = META;
          return meta;
        }

      }


      static final class LightHSchema extends LightBaseRegularElement implements VertHSchema {

        static final BasicMetaProperty<VertHSchema, ?>[] _REFERENCES = null;

        static final class LightForeignTable extends LightBaseRegularElement implements VertForeignTable {
        }


        /**
         * Registered as an external schema whose only child kind is the foreign table.
         */
        static BasicMetaObject<VertHSchema> META = new BasicMetaObject<VertHSchema>(ObjectKind.EXTERNAL_SCHEMA, VertHSchema.class, LightHSchema::new,
                                                                                    LightHSchema::importProperties, _PROPERTIES, _REFERENCES, LightForeignTable.META);

        @NotNull
        @Override
        public BasicMetaObject<VertHSchema> getMetaObject() {
          BasicMetaObject<VertHSchema> meta = META;
          return meta;
        }

      }

    }

  }
}
