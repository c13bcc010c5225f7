package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicArrangedElement;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModTableOrViewColumn;
import com.intellij.database.model.basic.BasicModTypedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.basic.BasicTableOrViewColumn;
import com.intellij.database.model.basic.BasicTypedElement;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.types.DasType;
import com.intellij.util.containers.JBIterable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * This is the model-level meta for Vertica. The root meta above defines what the tree can
   * contain.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);


  static final class LightRoot extends BaseModel.LightBaseRoot implements VertRoot {
    /**
     * The root declares no reference properties.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The database is the only child kind of the root.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class,
      LightRoot::new, LightRoot::importProperties, LightRoot._PROPERTIES, _REFERENCES, new BasicMetaObject[]{LightDatabase.META});


    static final class LightDatabase extends BaseModel.LightBaseRegularElement implements VertDatabase {
      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;


      static final class LightHSchema extends BaseModel.LightBaseRegularElement implements VertHSchema {
        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        static final BasicMetaProperty<VertHSchema, ?>[] _REFERENCES = null;


        static final class LightForeignTable extends BaseModel.LightBaseRegularElement implements VertForeignTable {
          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          static final BasicMetaProperty<VertForeignTable, ?>[] _REFERENCES = null;


          static final class LightForeignTableColumn extends BaseModel.LightBaseRegularElement implements VertForeignTableColumn {
            private int myHashCode;
            // boolean flags packed into one byte: NameSurrogate, NameScripted, NameQuoted, Outdated
            private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3 , 8) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2 , 4) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1 , 2) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0 , 1));
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            private short myPosition = 0;
            @NotNull
            private DasType myStoredType = ModelConsts.NO_DAS_TYPE;
            static final BasicMetaProperty<VertForeignTableColumn, ?>[] _PROPERTIES = new BasicMetaProperty[]{
              new BasicMetaProperty<>(LightForeignTableColumn.COMMENT, null,
                BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
              new BasicMetaProperty<>(LightForeignTableColumn.COMPUTED, false,
                BasicTableOrViewColumn::isComputed, BasicModTableOrViewColumn::setComputed, 2),
              new BasicMetaProperty<>(LightForeignTableColumn.DEFAULT_EXPRESSION, null,
                BasicTypedElement::getDefaultExpression, BasicModTypedElement::setDefaultExpression, 2),
              new BasicMetaProperty<>(LightForeignTableColumn.NAME, ModelConsts.NO_NAME,
                BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(LightForeignTableColumn.NAME_QUOTED, false,
                BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(LightForeignTableColumn.NAME_SCRIPTED, false,
                BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(LightForeignTableColumn.NAME_SURROGATE, false,
                BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(LightForeignTableColumn.NOT_NULL, false,
                BasicTypedElement::isNotNull, BasicModTypedElement::setNotNull, 2),
              new BasicMetaProperty<>(LightForeignTableColumn.OUTDATED, false,
                BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(LightForeignTableColumn.POSITION, (short) 0,
                BasicArrangedElement::getPosition, BasicModArrangedElement::setPosition, 1),
              new BasicMetaProperty<>(LightForeignTableColumn.STORED_TYPE, ModelConsts.NO_DAS_TYPE,
                BasicTypedElement::getStoredType, BasicModTypedElement::setStoredType, 0)};
            /**
             * No reference properties are declared for this kind.
             */
            static final BasicMetaProperty<VertForeignTableColumn, ?>[] _REFERENCES = null;
            /**
             * The null child array means a foreign-table column has no nested element kinds.
             * _PROPERTIES provides the property table used by this meta object.
             */
            static BasicMetaObject<VertForeignTableColumn> META = new BasicMetaObject<>(ObjectKind.COLUMN, VertForeignTableColumn.class,
              LightForeignTableColumn::new, LightForeignTableColumn::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject[]) null);

            LightForeignTableColumn(@NotNull BasicMetaObject<VertForeignTableColumn> meta) {
              // Only this class's own META is accepted. The check runs only when assertions are
              // enabled.
              assert META == meta : "Invalid meta passed";
            }

            @Nullable
            @Override
            public ForeignTable getParent() {
              // This light column keeps no parent link. getParent, getMajorObject, getParentFamily
              // and getSchema_2 always return null here.
              return null;
            }

            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @Nullable
            @Override
            public ModPositioningNamingFamily<VertForeignTableColumn> getParentFamily() {
              return null;
            }

            @Override
            public VertHSchema getSchema_2() {
              return null;
            }

            /**
             * The stored hash is kept as given. It is neither exported nor imported.
             */
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            public int getStoredHashCode() {
              return myHashCode;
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
              JBIterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
              return predecessors;
            }

            @NotNull
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @NotNull
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Columns are ordered only against other foreign-table columns. Any other element
              // compares as equal (0).
              if (!(other instanceof VertForeignTableColumn)) return 0;
              return VertGeneratedModelUtil.getDisplayOrder(this, (VertForeignTableColumn)other);
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              String s = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
              return s;
            }

            @NotNull
            public String getDisplayName() {
              String displayName = VertGeneratedModelUtil.getDisplayName(this);
              return displayName;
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

            @Nullable
            @Override
            public String getDefaultExpression() {
              return VertGeneratedModelUtil.getDefaultExpression(this);
            }

            @Override
            public void setDefaultExpression(@Nullable String defaultExpression) {
              VertGeneratedModelUtil.setDefaultExpression(this, defaultExpression);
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

            @NotNull
            @Override
            public String getName() {
              return myName;
            }

            @Override
            public void setName(@NotNull String name) {
              // Every setter checks the frozen state before touching the field, so a rejected
              // write leaves the element unchanged.
              checkFrozen();
              // The name is stored only as returned by deduplicate, the same way the field's
              // initial NO_NAME is stored.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public boolean isNameQuoted() {
              // Reads bit 1 (mask 2). The pair must match setNameQuoted and the initializer, or
              // the flag would read another flag's bit.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0 , 1 , 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // Rewrites only the masked bit. The other three flags in the byte keep their values.
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted) , 1 , 2);
            }

            @Override
            public boolean isNameScripted() {
              // NameScripted uses bit 2 (mask 4).
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0 , 2 , 4));
            }

            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted) , 2 , 4);
            }

            @Override
            public boolean isNameSurrogate() {
              // NameSurrogate uses bit 3 (mask 8).
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0 , 3 , 8));
            }

            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate) , 3 , 8);
            }

            @Override
            public boolean isOutdated() {
              // Outdated uses bit 0 (mask 1).
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0 , 0 , 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated) , 0 , 1);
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

            @NotNull
            @Override
            public DasType getStoredType() {
              return myStoredType;
            }

            @Override
            public void setStoredType(@NotNull DasType storedType) {
              checkFrozen();
              myStoredType = storedType;
            }

            /**
             * Matches META, which declares no child kinds.
             */
            public boolean hasChildren() {
              return false;
            }

            /**
             * Properties at their default value are skipped: empty name, false flags, position 0
             * and no stored type. Import restores exactly those defaults for missing keys. Keys
             * and defaults here must stay in step with importProperties. Comment, Computed,
             * DefaultExpression and NotNull are not written here, and import does not read them.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              String name = getName();
              // The null check cannot succeed under the @NotNull contract of getName. Only the
              // NO_NAME comparison decides whether the name is written.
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
              // Position 0 counts as unset and is not written. A real position of 0 comes back
              // through the import default.
              if (position != 0) consumer.accept("Position", PropertyConverter.export(position));
              DasType storedType = getStoredType();
              if (storedType != null && !VertGeneratedModelUtil.eq(storedType, ModelConsts.NO_DAS_TYPE)) consumer.accept("StoredType", PropertyConverter.export(storedType));
            }

            /**
             * The instance form delegates to the static importer that META references.
             */
            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            /**
             * Every property is written, whether or not its key is present. Missing keys fall back
             * to the defaults that exportProperties leaves out, so importing onto an existing
             * column resets any absent property rather than keeping it.
             */
            static void importProperties(@NotNull VertForeignTableColumn _obj, @NotNull NameValueGetter<String> _properties) {
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String outdated = _properties.get("Outdated");
              String position = _properties.get("Position");
              String storedType = _properties.get("StoredType");
              // The default goes through setName too, so it is deduplicated the same way as an
              // imported name.
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setPosition(position != null ? PropertyConverter.importShort(position) : (short) 0);
              // The column itself is passed along so the type text is parsed in this element's
              // context.
              _obj.setStoredType(storedType != null ? PropertyConverter.importDasType(storedType, _obj) : ModelConsts.NO_DAS_TYPE);
            }

            @NotNull
            public BasicMetaObject<VertForeignTableColumn> getMetaObject() {
              return META;
            }

            @Override
            public BasicSchema getSchema() {
              // Delegates to getSchema_2, so this also returns null for this class.
              return getSchema_2();
            }
          }

          /**
           * Columns are the only child kind of a foreign table.
           */
          static BasicMetaObject<VertForeignTable> META = new BasicMetaObject<>(ObjectKind.FOREIGN_TABLE, VertForeignTable.class,
            LightForeignTable::new, LightForeignTable::importProperties, LightForeignTable._PROPERTIES, _REFERENCES,
            new BasicMetaObject[]{LightForeignTableColumn.META});

          @NotNull
          public BasicMetaObject<VertForeignTable> getMetaObject() {
            return META;
          }
        }
      }
    }
  }
}
