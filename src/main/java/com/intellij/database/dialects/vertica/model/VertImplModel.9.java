package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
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
   * Binds this model to Dbms.VERTICA, with LightRoot.META as its root kind and VertImplModel::new
   * as its factory.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);
  static final class LightRoot extends LightBaseRoot implements VertRoot {
    /**
     * Null means the root declares no reference properties.
     */
    static final BasicMetaProperty<VertRoot, ?> _REFERENCES[] = null;
    /**
     * The trailing argument names the child kinds, and for the root that is LightDatabase.META
     * only.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, LightRoot._PROPERTIES, _REFERENCES, LightDatabase.META);
    private int myHashCode;

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      static final BasicMetaProperty<VertDatabase, ?> _REFERENCES[] = null;
      private int myHashCode;

      private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      /**
       * Long.MIN_VALUE means the id is unset. exportProperties leaves it out while it holds this
       * value.
       */
      private long myObjectId = Long.MIN_VALUE;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        /**
         * Schema is the only kind here with a reference property, the OWNER_REF accessed through
         * getOwnerRef and setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema, ?> _REFERENCES[] = new BasicMetaProperty[] {
            new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };
        private int myHashCode;

        private @Nullable String myComment = null;

        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        private long myObjectId = Long.MIN_VALUE;

        static final class LightRoutine extends LightBaseRegularElement implements VertRoutine {
          static final BasicMetaProperty<VertRoutine, ?> _REFERENCES[] = null;
          /**
           * LightRoutineArgument.META is listed as the routine's child kind.
           */
          static BasicMetaObject<VertRoutine> META = new BasicMetaObject<>(ObjectKind.ROUTINE, VertRoutine.class, LightRoutine::new, LightRoutine::importProperties, LightRoutine._PROPERTIES, _REFERENCES, LightRoutineArgument.META);

          @Override
          public @NotNull BasicMetaObject<VertRoutine> getMetaObject() {
            return META;
          }
        }

        static final class LightSequence extends LightBaseRegularElement implements VertSequence {
          /**
           * The last argument is null because a sequence declares no child kinds, which matches
           * hasChildren returning false.
           */
          static BasicMetaObject<VertSequence> META = new BasicMetaObject<>(ObjectKind.SEQUENCE, VertSequence.class, LightSequence::new, LightSequence::importProperties, LightSequence._PROPERTIES, LightSequence._REFERENCES, (BasicMetaObject<?>[])null);
          private int myHashCode;

          LightSequence(@NotNull BasicMetaObject<VertSequence> meta) {
            // Only the META declared here is accepted. With assertions disabled this check does
            // not run.
            assert META == meta : "Invalid meta passed";
          }

          /**
           * Always null here, so callers must handle a sequence with no parent.
           */
          @Override
          public @Nullable Schema getParent() {
            return null;
          }

          @Override
          public @Nullable ModNamingIdentifyingFamily<VertSequence> getParentFamily() {
            return null;
          }

          /**
           * Always null, even though a sequence is declared as nested under LightSchema.
           */
          @Override
          public VertSchema getSchema() {
            return null;
          }

          /**
           * Stores the value exactly as given. The field starts at 0 until this is called.
           */
          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          public int getStoredHashCode() {
            return myHashCode;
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

          public @NotNull boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
            // Any element that is not a VertSequence ranks as equal, 0, and only sequence pairs
            // reach the ordering helper.
            if(!(other instanceof VertSequence)) return 0;
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertSequence)other);
          }

          public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
            return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          }

          public @NotNull String getDisplayName() {
            return VertGeneratedModelUtil.getDisplayName(this);
          }

          @Override
          public @Nullable BigInteger getStartValue() {
            return VertGeneratedModelUtil.getStartValue(this);
          }

          @Override
          public void setStartValue(@Nullable BigInteger startValue) {
            VertGeneratedModelUtil.setStartValue(this, startValue);
          }

          public boolean isAutoCreated() {
            return VertGeneratedModelUtil.getAutoCreated(this);
          }

          // packed flags: bit 0 cycled, 1 outdated, 2 name quoted, 3 name scripted, 4 name surrogate
          private byte _compact0 = (byte)(
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1)
          );
          /**
           * 0 is the default. It is skipped on export and restored on import when the key is
           * absent.
           */
          private long myCacheSize = 0L;

          @Override
          public long getCacheSize() {
            return myCacheSize;
          }

          @Override
          public void setCacheSize(long cacheSize) {
            // The frozen check comes before the field is assigned, and every setter in this class
            // follows that order.
            checkFrozen();
            myCacheSize = cacheSize;
          }

          private @Nullable String myComment = null;

          @Override
          public @Nullable String getComment() {
            return myComment;
          }

          @Override
          public void setComment(@Nullable String comment) {
            checkFrozen();
            // Null is allowed and kept as null. A non-null comment goes through
            // deduplicateNullable.
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @Override
          public boolean isCycled() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
          }

          @Override
          public void setCycled(boolean cycled) {
            checkFrozen();
            // Rewrites only bit 0 through mask 1. The result is cast back to byte, which loses
            // nothing because every mask here is below 32.
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(cycled), 0, 1);
          }

          private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @Override
          public @NotNull String getName() {
            return myName;
          }

          @Override
          public void setName(@NotNull String name) {
            checkFrozen();
            // Names pass through deduplicate here, just as the NO_NAME default does at the field.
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

          /**
           * Long.MIN_VALUE means unset. It is the import fallback and is never exported.
           */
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
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
          }

          @Override
          public void setOutdated(boolean outdated) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
          }

          /**
           * 0 is the default owner table id. It is exported only when nonzero, and an absent key
           * imports as 0.
           */
          private long myOwnerTableId = 0L;

          @Override
          public long getOwnerTableId() {
            return myOwnerTableId;
          }

          @Override
          public void setOwnerTableId(long ownerTableId) {
            checkFrozen();
            myOwnerTableId = ownerTableId;
          }

          private @NotNull SequenceIdentity mySequenceIdentity = SequenceIdentity.UNKNOWN;

          @Override
          public @NotNull SequenceIdentity getSequenceIdentity() {
            return mySequenceIdentity;
          }

          @Override
          public void setSequenceIdentity(@NotNull SequenceIdentity sequenceIdentity) {
            checkFrozen();
            mySequenceIdentity = sequenceIdentity;
          }

          public boolean hasChildren() {
            return false;
          }

          /**
           * Each property is written only when it differs from its default: cache size 0, comment
           * null, flags false, name NO_NAME, object id Long.MIN_VALUE, owner table id 0, identity
           * UNKNOWN. If a default changes, the field initializer, this test and the fallback in
           * importProperties must all change together, or a round trip alters the value.
           */
          @Override
          public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
            long cacheSize = getCacheSize();
            if(cacheSize != 0L) consumer.accept("CacheSize", PropertyConverter.export(cacheSize));
            String comment = getComment();
            if(comment != null) consumer.accept("Comment", PropertyConverter.export(comment));
            boolean cycled = isCycled();
            if(cycled) consumer.accept("Cycled", PropertyConverter.export(cycled));
            String name = getName();
            // A name equal to NO_NAME is treated as the default and left out.
            if(name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) consumer.accept("Name", PropertyConverter.export(name));
            boolean nameQuoted = isNameQuoted();
            if(nameQuoted) consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
            boolean nameScripted = isNameScripted();
            if(nameScripted) consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
            boolean nameSurrogate = isNameSurrogate();
            if(nameSurrogate) consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
            long objectId = getObjectId();
            if(objectId != Long.MIN_VALUE) consumer.accept("ObjectId", PropertyConverter.export(objectId));
            boolean outdated = isOutdated();
            if(outdated) consumer.accept("Outdated", PropertyConverter.export(outdated));
            long ownerTableId = getOwnerTableId();
            if(ownerTableId != 0L) consumer.accept("OwnerTableId", PropertyConverter.export(ownerTableId));
            SequenceIdentity sequenceIdentity = getSequenceIdentity();
            // UNKNOWN is the default, the same as the field initializer and the import fallback,
            // so it is not exported.
            if(sequenceIdentity != null && !VertGeneratedModelUtil.eq(sequenceIdentity, SequenceIdentity.UNKNOWN)) consumer.accept("SequenceIdentity", PropertyConverter.export(sequenceIdentity));
          }

          /**
           * Delegates to the static form, which META also uses through
           * LightSequence::importProperties, so both paths share one body.
           */
          public void importProperties(@NotNull NameValueGetter<String> _properties) {
            importProperties(this, _properties);
          }

          /**
           * Reads every key before calling any setter, then assigns all eleven properties. An
           * absent key resets its property to the same default that the field initializer uses and
           * that exportProperties skips, so importing replaces every value. Each setter runs
           * checkFrozen before writing.
           */
          static void importProperties(@NotNull VertSequence _obj, @NotNull NameValueGetter<String> _properties) {
            String cacheSize = _properties.get("CacheSize");
            String comment = _properties.get("Comment");
            String cycled = _properties.get("Cycled");
            String name = _properties.get("Name");
            String nameQuoted = _properties.get("NameQuoted");
            String nameScripted = _properties.get("NameScripted");
            String nameSurrogate = _properties.get("NameSurrogate");
            String objectId = _properties.get("ObjectId");
            String outdated = _properties.get("Outdated");
            String ownerTableId = _properties.get("OwnerTableId");
            String sequenceIdentity = _properties.get("SequenceIdentity");
            _obj.setCacheSize(cacheSize != null ? PropertyConverter.importLong(cacheSize) : 0L);
            _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
            _obj.setCycled(cycled != null ? PropertyConverter.importBoolean(cycled) : false);
            _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
            _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
            _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
            _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
            _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
            _obj.setOwnerTableId(ownerTableId != null ? PropertyConverter.importLong(ownerTableId) : 0L);
            _obj.setSequenceIdentity(sequenceIdentity != null ? PropertyConverter.importSequenceIdentity(sequenceIdentity) : SequenceIdentity.UNKNOWN);
          }
        }
      }
    }
  }
}
