package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicIndex;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicModColumniation;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.model.properties.references.BasicRefImporter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Binds this model to Vertica and to the root metadata. Model instances are created through the
   * constructor reference given here.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root metadata lists the database metadata as its child kind, which links the root to the
     * schema, table and index levels nested below it.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties,
                                                                  LightRoot._PROPERTIES, LightRoot._REFERENCES, LightDatabase.META);

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        private int myHashCode;
        /**
         * Owner is the only reference a schema carries. Table, database and root pass null,
         * meaning they carry none.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[]{
          new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private int myHashCode;
          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightForeignKey extends LightBaseRegularElement implements VertForeignKey {
            /**
             * Starts as an empty immutable list, which is also the value export skips and import
             * restores.
             */
            private @NotNull List<String> myRefColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            private BasicReference myRefTable = null;

            @Override
            public void setRefColNames(@Nullable List<String> refColNames) {
              // The frozen check runs before the field is replaced, so the stored list is never
              // swapped once the element is frozen.
              checkFrozen();
              myRefColNames = VertGeneratedModelUtil.immutable(refColNames);
            }

            /**
             * The varargs form delegates to the list setter, so it gets the same frozen check and
             * immutable wrapping.
             */
            public void setRefColNames(String... refColNames) { setRefColNames(Arrays.asList(refColNames)); }

            @Override public @Nullable BasicModKey getRefKey() { return null; }

            public @Nullable BasicReferenceInfo<? extends BasicModKey> getRefKeyRefInfo() { return BasicReferenceInfo.create(this, REF_KEY_REF, getRefKeyRef()); }

            @Override public @Nullable BasicReference getRefKeyRef() { return VertGeneratedModelUtil.getRefKeyRef(this); }

            @Override public void setRefKeyRef(@Nullable BasicReference ref) { VertGeneratedModelUtil.setRefKeyRef(this, ref); }

            @Override public @Nullable VertTable getRefTable() { return null; }

            public @Nullable BasicReferenceInfo<? extends VertTable> getRefTableRefInfo() { return BasicReferenceInfo.create(this, REF_TABLE_REF, getRefTableRef()); }

            /**
             * Only the raw reference is stored. getRefTable above always returns null, so callers
             * needing the table go through this reference.
             */
            @Override public @Nullable BasicReference getRefTableRef() { return myRefTable; }

            @Override public void setRefTableRef(@Nullable BasicReference ref) { myRefTable = ref; }

            public boolean hasChildren() { return false; }

            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              final List<String> colNames = getColNames();
              // Only non-default values are written: non-empty lists, non-null strings, and true
              // booleans. Import turns every missing key back into that default, so export and
              // import stay symmetric.
              if (!colNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(colNames));
              }
              final String comment = getComment();
              if (comment != null) {
                consumer.accept("Comment", PropertyConverter.export(comment));
              }
              final String name = getName();
              // NO_NAME is the stored default and is left out of the export. Import falls back to
              // NO_NAME when "Name" is absent, so an unnamed key survives a round trip.
              if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) {
                consumer.accept("Name", PropertyConverter.export(name));
              }
              final boolean nameQuoted = isNameQuoted();
              if (nameQuoted) {
                consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
              }
              final boolean nameScripted = isNameScripted();
              if (nameScripted) {
                consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
              }
              final boolean nameSurrogate = isNameSurrogate();
              if (nameSurrogate) {
                consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
              }
              final long objectId = getObjectId();
              // Long.MIN_VALUE marks "no object id" and is never written. Import puts the same
              // value back when "ObjectId" is absent, so a real id must never be Long.MIN_VALUE.
              if (objectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(objectId));
              }
              final boolean outdated = isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              final List<String> refColNames = getRefColNames();
              if (!refColNames.isEmpty()) {
                consumer.accept("RefColNames", PropertyConverter.exportListOfString(refColNames));
              }
              final BasicReference refTable = getRefTableRef();
              VertGeneratedModelUtil.refImporter();
              // The reference goes through BasicRefImporter rather than a plain name/value pair,
              // so its export format stays with the importer that reads it back.
              BasicRefImporter.exportReference(refTable, REF_TABLE_REF, consumer);
            }

            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            static void importProperties(@NotNull VertForeignKey _obj, @NotNull NameValueGetter<String> _properties) {
              final String colNames = _properties.get("ColNames");
              final String comment = _properties.get("Comment");
              final String name = _properties.get("Name");
              final String nameQuoted = _properties.get("NameQuoted");
              final String nameScripted = _properties.get("NameScripted");
              final String nameSurrogate = _properties.get("NameSurrogate");
              final String objectId = _properties.get("ObjectId");
              final String outdated = _properties.get("Outdated");
              final String refColNames = _properties.get("RefColNames");

              // Every setter runs even when its key is absent, falling back to the default.
              // Importing into an existing object therefore resets any property missing from the
              // input rather than keeping the old value.
              _obj.setColNames(colNames != null ? PropertyConverter.importListOfString(colNames) : Collections.emptyList());
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setRefColNames(refColNames != null ? PropertyConverter.importListOfString(refColNames) : Collections.emptyList());
              // The table reference is read by the shared reference importer under REF_TABLE_REF,
              // the same name exportReference writes. Renaming it on only one side breaks the
              // round trip.
              _obj.setRefTableRef(VertGeneratedModelUtil.refImporter().importReference(_obj.getMetaObject(), REF_TABLE_REF, _properties));
            }

            @Override
            public @NotNull BasicMetaObject<VertForeignKey> getMetaObject() { return META;}

            /**
             * The schema comes from getSchema_2, so this override returns whatever that method
             * gives.
             */
            @Override
            public BasicSchema getSchema() {
              return getSchema_2();
            }
          }

          static final class LightIndex extends LightBaseRegularElement implements VertIndex {
            private int myHashCode;
            // boolean flags packed into one byte
            private byte _compact0;
            {
              // Packs four boolean flags into bits 3 to 0, one mask per bit. All four start false,
              // so every bit starts cleared. A new flag needs its own free bit and mask, or it
              // will overwrite one already in use.
              _compact0 =
                (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 0b00001000) |
                       PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 0b00000100) |
                       PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 0b00000010) |
                       PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 0b00000001));
            }
            private @NotNull List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            private @Nullable String myComment = null;
            /**
             * Starts as the deduplicated NO_NAME, the same default _PROPERTIES declares for NAME.
             */
            private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            /**
             * Long.MIN_VALUE is the "no id" default shared with _PROPERTIES.
             */
            private long myObjectId = Long.MIN_VALUE;
            private @Nullable String myStemmer = null;
            private @Nullable String myTokenizer = null;

            /**
             * Each default here must match the field initialiser and the import fallback for that
             * property: false for the packed flags, an empty list or set, null strings, NO_NAME,
             * and Long.MIN_VALUE for the object id. If they drift apart, a default-valued element
             * stops looking default.
             */
            static final BasicMetaProperty<VertIndex, ?>[] _PROPERTIES = new BasicMetaProperty[]{
              new BasicMetaProperty<VertIndex, Boolean>(CLUSTERING, false, BasicIndex::isClustering, BasicModIndex::setClustering, 2),
              new BasicMetaProperty<VertIndex, List<String>>(COL_NAMES, Collections.emptyList(), BasicColumniation::getColNames, BasicModColumniation::setColNames, 0),
              new BasicMetaProperty<VertIndex, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<VertIndex, String>(CONDITION, null, BasicIndex::getCondition, BasicModIndex::setCondition, 2),
              new BasicMetaProperty<VertIndex, Boolean>(FUNCTION_BASED, false, BasicIndex::isFunctionBased, BasicModIndex::setFunctionBased, 2),
              new BasicMetaProperty<VertIndex, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<VertIndex, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<VertIndex, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<VertIndex, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<VertIndex, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<VertIndex, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<VertIndex, Set<String>>(REVERSE_COL_NAMES, Collections.emptySet(), BasicIndex::getReverseColNames, BasicModIndex::setReverseColNames, 2),
              new BasicMetaProperty<VertIndex, String>(STEMMER, null, VertIndex::getStemmer, VertIndex::setStemmer, 0),
              new BasicMetaProperty<VertIndex, String>(TOKENIZER, null, VertIndex::getTokenizer, VertIndex::setTokenizer, 0),
              new BasicMetaProperty<VertIndex, Boolean>(UNIQUE, false, BasicIndex::isUnique, BasicModIndex::setUnique, 2)
            };
            static final BasicMetaProperty<VertIndex, ?>[] _REFERENCES = null;
            /**
             * The children array is null, so an index declares no child object kinds. _REFERENCES
             * is null too, so it holds no references of its own.
             */
            static BasicMetaObject<VertIndex> META = new BasicMetaObject<>(ObjectKind.INDEX, VertIndex.class, LightIndex::new, LightIndex::importProperties, _PROPERTIES, _REFERENCES,
                                                                           (BasicMetaObject[])null);

            LightIndex(@NotNull BasicMetaObject<VertIndex> meta) {
              super();
              // Each instance must be built with this class's own META. The check applies only
              // when assertions are enabled.
              assert META == meta : "Invalid meta passed";
            }

            /**
             * Parent, major object, parent family and schema all return null here, so code walking
             * upward from an index gets no container from these methods.
             */
            @Override public @Nullable Table getParent() { return null; }
            public @Nullable BasicMajorObject getMajorObject() { return null; }
            @Override public @Nullable ModNamingIdentifyingFamily<VertIndex> getParentFamily() { return null; }
            @Override public VertSchema getSchema_2() { return null; }

            /**
             * The hash code is stored, not recomputed, so whoever sets it must set it again after
             * a change that affects it.
             */
            protected void setStoredHashCode(int hashCode) { myHashCode = hashCode; }

            public int getStoredHashCode() { return myHashCode; }

            public @Nullable String getRealName() { return VertGeneratedModelUtil.getRealName((BasicNamedElement)this); }

            public @Nullable String getNaturalName() { return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this); }

            public @NotNull Iterable<? extends BasicElement> getPredecessors() { return VertGeneratedModelUtil.getPredecessors((BasicColumniation)this); }

            public @NotNull boolean isElementSurrogate() { return VertGeneratedModelUtil.isElementSurrogate(this); }

            /**
             * Ordering is defined only between two indexes. Against any other element the result
             * is 0, so no order is imposed.
             */
            public @NotNull int getDisplayOrder(@NotNull BasicElement other) { return other instanceof VertIndex ? VertGeneratedModelUtil.getDisplayOrder(this, (VertIndex)other) : 0; }

            public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) { return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize); }

            public @NotNull String getDisplayName() { return VertGeneratedModelUtil.getDisplayName(this); }

            @Override public boolean isClustering() { return VertGeneratedModelUtil.isClustering(this); }

            @Override public void setClustering(boolean clustering) { VertGeneratedModelUtil.setClustering(this, clustering); }

            @Override public @Nullable String getCondition() { return VertGeneratedModelUtil.getCondition(this); }

            @Override public void setCondition(@Nullable String condition) { VertGeneratedModelUtil.setCondition(this, condition); }

            @Override public boolean isFunctionBased() { return VertGeneratedModelUtil.isFunctionBased(this); }

            @Override public void setFunctionBased(boolean functionBased) { VertGeneratedModelUtil.setFunctionBased(this, functionBased); }

            @Override public @NotNull Set<String> getReverseColNames() { return VertGeneratedModelUtil.getReverseColNames(this); }

            @Override public void setReverseColNames(@NotNull Set<String> reverseColNames) { VertGeneratedModelUtil.setReverseColNames(this, reverseColNames); }

            @Override public boolean isUnique() { return VertGeneratedModelUtil.isUnique(this); }

            @Override public void setUnique(boolean unique) { VertGeneratedModelUtil.setUnique(this, unique); }

            public boolean isAutoCreated() { return VertGeneratedModelUtil.getAutoCreated(this); }

            @Override public @NotNull List<String> getColNames() { return myColNames; }

            /**
             * The frozen check comes before the assignment, the same as in the foreign key's list
             * setter.
             */
            @Override public void setColNames(@Nullable List<String> colNames) { checkFrozen(); myColNames = VertGeneratedModelUtil.immutable(colNames); }

            public void setColNames(String... colNames) { setColNames(Arrays.asList(colNames)); }
          }
        }
      }
    }
  }
}
