package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicIntrospectableArea;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModNamespace;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicNamespace;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.PropertyConverter;
import java.time.Instant;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * This ties the Vertica dialect to the root meta object and the model constructor. Lookups by
   * Dbms.VERTICA go through this entry.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {

    private int myHashCode;

    private int myModificationVersion = 0;

    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root lists LightDatabase.META as its child meta and carries no references.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, _PROPERTIES, _REFERENCES, LightDatabase.META);

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {

      private int myHashCode;

      private int myModificationVersion = 0;

      private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      /**
       * Long.MIN_VALUE is used as the unset object id, the same marker LightSchema uses.
       */
      private long myObjectId = Long.MIN_VALUE;

      /**
       * Databases carry no reference properties, so this stays null.
       */
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {

        private int myHashCode;

        /**
         * The meta object is only checked when assertions are enabled, and the object is otherwise
         * ignored.
         */
        LightSchema(@NotNull BasicMetaObject<VertSchema> meta) {
          super();
          assert META == meta : "Invalid meta passed";
        }

        /**
         * Parent, parent family and database are all null here, so callers cannot walk upward from
         * a schema.
         */
        @Override
        public @Nullable Database getParent() {
          return null;
        }

        @Override
        public @Nullable ModNamingIdentifyingFamily<VertSchema> getParentFamily() {
          return null;
        }

        @Override
        public VertDatabase getDatabase() {
          return null;
        }

        @Override
        public VertSchema getSchema() {
          return this;
        }

        /**
         * This only stores the value; nothing in this class computes it.
         */
        protected void setStoredHashCode(int hashCode) {
          myHashCode = hashCode;
        }

        public int getStoredHashCode() {
          return myHashCode;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertRoutine> getRoutines() {
          // A schema here always exposes empty families of its own. The raw cast lets the single
          // NullFamily instance serve every element type.
          return (ModNamingIdentifyingFamily)NullFamily.INSTANCE;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertSequence> getSequences() {
          return (ModNamingIdentifyingFamily)NullFamily.INSTANCE;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertTable> getTables() {
          return (ModNamingIdentifyingFamily)NullFamily.INSTANCE;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertView> getViews() {
          return (ModNamingIdentifyingFamily)NullFamily.INSTANCE;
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

        /**
         * Elements that are not schemas compare as equal (0); only schema-to-schema order is
         * delegated.
         */
        public int getDisplayOrder(@NotNull BasicElement other) {
          return !(other instanceof VertSchema) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, ((VertSchema)other));
        }

        public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
          return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
        }

        public @NotNull String getDisplayName() {
          return VertGeneratedModelUtil.getDisplayName(this);
        }

        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        /**
         * Substitution is not tracked for schemas: the setter ignores its argument and the getter
         * always reports false.
         */
        public void setSubstituted(boolean substituted) {
        }

        public boolean isSubstituted() {
          return false;
        }

        // Boolean flags packed as bits: 0 inheritPrivileges, 1 system, 2 current, 3 outdated,
        // 4 nameQuoted, 5 nameScripted, 6 nameSurrogate
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 6, 0x40) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 0x20) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 0x10) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 0x08) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 0x04) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 0x02) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 0x01));

        private @Nullable String myComment = null;

        @Override
        public @Nullable String getComment() {
          return myComment;
        }

        @Override
        public void setComment(@Nullable String comment) {
          // The frozen check runs before the write, so a rejected call leaves the field unchanged.
          // Every mutator in this class follows this order.
          checkFrozen();
          // Comments pass through deduplicateNullable, so null stays allowed, unlike the name.
          myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
        }

        public boolean isCurrent() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 0x04));
        }

        @Override
        public void setCurrent(boolean current) {
          checkFrozen();
          // The shift and mask must match the bit layout given at _compact0. For example, setting
          // current and then nameQuoted on an all-false byte gives 0x04, then 0x04 | 0x10 = 0x14.
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(current), 2, 0x04));
        }

        @Override
        public boolean isInheritPrivileges() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 0x01));
        }

        @Override
        public void setInheritPrivileges(boolean inheritPrivileges) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(inheritPrivileges), 0, 0x01));
        }

        private @Nullable Instant myLastIntrospectionLocalTimestamp = null;

        @Override
        public @Nullable Instant getLastIntrospectionLocalTimestamp() {
          return myLastIntrospectionLocalTimestamp;
        }

        @Override
        public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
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
          // Names go through the same deduplicate call as the field initializer.
          myName = VertGeneratedModelUtil.deduplicate(name);
        }

        @Override
        public boolean isNameQuoted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 0x10));
        }

        @Override
        public void setNameQuoted(boolean nameQuoted) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 4, 0x10));
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 0x20));
        }

        @Override
        public void setNameScripted(boolean nameScripted) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 5, 0x20));
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 6, 0x40));
        }

        @Override
        public void setNameSurrogate(boolean nameSurrogate) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 6, 0x40));
        }

        /**
         * Long.MIN_VALUE marks an unset id, and export and import treat it that way.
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
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 0x08));
        }

        @Override
        public void setOutdated(boolean outdated) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 3, 0x08));
        }

        @Override
        public boolean isSystem() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 0x02));
        }

        @Override
        public void setSystem(boolean system) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(system), 1, 0x02));
        }

        /**
         * The owner object is never resolved here and is always null, even when getOwnerRef holds
         * a reference.
         */
        @Override
        public @Nullable VertGrantee getOwner() {
          return null;
        }

        @Override
        public @Nullable BasicReferenceInfo<? extends VertGrantee> getOwnerRefInfo() {
          // The info is built from the stored reference even though getOwner returns null.
          return BasicReferenceInfo.create(this, OWNER_REF, getOwnerRef());
        }

        private BasicReference myOwner = null;

        @Override
        public @Nullable BasicReference getOwnerRef() {
          return myOwner;
        }

        @Override
        public void setOwnerRef(@Nullable BasicReference ref) {
          myOwner = ref;
        }

        /**
         * This agrees with the empty families above: a schema never reports children.
         */
        public boolean hasChildren() {
          return false;
        }

        /**
         * Only non-default values are written, so an element with default values exports no keys.
         * Modification version and the substituted flag are never written here, and the owner
         * reference is written last through the shared reference importer.
         */
        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
          String comment = getComment();
          if (comment != null) {
            consumer.accept("Comment", PropertyConverter.export(comment));
          }

          boolean current = isCurrent();
          if (current) {
            consumer.accept("Current", PropertyConverter.export(current));
          }

          boolean inheritPrivileges = isInheritPrivileges();
          if (inheritPrivileges) {
            consumer.accept("InheritPrivileges", PropertyConverter.export(inheritPrivileges));
          }

          Instant lastIntrospectionLocalTimestamp = getLastIntrospectionLocalTimestamp();
          if (lastIntrospectionLocalTimestamp != null) {
            consumer.accept("LastIntrospectionLocalTimestamp", PropertyConverter.export(lastIntrospectionLocalTimestamp));
          }

          int lastIntrospectionVersion = getLastIntrospectionVersion();
          if (lastIntrospectionVersion != 0) {
            consumer.accept("LastIntrospectionVersion", PropertyConverter.export(lastIntrospectionVersion));
          }

          String name = getName();
          // The name is exported only when it differs from ModelConsts.NO_NAME, which is also the
          // value import falls back to when the key is absent.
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
          // Long.MIN_VALUE is the "no object id" marker, so an id of exactly Long.MIN_VALUE is
          // never exported and reads back as unset.
          if (objectId != Long.MIN_VALUE) {
            consumer.accept("ObjectId", PropertyConverter.export(objectId));
          }

          boolean outdated = isOutdated();
          if (outdated) {
            consumer.accept("Outdated", PropertyConverter.export(outdated));
          }

          boolean system = isSystem();
          if (system) {
            consumer.accept("System", PropertyConverter.export(system));
          }

          BasicReference owner = getOwnerRef();
          VertGeneratedModelUtil.refImporter().exportReference(owner, OWNER_REF, consumer);

        }

        public void importProperties(@NotNull NameValueGetter<String> _properties) {
          importProperties(this, _properties);
        }

        /**
         * Every key is read first and then every setter runs, absent keys included, so importing
         * resets unlisted fields to their defaults instead of keeping earlier values. The defaults
         * used here (null, false, 0, NO_NAME, Long.MIN_VALUE) must stay equal to the ones
         * exportProperties skips and the ones in _PROPERTIES, or a round trip will change the
         * element.
         */
        static void importProperties(@NotNull VertSchema _obj, @NotNull NameValueGetter<String> _properties) {
          String comment = _properties.get("Comment");

          String current = _properties.get("Current");

          String inheritPrivileges = _properties.get("InheritPrivileges");

          String lastIntrospectionLocalTimestamp = _properties.get("LastIntrospectionLocalTimestamp");

          String lastIntrospectionVersion = _properties.get("LastIntrospectionVersion");

          String name = _properties.get("Name");

          String nameQuoted = _properties.get("NameQuoted");

          String nameScripted = _properties.get("NameScripted");

          String nameSurrogate = _properties.get("NameSurrogate");

          String objectId = _properties.get("ObjectId");

          String outdated = _properties.get("Outdated");

          String system = _properties.get("System");

          _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);

          // A missing boolean key means false, matching export, which writes booleans only when
          // they are true.
          _obj.setCurrent(current != null ? PropertyConverter.importBoolean(current) : false);

          _obj.setInheritPrivileges(inheritPrivileges != null ? PropertyConverter.importBoolean(inheritPrivileges) : false);

          _obj.setLastIntrospectionLocalTimestamp(lastIntrospectionLocalTimestamp != null ? PropertyConverter.importInstant(lastIntrospectionLocalTimestamp) : null);

          // A missing version means 0, and export skips 0 for the same reason.
          _obj.setLastIntrospectionVersion(lastIntrospectionVersion != null ? PropertyConverter.importInt(lastIntrospectionVersion) : 0);

          _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);

          _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);

          _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);

          _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);

          // A missing id restores the Long.MIN_VALUE marker rather than 0.
          _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);

          _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);

          _obj.setSystem(system != null ? PropertyConverter.importBoolean(system) : false);

          // The owner is rebuilt from the same property bag after the plain values are set. A
          // missing reference yields whatever the importer returns for that case.
          _obj.setOwnerRef(VertGeneratedModelUtil.refImporter().importReference(_obj.getMetaObject(), OWNER_REF, _properties));

        }

        /**
         * Defaults here must match the field initializers and the fallbacks in importProperties.
         * The getter and setter pairs reach the same fields through the base interfaces.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _PROPERTIES = {
          new BasicMetaProperty<>(LightSchema.COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
          new BasicMetaProperty<>(LightSchema.CURRENT, false, BasicNamespace::isCurrent, BasicModNamespace::setCurrent, 1),
          new BasicMetaProperty<>(LightSchema.INHERIT_PRIVILEGES, false, VertSchema::isInheritPrivileges, VertSchema::setInheritPrivileges, 0),
          new BasicMetaProperty<>(LightSchema.LAST_INTROSPECTION_LOCAL_TIMESTAMP, null, BasicSchema::getLastIntrospectionLocalTimestamp, BasicModSchema::setLastIntrospectionLocalTimestamp, 1),
          new BasicMetaProperty<>(LightSchema.LAST_INTROSPECTION_VERSION, 0, BasicSchema::getLastIntrospectionVersion, BasicModSchema::setLastIntrospectionVersion, 1),
          new BasicMetaProperty<>(LightSchema.MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
          new BasicMetaProperty<>(LightSchema.NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<>(LightSchema.NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<>(LightSchema.NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<>(LightSchema.NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<>(LightSchema.OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<>(LightSchema.OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
          new BasicMetaProperty<>(LightSchema.SUBSTITUTED, false, BasicNamespace::isSubstituted, BasicModNamespace::setSubstituted, 5),
          new BasicMetaProperty<>(LightSchema.SYSTEM, false, VertSchema::isSystem, VertSchema::setSystem, 1),
        };

        /**
         * The owner is the only reference a schema carries, and it is kept as a BasicReference
         * rather than a resolved object.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = {
          new BasicMetaReference<>(LightSchema.OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        /**
         * Routines are nested in the schema but expose no parent or parent family.
         */
        static final class LightRoutine extends LightBaseRegularElement implements VertRoutine {

          private int myHashCode;

          LightRoutine(@NotNull BasicMetaObject<VertRoutine> meta) {
            super();
            assert META == meta : "Invalid meta passed";
          }

          @Override
          public @Nullable Schema getParent() {
            return null;
          }

          @Override
          public @Nullable ModNamingIdentifyingFamily<VertRoutine> getParentFamily() {
            return null;
          }
        }
      }
    }
  }
}
