package com.intellij.database.dialects.vertica.model;
import com.intellij.credentialStore.OneTimeString;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicLogin;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModLogin;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.properties.PropertyConverter;

import org.jetbrains.annotations.NotNull;

final class VertImplModel extends BaseModel implements VertModel {
  /**
   * The model descriptor ties Dbms.VERTICA to the root descriptor. Touching this field initializes
   * every nested descriptor.
   */
  public static final BasicMetaModel<VertModel> META = new BasicMetaModel<VertModel>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  static final class LightRoot extends BaseModel.LightBaseRoot implements VertRoot {
    static final class LightDatabase extends BaseModel.LightBaseRegularElement implements VertDatabase {
      static final class LightUser extends BaseModel.LightBaseRegularElement implements VertUser {
        /**
         * Reads each known key from the map and applies it. An absent key gets the same default as
         * in _PROPERTIES, so a missing value and an unset property agree. Comment and password are
         * not read here.
         */
        static void importProperties(@NotNull VertUser _obj, @NotNull NameValueGetter<String> _properties) {
          String defaultRolesDs = _properties.get("DefaultRoles");
          String lockedDs = _properties.get("Locked");
          String memoryCapDs = _properties.get("MemoryCap");
          String nameDs = _properties.get("Name");
          String nameQuotedDs = _properties.get("NameQuoted");
          String nameScriptedDs = _properties.get("NameScripted");
          String nameSurrogateDs = _properties.get("NameSurrogate");
          String objectIdDs = _properties.get("ObjectId");
          String outdatedDs = _properties.get("Outdated");
          String profileDs = _properties.get("Profile");
          String resourcePoolDs = _properties.get("ResourcePool");
          String runtimeCapDs = _properties.get("RuntimeCap");
          String searchPathDs = _properties.get("SearchPath");
          String tempSpaceCapDs = _properties.get("TempSpaceCap");
          _obj.setDefaultRoles(defaultRolesDs != null ? PropertyConverter.importString(defaultRolesDs) : null);
          _obj.setLocked(lockedDs != null ? PropertyConverter.importBoolean(lockedDs) : false);
          _obj.setMemoryCap(memoryCapDs != null ? PropertyConverter.importString(memoryCapDs) : null);
          // An absent Name becomes ModelConsts.NO_NAME, never null, matching the NAME default
          // below.
          _obj.setName(nameDs != null ? PropertyConverter.importString(nameDs) : ModelConsts.NO_NAME);
          _obj.setNameQuoted(nameQuotedDs != null ? PropertyConverter.importBoolean(nameQuotedDs) : false);
          _obj.setNameScripted(nameScriptedDs != null ? PropertyConverter.importBoolean(nameScriptedDs) : false);
          _obj.setNameSurrogate(nameSurrogateDs != null ? PropertyConverter.importBoolean(nameSurrogateDs) : false);
          // Long.MIN_VALUE matches the OBJECT_ID default below, so an absent ObjectId yields the
          // default rather than zero.
          _obj.setObjectId(objectIdDs != null ? PropertyConverter.importLong(objectIdDs) : Long.MIN_VALUE);
          _obj.setOutdated(outdatedDs != null ? PropertyConverter.importBoolean(outdatedDs) : false);
          _obj.setProfile(profileDs != null ? PropertyConverter.importString(profileDs) : null);
          _obj.setResourcePool(resourcePoolDs != null ? PropertyConverter.importString(resourcePoolDs) : null);
          _obj.setRuntimeCap(runtimeCapDs != null ? PropertyConverter.importString(runtimeCapDs) : null);
          _obj.setSearchPath(searchPathDs != null ? PropertyConverter.importString(searchPathDs) : null);
          _obj.setTempSpaceCap(tempSpaceCapDs != null ? PropertyConverter.importString(tempSpaceCapDs) : null);
        }

        /**
         * Entries are listed in alphabetical order of property name. Each default here must match
         * the fallback used in importProperties.
         */
        static final BasicMetaProperty<VertUser, ?>[] _PROPERTIES = {
          new BasicMetaProperty<VertUser, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
          new BasicMetaProperty<VertUser, String>(DEFAULT_ROLES, null, VertUser::getDefaultRoles, VertUser::setDefaultRoles, 1),
          new BasicMetaProperty<VertUser, Boolean>(LOCKED, false, VertUser::isLocked, VertUser::setLocked, 0),
          new BasicMetaProperty<VertUser, String>(MEMORY_CAP, null, VertUser::getMemoryCap, VertUser::setMemoryCap, 0),
          new BasicMetaProperty<VertUser, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<VertUser, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<VertUser, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<VertUser, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<VertUser, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<VertUser, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
          new BasicMetaProperty<VertUser, OneTimeString>(PASSWORD, null, BasicLogin::getPassword, BasicModLogin::setPassword, 4),
          new BasicMetaProperty<VertUser, String>(PROFILE, null, VertUser::getProfile, VertUser::setProfile, 0),
          new BasicMetaProperty<VertUser, String>(RESOURCE_POOL, null, VertUser::getResourcePool, VertUser::setResourcePool, 0),
          new BasicMetaProperty<VertUser, String>(RUNTIME_CAP, null, VertUser::getRuntimeCap, VertUser::setRuntimeCap, 0),
          new BasicMetaProperty<VertUser, String>(SEARCH_PATH, null, VertUser::getSearchPath, VertUser::setSearchPath, 0),
          new BasicMetaProperty<VertUser, String>(TEMP_SPACE_CAP, null, VertUser::getTempSpaceCap, VertUser::setTempSpaceCap, 0),
        };
        /**
         * Users carry no reference properties.
         */
        static final BasicMetaProperty<VertUser, ?>[] _REFERENCES = null;
        /**
         * The array cast makes the varargs parameter itself null, declaring that users have no
         * child kinds. A bare null would be ambiguous between an element and the array.
         */
        static BasicMetaObject<VertUser> META = new BasicMetaObject<VertUser>(ObjectKind.USER, VertUser.class, LightUser::new, LightUser::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject<?>[]) null);

        /**
         * Returns the shared static descriptor, the same instance for every user object.
         */
        @NotNull
        public BasicMetaObject<VertUser> getMetaObject() {
          return META;
        }
      }

      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;
      /**
       * A database owns four child kinds: HSchema, Role, Schema and User. Reading their META
       * fields here runs their class initializers first, so each child descriptor exists before
       * this one is built.
       */
      static BasicMetaObject<VertDatabase> META = new BasicMetaObject<VertDatabase>(ObjectKind.DATABASE, VertDatabase.class, LightDatabase::new, LightDatabase::importProperties, _PROPERTIES, _REFERENCES, LightHSchema.META, LightRole.META, LightSchema.META, LightUser.META);

      @NotNull
      @Override
      public BasicMetaObject<VertDatabase> getMetaObject() {
        return META;
      }
    }

    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;
    /**
     * The root's only child kind is Database. Initializing this descriptor therefore pulls in the
     * whole Vertica object tree.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<VertRoot>(ObjectKind.ROOT, VertRoot.class, LightRoot::new, LightRoot::importProperties, _PROPERTIES, _REFERENCES, LightDatabase.META);

    @NotNull
    @Override
    public BasicMetaObject<VertRoot> getMetaObject() {
      return META;
    }
  }
}
