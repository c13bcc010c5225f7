package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModSequence;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSequence;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.PropertyConverter;

import java.math.BigInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * This registers the model for Dbms.VERTICA. LightRoot.META is the root kind and
   * VertImplModel::new is the factory.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);
  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;

    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root has one child kind, the database. It has no reference properties.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, _PROPERTIES, _REFERENCES, new BasicMetaObject[]{LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;

      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      /**
       * Long.MIN_VALUE means no object id is known. exportProperties skips this value and
       * importProperties restores it when the key is absent, so it must stay the same in all three
       * places.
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
         * The schema's only reference is OWNER_REF, read and written through getOwnerRef and
         * setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = { new BasicMetaReference<>(LightSchema.OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0) };

        static final class LightSequence extends LightBaseRegularElement implements VertSequence {
          /**
           * The default in each entry is the value a sequence starts with and the value treated as
           * unset.
           */
          static final BasicMetaProperty<VertSequence, ?>[] _PROPERTIES = {
            new BasicMetaProperty<VertSequence, Long>(CACHE_SIZE, 0L, BasicSequence::getCacheSize, BasicModSequence::setCacheSize, 0),
            new BasicMetaProperty<VertSequence, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
            new BasicMetaProperty<VertSequence, Boolean>(CYCLED, false, BasicSequence::isCycled, BasicModSequence::setCycled, 0),
            new BasicMetaProperty<VertSequence, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
            new BasicMetaProperty<VertSequence, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
            new BasicMetaProperty<VertSequence, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
            new BasicMetaProperty<VertSequence, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
            new BasicMetaProperty<VertSequence, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
            new BasicMetaProperty<VertSequence, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
            new BasicMetaProperty<VertSequence, Long>(OWNER_TABLE_ID, 0L, VertSequence::getOwnerTableId, VertSequence::setOwnerTableId, 1),
            new BasicMetaProperty<VertSequence, SequenceIdentity>(SEQUENCE_IDENTITY, SequenceIdentity.UNKNOWN, BasicSequence::getSequenceIdentity, BasicModSequence::setSequenceIdentity, 0),
            new BasicMetaProperty<VertSequence, BigInteger>(START_VALUE, null, BasicSequence::getStartValue, BasicModSequence::setStartValue, 2)
          };

          static final BasicMetaProperty<VertSequence, ?>[] _REFERENCES = null;

          /**
           * A null children array means sequences have no child kinds.
           */
          static BasicMetaObject<VertSequence> META = new BasicMetaObject<>(ObjectKind.SEQUENCE, VertSequence.class, LightSequence::new, LightSequence::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject[]) null);

          @NotNull
          @Override
          public BasicMetaObject<VertSequence> getMetaObject() {
            return META;
          }
        }

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private int myHashCode;

          LightTable(@NotNull final BasicMetaObject<VertTable> meta) {
            // Under assertions, the constructor rejects any meta object other than META.
            assert META == meta : "Invalid meta passed";
          }

          @Override
          @Nullable
          public Schema getParent() {
            return null;
          }

          @Nullable
          @Override
          public ModNamingIdentifyingFamily<VertTable> getParentFamily() {
            return null;
          }

          @Override
          public VertSchema getSchema() {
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

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertCheck> getChecks() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModPositioningNamingFamily<VertTableColumn> getColumns() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertForeignKey> getForeignKeys() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertIndex> getIndices() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertKey> getKeys() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertProjection> getProjections() {
            return NullFamily.INSTANCE;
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

          @NotNull
          public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          @NotNull
          public int getDisplayOrder(@NotNull final BasicElement other) {
            // Only another table is ordered against this one. Any other kind of element compares
            // as 0.
            if (!(other instanceof VertTable)) return 0;
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertTable) other);
          }

          @NotNull
          public String identity(final boolean includingSurrogate, final boolean forPath, final boolean normalize) {
            return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          }

          @NotNull
          public String getDisplayName() {
            return VertGeneratedModelUtil.getDisplayName(this);
          }

          @Override
          public boolean isSystem() {
            return VertGeneratedModelUtil.isSystem(this);
          }

          @Override
          public void setSystem(final boolean system) {
            VertGeneratedModelUtil.setSystem(this, system);
          }

          public boolean isAutoCreated() {
            return VertGeneratedModelUtil.getAutoCreated(this);
          }

          // Packed flags: bit 0 flex, 1 temporary, 2 outdated, 3 nameQuoted, 4 nameScripted, 5 nameSurrogate
          private byte _compact0 = (byte) (PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 32) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

          @Nullable
          private String myComment = null;

          @Nullable
          @Override
          public String getComment() {
            return myComment;
          }

          @Override
          public void setComment(@Nullable final String comment) {
            checkFrozen();
            // Null stays null, so a missing comment is kept as absent and not stored as text.
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @Override
          public boolean isFlex() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
          }

          @Override
          public void setFlex(final boolean flex) {
            checkFrozen();
            // applyCompact takes the bit position and its mask (bit 0, mask 1). They must match
            // the layout in the comment on _compact0, or this setter would overwrite another flag.
            // The cast back to byte is lossless because only bits 0 to 5 are used.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(flex), 0, 1);
          }

          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @NotNull
          @Override
          public String getName() {
            return myName;
          }

          @Override
          public void setName(@NotNull final String name) {
            checkFrozen();
            // Names are passed through deduplicate, the same as the initial NO_NAME value.
            myName = VertGeneratedModelUtil.deduplicate(name);
          }

          @Override
          public boolean isNameQuoted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
          }

          @Override
          public void setNameQuoted(final boolean nameQuoted) {
            checkFrozen();
            // Bit 3 with mask 8 is nameQuoted. Keep the position and the mask in step, since 8 is
            // 1 << 3.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 3, 8);
          }

          @Override
          public boolean isNameScripted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
          }

          @Override
          public void setNameScripted(final boolean nameScripted) {
            checkFrozen();
            // Bit 4 with mask 16 is nameScripted. The mask must equal 1 << position.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 4, 16);
          }

          @Override
          public boolean isNameSurrogate() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 32));
          }

          @Override
          public void setNameSurrogate(final boolean nameSurrogate) {
            checkFrozen();
            // Bit 5 with mask 32 is the highest flag in use, so the value still fits in a byte.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 5, 32);
          }

          /**
           * Long.MIN_VALUE means no object id. It is the default that exportProperties leaves out
           * and importProperties falls back to, so changing it here alone would break the round
           * trip.
           */
          private long myObjectId = Long.MIN_VALUE;

          @Override
          public long getObjectId() {
            return myObjectId;
          }

          @Override
          public void setObjectId(final long objectId) {
            checkFrozen();
            myObjectId = objectId;
          }

          @Override
          public boolean isOutdated() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
          }

          @Override
          public void setOutdated(final boolean outdated) {
            checkFrozen();
            // Bit 2 with mask 4 is outdated. The getter above reads the same position and mask.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 2, 4);
          }

          @Override
          public boolean isTemporary() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
          }

          @Override
          public void setTemporary(final boolean temporary) {
            checkFrozen();
            // Bit 1 with mask 2 is temporary.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(temporary), 1, 2);
          }

          @Override
          public boolean hasChildren() {
            // This matches the empty NullFamily collections returned for checks, columns, keys and
            // the other child families.
            return false;
          }

          @Override
          public void exportProperties(@NotNull final NameValueConsumer<String> consumer) {
            {
              String v = getComment();
              if (v != null) consumer.accept("Comment", PropertyConverter.export(v));
            }
            {
              boolean v = isFlex();
              if (v) consumer.accept("Flex", PropertyConverter.export(v));
            }
            {
              String v = getName();
              // A name equal to NO_NAME counts as the default and is not exported, so on import it
              // comes back through the NO_NAME fallback.
              if (v != null && !VertGeneratedModelUtil.eq(v, ModelConsts.NO_NAME)) consumer.accept("Name", PropertyConverter.export(v));
            }
            {
              boolean v = isNameQuoted();
              if (v) consumer.accept("NameQuoted", PropertyConverter.export(v));
            }
            {
              boolean v = isNameScripted();
              if (v) consumer.accept("NameScripted", PropertyConverter.export(v));
            }
            {
              boolean v = isNameSurrogate();
              if (v) consumer.accept("NameSurrogate", PropertyConverter.export(v));
            }
            {
              long v = getObjectId();
              if (v != Long.MIN_VALUE) consumer.accept("ObjectId", PropertyConverter.export(v));
            }
            {
              boolean v = isOutdated();
              if (v) consumer.accept("Outdated", PropertyConverter.export(v));
            }
            {
              boolean v = isTemporary();
              if (v) consumer.accept("Temporary", PropertyConverter.export(v));
            }
          }

          @Override
          public void importProperties(@NotNull final NameValueGetter<String> _properties) {
            importProperties(this, _properties);
          }

          /**
           * Every setter is called, even for absent keys. Importing therefore resets missing
           * properties to their defaults instead of keeping earlier values. Each setter runs
           * checkFrozen first.
           */
          static void importProperties(@NotNull final VertTable _obj, @NotNull final NameValueGetter<String> _properties) {
            String Comment = _properties.get("Comment");
            String Flex = _properties.get("Flex");
            String Name = _properties.get("Name");
            String NameQuoted = _properties.get("NameQuoted");
            String NameScripted = _properties.get("NameScripted");
            String NameSurrogate = _properties.get("NameSurrogate");
            String ObjectId = _properties.get("ObjectId");
            String Outdated = _properties.get("Outdated");
            String Temporary = _properties.get("Temporary");
            // The fallback values here must match the defaults used in exportProperties and in the
            // field initialisers. Otherwise an element that is exported and then imported would
            // change.
            _obj.setComment(Comment != null ? PropertyConverter.importString(Comment) : null);
            _obj.setFlex(Flex != null ? PropertyConverter.importBoolean(Flex) : false);
            _obj.setName(Name != null ? PropertyConverter.importString(Name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(NameQuoted != null ? PropertyConverter.importBoolean(NameQuoted) : false);
            _obj.setNameScripted(NameScripted != null ? PropertyConverter.importBoolean(NameScripted) : false);
            _obj.setNameSurrogate(NameSurrogate != null ? PropertyConverter.importBoolean(NameSurrogate) : false);
            // An absent ObjectId gives Long.MIN_VALUE, the same value that exportProperties treats
            // as not set.
            _obj.setObjectId(ObjectId != null ? PropertyConverter.importLong(ObjectId) : Long.MIN_VALUE);
            _obj.setOutdated(Outdated != null ? PropertyConverter.importBoolean(Outdated) : false);
            _obj.setTemporary(Temporary != null ? PropertyConverter.importBoolean(Temporary) : false);
          }
        }

      }

    }

  }

}
