package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicArrangedElement;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModTableColumn;
import com.intellij.database.model.basic.BasicModTableOrViewColumn;
import com.intellij.database.model.basic.BasicModTypedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicTableColumn;
import com.intellij.database.model.basic.BasicTableOrViewColumn;
import com.intellij.database.model.basic.BasicTypedElement;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.types.DasType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  /**
   * Model metadata for Vertica. Its root kind is LightRoot.META, and the VertImplModel constructor
   * creates each model.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends BaseModel.LightBaseRoot implements VertRoot {

    private int myHashCode;

    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * Root metadata. LightDatabase is the only child kind listed under the root.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties,
                                                                (BasicMetaProperty[]) _PROPERTIES, (BasicMetaProperty[]) _REFERENCES,
                                                                new BasicMetaObject[] {LightDatabase.META});

    static final class LightDatabase extends BaseModel.LightBaseRegularElement implements VertDatabase {

      private int myHashCode;

      @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends BaseModel.LightBaseRegularElement implements VertSchema {

        private int myHashCode;

        @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        /**
         * Schemas declare one reference property, the owner reference.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = {
          (BasicMetaProperty) new BasicMetaReference(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        static final class LightTable extends BaseModel.LightBaseRegularElement implements VertTable {

          private int myHashCode;

          @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightCheck extends BaseModel.LightBaseRegularElement implements VertCheck {
          }

          static final class LightTableColumn extends BaseModel.LightBaseRegularElement implements VertTableColumn {

            // Boolean flags packed into one byte: notNull, outdated, nameQuoted, nameScripted, nameSurrogate
            private byte _compact0;
            @Nullable private String myDefaultExpression;
            @NotNull private String myName;
            private short myPosition;
            @NotNull private DasType myStoredType;
            private BasicReference mySequence;

            private int myHashCode;

            {
              myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
              // All five flags start false, so the byte starts at 0. Each term pairs a bit index
              // with its mask, from index 4 with 0x10 down to index 0 with 0x1. The getters and
              // setters below must use the same pairs, or one flag will read or overwrite another
              // flag's bit.
              _compact0 = (byte)(
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 0x10) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 0x8) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 0x4) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 0x2) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 0x1)
              );
              // Position 0 and NO_DAS_TYPE are also the values exportProperties leaves out, so a
              // fresh column exports only what was later set on it.
              myPosition = (short)0;
              myStoredType = ModelConsts.NO_DAS_TYPE;
            }

            /**
             * The second argument of each entry is that property's default. It must agree with the
             * field initializers above and with the values exportProperties skips, or the declared
             * default and the exported form disagree.
             */
            static final BasicMetaProperty<VertTableColumn, ?>[] _PROPERTIES = {
              new BasicMetaProperty(AUTO_INC, false, BasicTableColumn::isAutoInc, BasicModTableColumn::setAutoInc, 2),
              new BasicMetaProperty(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
              new BasicMetaProperty(COMPUTED, false, BasicTableOrViewColumn::isComputed, BasicModTableOrViewColumn::setComputed, 2),
              new BasicMetaProperty(DEFAULT_EXPRESSION, null, BasicTypedElement::getDefaultExpression, BasicModTypedElement::setDefaultExpression, 0),
              new BasicMetaProperty(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty(NOT_NULL, false, BasicTypedElement::isNotNull, BasicModTypedElement::setNotNull, 0),
              new BasicMetaProperty(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty(POSITION, (short)0, BasicArrangedElement::getPosition, BasicModArrangedElement::setPosition, 1),
              new BasicMetaProperty(SEQUENCE_IDENTITY, null, BasicTableColumn::getSequenceIdentity, BasicModTableColumn::setSequenceIdentity, 2),
              new BasicMetaProperty(STORED_TYPE, ModelConsts.NO_DAS_TYPE, BasicTypedElement::getStoredType, BasicModTypedElement::setStoredType, 0)
            };

            /**
             * The sequence reference is the only reference property of a column. exportProperties
             * writes it last.
             */
            static final BasicMetaProperty<VertTableColumn, ?>[] _REFERENCES = {
              (BasicMetaProperty) new BasicMetaReference(SEQUENCE_REF, VertTableColumn::getSequenceRef, VertTableColumn::setSequenceRef, 0)
            };

            static BasicMetaObject<VertTableColumn> META = new BasicMetaObject(ObjectKind.COLUMN, VertTableColumn.class, LightTableColumn::new, LightTableColumn::importProperties,
                                                                               (BasicMetaProperty[]) _PROPERTIES, (BasicMetaProperty[]) _REFERENCES, (BasicMetaObject[]) null);

            /**
             * The assertion runs only when assertions are enabled. Callers must pass this class's
             * own META.
             */
            LightTableColumn(@NotNull BasicMetaObject<VertTableColumn> meta) {
              super();
              assert META == meta : "Invalid meta passed";
            }

            /**
             * This light column keeps no link to a major object, table, family or schema, so these
             * accessors always return null.
             */
            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @Nullable
            @Override
            public Table getParent() {
              return null;
            }

            @Override
            @Nullable
            public ModPositioningNamingFamily<VertTableColumn> getParentFamily() {
              return null;
            }

            @Override
            public VertSchema getSchema_2() {
              return null;
            }

            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            public int getStoredHashCode() {
              return myHashCode;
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

            /**
             * A column is ordered only against other Vertica table columns. Any other element gets
             * 0.
             */
            @NotNull
            public int getDisplayOrder(@NotNull BasicElement other) {
              if (!(other instanceof VertTableColumn)) {
                return 0;
              }
              return VertGeneratedModelUtil.getDisplayOrder(this, (VertTableColumn) other);
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            /**
             * Auto-increment, sequence identity, comment and the computed flag have no field in
             * this class. Reads and writes of them go through VertGeneratedModelUtil.
             */
            @Override
            public boolean isAutoInc() {
              return VertGeneratedModelUtil.isAutoInc(this);
            }

            @Override
            public void setAutoInc(boolean autoInc) {
              VertGeneratedModelUtil.setAutoInc(this, autoInc);
            }

            @Override
            @Nullable
            public SequenceIdentity getSequenceIdentity() {
              return VertGeneratedModelUtil.getSequenceIdentity(this);
            }

            @Override
            public void setSequenceIdentity(@Nullable SequenceIdentity sequenceIdentity) {
              VertGeneratedModelUtil.setSequenceIdentity(this, sequenceIdentity);
            }

            @Nullable
            @Override
            public String getComment() {
              return VertGeneratedModelUtil.getComment(this);
            }

            @Override
            public void setComment(@Nullable String comment) {
              VertGeneratedModelUtil.setComment(this, comment);
            }

            @Override
            public boolean isComputed() {
              return VertGeneratedModelUtil.isComputed(this);
            }

            @Override
            public void setComputed(boolean computed) {
              VertGeneratedModelUtil.setComputed(this, computed);
            }

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Nullable
            @Override
            public String getDefaultExpression() {
              return myDefaultExpression;
            }

            @Override
            public void setDefaultExpression(@Nullable String defaultExpression) {
              checkFrozen();
              // The expression may be null, so it goes through deduplicateNullable. The name in
              // setName is not nullable and goes through deduplicate.
              myDefaultExpression = VertGeneratedModelUtil.deduplicateNullable(defaultExpression);
            }

            @Override
            public boolean isNotNull() {
              // Bit layout of _compact0: notNull is bit 0 (mask 1), outdated bit 1 (mask 2),
              // nameQuoted bit 2 (mask 4), nameScripted bit 3 (mask 8), nameSurrogate bit 4 (mask
              // 16). For example, a column that is not null and has a quoted name holds binary
              // 00101, which is 5.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setNotNull(boolean notNull) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(notNull), 0, 1);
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
            public boolean isOutdated() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
            }

            @Override
            public short getPosition() {
              return myPosition;
            }

            @Override
            public void setPosition(short position) {
              checkFrozen();
              myPosition = position;
            }

            @Override
            @NotNull
            public DasType getStoredType() {
              return myStoredType;
            }

            @Override
            public void setStoredType(@NotNull DasType storedType) {
              checkFrozen();
              // The stored type is kept as given, without deduplication.
              myStoredType = storedType;
            }

            /**
             * The resolved sequence is never returned here. Callers that need the target go
             * through getSequenceRef or getSequenceRefInfo.
             */
            @Override
            @Nullable
            public VertSequence getSequence() {
              return null;
            }

            @Override
            @Nullable
            public BasicReferenceInfo<? extends VertSequence> getSequenceRefInfo() {
              // The info is built from the stored reference, which is null when no sequence has
              // been set.
              return BasicReferenceInfo.create(this, SEQUENCE_REF, getSequenceRef());
            }

            @Override
            @Nullable
            public BasicReference getSequenceRef() {
              return mySequence;
            }

            @Override
            public void setSequenceRef(@Nullable BasicReference ref) {
              mySequence = ref;
            }

            public boolean hasChildren() {
              return false;
            }

            /**
             * Only values that differ from their defaults are written. A null default expression,
             * the NO_NAME name, false flags, position 0 and NO_DAS_TYPE produce no entry, so a
             * missing key stands for the default. Auto-increment, comment, computed and sequence
             * identity are not written by this method. The sequence reference is passed to the
             * reference importer unconditionally, even when it is null.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              String defaultExpression = this.getDefaultExpression();
              if (defaultExpression != null) {
                consumer.accept("DefaultExpression", PropertyConverter.export(defaultExpression));
              }
              final String name = this.getName();
              if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) {
                consumer.accept("Name", PropertyConverter.export(name));
              }
              boolean nameQuoted = this.isNameQuoted();
              if (nameQuoted) {
                consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
              }
              boolean nameScripted = this.isNameScripted();
              if (nameScripted) {
                consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
              }
              boolean nameSurrogate = this.isNameSurrogate();
              if (nameSurrogate) {
                consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
              }
              boolean notNull = this.isNotNull();
              if (notNull) {
                consumer.accept("NotNull", PropertyConverter.export(notNull));
              }
              boolean outdated = this.isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              // Position is a short, and 0 counts as unset, so a column actually at position 0 is
              // not exported.
              final short position = this.getPosition();
              if (position != 0) {
                consumer.accept("Position", PropertyConverter.export(position));
              }
              final DasType storedType = this.getStoredType();
              if (storedType != null && !VertGeneratedModelUtil.eq(storedType, ModelConsts.NO_DAS_TYPE)) {
                consumer.accept("StoredType", PropertyConverter.export(storedType));
              }
              BasicReference sequence = this.getSequenceRef();
              VertGeneratedModelUtil.refImporter().exportReference(sequence, SEQUENCE_REF, consumer);
            }

            /**
             * Instance form of the static importer that META registers, so both paths import
             * properties the same way.
             */
            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }
          }
        }
      }
    }
  }
}
