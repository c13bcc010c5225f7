package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicArrangedElement;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModTypedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.basic.BasicTypedElement;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.types.DasType;
import com.intellij.util.containers.JBIterable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * This binds the model to Dbms.VERTICA, with LightRoot.META as its root kind and
   * VertImplModel::new as its factory.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends BaseModel.LightBaseRoot implements VertRoot {
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root has a single child kind, the database.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(
      ObjectKind.ROOT,
      VertRoot.class,
      LightRoot::new,
      LightRoot::importProperties,
      LightRoot._PROPERTIES,
      LightRoot._REFERENCES,
      new BasicMetaObject[]{
        LightDatabase.META
      }
    );

    static final class LightDatabase extends BaseModel.LightBaseRegularElement implements VertDatabase {

      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends BaseModel.LightBaseRegularElement implements VertSchema {

        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        /**
         * Schemas carry one reference property, OWNER_REF, read and written through the owner-ref
         * accessors.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[]{
          new BasicMetaReference<>(
            LightSchema.OWNER_REF,
            VertSchema::getOwnerRef,
            VertSchema::setOwnerRef,
            0)};

        static final class LightTable extends BaseModel.LightBaseRegularElement implements VertTable {

          @NotNull
          public BasicMetaObject<VertTable> getMetaObject() {
            return META;
          }

          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightProjection extends BaseModel.LightBaseRegularElement implements VertProjection {

            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            static final BasicMetaProperty<VertProjection, ?>[] _REFERENCES = null;

            static final class LightProjectionColumn extends BaseModel.LightBaseRegularElement implements VertProjectionColumn {

              LightProjectionColumn(@NotNull BasicMetaObject<VertProjectionColumn> meta) {
                super();
                // Only this class's own META is accepted. The check runs only when assertions are
                // enabled.
                assert META == meta : "Invalid meta passed";
              }

              @Override
              @NotNull
              public DasType getStoredType() {
                DasType myStoredType = this.myStoredType;
                return myStoredType;
              }

              @Override
              public void setStoredType(@NotNull DasType storedType) {
                // checkFrozen runs before the write, so a rejected call leaves the field
                // unchanged. The same order holds in every setter below.
                checkFrozen();
                myStoredType = storedType;
              }

              @Override
              @NotNull
              public String getName() {
                String myName = this.myName;
                return myName;
              }

              @Override
              public void setName(@NotNull String name) {
                checkFrozen();
                // Names pass through deduplicate here and in the field initializer, so every
                // stored name has gone through it.
                myName = VertGeneratedModelUtil.deduplicate(name);
              }

              @Override
              @Nullable
              public String getComment() {
                return myComment;
              }

              @Override
              public void setComment(@Nullable String comment) {
                checkFrozen();
                // A null comment stays allowed; there is no NO_NAME-style placeholder for
                // comments.
                myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
              }

              @Override
              @Nullable
              public Projection getParent() {
                return null;
              }

              @Override
              public BasicSchema getSchema() {
                return getSchema_2();
              }

              @Override
              public VertSchema getSchema_2() {
                return null;
              }

              @Override
              @Nullable
              public ModPositioningNamingFamily<VertProjectionColumn> getParentFamily() {
                return null;
              }

              @NotNull
              public BasicMetaObject<VertProjectionColumn> getMetaObject() {
                return META;
              }

              /**
               * Every property is written, and a key missing from the map falls back to its
               * default. Importing onto an existing column therefore resets any value that the map
               * leaves out rather than keeping it.
               */
              static void importProperties(@NotNull VertProjectionColumn _obj, @NotNull NameValueGetter<String> _properties) {
                String comment = _properties.get("Comment");
                String name = _properties.get("Name");
                String nameQuoted = _properties.get("NameQuoted");
                String nameScripted = _properties.get("NameScripted");
                String nameSurrogate = _properties.get("NameSurrogate");
                String outdated = _properties.get("Outdated");
                String position = _properties.get("Position");
                String storedType = _properties.get("StoredType");
                _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
                // A missing name becomes NO_NAME, and exportProperties omits that same value.
                _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
                _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
                _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
                _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
                _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
                // A missing position becomes 0, which exportProperties also omits.
                _obj.setPosition(position != null ? PropertyConverter.importShort(position) : (short)0);
                // The stored type is converted with _obj passed along as context. A missing type
                // becomes NO_DAS_TYPE.
                _obj.setStoredType(storedType != null ? PropertyConverter.importDasType(storedType, _obj) : ModelConsts.NO_DAS_TYPE);
              }

              public boolean isElementSurrogate() {
                return VertGeneratedModelUtil.isElementSurrogate(this);
              }

              public boolean hasChildren() {
                return false;
              }

              public int getDisplayOrder(@NotNull BasicElement other) {
                // Against any other element kind, no order is expressed (0). Only two projection
                // columns are compared further.
                if (!(other instanceof VertProjectionColumn)) {
                  return 0;
                }
                return VertGeneratedModelUtil.getDisplayOrder(this, (VertProjectionColumn)other);
              }

              public boolean isAutoCreated() {
                return VertGeneratedModelUtil.getAutoCreated(this);
              }

              @Override
              @Nullable
              public String getDefaultExpression() {
                // This class has no field for the default expression. The value goes through
                // VertGeneratedModelUtil, and neither importProperties nor exportProperties
                // touches it.
                return VertGeneratedModelUtil.getDefaultExpression(this);
              }

              @Override
              public void setDefaultExpression(@Nullable String defaultExpression) {
                VertGeneratedModelUtil.setDefaultExpression(this, defaultExpression);
              }

              @Override
              public boolean isNotNull() {
                // The not-null flag is also handled outside this object's fields and is left out
                // of import and export.
                return VertGeneratedModelUtil.isNotNull(this);
              }

              @Override
              public void setNotNull(boolean notNull) {
                VertGeneratedModelUtil.setNotNull(this, notNull);
              }

              @Nullable
              public String getRealName() {
                return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
              }

              @Nullable
              public String getNaturalName() {
                return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
              }

              @NotNull
              public Iterable<? extends BasicElement> getPredecessors() {
                JBIterable predecessors = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
                return predecessors;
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
               * Each value equal to its default is skipped, and importProperties restores exactly
               * those defaults for absent keys. An export followed by an import gives the same
               * values, provided both sides keep the same defaults.
               */
              @Override
              public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
                String comment = getComment();
                // A comment is written whenever it is non-null, since null is its default.
                if (comment != null) consumer.accept("Comment", PropertyConverter.export(comment));
                String name = getName();
                if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) consumer.accept("Name", PropertyConverter.export(name));
                boolean nameQuoted = isNameQuoted();
                // The flags are written only when true, because false is what import assumes for
                // an absent key.
                if (nameQuoted) consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
                boolean nameScripted = isNameScripted();
                if (nameScripted) consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
                boolean nameSurrogate = isNameSurrogate();
                if (nameSurrogate) consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
                boolean outdated = isOutdated();
                if (outdated) consumer.accept("Outdated", PropertyConverter.export(outdated));
                short position = getPosition();
                // Position 0 is left out, matching the (short)0 fallback on import.
                if (position != 0) consumer.accept("Position", PropertyConverter.export(position));
                DasType storedType = getStoredType();
                // A stored type equal to NO_DAS_TYPE is left out, matching the import fallback.
                if (storedType != null && !VertGeneratedModelUtil.eq(storedType, ModelConsts.NO_DAS_TYPE)) consumer.accept("StoredType", PropertyConverter.export(storedType));
              }

              /**
               * The instance form delegates to the static importer that META also uses, so both
               * paths apply identical defaults.
               */
              public void importProperties(@NotNull NameValueGetter<String> _properties) {
                importProperties(this, _properties);
              }

              // packed flags: outdated (bit 0), nameQuoted (bit 1), nameScripted (bit 2), nameSurrogate (bit 3)
              private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 255 & 8) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 255 & 4) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 255 & 2) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 255 & 1));

              @Override
              public boolean isNameQuoted() {
                // The shift 1 and mask 255 & 2 (= 2) must match the flag layout above. A different
                // shift or mask here would read another flag's bit.
                return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 255 & 2));
              }

              @Override
              public void setNameQuoted(boolean nameQuoted) {
                checkFrozen();
                // Only the nameQuoted bit is replaced; the other three flags in _compact0 are
                // carried over. With the layout above, byte 0b0101 (outdated, nameScripted)
                // becomes 0b0111 when this is set to true.
                _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 1, 255 & 2);
              }

              @Override
              public boolean isNameScripted() {
                // Shift 2 and mask 4 select the nameScripted bit from the layout above.
                return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 255 & 4));
              }

              @Override
              public void setNameScripted(boolean nameScripted) {
                checkFrozen();
                // Writes bit 2 only; this must use the same shift and mask as isNameScripted.
                _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 2, 255 & 4);
              }

              @Override
              public boolean isNameSurrogate() {
                // Shift 3 and mask 8 select the nameSurrogate bit from the layout above.
                return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 255 & 8));
              }

              @Override
              public void setNameSurrogate(boolean nameSurrogate) {
                checkFrozen();
                // Writes bit 3 only; this must use the same shift and mask as isNameSurrogate.
                _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 3, 255 & 8);
              }

              @Override
              public boolean isOutdated() {
                // Shift 0 and mask 1 select the outdated bit from the layout above.
                return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 255 & 1));
              }

              @Override
              public void setOutdated(boolean outdated) {
                checkFrozen();
                // Writes bit 0 only; this must use the same shift and mask as isOutdated.
                _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 255 & 1);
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

              @Nullable
              private String myComment = null;
              @NotNull
              private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
              private short myPosition = 0;
              @NotNull
              private DasType myStoredType = ModelConsts.NO_DAS_TYPE;

              /**
               * This is not computed from the fields. It holds whatever setStoredHashCode last
               * stored, or 0 before that.
               */
              private int myHashCode;

              protected void setStoredHashCode(int hashCode) {
                myHashCode = hashCode;
              }

              public int getStoredHashCode() {
                return myHashCode;
              }

              /**
               * The defaults listed here must match the field initializers, the fallbacks in
               * importProperties and the skip checks in exportProperties. If one changes alone,
               * export and import stop agreeing.
               */
              static final BasicMetaProperty<VertProjectionColumn, ?>[] _PROPERTIES = new BasicMetaProperty[]{
                new BasicMetaProperty<VertProjectionColumn, String>(
                  COMMENT,
                  null,
                  BasicNamedElement::getComment,
                  BasicModNamedElement::setComment,
                  0),
                new BasicMetaProperty<VertProjectionColumn, String>(
                  LightProjectionColumn.DEFAULT_EXPRESSION,
                  null,
                  BasicTypedElement::getDefaultExpression,
                  BasicModTypedElement::setDefaultExpression,
                  2),
                new BasicMetaProperty<VertProjectionColumn, String>(
                  NAME,
                  ModelConsts.NO_NAME,
                  BasicNamedElement::getName,
                  BasicModNamedElement::setName,
                  0),
                new BasicMetaProperty<VertProjectionColumn, Boolean>(
                  NAME_QUOTED,
                  false,
                  BasicNamedElement::isNameQuoted,
                  BasicModNamedElement::setNameQuoted,
                  0),
                new BasicMetaProperty<VertProjectionColumn, Boolean>(
                  NAME_SCRIPTED,
                  false,
                  BasicNamedElement::isNameScripted,
                  BasicModNamedElement::setNameScripted,
                  0),
                new BasicMetaProperty<VertProjectionColumn, Boolean>(
                  NAME_SURROGATE,
                  false,
                  BasicNamedElement::isNameSurrogate,
                  BasicModNamedElement::setNameSurrogate,
                  0),
                new BasicMetaProperty<VertProjectionColumn, Boolean>(
                  NOT_NULL,
                  false,
                  BasicTypedElement::isNotNull,
                  BasicModTypedElement::setNotNull,
                  2),
                new BasicMetaProperty<VertProjectionColumn, Boolean>(
                  OUTDATED,
                  false,
                  BasicElement::isOutdated,
                  BasicModElement::setOutdated,
                  0x1),
                new BasicMetaProperty<VertProjectionColumn, Short>(
                  POSITION,
                  (short)0,
                  BasicArrangedElement::getPosition,
                  BasicModArrangedElement::setPosition,
                  0x1),
                new BasicMetaProperty<VertProjectionColumn, DasType>(
                  LightProjectionColumn.STORED_TYPE,
                  ModelConsts.NO_DAS_TYPE,
                  BasicTypedElement::getStoredType,
                  BasicModTypedElement::setStoredType,
                  0)
              };
              /**
               * Projection columns declare no reference properties.
               */
              static final BasicMetaProperty<VertProjectionColumn, ?>[] _REFERENCES = null;

              /**
               * The children array is null, so this kind has no nested element kinds; this agrees
               * with hasChildren returning false.
               */
              static BasicMetaObject<VertProjectionColumn> META = new BasicMetaObject<>(
                ObjectKind.COLUMN,
                VertProjectionColumn.class,
                LightProjectionColumn::new,
                LightProjectionColumn::importProperties,
                LightProjectionColumn._PROPERTIES,
                LightProjectionColumn._REFERENCES,
                null
              );

            }
          }

          /**
           * Tables may contain checks, columns, foreign keys, indexes, keys and projections.
           * Projections in turn hold LightProjectionColumn elements.
           */
          static BasicMetaObject<VertTable> META = new BasicMetaObject<>(
            ObjectKind.TABLE,
            VertTable.class,
            LightTable::new,
            LightTable::importProperties,
            LightTable._PROPERTIES,
            LightTable._REFERENCES,
            new BasicMetaObject[]{
              LightCheck.META,
              LightTableColumn.META,
              LightForeignKey.META,
              LightIndex.META,
              LightKey.META,
              LightProjection.META
            }
          );

        }

      }

    }

  }
}
