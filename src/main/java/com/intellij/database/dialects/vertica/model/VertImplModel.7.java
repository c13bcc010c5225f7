package com.intellij.database.dialects.vertica.model;
import com.intellij.database.dialects.vertica.model.properties.VertPropertyConverter;
import com.intellij.database.dialects.vertica.model.properties.VertRoutineType;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.DasRoutine;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModRoutine;
import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicRoutine;
import com.intellij.database.model.basic.BasicSourceAware;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.model.properties.SourceError;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

  static final class LightRoot extends LightBaseRoot implements VertRoot {
    private int myHashCode;

    /**
     * The root declares no references. The schema below is the only level here that has one.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null
    ;

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      private int myHashCode;

      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      /**
       * Long.MIN_VALUE stands for an unset object id here as well.
       */
      private long myObjectId = Long.MIN_VALUE;

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null
      ;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        private int myHashCode;

        @Nullable
        private String myComment = null;

        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        private long myObjectId = Long.MIN_VALUE;

        /**
         * The schema's single reference is its owner, read and written through getOwnerRef and
         * setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = {
            new BasicMetaReference<>(OWNER_REF,
                                     VertSchema::getOwnerRef,
                                     VertSchema::setOwnerRef,
                                     0)
        };

        static final class LightRoutine extends LightBaseRegularElement implements VertRoutine {
          private int myHashCode;

          @Override
          public VertSchema getSchema() {
            return null;
          }

          /**
           * The setter is protected while the getter is public, so only this class and its
           * subclasses, or code in the same package, can change the stored hash.
           */
          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          public int getStoredHashCode() {
            return myHashCode;
          }

          // Routines expose no argument family of their own
          @Override
          @NotNull
          public ModPositioningNamingFamily<VertRoutineArgument> getArguments() {
            // Every routine returns the same shared NullFamily instance, cast to the argument
            // family type.
            final BaseModel.NullFamily family = BaseModel.NullFamily.INSTANCE;
            if (family == null) {
              $$$reportNull$$$0(1);
            }

            return (ModPositioningNamingFamily)family;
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
            final JBIterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
            if (predecessors == null) {
              $$$reportNull$$$0(2);
            }

            return predecessors;
          }

          @NotNull
          public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          @NotNull
          public int getDisplayOrder(@NotNull BasicElement element) {
            if (element == null) {
              $$$reportNull$$$0(3);
            }

            // Only another routine gets a display order relative to this one. Any other element
            // gets 0.
            if (!(element instanceof VertRoutine)) return 0;

            return VertGeneratedModelUtil.getDisplayOrder(this, (VertRoutine)element);
          }

          @NotNull
          public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
            final String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            if (identity == null) {
              $$$reportNull$$$0(4);
            }

            return identity;
          }

          @NotNull
          public String getDisplayName() {
            final String displayName = VertGeneratedModelUtil.getDisplayName(this);
            if (displayName == null) {
              $$$reportNull$$$0(5);
            }

            return displayName;
          }

          @Override
          public boolean isDeterministic() {
            return VertGeneratedModelUtil.isDeterministic(this);
          }

          @Override
          public void setDeterministic(boolean deterministic) {
            VertGeneratedModelUtil.setDeterministic(this, deterministic);
          }

          @NotNull
          @Override
          public List<SourceError> getErrors() {
            final List<SourceError> errors = VertGeneratedModelUtil.getErrors(this);
            if (errors == null) {
              $$$reportNull$$$0(6);
            }

            return errors;
          }

          @Override
          public void setErrors(@NotNull List<SourceError> errors) {
            if (errors == null) {
              $$$reportNull$$$0(7);
            }

            VertGeneratedModelUtil.setErrors(this, errors);
          }

          /**
           * Arrays.asList wraps the given array in a fixed-size list backed by it. A call with no
           * arguments sets an empty list.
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

          @NotNull
          @Override
          public DasRoutine.Kind getRoutineKind() {
            final DasRoutine.Kind routineKind = VertGeneratedModelUtil.getRoutineKind(this);
            if (routineKind == null) {
              $$$reportNull$$$0(8);
            }

            return routineKind;
          }

          @Override
          public void setRoutineKind(@NotNull DasRoutine.Kind routineKind) {
            if (routineKind == null) {
              $$$reportNull$$$0(9);
            }

            VertGeneratedModelUtil.setRoutineKind(this, routineKind);
          }

          @Nullable
          @Override
          public CompositeText getSourceText() {
            return VertGeneratedModelUtil.getSourceText(this);
          }

          @Override
          public void setSourceText(@Nullable CompositeText sourceText) {
            VertGeneratedModelUtil.setSourceText(this, sourceText);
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

          // Packed flags: bits 0-2 routine type, bit 3 outdated, bit 4 name quoted,
          // bit 5 name scripted, bit 6 name surrogate
          private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 6, 64)
                                          | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 32)
                                          | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16)
                                          | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8)
                                          | PropertyConverter.prepareCompact(PropertyConverter.compactEnum(VertRoutineType.FUNCTION), 0, 7));

          @Nullable
          private String myClassName = null;

          @Nullable
          @Override
          public String getClassName() {
            return myClassName;
          }

          @Override
          public void setClassName(@Nullable String className) {
            // Each setter calls checkFrozen before it writes its field. Import goes through these
            // setters too.
            checkFrozen();
            myClassName = VertGeneratedModelUtil.deduplicateNullable(className);
          }

          @Nullable
          private String myComment = null;

          @Nullable
          @Override
          public String getComment() {
            return myComment;
          }

          @Override
          public void setComment(@Nullable String comment) {
            checkFrozen();
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @Nullable
          private String myLanguage = null;

          @Nullable
          @Override
          public String getLanguage() {
            return myLanguage;
          }

          @Override
          public void setLanguage(@Nullable String language) {
            checkFrozen();
            myLanguage = VertGeneratedModelUtil.deduplicateNullable(language);
          }

          @Nullable
          private String myLibraryName = null;

          @Nullable
          @Override
          public String getLibraryName() {
            return myLibraryName;
          }

          @Override
          public void setLibraryName(@Nullable String libraryName) {
            checkFrozen();
            myLibraryName = VertGeneratedModelUtil.deduplicateNullable(libraryName);
          }

          /**
           * The name starts as NO_NAME. Export leaves that value out and import puts it back when
           * Name is absent.
           */
          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @NotNull
          @Override
          public String getName() {
            // The field is read once into a local so the null check and the return see the same
            // value.
            final String myName = this.myName;

            if (myName == null) {
              $$$reportNull$$$0(10);
            }

            return myName;
          }

          @Override
          public void setName(@NotNull String name) {
            if (name == null) {
              $$$reportNull$$$0(11);
            }

            checkFrozen();
            myName = VertGeneratedModelUtil.deduplicate(name);
          }

          @Override
          public boolean isNameQuoted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
          }

          @Override
          public void setNameQuoted(boolean nameQuoted) {
            checkFrozen();
            // Shift 4 and mask 16 must be the same pair isNameQuoted reads with. A mismatch would
            // store the flag in one bit and read it back from another.
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 4, 16);
          }

          @Override
          public boolean isNameScripted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 32));
          }

          @Override
          public void setNameScripted(boolean nameScripted) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 5, 32);
          }

          @Override
          public boolean isNameSurrogate() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 6, 64));
          }

          @Override
          public void setNameSurrogate(boolean nameSurrogate) {
            checkFrozen();
            // Mask 64 is the highest bit in use, so the packed value stays within 0..127 and the
            // byte cast never turns it negative.
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 6, 64);
          }

          /**
           * Long.MIN_VALUE marks an unset object id. Export skips it and import restores it when
           * ObjectId is missing, so a real id equal to Long.MIN_VALUE reads the same as unset.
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
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
          }

          @Override
          public void setOutdated(boolean outdated) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 3, 8);
          }

          @NotNull
          @Override
          public VertRoutineType getRoutineType() {
            // Decodes the low three bits back to a VertRoutineType. The packed field starts with
            // FUNCTION there, so a routine whose type was never set reads FUNCTION.
            final VertRoutineType routineType = (VertRoutineType)PropertyConverter.extractEnum(
              PropertyConverter.extractCompact(_compact0, 0, 7), VertPropertyConverter.T_VERT_ROUTINE_TYPE);

            if (routineType == null) {
              $$$reportNull$$$0(12);
            }

            return routineType;
          }

          @Override
          public void setRoutineType(@NotNull VertRoutineType routineType) {
            if (routineType == null) {
              $$$reportNull$$$0(13);
            }

            checkFrozen();
            // The routine type sits in the low three bits (shift 0, mask 7), so its compact value
            // must fit in 0..7. The flags start at bit 3.
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactEnum(routineType), 0, 7);
          }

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

          /**
           * Always false for a routine.
           */
          public boolean hasChildren() {
            return false;
          }

          /**
           * Only non-default values are written: null strings, a name equal to NO_NAME, false
           * flags, an object id of Long.MIN_VALUE, routine type FUNCTION and a zero length are
           * skipped. For example, a new routine given name "f" and object id 42 exports just Name
           * and ObjectId. Values kept through VertGeneratedModelUtil, such as deterministic,
           * errors and source text, are not part of this export.
           */
          @Override
          public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
            if (consumer == null) {
              $$$reportNull$$$0(14);
            }

            final String className = getClassName();
            if (className != null) {
              consumer.accept("ClassName", PropertyConverter.export(className));
            }
            final String comment = getComment();
            if (comment != null) {
              consumer.accept("Comment", PropertyConverter.export(comment));
            }
            final String language = getLanguage();
            if (language != null) {
              consumer.accept("Language", PropertyConverter.export(language));
            }
            final String libraryName = getLibraryName();
            if (libraryName != null) {
              consumer.accept("LibraryName", PropertyConverter.export(libraryName));
            }
            final String name = getName();
            if (name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) {
              consumer.accept("Name", PropertyConverter.export(name));
            }
            final boolean nameQuoted = isNameQuoted();
            if (nameQuoted) {
              consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
            }
            final boolean nameScripted = isNameScripted();
            if (nameScripted) {
              consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
            }
            final boolean nameSurrogate = isNameSurrogate();
            if (nameSurrogate) {
              consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
            }
            final long objectId = getObjectId();
            if (objectId != Long.MIN_VALUE) {
              consumer.accept("ObjectId", PropertyConverter.export(objectId));
            }
            final boolean outdated = isOutdated();
            if (outdated) {
              consumer.accept("Outdated", PropertyConverter.export(outdated));
            }
            final VertRoutineType routineType = getRoutineType();
            if (routineType != null && !VertGeneratedModelUtil.eq(routineType, VertRoutineType.FUNCTION)) {
              consumer.accept("RoutineType", PropertyConverter.export(routineType));
            }
            final int sourceTextLength = getSourceTextLength();
            if (sourceTextLength != 0) {
              consumer.accept("SourceTextLength", PropertyConverter.export(sourceTextLength));
            }
          }

          public void importProperties(@NotNull NameValueGetter<String> _properties) {
            if (_properties == null) {
              $$$reportNull$$$0(15);
            }

            importProperties(this, _properties);
          }

          /**
           * Import overwrites every field. A key that is absent resets its field to the same
           * default the field starts with and that exportProperties leaves out, so exporting and
           * then importing reproduces the stored values instead of merging them with what the
           * routine held before.
           */
          static void importProperties(@NotNull VertRoutine _obj, @NotNull NameValueGetter<String> _properties) {
            if (_obj == null) {
              $$$reportNull$$$0(16);
            }
            if (_properties == null) {
              $$$reportNull$$$0(17);
            }

            final String className = _properties.get("ClassName");
            final String comment = _properties.get("Comment");
            final String language = _properties.get("Language");
            final String libraryName = _properties.get("LibraryName");
            final String name = _properties.get("Name");
            final String nameQuoted = _properties.get("NameQuoted");
            final String nameScripted = _properties.get("NameScripted");
            final String nameSurrogate = _properties.get("NameSurrogate");
            final String objectId = _properties.get("ObjectId");
            final String outdated = _properties.get("Outdated");
            final String routineType = _properties.get("RoutineType");
            final String sourceTextLength = _properties.get("SourceTextLength");
            // Strings absent from the input become null, the same value export treats as "nothing
            // to write".
            _obj.setClassName(className != null ? PropertyConverter.importString(className) : null);
            _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
            _obj.setLanguage(language != null ? PropertyConverter.importString(language) : null);
            _obj.setLibraryName(libraryName != null ? PropertyConverter.importString(libraryName) : null);
            // A missing name falls back to NO_NAME, not null, because the name field is @NotNull.
            _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
            _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
            _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
            // A missing ObjectId restores the Long.MIN_VALUE "unset" marker.
            _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
            _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
            // A missing RoutineType restores FUNCTION, the value export omits.
            _obj.setRoutineType(routineType != null ? VertPropertyConverter.importVertRoutineType(routineType) : VertRoutineType.FUNCTION);
            _obj.setSourceTextLength(sourceTextLength != null ? PropertyConverter.importInt(sourceTextLength) : 0);
          }

          /**
           * Entries are in alphabetical order of property name. Each default here matches the
           * field initializer and the default used by import and export, for example NO_NAME,
           * Long.MIN_VALUE, FUNCTION and 0. Keep a new entry in order and keep its default in step
           * with those.
           */
          static final BasicMetaProperty<VertRoutine, ?>[] _PROPERTIES = {
              new BasicMetaProperty<>(LightRoutine.CLASS_NAME, null,
                                      VertRoutine::getClassName, VertRoutine::setClassName, 0),
              new BasicMetaProperty<>(LightRoutine.COMMENT, null,
                                      BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(LightRoutine.DETERMINISTIC, false,
                                      BasicRoutine::isDeterministic, BasicModRoutine::setDeterministic, 2),
              new BasicMetaProperty<>(LightRoutine.ERRORS, Collections.emptyList(),
                                      BasicSourceAware::getErrors, BasicModSourceAware::setErrors, 3),
              new BasicMetaProperty<>(LightRoutine.INVALID, false,
                                      BasicSourceAware::isInvalid, BasicModSourceAware::setInvalid, 3),
              new BasicMetaProperty<>(LightRoutine.LANGUAGE, null,
                                      VertRoutine::getLanguage, VertRoutine::setLanguage, 0),
              new BasicMetaProperty<>(LightRoutine.LIBRARY_NAME, null,
                                      VertRoutine::getLibraryName, VertRoutine::setLibraryName, 0),
              new BasicMetaProperty<>(LightRoutine.NAME, ModelConsts.NO_NAME,
                                      BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(LightRoutine.NAME_QUOTED, false,
                                      BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(LightRoutine.NAME_SCRIPTED, false,
                                      BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(LightRoutine.NAME_SURROGATE, false,
                                      BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(LightRoutine.OBFUSCATED, false,
                                      BasicSourceAware::isObfuscated, BasicModSourceAware::setObfuscated, 3),
              new BasicMetaProperty<>(LightRoutine.OBJECT_ID, Long.MIN_VALUE,
                                      BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<>(LightRoutine.OUTDATED, false,
                                      BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(LightRoutine.ROUTINE_KIND, DasRoutine.Kind.NONE,
                                      BasicRoutine::getRoutineKind, BasicModRoutine::setRoutineKind, 2),
              new BasicMetaProperty<>(LightRoutine.ROUTINE_TYPE, VertRoutineType.FUNCTION,
                                      VertRoutine::getRoutineType, VertRoutine::setRoutineType, 0),
              new BasicMetaProperty<>(LightRoutine.SOURCE_TEXT, null,
                                      BasicSourceAware::getSourceText, BasicModSourceAware::setSourceText, 2),
              new BasicMetaProperty<>(LightRoutine.SOURCE_TEXT_LENGTH, 0,
                                      BasicSourceAware::getSourceTextLength, BasicModSourceAware::setSourceTextLength, 1),
              new BasicMetaProperty<>(LightRoutine.WITH_DEBUG_INFO, false,
                                      BasicSourceAware::isWithDebugInfo, BasicModSourceAware::setWithDebugInfo, 3)
          };

          /**
           * Routines declare no references, the same as the root and the database.
           */
          static final BasicMetaProperty<VertRoutine, ?>[] _REFERENCES = null
          ;

          static final class LightRoutineArgument extends LightBaseRegularElement implements VertRoutineArgument {
            private int myHashCode;
          }
        }
      }
    }
  }
}
