package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicConstraint;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicKey;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicModColumniation;
import com.intellij.database.model.basic.BasicModConstraint;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModKey;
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
import com.intellij.database.model.properties.PropertyConverter;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Vertica implementation of the model. It is built through META, whose root meta object is
 * LightRoot.META.
 */
final class VertImplModel extends BaseModel implements VertModel {
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    // Meta
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new,
                                                                   LightRoot::importProperties, _PROPERTIES, _REFERENCES,
                                                                   new BasicMetaObject<?>[] {LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;
      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      private long myObjectId = Long.MIN_VALUE;
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        private int myHashCode;
        @Nullable
        private String myComment;
        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        private long myObjectId = Long.MIN_VALUE;
        /**
         * A schema's one reference is to its owner.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = (BasicMetaProperty<VertSchema, ?>[])new BasicMetaProperty<?, ?>[] {
          new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private int myHashCode;
          @Nullable
          private String myComment;
          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          private long myObjectId = Long.MIN_VALUE;
          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightIndex extends LightBaseRegularElement implements VertIndex {
            // Properties
            @Nullable
            private String myComment;
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            private long myObjectId = Long.MIN_VALUE;
            @Nullable
            private String myStemmer;
            @Nullable
            private String myTokenizer;

            /**
             * Indexes are leaves. Their meta object lists no child kinds.
             */
            public boolean hasChildren() {
              return false;
            }

            // Meta
            static BasicMetaObject<VertIndex> META = new BasicMetaObject<>(ObjectKind.INDEX, VertIndex.class, LightIndex::new,
                                                                            LightIndex::importProperties, _PROPERTIES, (BasicMetaProperty<VertIndex, ?>[])_REFERENCES,
                                                                            (BasicMetaObject<?>[])null);

            @NotNull
            @Override
            public BasicMetaObject<VertIndex> getMetaObject() {
              return META;
            }

            @Nullable
            @Override
            public String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String comment) {
              // Each setter calls checkFrozen before it writes; keep that order in any new setter.
              checkFrozen();
              // Strings are stored only after passing through VertGeneratedModelUtil, the same as
              // the initial name.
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
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public boolean isNameQuoted() {
              // Each flag in _compact0 owns one bit, given as a shift and a mask equal to 1 <<
              // shift: outdated 0/1, quoted 1/2, scripted 2/4, surrogate 3/8. A quoted and
              // scripted name with nothing else set leaves the mask bits at 2 | 4 = 6. The getter
              // and setter of a flag must use the same pair, or they would read and write
              // different bits.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // The cast back to byte is lossless because every flag mask used here fits in the
              // low eight bits.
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
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 1);
            }

            @Nullable
            @Override
            public String getStemmer() {
              return myStemmer;
            }

            @Override
            public void setStemmer(@Nullable String stemmer) {
              checkFrozen();
              myStemmer = VertGeneratedModelUtil.deduplicateNullable(stemmer);
            }

            @Nullable
            @Override
            public String getTokenizer() {
              return myTokenizer;
            }

            @Override
            public void setTokenizer(@Nullable String tokenizer) {
              checkFrozen();
              myTokenizer = VertGeneratedModelUtil.deduplicateNullable(tokenizer);
            }
            /**
             * Writes only values that differ from their defaults: an empty column list, null
             * strings, false flags, NO_NAME and Long.MIN_VALUE are all omitted. importProperties
             * restores exactly those defaults, so a round trip gives back the same element.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              List<String> colNames = getColNames();
              if (!colNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(colNames));
              }
              String comment = getComment();
              if (comment != null) {
                consumer.accept("Comment", PropertyConverter.export(comment));
              }
              String name = getName();
              // NO_NAME is the unnamed default and is left out, matching the fallback in
              // importProperties.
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
              // Long.MIN_VALUE marks an object id that was never set. It is the field's initial
              // value and the default used on import, so it must not be exported as a real id.
              if (objectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(objectId));
              }
              boolean outdated = isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              String stemmer = getStemmer();
              if (stemmer != null) {
                consumer.accept("Stemmer", PropertyConverter.export(stemmer));
              }
              String tokenizer = getTokenizer();
              if (tokenizer != null) {
                consumer.accept("Tokenizer", PropertyConverter.export(tokenizer));
              }
            }

            @Override
            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              // Delegates to the static form, so instance and meta-driven imports share one set of
              // defaults.
              importProperties(this, _properties);
            }

            /**
             * Static so META can use it as the import function for any VertIndex. Every property
             * is assigned, and any key missing from _properties resets it to its default. An
             * import therefore replaces the whole state rather than merging into it.
             */
            static void importProperties(@NotNull VertIndex _obj, @NotNull NameValueGetter<String> _properties) {
              String colNames = (String)_properties.get("ColNames");
              String comment = (String)_properties.get("Comment");
              String name = (String)_properties.get("Name");
              String nameQuoted = (String)_properties.get("NameQuoted");
              String nameScripted = (String)_properties.get("NameScripted");
              String nameSurrogate = (String)_properties.get("NameSurrogate");
              String objectId = (String)_properties.get("ObjectId");
              String outdated = (String)_properties.get("Outdated");
              String stemmer = (String)_properties.get("Stemmer");
              String tokenizer = (String)_properties.get("Tokenizer");
              // An absent list becomes an empty list, never null, in line with export skipping
              // empty lists.
              _obj.setColNames(colNames != null ? PropertyConverter.importListOfString(colNames) : Collections.emptyList());
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              // A missing id falls back to the same Long.MIN_VALUE sentinel that export skips.
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setStemmer(stemmer != null ? PropertyConverter.importString(stemmer) : null);
              _obj.setTokenizer(tokenizer != null ? PropertyConverter.importString(tokenizer) : null);
            }

