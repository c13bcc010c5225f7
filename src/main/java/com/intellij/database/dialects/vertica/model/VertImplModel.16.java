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
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.basic.BasicSourceAware;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.PropertyConverter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Registers this model for the Vertica dialect, with LightRoot.META as the root kind and
   * VertImplModel::new as the factory that builds instances.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<VertModel>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;

    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root's only child kind is the database, so databases are the sole elements created
     * directly under the root.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<VertRoot>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, _PROPERTIES, _REFERENCES, new BasicMetaObject[] {LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;

      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      /**
       * Long.MIN_VALUE means "no object id"; export skips it and import restores it when the key
       * is absent.
       */
      private long myObjectId = Long.MIN_VALUE;

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        private int myHashCode;

        @Nullable
        private String myComment = null;

        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        private long myObjectId = Long.MIN_VALUE;

        /**
         * Schemas carry exactly one reference property, the owner, read and written through
         * getOwnerRef and setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[] {
          new BasicMetaReference<VertSchema, VertSchema>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private int myHashCode;

          @Nullable
          private String myComment = null;

          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          private long myObjectId = Long.MIN_VALUE;

          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightKey extends LightBaseRegularElement implements VertKey {
            @NotNull
            private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());

            @Nullable
            private String myComment = null;

            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

            private long myObjectId = Long.MIN_VALUE;

            /**
             * Keys declare no child kinds (null array), which matches hasChildren always returning
             * false.
             */
            static BasicMetaObject<VertKey> META = new BasicMetaObject<VertKey>(ObjectKind.KEY, VertKey.class, LightKey::new, LightKey::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject[]) null);

            /**
             * The disabled and deferred flags are held through VertGeneratedModelUtil, not in
             * fields of this class.
             */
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

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Override
            @NotNull
            public List<String> getColNames() {
              return myColNames;
            }

            @Override
            public void setColNames(@Nullable List<String> colNames) {
              // Every setter calls checkFrozen before it writes any field.
              checkFrozen();
              // A null list is accepted here, while getColNames is declared never to return null.
              myColNames = VertGeneratedModelUtil.immutable(colNames);
            }

            public void setColNames(String... colNames) {
              // Arrays.asList wraps the varargs array without copying it, then the result goes
              // through the same immutable wrapping as the list overload.
              setColNames(Arrays.asList(colNames));
            }

            @Override
            @Nullable
            public String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String comment) {
              checkFrozen();
              // Null is kept as null, which export treats as "no comment".
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
            }

            @Override
            @NotNull
            public String getName() {
              return myName;
            }

            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              // The stored value is whatever deduplicate returns, which need not be the same
              // instance as the argument.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public boolean isNameQuoted() {
              // The five key flags share _compact0, one bit each with distinct masks 1, 2, 4, 8
              // and 16 at positions 0 to 4. The pairs in each getter and setter must stay
              // identical, or one flag will read another's bit. Five bits fit in the byte cast, so
              // the largest combined mask is 31.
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
            public boolean isPrimary() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setPrimary(boolean primary) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(primary), 0, 1);
            }

            @Override
            @Nullable
            public BasicModIndex getUnderlyingIndex() {
              // Always returns null; the underlying index is only exposed as a reference, through
              // getUnderlyingIndexRef.
              return null;
            }

            @Nullable
            public BasicReferenceInfo<? extends BasicModIndex> getUnderlyingIndexRefInfo() {
              // Wraps the current reference, which may be null, together with UNDERLYING_INDEX_REF
              // and this element.
              return BasicReferenceInfo.create(this, UNDERLYING_INDEX_REF, getUnderlyingIndexRef());
            }

            @Override
            @Nullable
            public BasicReference getUnderlyingIndexRef() {
              return VertGeneratedModelUtil.getUnderlyingIndexRef(this);
            }

            @Override
            public void setUnderlyingIndexRef(@Nullable BasicReference ref) {
              VertGeneratedModelUtil.setUnderlyingIndexRef(this, ref);
            }

            public boolean hasChildren() {
              return false;
            }

            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              // Only non-default values are written. Each skip here must match the default that
              // importProperties restores for a missing key, or a round trip would change the
              // value.
              List<String> colNames = getColNames();
              if (!colNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(colNames));
              }
              String comment = getComment();
              if (comment != null) {
                consumer.accept("Comment", PropertyConverter.export(comment));
              }
              String name = getName();
              // NO_NAME is the default name and is not exported; importing without "Name" sets it
              // back.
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
              // An object id that really equals Long.MIN_VALUE cannot be told apart from "no id"
              // after export and import.
              if (objectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(objectId));
              }
              boolean outdated = isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              boolean primary = isPrimary();
              if (primary) {
                consumer.accept("Primary", PropertyConverter.export(primary));
              }
            }

            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            /**
             * All keys are read first and every setter is then called, so a missing key resets
             * that property to its default instead of leaving the old value. An import replaces
             * state; it does not merge.
             */
            static void importProperties(@NotNull VertKey _obj, @NotNull NameValueGetter<String> _properties) {
              String colNames = _properties.get("ColNames");
              String comment = _properties.get("Comment");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String objectId = _properties.get("ObjectId");
              String outdated = _properties.get("Outdated");
              String primary = _properties.get("Primary");
              // An absent "ColNames" gives an empty list, which export in turn omits.
              _obj.setColNames(colNames != null ? PropertyConverter.importListOfString(colNames) : Collections.emptyList());
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setPrimary(primary != null ? PropertyConverter.importBoolean(primary) : false);
            }

            @Override
            @NotNull
            public BasicMetaObject<VertKey> getMetaObject() {
              return META;
            }

            @Override
            public BasicSchema getSchema() {
              // Delegates to getSchema_2, so any override of getSchema_2 also changes what
              // getSchema returns.
              return getSchema_2();
            }
          }

          static final class LightProjection extends LightBaseRegularElement implements VertProjection {
            private int myHashCode;

            /**
             * All five projection flags start false, at the same positions 0 to 4 and masks 1 to
             * 16 as the key flags.
             */
            private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

            @Nullable
            private String myComment = null;

            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

            private long myObjectId = Long.MIN_VALUE;

            private int mySourceTextLength = 0;

            /**
             * Entries are in alphabetical order of the property constant. Each default here must
             * equal the field's initial value: NO_NAME for myName, Long.MIN_VALUE for myObjectId,
             * 0 for mySourceTextLength and null for myComment.
             */
            static final BasicMetaProperty<VertProjection, ?>[] _PROPERTIES = new BasicMetaProperty[] {
              new BasicMetaProperty<VertProjection, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(ERRORS, Collections.emptyList(), BasicSourceAware::getErrors, BasicModSourceAware::setErrors, 3),
              new BasicMetaProperty<VertProjection, Boolean>(INVALID, false, BasicSourceAware::isInvalid, BasicModSourceAware::setInvalid, 3),
              new BasicMetaProperty<VertProjection, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<VertProjection, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<VertProjection, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<VertProjection, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<VertProjection, Boolean>(OBFUSCATED, false, BasicSourceAware::isObfuscated, BasicModSourceAware::setObfuscated, 3),
              new BasicMetaProperty<VertProjection, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<VertProjection, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(SOURCE_TEXT, null, BasicSourceAware::getSourceText, BasicModSourceAware::setSourceText, 2),
              new BasicMetaProperty<VertProjection, Integer>(SOURCE_TEXT_LENGTH, 0, BasicSourceAware::getSourceTextLength, BasicModSourceAware::setSourceTextLength, 1),
              new BasicMetaProperty<VertProjection, Boolean>(SUPER_PROJECTION, false, VertProjection::isSuperProjection, VertProjection::setSuperProjection, 0),
              new BasicMetaProperty<VertProjection, Boolean>(WITH_DEBUG_INFO, false, BasicSourceAware::isWithDebugInfo, BasicModSourceAware::setWithDebugInfo, 3)
            };

            static final BasicMetaProperty<VertProjection, ?>[] _REFERENCES = null;

            /**
             * Projection columns are the only declared child kind of a projection.
             */
            static BasicMetaObject<VertProjection> META = new BasicMetaObject<VertProjection>(ObjectKind.PROJECTION, VertProjection.class, LightProjection::new, LightProjection::importProperties, _PROPERTIES, _REFERENCES, new BasicMetaObject[] {LightProjectionColumn.META});

            LightProjection(@NotNull BasicMetaObject<VertProjection> meta) {
              // The meta argument must be this class's own META; the check runs only when
              // assertions are enabled.
              assert META == meta : "Invalid meta passed";
            }

            @Override
            @Nullable
            public Table getParent() {
              return null;
            }

            @Override
            @Nullable
            public ModNamingIdentifyingFamily<VertProjection> getParentFamily() {
              return null;
            }

            @Override
            public VertSchema getSchema_2() {
              return null;
            }

            /**
             * Keeps a hash code computed elsewhere; this class never derives it itself.
             */
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            public int getStoredHashCode() {
              return myHashCode;
            }

            @Override
            @NotNull
            public ModPositioningNamingFamily<VertProjectionColumn> getColumns() {
              // The raw cast lets the shared NullFamily.INSTANCE stand in for the typed column
              // family.
              return (ModPositioningNamingFamily) NullFamily.INSTANCE;
            }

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
              return VertGeneratedModelUtil.getPredecessors((BasicElement) this);
            }
          }
        }
      }
    }
  }
}
