package com.intellij.database.dialects.vertica.model;

import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicSchema;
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
   * The model is registered for Vertica with LightRoot as its root kind.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    /**
     * A root may contain only databases; the last argument lists the child kinds.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, LightRoot._PROPERTIES, LightRoot._REFERENCES, new BasicMetaObject[]{LightDatabase.META});

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      /**
       * Names are passed through deduplicate even for the NO_NAME default, keeping field values
       * consistent with those set through setName.
       */
      private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      /**
       * Long.MIN_VALUE serves as the "no object id" sentinel, distinct from any id the server may
       * report.
       */
      private long myObjectId = Long.MIN_VALUE;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        private @Nullable String myComment = null;
        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        private long myObjectId = Long.MIN_VALUE;

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private @Nullable String myComment = null;
          private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
          private long myObjectId = Long.MIN_VALUE;

          static final class LightProjection extends LightBaseRegularElement implements VertProjection {
            private @Nullable String myComment = null;
            private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            private long myObjectId = Long.MIN_VALUE;
            /**
             * Zero means no length recorded; export omits it and import restores it when the key
             * is absent.
             */
            private int mySourceTextLength = 0;

            @NotNull
            @Override
            public BasicMetaObject<VertProjection> getMetaObject() {
              return META;
            }

            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            public int getDisplayOrder(final @NotNull BasicElement other) {
              // Ordering is only defined between projections. Any other element compares as equal,
              // returning 0.
              if (!(other instanceof VertProjection)) return 0;
              return VertGeneratedModelUtil.getDisplayOrder(this, (VertProjection) other);
            }

            public @NotNull String identity(boolean canBeSurrogate, boolean butImmutablePart, boolean unique) {
              return VertGeneratedModelUtil.identity(this, canBeSurrogate, butImmutablePart, unique);
            }

            public @NotNull String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            @Override
            public @NotNull List<SourceError> getErrors() {
              return VertGeneratedModelUtil.getErrors(this);
            }

            @Override
            public void setErrors(final @NotNull List<SourceError> errors) {
              VertGeneratedModelUtil.setErrors(this, errors);
            }

            /**
             * Arrays.asList gives a fixed-size list backed by the varargs array; with no arguments
             * the list is empty.
             */
            public void setErrors(final SourceError... errors) {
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
            public void setSourceText(@Nullable CompositeText value) {
              VertGeneratedModelUtil.setSourceText(this, value);
            }

            @Override
            public boolean isWithDebugInfo() {
              return VertGeneratedModelUtil.isWithDebugInfo(this);
            }

            @Override
            public void setWithDebugInfo(boolean value) {
              VertGeneratedModelUtil.setWithDebugInfo(this, value);
            }

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Override
            public @Nullable String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String value) {
              checkFrozen();
              // Null stays null; only non-null comments go through deduplication.
              myComment = VertGeneratedModelUtil.deduplicateNullable(value);
            }

            @Override
            public @NotNull String getName() {
              return myName;
            }

            @Override
            public void setName(@NotNull String value) {
              checkFrozen();
              myName = VertGeneratedModelUtil.deduplicate(value);
            }

            // Boolean flags packed into _compact0: bit 0 super projection, 1 outdated,
            // 2 name quoted, 3 name scripted, 4 name surrogate.
            @Override
            public boolean isNameQuoted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
            }

            @Override
            public void setNameQuoted(boolean value) {
              checkFrozen();
              // The mask passed with each flag is 1 << bit index, e.g. bit 2 uses 4 and bit 4 uses
              // 16. Keep the two arguments in step if a flag moves. The cast to byte holds while
              // the highest bit used stays at 4.
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(value), 2, 4);
            }

            @Override
            public boolean isNameScripted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }

            @Override
            public void setNameScripted(boolean value) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(value), 3, 8);
            }

            @Override
            public boolean isNameSurrogate() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
            }

            @Override
            public void setNameSurrogate(boolean value) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(value), 4, 16);
            }

            @Override
            public long getObjectId() {
              return myObjectId;
            }

            @Override
            public void setObjectId(long value) {
              checkFrozen();
              myObjectId = value;
            }

            @Override
            public boolean isOutdated() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setOutdated(boolean value) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(value), 1, 2);
            }

            @Override
            public int getSourceTextLength() {
              return mySourceTextLength;
            }

            @Override
            public void setSourceTextLength(int value) {
              checkFrozen();
              mySourceTextLength = value;
            }

            @Override
            public boolean isSuperProjection() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setSuperProjection(boolean value) {
              checkFrozen();
              _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(value), 0, 1);
            }

            /**
             * A projection never has child elements in this model.
             */
            public boolean hasChildren() {
              return false;
            }

            @Override
            public BasicSchema getSchema() {
              return getSchema_2();
            }

            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> _consumer) {
              String comment = getComment();
              if (comment != null) _consumer.accept("Comment", PropertyConverter.export(comment));
              String name = getName();
              // NO_NAME is never exported, and import maps a missing "Name" back to NO_NAME, so an
              // unnamed projection survives a round trip unchanged.
              if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) _consumer.accept("Name", PropertyConverter.export(name));
              boolean nameQuoted = isNameQuoted();
              if (nameQuoted) _consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
              boolean nameScripted = isNameScripted();
              if (nameScripted) _consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
              boolean nameSurrogate = isNameSurrogate();
              if (nameSurrogate) _consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
              long objectId = getObjectId();
              // Long.MIN_VALUE marks an unset object id. It is skipped here and restored as the
              // default on import, so any real id, including 0 or negative values, is written out.
              if (objectId != Long.MIN_VALUE) _consumer.accept("ObjectId", PropertyConverter.export(objectId));
              boolean outdated = isOutdated();
              if (outdated) _consumer.accept("Outdated", PropertyConverter.export(outdated));
              int sourceTextLength = getSourceTextLength();
              if (sourceTextLength != 0) _consumer.accept("SourceTextLength", PropertyConverter.export(sourceTextLength));
              boolean superProjection = isSuperProjection();
              if (superProjection) _consumer.accept("SuperProjection", PropertyConverter.export(superProjection));
            }

            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            /**
             * Every property is read before any setter runs. Absent keys reset the field to the
             * value export skips (null, NO_NAME, false, Long.MIN_VALUE, 0), so import overwrites
             * stale state rather than keeping it. If a default changes, the matching skip test in
             * exportProperties must change with it, or the round trip breaks.
             */
            static void importProperties(@NotNull VertProjection _obj, @NotNull NameValueGetter<String> _properties) {
              String comment = _properties.get("Comment");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String objectId = _properties.get("ObjectId");
              String outdated = _properties.get("Outdated");
              String sourceTextLength = _properties.get("SourceTextLength");
              String superProjection = _properties.get("SuperProjection");
              // Each setter calls checkFrozen first, so importing into a frozen element stops at
              // the first setter, before any field has changed.
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              // importInt and importLong parse the stored text; a missing key falls back to the
              // sentinel instead of being parsed.
              _obj.setSourceTextLength(sourceTextLength != null ? PropertyConverter.importInt(sourceTextLength) : 0);
              _obj.setSuperProjection(superProjection != null ? PropertyConverter.importBoolean(superProjection) : false);
            }
          }
        }
      }
    }
  }

}
