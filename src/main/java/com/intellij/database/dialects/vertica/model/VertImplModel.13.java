package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicConstraint;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicForeignKey;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicModColumniation;
import com.intellij.database.model.basic.BasicModConstraint;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModForeignKey;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModToggleable;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.basic.BasicToggleable;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.CascadeRule;
import com.intellij.database.model.properties.PropertyConverter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Binds the Vertica dialect to this model. LightRoot.META is the top of the meta tree, and
   * VertImplModel::new creates instances.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    /**
     * The root has no reference properties, and its only child kind is LightDatabase.META.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    static BasicMetaObject<VertRoot> META =
      new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, _PROPERTIES, _REFERENCES,
                            new BasicMetaObject<?>[]{LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;
      /**
       * A new database carries NO_NAME until a name is set. deduplicate is applied to this default
       * just as it is to setter input.
       */
      @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      private long myObjectId = Long.MIN_VALUE;

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        private int myHashCode;
        @Nullable private String myComment = null;
        @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        private long myObjectId = Long.MIN_VALUE;

        /**
         * A schema's only reference property is its owner, which is read and written through
         * getOwnerRef and setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = {
          new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private int myHashCode;
          @Nullable private String myComment = null;
          @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          private long myObjectId = Long.MIN_VALUE;

          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightTableColumn extends LightBaseRegularElement implements VertTableColumn {

            /**
             * All values are read first and then applied. A missing key falls back to its default:
             * null for the default expression, NO_NAME for the name, false for the flags. For
             * example, no "Position" key gives position 0, and no "StoredType" key gives
             * ModelConsts.NO_DAS_TYPE.
             */
            static void importProperties(@NotNull VertTableColumn _obj, @NotNull NameValueGetter<String> _properties) {
              String defaultExpression = _properties.get("DefaultExpression");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String notNull = _properties.get("NotNull");
              String outdated = _properties.get("Outdated");
              String position = _properties.get("Position");
              String storedType = _properties.get("StoredType");

              _obj.setDefaultExpression(defaultExpression != null ? PropertyConverter.importString(defaultExpression) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setNotNull(notNull != null ? PropertyConverter.importBoolean(notNull) : false);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setPosition(position != null ? PropertyConverter.importShort(position) : (short) 0);
              // Unlike the other converters, importDasType is given the column being filled.
              _obj.setStoredType(storedType != null ? PropertyConverter.importDasType(storedType, _obj) : ModelConsts.NO_DAS_TYPE);
              // The sequence reference comes from the shared importer, which gets the whole
              // property set rather than one value. It is assigned on every import, even when no
              // matching key exists.
              _obj.setSequenceRef(VertGeneratedModelUtil.refImporter().importReference(_obj.getMetaObject(), SEQUENCE_REF, _properties));
            }

            @Override
            @NotNull
            public BasicMetaObject<VertTableColumn> getMetaObject() {
              return META;
            }

            @Override
            public BasicSchema getSchema() {
              // Returns whatever getSchema_2 gives for this column.
              return getSchema_2();
            }
          }

          static final class LightForeignKey extends LightBaseRegularElement implements VertForeignKey {
            private int myHashCode;
            // packed flags: outdated (bit 0), nameQuoted (bit 1), nameScripted (bit 2), nameSurrogate (bit 3)
            private byte _compact0 = (byte) (PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8)
                                             | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
                                             | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
                                             | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
            @NotNull private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            @Nullable private String myComment = null;
            @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            /**
             * Long.MIN_VALUE is also the OBJECT_ID default in _PROPERTIES, so it marks an id that
             * has not been assigned.
             */
            private long myObjectId = Long.MIN_VALUE;
            @NotNull private List<String> myRefColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            private BasicReference myRefTable = null;

            /**
             * The defaults here equal the field initializers: OBJECT_ID is Long.MIN_VALUE, the
             * four packed flags are false, and the list properties are empty. DEFERRABLE,
             * DISABLED, INITIALLY_DEFERRED, ON_DELETE and ON_UPDATE have no field in this class;
             * their accessors go through VertGeneratedModelUtil.
             */
            static final BasicMetaProperty<VertForeignKey, ?>[] _PROPERTIES = {
              new BasicMetaProperty<>(COL_NAMES, Collections.emptyList(), BasicColumniation::getColNames, BasicModColumniation::setColNames, 0),
              new BasicMetaProperty<>(COMMENT, (String) null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(DEFERRABLE, false, BasicConstraint::isDeferrable, BasicModConstraint::setDeferrable, 2),
              new BasicMetaProperty<>(DISABLED, false, BasicToggleable::isDisabled, BasicModToggleable::setDisabled, 2),
              new BasicMetaProperty<>(INITIALLY_DEFERRED, false, BasicConstraint::isInitiallyDeferred, BasicModConstraint::setInitiallyDeferred, 2),
              new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<>(ON_DELETE, CascadeRule.no_action, BasicForeignKey::getOnDelete, BasicModForeignKey::setOnDelete, 2),
              new BasicMetaProperty<>(ON_UPDATE, CascadeRule.no_action, BasicForeignKey::getOnUpdate, BasicModForeignKey::setOnUpdate, 2),
              new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(REF_COL_NAMES, Collections.emptyList(), BasicForeignKey::getRefColNames, BasicModForeignKey::setRefColNames, 0)
            };

            /**
             * The referenced key and table are kept as references, apart from the value properties
             * in _PROPERTIES.
             */
            static final BasicMetaProperty<VertForeignKey, ?>[] _REFERENCES = {
              new BasicMetaReference<>(REF_KEY_REF, BasicForeignKey::getRefKeyRef, BasicModForeignKey::setRefKeyRef, 3),
              new BasicMetaReference<>(REF_TABLE_REF, BasicForeignKey::getRefTableRef, BasicModForeignKey::setRefTableRef, 0)
            };

            static BasicMetaObject<VertForeignKey> META =
              new BasicMetaObject<>(ObjectKind.FOREIGN_KEY, VertForeignKey.class, LightForeignKey::new, LightForeignKey::importProperties, _PROPERTIES, _REFERENCES, null);

            LightForeignKey(@NotNull BasicMetaObject<VertForeignKey> meta) {
              // The meta argument is used only in this check, and the check runs only when
              // assertions are enabled.
              assert META == meta : "Invalid meta passed";
            }

            @Override
            @Nullable
            public String getComment() { return myComment; }

            @Override
            public void setComment(@Nullable String comment) {
              // checkFrozen runs before the assignment, so if it throws, the old comment is kept.
              // Every setter here that writes a field of this class follows the same order. The
              // delegated setters further down do not call it themselves.
              checkFrozen();
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
            }

            @Override
            @NotNull
            public String getName() { return myName; }

            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public long getObjectId() { return myObjectId; }

            @Override
            public void setObjectId(long objectId) {
              checkFrozen();
              myObjectId = objectId;
            }

            @Override
            public boolean isNameQuoted() {
              // Each flag is read with a (shift, mask) pair where mask is 1 << shift. For example,
              // nameQuoted uses (1, 2) and nameSurrogate uses (3, 8). The initializer, the getter
              // and the setter must all use the same pair, or writing one flag would land in
              // another flag's bit.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // The result is narrowed back to byte. The four masks 1, 2, 4 and 8 together cover
              // only bits 0 to 3, so they fit in a byte.
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 1, 2);
            }

            @Override
            public boolean isNameScripted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
            }

            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 2, 4);
            }

            @Override
            public boolean isNameSurrogate() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }

            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 3, 8);
            }

            @Override
            public boolean isOutdated() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 1);
            }

            @Override
            @NotNull
            public List<String> getColNames() { return myColNames; }

            @Override
            public void setColNames(@Nullable List<String> colNames) {
              checkFrozen();
              myColNames = VertGeneratedModelUtil.immutable(colNames);
            }

            public void setColNames(String... colNames) {
              // Arrays.asList throws NullPointerException on a null array, so (String[]) null
              // fails here and never reaches the nullable overload. A call with no arguments gives
              // an empty list.
              setColNames(Arrays.asList(colNames));
            }

            @Override
            public boolean isDeferrable() {
              return VertGeneratedModelUtil.isDeferrable(this);
            }

            @Override
            public void setDeferrable(boolean deferrable) {
              VertGeneratedModelUtil.setDeferrable(this, deferrable);
            }

            @Override
            public boolean isDisabled() {
              return VertGeneratedModelUtil.isDisabled(this);
            }

            @Override
            public void setDisabled(boolean disabled) {
              VertGeneratedModelUtil.setDisabled(this, disabled);
            }

            @Override
            public boolean isInitiallyDeferred() {
              return VertGeneratedModelUtil.isInitiallyDeferred(this);
            }

            @Override
            public void setInitiallyDeferred(boolean initiallyDeferred) {
              VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
            }

            @Override
            @NotNull
            public CascadeRule getOnDelete() {
              return VertGeneratedModelUtil.getOnDelete(this);
            }

            @Override
            public void setOnDelete(@NotNull CascadeRule onDelete) {
              VertGeneratedModelUtil.setOnDelete(this, onDelete);
            }

            @Override
            @NotNull
            public CascadeRule getOnUpdate() {
              return VertGeneratedModelUtil.getOnUpdate(this);
            }

            @Override
            public void setOnUpdate(@NotNull CascadeRule onUpdate) {
              VertGeneratedModelUtil.setOnUpdate(this, onUpdate);
            }

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Override
            @NotNull
            public List<String> getRefColNames() { return myRefColNames; }

            @Override
            @Nullable
            public Table getParent() { return null; }

            @Nullable
            public BasicMajorObject getMajorObject() { return null; }

            @Override
            @Nullable
            public ModNamingIdentifyingFamily<VertForeignKey> getParentFamily() { return null; }

            @Override
            public VertSchema getSchema_2() { return null; }

            /**
             * The stored hash is a plain int and stays 0 until it is set.
             */
            protected void setStoredHashCode(int hashCode) { myHashCode = hashCode; }

            public int getStoredHashCode() { return myHashCode; }

            @Nullable
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName((BasicNamedElement) this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName((BasicNamedElement) this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors((BasicForeignKey) this);
            }

            @NotNull
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @NotNull
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Foreign keys are ordered only against other foreign keys, and any other element
              // compares as 0. The casts to BasicColumniation run only after this check.
              if (!(other instanceof VertForeignKey)) {
                return 0;
              }
              return VertGeneratedModelUtil.getDisplayOrder((BasicColumniation) this, (BasicColumniation) other);
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }
          }
        }
      }
    }
  }
}