            @Override
            public BasicSchema getSchema() {
              // Index schema lookup always goes through getSchema_2.
              return getSchema_2();
            }
          }

          static final class LightKey extends LightBaseRegularElement implements VertKey {
            private int myHashCode;
            // Properties
            private byte _compact0 = (byte)(
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1)
            );
            @NotNull
            private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            @Nullable
            private String myComment;
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            private long myObjectId = Long.MIN_VALUE;

            // Meta
            static final BasicMetaProperty<VertKey, ?>[] _PROPERTIES = (BasicMetaProperty<VertKey, ?>[])new BasicMetaProperty<?, ?>[] {
              new BasicMetaProperty<>(COL_NAMES, Collections.emptyList(), BasicColumniation::getColNames, BasicModColumniation::setColNames, 0),
              new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(DEFERRABLE, false, BasicConstraint::isDeferrable, BasicModConstraint::setDeferrable, 2),
              new BasicMetaProperty<>(DISABLED, false, BasicToggleable::isDisabled, BasicModToggleable::setDisabled, 2),
              new BasicMetaProperty<>(INITIALLY_DEFERRED, false, BasicConstraint::isInitiallyDeferred, BasicModConstraint::setInitiallyDeferred, 2),
              new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(PRIMARY, false, BasicKey::isPrimary, BasicModKey::setPrimary, 0)
            };
            /**
             * Keys carry one reference, to the underlying index, next to the plain properties in
             * _PROPERTIES.
             */
            static final BasicMetaProperty<VertKey, ?>[] _REFERENCES = (BasicMetaProperty<VertKey, ?>[])new BasicMetaProperty<?, ?>[] {
              new BasicMetaReference<>(UNDERLYING_INDEX_REF, BasicKey::getUnderlyingIndexRef, BasicModKey::setUnderlyingIndexRef, 3)
            };

            static BasicMetaObject<VertKey> META = new BasicMetaObject<>(ObjectKind.KEY, VertKey.class, LightKey::new, LightKey::importProperties, _PROPERTIES, (BasicMetaProperty<VertKey, ?>[])_REFERENCES, (BasicMetaObject<?>[])null);

            /**
             * Only this class's own META is accepted. The assert runs only when assertions are
             * enabled.
             */
            LightKey(@NotNull BasicMetaObject<VertKey> meta) {
              assert META == meta  : "Invalid meta passed";
            }

            @Nullable
            @Override
            public Table getParent() {
              return null;
            }

            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @Nullable
            @Override
            public ModNamingIdentifyingFamily<VertKey> getParentFamily() {
              return null;
            }

            @Override
            public VertSchema getSchema_2() {
              return null;
            }

            @Override
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            @Override
            public int getStoredHashCode() {
              return myHashCode;
            }

            @Nullable
            @Override
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
            }

            @Nullable
            @Override
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
            }

            @NotNull
            @Override
            public Iterable<? extends BasicElement> getPredecessors() {
              // Predecessors are derived from the key's columns.
              return VertGeneratedModelUtil.getPredecessors((BasicColumniation)this);
            }

            @Override
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @Override
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Elements that are not keys get 0, so against them a key neither sorts first nor
              // last.
              if (!(other instanceof VertKey)) return 0;
              // Ordering between two keys is decided in VertGeneratedModelUtil.
              return VertGeneratedModelUtil.getDisplayOrder((BasicKey)this, (BasicKey)(VertKey)other);
            }

            @NotNull
            @Override
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @NotNull
            @Override
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            /**
             * Deferrable is not stored in _compact0 or in a field here. Reads and writes both go
             * through VertGeneratedModelUtil.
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
          }
        }
      }
    }
  }
}
