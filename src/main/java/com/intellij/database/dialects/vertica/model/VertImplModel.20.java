package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.basic.BasicModTableOrView;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSourceAware;
import com.intellij.database.model.basic.BasicTableOrView;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import java.util.Collections;

/**
 * The Light element classes are nested in the order root, database, schema, view. Each one
 * declares its own static metadata arrays.
 */
final class VertImplModel extends BaseModel implements VertModel {
  static final class LightRoot extends LightBaseRoot implements VertRoot {
    /**
     * The root has no reference properties.
     */
    static final BasicMetaProperty<VertRoot,?>[] _REFERENCES = null;

    static final class LightDatabase extends LightBaseRegularElement implements VertDatabase {
      /**
       * A database has no reference properties. Its schemas are nested below rather than
       * referenced.
       */
      static final BasicMetaProperty<VertDatabase,?>[] _REFERENCES = null;

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {
        /**
         * A schema has exactly one reference property, its owner, which is read and written only
         * through getOwnerRef and setOwnerRef.
         */
        static final BasicMetaProperty<VertSchema,?>[] _REFERENCES = new BasicMetaProperty[] {
          new BasicMetaReference<>(LightSchema.OWNER_REF, VertSchema::getOwnerRef,
                                                VertSchema::setOwnerRef, 0)
        };

        /**
         * Each entry pairs a property key with its default value, a getter and a setter, and the
         * entries are kept in alphabetical order of key. A new entry goes in its alphabetical
         * slot. A getter returning the second argument means the property is unset, for example
         * Long.MIN_VALUE for OBJECT_ID or ModelConsts.NO_NAME for NAME.
         */
        static final class LightView extends LightBaseRegularElement implements VertView {
          // The last argument of each entry holds the property flags.
          static final BasicMetaProperty<VertView,?>[] _PROPERTIES = new BasicMetaProperty[] {
            new BasicMetaProperty<>(LightView.COMMENT, null,
                                                BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
            new BasicMetaProperty<>(LightView.ERRORS, Collections.emptyList(),
                                                BasicSourceAware::getErrors, BasicModSourceAware::setErrors,
                                                3),
            new BasicMetaProperty<>(LightView.INHERIT_PRIVILEGES, false,
                                                VertView::isInheritPrivileges, VertView::setInheritPrivileges, 0),
            new BasicMetaProperty<>(LightView.INVALID, false,
                                                BasicSourceAware::isInvalid, BasicModSourceAware::setInvalid,
                                                3),
            new BasicMetaProperty<>(LightView.NAME, ModelConsts.NO_NAME,
                                                BasicNamedElement::getName, BasicModNamedElement::setName, 0),
            new BasicMetaProperty<>(LightView.NAME_QUOTED, false,
                                                BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
            new BasicMetaProperty<>(LightView.NAME_SCRIPTED, false,
                                                BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
            new BasicMetaProperty<>(LightView.NAME_SURROGATE, false,
                                                BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
            new BasicMetaProperty<>(LightView.OBFUSCATED, false,
                                                BasicSourceAware::isObfuscated, BasicModSourceAware::setObfuscated,
                                                3),
            new BasicMetaProperty<>(LightView.OBJECT_ID, Long.MIN_VALUE,
                                                BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
            new BasicMetaProperty<>(LightView.OUTDATED, false,
                                                BasicElement::isOutdated, BasicModElement::setOutdated, 1),
            new BasicMetaProperty<>(LightView.SOURCE_TEXT, null,
                                                BasicSourceAware::getSourceText, BasicModSourceAware::setSourceText, 2),
            new BasicMetaProperty<>(LightView.SOURCE_TEXT_LENGTH, 0,
                                                BasicSourceAware::getSourceTextLength, BasicModSourceAware::setSourceTextLength, 1),
            new BasicMetaProperty<>(LightView.SYSTEM, false,
                                                BasicTableOrView::isSystem, BasicModTableOrView::setSystem, 2),
            new BasicMetaProperty<>(LightView.TEMPORARY, false,
                                                BasicTableOrView::isTemporary, BasicModTableOrView::setTemporary, 0),
            new BasicMetaProperty<>(LightView.WITH_DEBUG_INFO, false,
                                                BasicSourceAware::isWithDebugInfo, BasicModSourceAware::setWithDebugInfo,
                                                3),
          };
          /**
           * Views declare no reference properties, so this stays null rather than an empty array,
           * as for the root and the database.
           */
          static final BasicMetaProperty<VertView,?>[] _REFERENCES = null;
        }
      }
    }
  }
}
