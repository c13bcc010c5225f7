package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicCheck;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.PropertyConverter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The raw BasicMetaProperty and BasicMetaObject array creations need an unchecked conversion to
 * the generic array types.
 */
@SuppressWarnings("unchecked")
final class VertImplModel extends BaseModel implements VertModel {
  /**
   * This binds the Vertica dialect to its root meta object, the VertModel interface and the model
   * constructor.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    /**
     * Null means a root has no reference properties.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;
    /**
     * Databases are the only child kind the root lists.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, _PROPERTIES, _REFERENCES, new BasicMetaObject[]{LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;
      /**
       * Long.MIN_VALUE stands for "no object id" throughout this model.
       */
      private long myObjectId = Long.MIN_VALUE;
      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      private int myHashCode;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        /**
         * The owner reference is the only reference property a schema has.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[]{
          new BasicMetaReference<>(
            LightSchema.OWNER_REF,
            VertSchema::getOwnerRef,
            VertSchema::setOwnerRef,
            0
          )
        };
        @Nullable
        private String myComment = null;
        private long myObjectId = Long.MIN_VALUE;
        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        private int myHashCode;

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          /**
           * Each default here, such as Long.MIN_VALUE for OBJECT_ID or null for COMMENT, matches
           * the corresponding field initializer in this class.
           */
          static final BasicMetaProperty<VertTable, ?>[] _PROPERTIES = {
            new BasicMetaProperty<VertTable, String>(
              LightTable.COMMENT,
              null,
              o -> o.getComment(),
              (o, v) -> o.setComment(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.FLEX,
              false,
              o -> o.isFlex(),
              (o, v) -> o.setFlex(v),
              0
            ),
            new BasicMetaProperty<VertTable, String>(
              LightTable.NAME,
              ModelConsts.NO_NAME,
              o -> o.getName(),
              (o, v) -> o.setName(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.NAME_QUOTED,
              false,
              o -> o.isNameQuoted(),
              (o, v) -> o.setNameQuoted(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.NAME_SCRIPTED,
              false,
              o -> o.isNameScripted(),
              (o, v) -> o.setNameScripted(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.NAME_SURROGATE,
              false,
              o -> o.isNameSurrogate(),
              (o, v) -> o.setNameSurrogate(v),
              0
            ),
            new BasicMetaProperty<VertTable, Long>(
              LightTable.OBJECT_ID,
              Long.MIN_VALUE,
              o -> o.getObjectId(),
              (o, v) -> o.setObjectId(v),
              1
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.OUTDATED,
              false,
              o -> o.isOutdated(),
              (o, v) -> o.setOutdated(v),
              1
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.SYSTEM,
              false,
              o -> o.isSystem(),
              (o, v) -> o.setSystem(v),
              2
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.TEMPORARY,
              false,
              o -> o.isTemporary(),
              (o, v) -> o.setTemporary(v),
              0
            )
          };
          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;
          @Nullable
          private String myComment = null;
          private long myObjectId = Long.MIN_VALUE;
          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          private int myHashCode;

          static final class LightCheck extends LightBaseRegularElement implements VertCheck {
            /**
             * Descriptors are listed in alphabetical order of property name. Each default matches
             * the field initializer below and the import fallback.
             */
            static final BasicMetaProperty<VertCheck, ?>[] _PROPERTIES = {
              new BasicMetaProperty<VertCheck, List<String>>(
                LightCheck.COL_NAMES,
                Collections.emptyList(),
                o -> o.getColNames(),
                (o, v) -> o.setColNames(v),
                1
              ),
              new BasicMetaProperty<VertCheck, String>(
                LightCheck.COMMENT,
                null,
                o -> o.getComment(),
                (o, v) -> o.setComment(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.DEFERRABLE,
                false,
                o -> o.isDeferrable(),
                (o, v) -> o.setDeferrable(v),
                2
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.DISABLED,
                false,
                o -> o.isDisabled(),
                (o, v) -> o.setDisabled(v),
                2
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.INITIALLY_DEFERRED,
                false,
                o -> o.isInitiallyDeferred(),
                (o, v) -> o.setInitiallyDeferred(v),
                2
              ),
              new BasicMetaProperty<VertCheck, String>(
                LightCheck.NAME,
                ModelConsts.NO_NAME,
                o -> o.getName(),
                (o, v) -> o.setName(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.NAME_QUOTED,
                false,
                o -> o.isNameQuoted(),
                (o, v) -> o.setNameQuoted(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.NAME_SCRIPTED,
                false,
                o -> o.isNameScripted(),
                (o, v) -> o.setNameScripted(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.NAME_SURROGATE,
                false,
                o -> o.isNameSurrogate(),
                (o, v) -> o.setNameSurrogate(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Long>(
                LightCheck.OBJECT_ID,
                Long.MIN_VALUE,
                o -> o.getObjectId(),
                (o, v) -> o.setObjectId(v),
                1
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.OUTDATED,
                false,
                o -> o.isOutdated(),
                (o, v) -> o.setOutdated(v),
                1
              ),
              new BasicMetaProperty<VertCheck, String>(
                LightCheck.PREDICATE,
                null,
                o -> o.getPredicate(),
                (o, v) -> o.setPredicate(v),
                0
              )
            };
            static final BasicMetaProperty<VertCheck, ?>[] _REFERENCES = null;
            /**
             * There are no child kinds (null), which matches hasChildren() always returning false.
             */
            static BasicMetaObject<VertCheck> META = new BasicMetaObject<>(ObjectKind.CHECK, VertCheck.class, LightCheck::new, LightCheck::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject[]) null);
            @NotNull
            private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            @Nullable
            private String myComment = null;
            private long myObjectId = Long.MIN_VALUE;
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            @Nullable
            private String myPredicate = null;
            // Packed boolean flags: outdated, nameQuoted, nameScripted, nameSurrogate
            private byte _compact0 = (byte) (
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1)
              | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
              | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
              | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8));
            private int myHashCode;

            LightCheck(@NotNull BasicMetaObject<VertCheck> meta) {
              // There is one META per element class. The check runs only when assertions are
              // enabled, and the argument is otherwise ignored.
              assert META == meta : "Invalid meta passed";
            }

            @Override
            @NotNull
            public BasicMetaObject<VertCheck> getMetaObject() {
              return META;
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
              return VertGeneratedModelUtil.getPredecessors((BasicColumniation) this);
            }

            @Override
            @Nullable
            public Table getParent() {
              return null;
            }

            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @NotNull
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @Nullable
            @Override
            public ModNamingIdentifyingFamily<VertCheck> getParentFamily() {
              return null;
            }

            @NotNull
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Elements that are not checks get order 0, meaning no ordering preference against
              // this check.
              if (!(other instanceof VertCheck)) {
                return 0;
              }
              else {
                return VertGeneratedModelUtil.getDisplayOrder((BasicCheck) this, (BasicCheck) other);
              }
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @Override
            public VertSchema getSchema_2() {
              return null;
            }

            @Override
            public BasicSchema getSchema() {
              return getSchema_2();
            }

            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            /**
             * Deferrable, disabled and initially-deferred have no backing fields here. They go
             * through VertGeneratedModelUtil and are neither exported nor imported by this class.
             */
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
              // The freeze check comes before the assignment, so a frozen element is never
              // changed. importProperties calls these setters, so an import goes through the same
              // check.
              checkFrozen();
              myColNames = VertGeneratedModelUtil.immutable(colNames);
            }

            /**
             * Arrays.asList throws NullPointerException for a null array, so this overload does
             * not accept a null array. Use the List overload for that.
             */
            public void setColNames(String... colNames) {
              setColNames(Arrays.asList(colNames));
            }

            public boolean hasChildren() {
              return false;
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

            @NotNull
            @Override
            public String getName() {
              return myName;
            }

            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              // The name is passed through deduplicate on every write, as in the field
              // initializer, so equal names can share one string.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            /**
             * This only holds a hash value supplied by the caller; nothing in this class computes
             * it.
             */
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            public int getStoredHashCode() {
              return myHashCode;
            }

            @Nullable
            @Override
            public String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String comment) {
              checkFrozen();
              // Null is allowed and kept as null, which means no comment. It is the import default
              // and is skipped on export.
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
            }

            @Override
            public boolean isNameQuoted() {
              // Each packed flag uses a bit index with its matching mask (mask = 1 << index):
              // outdated 0/1, nameQuoted 1/2, nameScripted 2/4, nameSurrogate 3/8. With only
              // nameQuoted set, _compact0 is 2. Reusing another flag's pair would make the two
              // flags overwrite each other.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // The getter and setter for each flag must pass the same index and mask pair. The
              // cast to byte is lossless because only the low four bits are used.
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
            @Nullable
            public String getPredicate() {
              return myPredicate;
            }

            @Override
            public void setPredicate(@Nullable String predicate) {
              checkFrozen();
              myPredicate = VertGeneratedModelUtil.deduplicateNullable(predicate);
            }

            /**
             * Only values that differ from their defaults are written: an empty column list, null
             * comment or predicate, NO_NAME, false flags and the unset id are all left out.
             * importProperties turns each missing key back into the same default.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              List<String> vColNames = getColNames();
              // An empty column list is skipped. Import maps a missing "ColNames" back to an empty
              // list, so the round trip holds.
              if (!vColNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(vColNames));
              }
              String vComment = getComment();
              if (vComment != null) {
                consumer.accept("Comment", PropertyConverter.export(vComment));
              }
              String vName = getName();
              // A name equal to ModelConsts.NO_NAME is treated as no name and left out. Import
              // restores NO_NAME when "Name" is missing.
              if (vName != null && !VertGeneratedModelUtil.eq(vName, ModelConsts.NO_NAME)) {
                consumer.accept("Name", PropertyConverter.export(vName));
              }
              boolean vNameQuoted = isNameQuoted();
              if (vNameQuoted) {
                consumer.accept("NameQuoted", PropertyConverter.export(vNameQuoted));
              }
              boolean vNameScripted = isNameScripted();
              if (vNameScripted) {
                consumer.accept("NameScripted", PropertyConverter.export(vNameScripted));
              }
              boolean vNameSurrogate = isNameSurrogate();
              if (vNameSurrogate) {
                consumer.accept("NameSurrogate", PropertyConverter.export(vNameSurrogate));
              }
              long vObjectId = getObjectId();
              // Long.MIN_VALUE marks an unset id, so it is never written, and an absent "ObjectId"
              // reads back as Long.MIN_VALUE. A real id equal to Long.MIN_VALUE therefore
              // round-trips as unset.
              if (vObjectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(vObjectId));
              }
              boolean vOutdated = isOutdated();
              if (vOutdated) {
                consumer.accept("Outdated", PropertyConverter.export(vOutdated));
              }
              String vPredicate = getPredicate();
              if (vPredicate != null) {
                consumer.accept("Predicate", PropertyConverter.export(vPredicate));
              }
            }

            /**
             * This delegates to the static form so that META can refer to it as
             * LightCheck::importProperties and apply it to any VertCheck.
             */
            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            /**
             * Every property is set, present or not: absent keys fall back to the same defaults
             * the fields start with. Importing into a filled element resets anything the input
             * omits instead of keeping the old value.
             */
            static void importProperties(@NotNull VertCheck _obj, @NotNull NameValueGetter<String> _properties) {
              String rColNames = _properties.get("ColNames");
              String rComment = _properties.get("Comment");
              String rName = _properties.get("Name");
              String rNameQuoted = _properties.get("NameQuoted");
              String rNameScripted = _properties.get("NameScripted");
              String rNameSurrogate = _properties.get("NameSurrogate");
              String rObjectId = _properties.get("ObjectId");
              String rOutdated = _properties.get("Outdated");
              String rPredicate = _properties.get("Predicate");
              // The fallbacks here must match the defaults in _PROPERTIES, the field initializers
              // and the skip tests in exportProperties. If one changes alone, a default value
              // would be exported or read back differently.
              _obj.setColNames(rColNames == null ? Collections.emptyList() : PropertyConverter.importListOfString(rColNames));
              _obj.setComment(rComment == null ? null : PropertyConverter.importString(rComment));
              _obj.setName(rName == null ? ModelConsts.NO_NAME : PropertyConverter.importString(rName));
              _obj.setNameQuoted(rNameQuoted == null ? false : PropertyConverter.importBoolean(rNameQuoted));
              _obj.setNameScripted(rNameScripted == null ? false : PropertyConverter.importBoolean(rNameScripted));
              _obj.setNameSurrogate(rNameSurrogate == null ? false : PropertyConverter.importBoolean(rNameSurrogate));
              _obj.setObjectId(rObjectId == null ? Long.MIN_VALUE : PropertyConverter.importLong(rObjectId));
              _obj.setOutdated(rOutdated == null ? false : PropertyConverter.importBoolean(rOutdated));
              _obj.setPredicate(rPredicate == null ? null : PropertyConverter.importString(rPredicate));
            }
          }
        }
      }
    }
  }
}
