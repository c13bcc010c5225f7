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
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.types.DasType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * Registers this model for Vertica, with LightRoot.META as root and the constructor reference as
   * the factory for new models.
   */
  public final static BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * The root's only child kind is the database, and the root has no references.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new,
                                                                  LightRoot::importProperties,
                                                                  LightRoot._PROPERTIES,
                                                                  LightRoot._REFERENCES,
                                                                  new BasicMetaObject[]{LightDatabase.META}
    );

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {

      @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {

        @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        /**
         * A schema carries one reference, its owner.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = {
          new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0),
        };

        static final class LightView extends LightBaseRegularElement implements VertView {

          @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          static final BasicMetaProperty<VertView, ?>[] _REFERENCES = null;

          /**
           * The view's only child kind is the view column.
           */
          static BasicMetaObject<VertView> META = new BasicMetaObject<>(ObjectKind.VIEW, VertView.class, LightView::new,
                                                                        LightView::importProperties,
                                                                        LightView._PROPERTIES,
                                                                        LightView._REFERENCES,
                                                                        new BasicMetaObject[]{LightViewColumn.META}
          );

          @Override
          @NotNull
          public BasicMetaObject<VertView> getMetaObject() {
            return META;
          }

          static final class LightViewColumn extends LightBaseRegularElement implements VertViewColumn {
            /**
             * Assigned only through setStoredHashCode; nothing in this class computes it, so it
             * stays 0 until set.
             */
            private int myHashCode;
            // flags: outdated (bit 0), name quoted (bit 1), name scripted (bit 2), name surrogate (bit 3)
            private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

            @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

            /**
             * Kept as a short, so positions range from -32768 to 32767; import reads it with
             * importShort.
             */
            private short myPosition = (short)0;

            @NotNull private DasType myStoredType = ModelConsts.NO_DAS_TYPE;

            static final BasicMetaProperty<VertViewColumn, ?>[] _PROPERTIES = {
              new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
              new BasicMetaProperty<>(COMPUTED, false, BasicTableOrViewColumn::isComputed, BasicModTableOrViewColumn::setComputed, 2),
              new BasicMetaProperty<>(DEFAULT_EXPRESSION, null, BasicTypedElement::getDefaultExpression, BasicModTypedElement::setDefaultExpression, 2),
              new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(NOT_NULL, false, BasicTypedElement::isNotNull, BasicModTypedElement::setNotNull, 2),
              new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(POSITION, (short)0, BasicArrangedElement::getPosition, BasicModArrangedElement::setPosition, 1),
              new BasicMetaProperty<>(STORED_TYPE, ModelConsts.NO_DAS_TYPE, BasicTypedElement::getStoredType, BasicModTypedElement::setStoredType, 0),
            };

            static final BasicMetaProperty<VertViewColumn, ?>[] _REFERENCES = null;

            /**
             * No child kinds, no references; the properties listed in _PROPERTIES are all it
             * carries.
             */
            static BasicMetaObject<VertViewColumn> META = new BasicMetaObject<>(ObjectKind.COLUMN, VertViewColumn.class, LightViewColumn::new,
                                                                                LightViewColumn::importProperties,
                                                                                LightViewColumn._PROPERTIES,
                                                                                LightViewColumn._REFERENCES,
                                                                                (BasicMetaObject[])null
            );

            LightViewColumn(@NotNull BasicMetaObject<VertViewColumn> meta) {
              super();
              // Only this class's own META is accepted, and META's factory passes exactly that.
              // The check runs only with assertions enabled.
              assert META == meta : "Invalid meta passed";
            }

            /**
             * A view column here reports no parent, major object, parent family or schema.
             */
            @Override
            @Nullable
            public View getParent() {
              return null;
            }

            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @Override
            @Nullable
            public ModPositioningNamingFamily<VertViewColumn> getParentFamily() {
              return null;
            }

            @Override
            public VertSchema getSchema_2() {
              return null;
            }

            /**
             * Pairs with getStoredHashCode; the value is stored as given.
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
              return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
            }

            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            public int getDisplayOrder(@NotNull BasicElement other) {
              // Order is defined only between view columns; any other element gets 0.
              if (!(other instanceof VertViewColumn)) return 0;
              return VertGeneratedModelUtil.getDisplayOrder(this, ((VertViewColumn)other));
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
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
              checkFrozen();
              // The name goes through deduplicate, as the field initializer's does. checkFrozen
              // runs first, so a frozen element is never changed.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public boolean isNameQuoted() {
              // Bit 1 of _compact0 (shift 1, mask 2). The getter, the setter and the field
              // initializer must use the same shift and mask, or the flags overlap.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 1, 2);
            }

            @Override
            public boolean isNameScripted() {
              // Bit 2 (shift 2, mask 4).
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
            }

            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 2, 4);
            }

            @Override
            public boolean isNameSurrogate() {
              // Bit 3 (shift 3, mask 8).
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }

            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 3, 8);
            }

            @Override
            public boolean isOutdated() {
              // Bit 0 (shift 0, mask 1). With all four flags set, _compact0 is 15, that is 1 + 2 +
              // 4 + 8.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 1);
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
             * Matches the null child kinds in META: a view column never has children.
             */
            public boolean hasChildren() {
              return false;
            }

            /**
             * Writes only values that differ from their defaults, the inverse of importProperties.
             * A column named "c1" at position 3 with no flags exports just Name and Position, and
             * importing that restores the same state. Comment, computed, default expression and
             * not-null go through VertGeneratedModelUtil and are not written here.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              String name;
              // An unnamed column holds NO_NAME and exports no Name key; import turns the missing
              // key back into NO_NAME.
              if ((name = getName()) != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) {
                consumer.accept("Name", PropertyConverter.export(name));
              }
              boolean nameQuotedX;
              if ((nameQuotedX = isNameQuoted()) != false) {
                consumer.accept("NameQuoted", PropertyConverter.export(nameQuotedX));
              }
              boolean nameScriptedX;
              if ((nameScriptedX = isNameScripted()) != false) {
                consumer.accept("NameScripted", PropertyConverter.export(nameScriptedX));
              }
              boolean nameSurrogateX;
              if ((nameSurrogateX = isNameSurrogate()) != false) {
                consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogateX));
              }
              boolean outdatedX;
              if ((outdatedX = isOutdated()) != false) {
                consumer.accept("Outdated", PropertyConverter.export(outdatedX));
              }
              short positionX;
              // Position 0 is the default and is left out; import restores 0 when the key is
              // absent.
              if ((positionX = getPosition()) != (short)0) {
                consumer.accept("Position", PropertyConverter.export(positionX));
              }
              DasType storedTypeX;
              if ((storedTypeX = getStoredType()) != null && !VertGeneratedModelUtil.eq(storedTypeX, ModelConsts.NO_DAS_TYPE)) {
                consumer.accept("StoredType", PropertyConverter.export(storedTypeX));
              }
            }

            public void importProperties(@NotNull NameValueGetter<String> properties) {
              importProperties(this, properties);
            }

            /**
             * Rebuilds every exported property from the given map. A missing key resets that
             * property to its default instead of keeping the current value, so importing only
             * {"Name": "c1"} leaves position 0, the four flags false and the stored type
             * NO_DAS_TYPE. Each setter calls checkFrozen, so this fails on a frozen element.
             */
            static void importProperties(@NotNull VertViewColumn obj, @NotNull NameValueGetter<String> properties) {
              // All lookups happen before any setter runs, so a failing lookup leaves the object
              // unchanged.
              String nameX = properties.get("Name");
              String nameQuotedX = properties.get("NameQuoted");
              String nameScriptedX = properties.get("NameScripted");
              String nameSurrogateX = properties.get("NameSurrogate");
              String outdatedX = properties.get("Outdated");
              String positionX = properties.get("Position");
              String storedTypeX = properties.get("StoredType");
              obj.setName(nameX != null ? PropertyConverter.importString(nameX) : ModelConsts.NO_NAME);
              obj.setNameQuoted(nameQuotedX != null ? PropertyConverter.importBoolean(nameQuotedX) : false);
              obj.setNameScripted(nameScriptedX != null ? PropertyConverter.importBoolean(nameScriptedX) : false);
              obj.setNameSurrogate(nameSurrogateX != null ? PropertyConverter.importBoolean(nameSurrogateX) : false);
              obj.setOutdated(outdatedX != null ? PropertyConverter.importBoolean(outdatedX) : false);
              obj.setPosition(positionX != null ? PropertyConverter.importShort(positionX) : (short)0);
              // The column itself is passed to importDasType when reading the type. A missing key
              // gives NO_DAS_TYPE, which export skips, so the round trip holds.
              obj.setStoredType(storedTypeX != null ? PropertyConverter.importDasType(storedTypeX, obj) : ModelConsts.NO_DAS_TYPE);
            }

            @NotNull
            public BasicMetaObject<VertViewColumn> getMetaObject() {
              return META;
            }

            /**
             * Delegates to getSchema_2, which returns null, so this returns null too.
             */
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
