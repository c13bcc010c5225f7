package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModCheck;
import com.intellij.database.model.basic.BasicModForeignKey;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.model.properties.SourceError;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * This is the Vertica meta model. It binds the root meta, the VertModel interface and the
   * constructor used to create model instances.
   */
  public static final @NotNull BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    /**
     * The root meta lists LightDatabase.META as its child kind, so databases sit directly under
     * the root.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT, VertRoot.class, LightRoot::new,
      LightRoot::importProperties, LightRoot._PROPERTIES, LightRoot._REFERENCES, LightDatabase.META);

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;

      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      /**
       * Long.MIN_VALUE is the unset object id, as in the view below.
       */
      private long myObjectId = Long.MIN_VALUE;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        @Nullable private String myComment = null;
        private long myObjectId = Long.MIN_VALUE;
        private int myHashCode;

        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        static final class LightTable extends LightBaseRegularElement implements VertTable {
        }

        static final class LightView extends LightBaseRegularElement implements VertView {

          /**
           * The child meta listed here is LightViewColumn.META, yet getColumns below hands out the
           * shared NullFamily. This light view therefore stores no columns of its own.
           */
          static BasicMetaObject<VertView> META = new BasicMetaObject<>(ObjectKind.VIEW, VertView.class, LightView::new,
            LightView::importProperties, LightView._PROPERTIES, LightView._REFERENCES, LightViewColumn.META);

          private int myHashCode;
          /**
           * Each element kind has exactly one meta object. The assertion catches a view built with
           * another kind's META when assertions are enabled.
           */
          LightView(@NotNull BasicMetaObject<VertView> meta) {
            super();
            assert META == meta : "Invalid meta passed";
          }

          /**
           * This light view keeps no link to a parent schema, so getParent, getParentFamily and
           * getSchema all return null.
           */
          @Override
          public @Nullable Schema getParent() {
            return null;
          }

          @Nullable
          @Override
          public ModNamingIdentifyingFamily<VertView> getParentFamily() {
            return null;
          }

          @Override
          public VertSchema getSchema() {
            return null;
          }

          /**
           * The stored hash code is kept in its own field and read back through getStoredHashCode.
           * Nothing in this class computes it.
           */
          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          public int getStoredHashCode() {
            return myHashCode;
          }

          /**
           * Indices, keys, foreign keys, checks and columns all return the one shared NullFamily
           * instance. The raw cast lets that single instance satisfy each element type.
           */
          @Override
          public @NotNull ModFamily<BasicModIndex> getIndices() {
            return (ModFamily)NullFamily.INSTANCE;
          }
          @Override
          public @NotNull ModNamingFamily<BasicModKey> getKeys() {
            return (ModNamingFamily)NullFamily.INSTANCE;
          }
          @Override
          public @NotNull ModNamingFamily<BasicModForeignKey> getForeignKeys() {
            return (ModNamingFamily)NullFamily.INSTANCE;
          }
          @Override
          public @NotNull ModNamingFamily<BasicModCheck> getChecks() {
            return (ModNamingFamily)NullFamily.INSTANCE;
          }
          @Override
          public @NotNull ModPositioningNamingFamily<VertViewColumn> getColumns() {
            return (ModPositioningNamingFamily)NullFamily.INSTANCE;
          }


          public @Nullable
          String getRealName() {
            return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
          }

          public @Nullable
          String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
          }

          public @NotNull Iterable<?extends BasicElement> getPredecessors() {
            return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
          }

          @NotNull
          public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          @NotNull
          public int getDisplayOrder(@NotNull BasicElement other) {
            // Views sort only against other views. Any other element compares as equal, with an
            // order of 0.
            if (!(other instanceof VertView)) {
              return 0;
            }
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertView)other);
          }

          public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
            return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          }

          public @NotNull String getDisplayName() {
            return VertGeneratedModelUtil.getDisplayName(this);
          }

          @Override
          public @NotNull List<SourceError> getErrors() {
            return VertGeneratedModelUtil.getErrors(this);
          }

          @Override
          public void setErrors(@NotNull List<SourceError> errors) {
            VertGeneratedModelUtil.setErrors(this, errors);
          }

          /**
           * The varargs form wraps the array with Arrays.asList, which gives a fixed-size list
           * backed by that array, and then uses the List overload.
           */
          public void setErrors(SourceError... errors) {
            setErrors(Arrays.asList(errors));
          }

          @Override
          public boolean isInvalid() {
            return VertGeneratedModelUtil.isInvalid(this);
          }

          @Override
          public void setInvalid(boolean invalid) {
            VertGeneratedModelUtil.setInvalid(this, invalid);
          }

          @Override
          public boolean isObfuscated() {
            return VertGeneratedModelUtil.isObfuscated(this);
          }

          @Override
          public void setObfuscated(boolean obfuscated) {
            VertGeneratedModelUtil.setObfuscated(this, obfuscated);
          }

          @Override
          public @Nullable CompositeText getSourceText() {
            return VertGeneratedModelUtil.getSourceText(this);
          }

          @Override
          public void setSourceText(@Nullable CompositeText sourceText) {
            VertGeneratedModelUtil.setSourceText(this, sourceText);
          }

          @Override
          public boolean isSystem() {
            return VertGeneratedModelUtil.isSystem(this);
          }

          @Override
          public void setSystem(boolean system) {
            VertGeneratedModelUtil.setSystem(this, system);
          }

          @Override
          public boolean isWithDebugInfo() {
            return VertGeneratedModelUtil.isWithDebugInfo(this);
          }

          @Override
          public void setWithDebugInfo(boolean withDebugInfo) {
            VertGeneratedModelUtil.setWithDebugInfo(this, withDebugInfo);
          }

          public boolean isAutoCreated() {
            return VertGeneratedModelUtil.getAutoCreated(this);
          }

          // packed flags: bit 0 InheritPrivileges, 1 Temporary, 2 Outdated, 3 NameQuoted, 4 NameScripted, 5 NameSurrogate
          private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 32)
            | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16)
            | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8)
            | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
            | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
            | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
          @Nullable private String myComment = null;

          @Override
          public @Nullable String getComment() {
            return myComment;
          }

          @Override
          public void setComment(@Nullable String comment) {
            // checkFrozen runs before the field is written, so a rejected change leaves the old
            // value in place. Every setter here follows this order.
            checkFrozen();
            // Comments go through the same deduplicating step as names, and null is passed through
            // as null.
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @Override
          public boolean isInheritPrivileges() {
            // The six flags share the byte _compact0, and each call passes bit n with mask 1 << n.
            // InheritPrivileges is bit 0 / mask 1, Temporary 1 / 2, Outdated 2 / 4, NameQuoted 3 /
            // 8, NameScripted 4 / 16, NameSurrogate 5 / 32. A getter and its setter must use the
            // same pair, and no two flags may share a mask, or one flag would overwrite another.
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
          }

          @Override
          public void setInheritPrivileges(boolean inheritPrivileges) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(inheritPrivileges), 0, 1);
          }

          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @Override
          public @NotNull String getName() {
            return myName;
          }

          @Override
          public void setName(@NotNull String name) {
            checkFrozen();
            // Names are deduplicated so that equal names across many elements can share one
            // string.
            myName = VertGeneratedModelUtil.deduplicate(name);
          }

          @Override
          public boolean isNameQuoted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
          }

          @Override
          public void setNameQuoted(boolean nameQuoted) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 3, 8);
          }

          @Override
          public boolean isNameScripted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
          }

          @Override
          public void setNameScripted(boolean nameScripted) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 4, 16);
          }

          @Override
          public boolean isNameSurrogate() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 32));
          }

          @Override
          public void setNameSurrogate(boolean nameSurrogate) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 5, 32);
          }

          /**
           * Long.MIN_VALUE marks an object id that was never set. Export skips it and import
           * restores it when the key is missing, so a real id must not use this value.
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
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
          }

          @Override
          public void setOutdated(boolean outdated) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 2, 4);
          }

          /**
           * A length of 0 is the default and is not exported. A missing "SourceTextLength" key on
           * import also yields 0.
           */
          private int mySourceTextLength = 0;

          @Override
          public int getSourceTextLength() {
            return mySourceTextLength;
          }

          @Override
          public void setSourceTextLength(int sourceTextLength) {
            checkFrozen();
            mySourceTextLength = sourceTextLength;
          }

          @Override
          public boolean isTemporary() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
          }

          @Override
          public void setTemporary(boolean temporary) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(temporary), 1, 2);
          }

          /**
           * Consistent with the null families above, a view reports that it has no children.
           */
          public boolean hasChildren() {
            return false;
          }

          /**
           * Only values that differ from the field defaults are written: a null comment, false
           * flags, NO_NAME, Long.MIN_VALUE and a zero length are left out. importProperties maps
           * every missing key back to that same default, so a property added here needs the
           * matching default there, or a round trip changes the value.
           */
          @Override
          public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
            String comment = getComment();
            if (comment != null) {
              consumer.accept("Comment", PropertyConverter.export(comment));
            }
            boolean inheritPrivileges = isInheritPrivileges();
            if (inheritPrivileges) {
              consumer.accept("InheritPrivileges", PropertyConverter.export(inheritPrivileges));
            }
            String name = getName();
            // NO_NAME is the initial name, so it is treated as unset and not exported. On import,
            // a missing "Name" key sets the name back to NO_NAME.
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
            // Compared against the same sentinel used for the field's initial value and by
            // importProperties.
            if (objectId != Long.MIN_VALUE) {
              consumer.accept("ObjectId", PropertyConverter.export(objectId));
            }
            boolean outdated = isOutdated();
            if (outdated) {
              consumer.accept("Outdated", PropertyConverter.export(outdated));
            }
            int sourceTextLength = getSourceTextLength();
            if (sourceTextLength != 0) {
              consumer.accept("SourceTextLength", PropertyConverter.export(sourceTextLength));
            }
            boolean temporary = isTemporary();
            if (temporary) {
              consumer.accept("Temporary", PropertyConverter.export(temporary));
            }
          }

          public void importProperties(@NotNull NameValueGetter<String> _properties) {
            importProperties(this, _properties);
          }

          /**
           * This static form is what META references for loading. The instance overload only
           * forwards to it, so both paths apply the same defaults.
           */
          static void importProperties(@NotNull VertView _obj, @NotNull NameValueGetter<String> _properties) {
            String comment = _properties.get("Comment");
            String inheritPrivileges = _properties.get("InheritPrivileges");
            String name = _properties.get("Name");
            String nameQuoted = _properties.get("NameQuoted");
            String nameScripted = _properties.get("NameScripted");
            String nameSurrogate = _properties.get("NameSurrogate");
            String objectId = _properties.get("ObjectId");
            String outdated = _properties.get("Outdated");
            String sourceTextLength = _properties.get("SourceTextLength");
            String temporary = _properties.get("Temporary");
            // Every property is set even when its key is absent, so an import replaces all prior
            // values. A view that had Temporary set comes back false if the source has no
            // "Temporary" key.
            _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
            _obj.setInheritPrivileges(inheritPrivileges != null ? PropertyConverter.importBoolean(inheritPrivileges) : false);
            _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
            _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
            _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
            _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
            _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
            _obj.setSourceTextLength(sourceTextLength != null ? PropertyConverter.importInt(sourceTextLength) : 0);
            _obj.setTemporary(temporary != null ? PropertyConverter.importBoolean(temporary) : false);
          }

        }

      }

    }

    private int myHashCode;

  }
}
