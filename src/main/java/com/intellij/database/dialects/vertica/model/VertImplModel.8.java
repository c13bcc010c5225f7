package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.ArgumentDirection;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.types.DasType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Vertica model whose element tree starts at LightRoot; META ties the Vertica dialect to the root
 * meta object and to this model's constructor.
 */
final class VertImplModel extends BaseModel implements VertModel {
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);
  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;
    /**
     * The root has no properties and no references, and its only child kind is LightDatabase.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, LightRoot._PROPERTIES, LightRoot._REFERENCES, new BasicMetaObject[]{LightDatabase.META});
    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;
      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;
      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        /**
         * Schemas are the only level here with a reference: OWNER_REF, read and written through
         * the owner-ref accessors.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[]{
          new BasicMetaReference<>(OWNER_REF, LightSchema::getOwnerRef, LightSchema::setOwnerRef, 0)
        };
        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        private int myHashCode;
        static final class LightRoutine extends LightBaseRegularElement implements VertRoutine {
          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          private int myHashCode;
          static final BasicMetaProperty<VertRoutine, ?>[] _REFERENCES = null;
          static final class LightRoutineArgument extends LightBaseRegularElement implements VertRoutineArgument {
            @Nullable
            private String myDefaultExpression = null;
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            private short myPosition = 0;
            @NotNull
            private DasType myStoredType = ModelConsts.NO_DAS_TYPE;
            // packed name flags, outdated flag and argument direction
            private byte _compact0 = (byte) (PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 6, 64) |
                            PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 32) |
                            PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) |
                            PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                            PropertyConverter.prepareCompact(PropertyConverter.compactEnum(ArgumentDirection.IN), 0, 7))
            ;
            private int myHashCode;
            /**
             * The defaults listed here must match the defaults that exportProperties skips and
             * that importProperties falls back to. If they differ, a value equal to one default
             * but not the other is lost on a round trip.
             */
            static final BasicMetaProperty<VertRoutineArgument, ?>[] _PROPERTIES = new BasicMetaProperty[]{
                    new BasicMetaProperty<>(ARGUMENT_DIRECTION, ArgumentDirection.IN, VertRoutineArgument::getArgumentDirection, VertRoutineArgument::setArgumentDirection, 0),
                    new BasicMetaProperty<>(COMMENT, null, VertRoutineArgument::getComment, VertRoutineArgument::setComment, 2),
                    new BasicMetaProperty<>(DEFAULT_EXPRESSION, null, VertRoutineArgument::getDefaultExpression, VertRoutineArgument::setDefaultExpression, 0),
                    new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, VertRoutineArgument::getName, VertRoutineArgument::setName, 0),
                    new BasicMetaProperty<>(NAME_QUOTED, false, VertRoutineArgument::isNameQuoted, VertRoutineArgument::setNameQuoted, 0),
                    new BasicMetaProperty<>(NAME_SCRIPTED, false, VertRoutineArgument::isNameScripted, VertRoutineArgument::setNameScripted, 0),
                    new BasicMetaProperty<>(NAME_SURROGATE, false, VertRoutineArgument::isNameSurrogate, VertRoutineArgument::setNameSurrogate, 0),
                    new BasicMetaProperty<>(NOT_NULL, false, VertRoutineArgument::isNotNull, VertRoutineArgument::setNotNull, 2),
                    new BasicMetaProperty<>(OUTDATED, false, VertRoutineArgument::isOutdated, VertRoutineArgument::setOutdated, 1),
                    new BasicMetaProperty<>(POSITION, (short)0, VertRoutineArgument::getPosition, VertRoutineArgument::setPosition, 1),
                    new BasicMetaProperty<>(STORED_TYPE, ModelConsts.NO_DAS_TYPE, VertRoutineArgument::getStoredType, VertRoutineArgument::setStoredType, 0)
            };
            static final BasicMetaProperty<VertRoutineArgument, ?>[] _REFERENCES = null;
            /**
             * Arguments have no references and no child kinds, which matches hasChildren returning
             * false.
             */
            static BasicMetaObject<VertRoutineArgument> META = new BasicMetaObject<>(ObjectKind.ARGUMENT, VertRoutineArgument.class, LightRoutineArgument::new, LightRoutineArgument::importProperties, LightRoutineArgument._PROPERTIES, LightRoutineArgument._REFERENCES, (BasicMetaObject[]) null);
            LightRoutineArgument(@NotNull BasicMetaObject<VertRoutineArgument> meta) {
              super();
              // Only the shared META instance is accepted. The check runs only when assertions are
              // enabled.
              assert META == meta : "Invalid meta passed";
            }
            @Nullable @Override
            public Routine getParent() {
              return null;
            }
            @Nullable @Override
            public ModPositioningNamingFamily<VertRoutineArgument> getParentFamily() {
              return null;
            }
            @Override
            public VertSchema getSchema_2() {
              return null;
            }
            protected void setStoredHashCode(int hashCode) { myHashCode = hashCode; }
            public int getStoredHashCode() {
              return myHashCode;
            }
            @Nullable @Override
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
            public int getDisplayOrder(@NotNull BasicElement other) {
              if (!(other instanceof VertRoutineArgument)) return 0;
              return VertGeneratedModelUtil.getDisplayOrder(this, (VertRoutineArgument)other);
            }
            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }
            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }
            @Nullable @Override
            public String getComment() {
              return VertGeneratedModelUtil.getComment(this);
            }
            @Override
            public void setComment(@Nullable String comment) {
              VertGeneratedModelUtil.setComment(this, comment);
            }
            @Override
            public boolean isNotNull() {
              return VertGeneratedModelUtil.isNotNull(this);
            }
            @Override
            public void setNotNull(boolean notNull) {
              VertGeneratedModelUtil.setNotNull(this, notNull);
            }
            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }
            /**
             * _compact0 keeps the argument direction in bits 0-2 (mask 7), so its compact code
             * must fit in three bits. Bits 3, 4, 5 and 6 hold Outdated, NameQuoted, NameScripted
             * and NameSurrogate, with masks 8, 16, 32 and 64. Bit 7 is unused.
             */
            @NotNull @Override
            public ArgumentDirection getArgumentDirection() {
              return (ArgumentDirection) PropertyConverter.extractEnum(PropertyConverter.extractCompact(_compact0, 0, 7), PropertyConverter.T_ARGUMENT_DIRECTION);
            }
            @Override
            public void setArgumentDirection(@NotNull ArgumentDirection argumentDirection) {
              checkFrozen();
              // The other flags sharing the byte must survive this write. The shift and mask here
              // must stay 0 and 7, the same as in the getter and the initializer.
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactEnum(argumentDirection), 0, 7);
            }
            @Nullable @Override
            public String getDefaultExpression() {
              return myDefaultExpression;
            }
            @Override
            public void setDefaultExpression(@Nullable String defaultExpression) {
              checkFrozen();
              // A null default expression stays null and is not replaced by a text value.
              myDefaultExpression = VertGeneratedModelUtil.deduplicateNullable(defaultExpression);
            }
            @NotNull @Override
            public String getName() {
              return myName;
            }
            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              // The name is passed through deduplicate, as the initial NO_NAME is, so that equal
              // name strings can share one instance.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }
            /**
             * Each flag's shift and mask pair must agree between getter, setter and initializer.
             * For example, NameQuoted uses shift 4 and mask 16 (1 << 4), so setting it to true
             * affects only bit value 16.
             */
            @Override
            public boolean isNameQuoted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
            }
            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 4, 16);
            }
            @Override
            public boolean isNameScripted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 32));
            }
            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 5, 32);
            }
            @Override
            public boolean isNameSurrogate() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 6, 64));
            }
            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 6, 64);
            }
            @Override
            public boolean isOutdated() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }
            @Override
            public void setOutdated(boolean outdated) {
              // Every setter calls checkFrozen before it changes state. This includes setters that
              // importProperties reaches.
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 3, 8);
            }
            @Override
            public short getPosition() {
              return myPosition;
            }
            @Override
            public void setPosition(short position) {
              checkFrozen();
              // No range check is applied here; any short value is stored as given.
              myPosition = position;
            }
            @NotNull @Override
            public DasType getStoredType() {
              return myStoredType;
            }
            @Override
            public void setStoredType(@NotNull DasType storedType) {
              checkFrozen();
              myStoredType = storedType;
            }
            public boolean hasChildren() {
              return false;
            }
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              // Only values that differ from their defaults are written. For example, an argument
              // with direction IN, position 0 and no other changes exports nothing. Importing that
              // output restores the same state because import falls back to the same defaults.
              ArgumentDirection argumentDirection = getArgumentDirection();
              // The null checks on non-null getters never filter anything; only the comparison
              // with the default decides.
              if (argumentDirection != null && !VertGeneratedModelUtil.eq(argumentDirection, ArgumentDirection.IN)) consumer.accept("ArgumentDirection", PropertyConverter.export(argumentDirection));
              String defaultExpression = getDefaultExpression();
              if (defaultExpression != null) consumer.accept("DefaultExpression", PropertyConverter.export(defaultExpression));
              String name = getName();
              if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) consumer.accept("Name", PropertyConverter.export(name));
              boolean nameQuoted = isNameQuoted();
              if (nameQuoted) consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
              boolean nameScripted = isNameScripted();
              if (nameScripted) consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
              boolean nameSurrogate = isNameSurrogate();
              if (nameSurrogate) consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
              boolean outdated = isOutdated();
              if (outdated) consumer.accept("Outdated", PropertyConverter.export(outdated));
              short position = getPosition();
              // A position of 0 is never exported. After a round trip it is indistinguishable from
              // an unset position.
              if (position != 0) consumer.accept("Position", PropertyConverter.export(position));
              DasType storedType = getStoredType();
              if (storedType != null && !VertGeneratedModelUtil.eq(storedType, ModelConsts.NO_DAS_TYPE)) consumer.accept("StoredType", PropertyConverter.export(storedType));
            }
            public void importProperties(@NotNull NameValueGetter<String> _properties) { importProperties(this, _properties); }
            /**
             * All keys are read first, and then every setter runs. A missing key resets that
             * property to its default rather than keeping the object's current value, so importing
             * into an already filled object overwrites it fully.
             */
            static void importProperties(@NotNull VertRoutineArgument _obj, @NotNull NameValueGetter<String> _properties) {
              String argumentDirection = _properties.get("ArgumentDirection");
              String defaultExpression = _properties.get("DefaultExpression");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String outdated = _properties.get("Outdated");
              String position = _properties.get("Position");
              String storedType = _properties.get("StoredType");
              // The fallbacks must stay equal to the initial field values and to the defaults in
              // _PROPERTIES.
              _obj.setArgumentDirection(argumentDirection != null ? PropertyConverter.importArgumentDirection(argumentDirection) : ArgumentDirection.IN);
              _obj.setDefaultExpression(defaultExpression != null ? PropertyConverter.importString(defaultExpression) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setPosition(position != null ? PropertyConverter.importShort(position) : (short)0);
              // The stored type is parsed with the argument itself as context. Without a
              // StoredType key it becomes NO_DAS_TYPE.
              _obj.setStoredType(storedType != null ? PropertyConverter.importDasType(storedType, _obj) : ModelConsts.NO_DAS_TYPE);
            }
            @NotNull
            public BasicMetaObject<VertRoutineArgument> getMetaObject() {
              return META;
            }
            @Override
            public BasicSchema getSchema() {
              return getSchema_2();
            }
          }
        }
      }
    }
  }
}
