package com.intellij.database.dialects.vertica.model;
import com.intellij.credentialStore.OneTimeString;
import com.intellij.database.Dbms;
import com.intellij.database.dialects.vertica.model.properties.VertPropertyConverter;
import com.intellij.database.dialects.vertica.model.properties.VertRoutineType;
import com.intellij.database.model.ArgumentDirection;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.DasRoutine;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.ModelIdIndex;
import com.intellij.database.model.ModelTextStorage;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicArrangedElement;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicConstraint;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicForeignKey;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicIndex;
import com.intellij.database.model.basic.BasicIntrospectableArea;
import com.intellij.database.model.basic.BasicKey;
import com.intellij.database.model.basic.BasicLogin;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicMixinElement;
import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModCheck;
import com.intellij.database.model.basic.BasicModColumniation;
import com.intellij.database.model.basic.BasicModConstraint;
import com.intellij.database.model.basic.BasicModDatabase;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModForeignKey;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.basic.BasicModKey;
import com.intellij.database.model.basic.BasicModLogin;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModNamespace;
import com.intellij.database.model.basic.BasicModRoot;
import com.intellij.database.model.basic.BasicModRoutine;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.basic.BasicModSequence;
import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.basic.BasicModTableColumn;
import com.intellij.database.model.basic.BasicModTableOrView;
import com.intellij.database.model.basic.BasicModTableOrViewColumn;
import com.intellij.database.model.basic.BasicModToggleable;
import com.intellij.database.model.basic.BasicModTypedElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicNamespace;
import com.intellij.database.model.basic.BasicRoot;
import com.intellij.database.model.basic.BasicRoutine;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.basic.BasicSequence;
import com.intellij.database.model.basic.BasicSourceAware;
import com.intellij.database.model.basic.BasicTableColumn;
import com.intellij.database.model.basic.BasicTableOrView;
import com.intellij.database.model.basic.BasicTableOrViewColumn;
import com.intellij.database.model.basic.BasicToggleable;
import com.intellij.database.model.basic.BasicTypedElement;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.families.ModSingletonFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.meta.BasicMetaUtils;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.database.model.properties.CascadeRule;
import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.model.properties.SourceError;
import com.intellij.database.model.properties.references.BasicRefImporter;
import com.intellij.database.types.DasType;
import com.intellij.database.util.Casing;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.database.util.Version;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.math.BigInteger;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Light implementation of the Vertica model, built through META, whose root meta object is
 * LightRoot.META. The nested Light element classes follow the element hierarchy (root, database,
 * schema and below); each pairs its fields with a _PROPERTIES table and import and export code
 * that must stay in step. The raw metadata array creations need unchecked conversions.
 */
@SuppressWarnings("unchecked")
final class VertImplModel extends BaseModel implements VertModel {
  /**
   * The model's meta links the Vertica Dbms, the root meta and this constructor, so models are
   * created through it.
   */
  public static final @NotNull BasicMetaModel<VertModel> META = new BasicMetaModel<>(Dbms.VERTICA, LightRoot.META, VertModel.class, VertImplModel::new);

  protected VertImplModel(@NotNull ModelTextStorage textStorage) {
    super(textStorage);
  }

  @Override
  public @NotNull BasicMetaModel<VertModel> getMetaModel() {
    return META;
  }

  /**
   * Each model owns exactly one Root, created together with the model and returned by getRoot.
   */
  private final @NotNull Root myRoot = new Root(this);

  /**
   * A root that carries only root properties: it has no children, no parent and no schema.
   */
  static final class LightRoot extends BaseModel.LightBaseRoot implements VertRoot {
    @Override
    public @Nullable BasicModRoot getParent() {
      return null;
    }

    @Override
    public @Nullable ModSingletonFamily<VertRoot> getParentFamily() {
      return null;
    }

    @Override
    public BasicSchema getSchema() {
      return null;
    }

    LightRoot(@NotNull BasicMetaObject<VertRoot> meta) {
      super();
      // The constructor accepts only this class's own META, compared by identity.
      assert META == meta : "Invalid meta passed";
    }

    private int myHashCode;

    @Override
    protected void setStoredHashCode(int hashCode) {
      myHashCode = hashCode;
    }

    @Override
    public int getStoredHashCode() {
      return myHashCode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public @NotNull ModNamingIdentifyingFamily<VertDatabase> getDatabases() {
      // The root always reports the empty NullFamily as its database family, which matches
      // hasChildren returning false.
      return NullFamily.INSTANCE;
    }

    @Override
    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Override
    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @Override
    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @Override
    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @Override
    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Elements of another kind compare as equal in display order.
      if (other instanceof VertRoot) return VertGeneratedModelUtil.getDisplayOrder(this, (VertRoot)other);
      return 0;
    }

    @Override
    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @Override
    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @NotNull Casing getDefaultCasing() {return BasicNamespace.MIXED_CASING;}

    /**
     * The value passed in is ignored and no frozen check is made.
     */
    @Override
    public void setDefaultCasing(@NotNull Casing casing) {}

    @Override
    public boolean isAutoCreated() {return VertGeneratedModelUtil.getAutoCreated(this);}

    /**
     * The Dbms goes through validateDbms both at creation and in setDbms.
     */
    private @NotNull Dbms myDbms = validateDbms(Dbms.VERTICA);

    @Override
    public @NotNull Dbms getDbms() {return myDbms;}

    @Override
    public void setDbms(@NotNull Dbms dbms) {
      // Each setter calls checkFrozen before it writes the field, so the check runs before any
      // state changes.
      checkFrozen();
      myDbms = validateDbms(dbms);
    }

    private int myModificationVersion = 0;

    @Override
    public int getModificationVersion() {return myModificationVersion;}

    @Override
    public void setModificationVersion(int version) {
      checkFrozen();
      myModificationVersion = version;
    }

    private boolean myOutdated = false;

    @Override
    public boolean isOutdated() {return myOutdated;}

    @Override
    public void setOutdated(boolean outdated) {
      checkFrozen();
      myOutdated = outdated;
    }

    private @Nullable Version myServerVersion = null;

    @Override
    public @Nullable Version getServerVersion() {return myServerVersion;}

    @Override
    public void setServerVersion(@Nullable Version version) {
      checkFrozen();
      myServerVersion = version;
    }

    @Override
    public boolean hasChildren() {return false;}

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> _all) {
      Dbms dbms = this.getDbms();
      // Export writes only values that differ from the defaults that import restores, so a default
      // Dbms, Outdated false and a null server version leave no entry. Changing a default here
      // without changing it in import breaks round trips.
      if (dbms != null && !(VertGeneratedModelUtil.eq(dbms, Dbms.VERTICA))) {
        _all.accept("Dbms", PropertyConverter.export(dbms));
      }
      boolean outdated = this.isOutdated();
      if (outdated) {
        _all.accept("Outdated", PropertyConverter.export(outdated));
      }
      Version serverVersion = this.getServerVersion();
      if (serverVersion != null) {
        _all.accept("ServerVersion", PropertyConverter.export(serverVersion));
      }
    }

    @Override
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Instance import delegates to the static form, which is also the import hook registered in
      // META.
      importProperties(this, _properties);
    }

    static void importProperties(@NotNull VertRoot _obj, @NotNull NameValueGetter<String> _properties) {
      String dbms = _properties.get("Dbms");
      String outdated = _properties.get("Outdated");
      String serverVersion = _properties.get("ServerVersion");
      // Any key missing from the input resets its property to the default, so an import overwrites
      // all three properties, not only the ones present.
      _obj.setDbms(dbms != null ? PropertyConverter.importDbms(dbms) : Dbms.VERTICA);
      _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
      _obj.setServerVersion(serverVersion != null ? PropertyConverter.importVersion(serverVersion) : null);
    }

    /**
     * Each entry pairs a property with its default, getter and setter. The defaults for Dbms,
     * Outdated and ServerVersion match the ones used in import and export.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _PROPERTIES = new BasicMetaProperty[]{
            new BasicMetaProperty<>(DBMS, Dbms.VERTICA, BasicRoot::getDbms, BasicModRoot::setDbms, 1),
            new BasicMetaProperty<>(DEFAULT_CASING, UNKNOWN_CASING, BasicRoot::getDefaultCasing, BasicModRoot::setDefaultCasing, 2),
            new BasicMetaProperty<>(MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
            new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
            new BasicMetaProperty<>(SERVER_VERSION, null, BasicRoot::getServerVersion, BasicModRoot::setServerVersion, 1)};
    /**
     * The root declares no references.
     */
    static final BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    /**
     * META lists LightDatabase.META as its child kind, and it supplies the static importProperties
     * used to fill a new root.
     */
    static BasicMetaObject<VertRoot> META = new BasicMetaObject<>(ObjectKind.ROOT,
                                                                  VertRoot.class,
                                                                  LightRoot::new,
                                                                  LightRoot::importProperties,
                                                                  LightRoot._PROPERTIES,
                                                                  LightRoot._REFERENCES,
                                                                  LightDatabase.META);

    /**
     * A database element without children. Its five boolean flags are packed into one byte, and
     * missing properties are imported as the defaults listed in _PROPERTIES.
     */
    static final class LightDatabase extends BaseModel.LightBaseRegularElement implements VertDatabase {
      LightDatabase(@NotNull BasicMetaObject<VertDatabase> meta) {
        super();
        assert META == meta : "Invalid meta passed";
      }

      private int myHashCode;

      @Override
      protected void setStoredHashCode(int hashCode) {
        myHashCode = hashCode;
      }

      @Override
      public int getStoredHashCode() {
        return myHashCode;
      }

      @Override
      public @org.jetbrains.annotations.Nullable Root getParent() {
        return null;
      }

      @Override
      public @org.jetbrains.annotations.Nullable ModNamingIdentifyingFamily<VertDatabase> getParentFamily() {
        return null;
      }

      @Override
      public BasicSchema getSchema() {
        return null;
      }

      /**
       * Every child family of the light database is the same empty NullFamily, which matches
       * hasChildren returning false.
       */
      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertHSchema> getHSchemas() {
        return NullFamily.INSTANCE;
      }

      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertRole> getRoles() {
        return NullFamily.INSTANCE;
      }

      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertSchema> getSchemas() {
        return NullFamily.INSTANCE;
      }

      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertUser> getUsers() {
        return NullFamily.INSTANCE;
      }

      @Override
      public @Nullable String getRealName() {
        return VertGeneratedModelUtil.getRealName(this);
      }

      @Override
      public @Nullable String getNaturalName() {
        return VertGeneratedModelUtil.getNaturalName(this);
      }

      @Override
      public @NotNull Iterable<? extends BasicElement> getPredecessors() {
        return VertGeneratedModelUtil.getPredecessors(this);
      }

      @Override
      public @NotNull boolean isElementSurrogate() {
        return VertGeneratedModelUtil.isElementSurrogate(this);
      }

      @Override
      public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
        if (other instanceof VertDatabase) return VertGeneratedModelUtil.getDisplayOrder(this, (VertDatabase)other);
        return 0;
      }

      @Override
      public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
        return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      }

      @Override
      public @NotNull String getDisplayName() {
        return VertGeneratedModelUtil.getDisplayName(this);
      }

      @Override
      public boolean isAllowConnections() {return VertGeneratedModelUtil.isAllowConnections(this);}

      @Override
      public void setAllowConnections(boolean allowConnections) {VertGeneratedModelUtil.setAllowConnections(this, allowConnections);}

      @Override
      public @Nullable String getComment() {return VertGeneratedModelUtil.getComment(this);}

      @Override
      public void setComment(@Nullable String comment) {VertGeneratedModelUtil.setComment(this,comment);}

      @Override
      public boolean isAutoCreated() {return VertGeneratedModelUtil.getAutoCreated(this);}

      /**
       * Substitution is not stored: the setter does nothing and isSubstituted always returns
       * false.
       */
      public void setSubstituted(boolean substituted) {}

      public boolean isSubstituted() {return false;}

      // packed flags: Current (bit 0), Outdated (bit 1), NameQuoted (bit 2), NameScripted (bit 3), NameSurrogate (bit 4)
      private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false),2, 4) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

      /**
       * Bit 0 of _compact0 holds Current.
       */
      @Override
      public boolean isCurrent() {return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));}

      @Override
      public void setCurrent(boolean current) {
        checkFrozen();
        // Each flag uses a shift and a mask equal to 1 << shift: (0,1), (1,2), (2,4), (3,8),
        // (4,16). With NameQuoted and Outdated set, the byte is 4 | 2 = 6. The result is cast back
        // to byte because the helper returns a wider type.
        _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(current), 0, 1);
      }

      private int myModificationVersion = 0;

      @Override
      public int getModificationVersion() {return myModificationVersion;}

      @Override
      public void setModificationVersion(int version) {
        checkFrozen();
        myModificationVersion = version;
      }

      /**
       * Names are passed through deduplicate both here and in setName, so every stored name goes
       * the same way.
       */
      private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

      @Override
      public @NotNull String getName() {return myName;}

      @Override
      public void setName(@NotNull String name) {
        checkFrozen();
        myName = VertGeneratedModelUtil.deduplicate(name);
      }

      @Override
      public boolean isNameQuoted() {return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));}

      @Override
      public void setNameQuoted(boolean nameQuoted) {
        checkFrozen();
        _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 2, 4);
      }

      @Override
      public boolean isNameScripted() {return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));}

      @Override
      public void setNameScripted(boolean nameScripted) {
        checkFrozen();
        _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 3, 8);
      }

      @Override
      public boolean isNameSurrogate() {return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));}

      @Override
      public void setNameSurrogate(boolean nameSurrogate) {
        checkFrozen();
        _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 4, 16);
      }

      /**
       * Long.MIN_VALUE stands for "no id"; see exportProperties.
       */
      private long myObjectId = Long.MIN_VALUE;

      @Override
      public long getObjectId() {return myObjectId;}

      @Override
      public void setObjectId(long objectId) {
        checkFrozen();
        myObjectId = objectId;
      }

      @Override
      public boolean isOutdated() {return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));}

      @Override
      public void setOutdated(boolean outdated) {
        checkFrozen();
        _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
      }

      @Override
      public boolean hasChildren() {return false;}

      @Override
      public void exportProperties(@NotNull NameValueConsumer<String> _all) {
        boolean current = this.isCurrent();
        if (current) {
          _all.accept("Current", PropertyConverter.export(current));
        }
        String name = this.getName();
        // NO_NAME is the default name and is never written out, so an element named NO_NAME
        // exports like an unnamed one.
        if (name != null && !(VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME))) {
          _all.accept("Name", PropertyConverter.export(name));
        }
        boolean nameQuoted = this.isNameQuoted();
        if (nameQuoted) {
          _all.accept("NameQuoted", PropertyConverter.export(nameQuoted));
        }
        boolean nameScripted = this.isNameScripted();
        if (nameScripted) {
          _all.accept("NameScripted", PropertyConverter.export(nameScripted));
        }
        boolean nameSurrogate = this.isNameSurrogate();
        if (nameSurrogate) {
          _all.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
        }
        long objectId = this.getObjectId();
        // Long.MIN_VALUE marks an object id that was never set. It is skipped on export, so a real
        // id must never take that value or it will be lost.
        if (objectId != Long.MIN_VALUE) {
          _all.accept("ObjectId", PropertyConverter.export(objectId));
        }
        boolean outdated = this.isOutdated();
        if (outdated) {
          _all.accept("Outdated", PropertyConverter.export(outdated));
        }
      }

      @Override
      public void importProperties(@NotNull NameValueGetter<String> _properties) {
        importProperties(this, _properties);
      }

      /**
       * A missing key falls back to the same default as the matching _PROPERTIES entry, such as
       * false for the flags and Long.MIN_VALUE for the object id. An absent key therefore
       * overwrites the field with its default.
       */
      static void importProperties(@NotNull VertDatabase _obj, @NotNull NameValueGetter<String> _props) {
        String _value_current = _props.get("Current");
        String _value_name = _props.get("Name");
        String _value_nameQuoted = _props.get("NameQuoted");
        String _value_nameScripted = _props.get("NameScripted");
        String _value_nameSurrogate = _props.get("NameSurrogate");
        String _value_objectId = _props.get("ObjectId");
        String _value_outdated = _props.get("Outdated");
        _obj.setCurrent(_value_current != null ? PropertyConverter.importBoolean(_value_current) : false);
        _obj.setName(_value_name != null ? PropertyConverter.importString(_value_name) : ModelConsts.NO_NAME);
        _obj.setNameQuoted(_value_nameQuoted != null ? PropertyConverter.importBoolean(_value_nameQuoted) : false);
        _obj.setNameScripted(_value_nameScripted != null ? PropertyConverter.importBoolean(_value_nameScripted) : false);
        _obj.setNameSurrogate(_value_nameSurrogate != null ? PropertyConverter.importBoolean(_value_nameSurrogate) : false);
        _obj.setObjectId(_value_objectId != null ? PropertyConverter.importLong(_value_objectId) : Long.MIN_VALUE);
        _obj.setOutdated(_value_outdated != null ? PropertyConverter.importBoolean(_value_outdated) : false);
      }

      /**
       * Entries are in alphabetical order of property name. Each default here must match the
       * fallback used by importProperties.
       */
      static final BasicMetaProperty<VertDatabase, ?>[] _PROPERTIES = new BasicMetaProperty[]{new BasicMetaProperty<>(LightDatabase.ALLOW_CONNECTIONS, false, BasicDatabase::isAllowConnections, BasicModDatabase::setAllowConnections, 3),
        new BasicMetaProperty<>(LightDatabase.COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
        new BasicMetaProperty<>(LightDatabase.CURRENT, false, BasicNamespace::isCurrent, BasicModNamespace::setCurrent, 1),
        new BasicMetaProperty<>(LightDatabase.MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
        new BasicMetaProperty<>(LightDatabase.NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
        new BasicMetaProperty<>(LightDatabase.NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
        new BasicMetaProperty<>(LightDatabase.NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
        new BasicMetaProperty<>(LightDatabase.NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
        new BasicMetaProperty<>(LightDatabase.OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
        new BasicMetaProperty<>(LightDatabase.OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
        new BasicMetaProperty<>(LightDatabase.SUBSTITUTED, false, BasicNamespace::isSubstituted, BasicModNamespace::setSubstituted, 5)};
      /**
       * Databases carry no reference properties, so this stays null.
       */
      static final BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      /**
       * Schema element with no parent, no database and no children. Its four boolean flags are
       * packed into one byte.
       */
      static final class LightHSchema extends LightBaseRegularElement implements VertHSchema {
        private int myHashCode;

        LightHSchema(@NotNull BasicMetaObject<VertHSchema> meta) {
          super();
          // This only runs with assertions enabled. The instance must be created through its own
          // META.
          assert META == meta : "Invalid meta passed";
        }

        @Override
        public @Nullable Database getParent() {
          return null;
        }

        @Override
        public @Nullable ModNamingIdentifyingFamily<VertHSchema> getParentFamily() {
          return null;
        }

        /**
         * The stored hash code is only kept here. It is set from outside and never computed by
         * this class.
         */
        protected void setStoredHashCode(int hashCode) {
          myHashCode = hashCode;
        }

        public int getStoredHashCode() {
          return myHashCode;
        }

        @Override
        public VertHSchema getSchema() {
          // The schema is its own schema, while getDatabase and getParent return null. It has no
          // container here.
          return this;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertForeignTable> getTables() {
          // The shared NullFamily instance stands in for the table list. This matches hasChildren,
          // which always returns false.
          return NullFamily.INSTANCE;
        }

        @Override
        public VertDatabase getDatabase() {
          return null;
        }

        public @Nullable String getRealName() {
          return VertGeneratedModelUtil.getRealName(this);
        }

        public @Nullable String getNaturalName() {
          return VertGeneratedModelUtil.getNaturalName(this);
        }

        public @NotNull Iterable<? extends BasicElement> getPredecessors() {
          return VertGeneratedModelUtil.getPredecessors(this);
        }

        public boolean isElementSurrogate() {
          return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        public int getDisplayOrder(@NotNull BasicElement basicElement) {
          // Elements that are not VertHSchema always get display order 0.
          if (!(basicElement instanceof VertHSchema)) return 0;
          return VertGeneratedModelUtil.getDisplayOrder(this, (VertHSchema)basicElement);
        }

        public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
          return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
        }

        public @NotNull String getDisplayName() {
          return VertGeneratedModelUtil.getDisplayName(this);
        }

        @Override
        public @Nullable String getComment() {
          return VertGeneratedModelUtil.getComment(this);
        }

        @Override
        public void setComment(@Nullable String comment) {
          VertGeneratedModelUtil.setComment(this, comment);
        }

        public boolean isCurrent() {
          return VertGeneratedModelUtil.isCurrent(this);
        }

        @Override
        public void setCurrent(boolean current) {
          VertGeneratedModelUtil.setCurrent(this, current);
        }

        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        /**
         * The value is discarded, so this schema never reports itself as substituted.
         */
        public void setSubstituted(boolean substituted) {
        }

        public boolean isSubstituted() {
          return false;
        }

        /**
         * 0 - is outdated<br>
         * 1 - is nameQuoted<br>
         * 2 - is nameScripted<br>
         * 3 - is nameSurrogate<br>
         */
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
        /**
         * Null means no introspection time has been recorded. It is exported only when set.
         */
        private @Nullable Instant myLastIntrospectionLocalTimestamp = null;
        @Override
        public @Nullable Instant getLastIntrospectionLocalTimestamp() {
          return myLastIntrospectionLocalTimestamp;
        }

        @Override
        public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
          // Each setter calls checkFrozen before writing its field. Keep that order so the check
          // runs before any state changes.
          checkFrozen();
          myLastIntrospectionLocalTimestamp = lastIntrospectionLocalTimestamp;
        }

        private int myLastIntrospectionVersion = 0;
        @Override
        public int getLastIntrospectionVersion() {
          return myLastIntrospectionVersion;
        }

        @Override
        public void setLastIntrospectionVersion(int lastIntrospectionVersion) {
          checkFrozen();
          myLastIntrospectionVersion = lastIntrospectionVersion;
        }

        private int myModificationVersion = 0;
        @Override
        public int getModificationVersion() {
          return myModificationVersion;
        }

        @Override
        public void setModificationVersion(int modificationVersion) {
          checkFrozen();
          myModificationVersion = modificationVersion;
        }

        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        @Override
        public @NotNull String getName() {
          return myName;
        }

        @Override
        public void setName(@NotNull String name) {
          checkFrozen();
          // Every stored name goes through deduplicate, the same as the initial NO_NAME value.
          myName = VertGeneratedModelUtil.deduplicate(name);
        }

        @Override
        public boolean isNameQuoted() {
          // The four flags share the byte _compact0, with bit positions matching their masks:
          // outdated is bit 0 (mask 1), nameQuoted bit 1 (mask 2), nameScripted bit 2 (mask 4),
          // nameSurrogate bit 3 (mask 8). For example, quoted and outdated with the others false
          // gives 0b0011 = 3. A new flag needs an unused offset and mask pair, used the same way
          // in getter, setter and initializer.
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 1, 2));
        }

        @Override
        public void setNameQuoted(boolean value) {
          checkFrozen();
          // The offset and mask passed here must match those in isNameQuoted and in the _compact0
          // initializer, or the flag is read from a different bit than it is written to.
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 1, 2);
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 2, 4));
        }

        @Override
        public void setNameScripted(boolean value) {
          checkFrozen();
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 2, 4);
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 3, 8));
        }

        @Override
        public void setNameSurrogate(boolean value) {
          checkFrozen();
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 3, 8);
        }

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
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(this._compact0, 0, 1));
        }

        @Override
        public void setOutdated(boolean value) {
          checkFrozen();
          this._compact0 = (byte)PropertyConverter.applyCompact(this._compact0, PropertyConverter.compactBoolean(value), 0, 1);
        }

        public boolean hasChildren() {
          return false;
        }

        /**
         * The keys written here must match the keys importProperties reads. Values equal to their
         * defaults are omitted, so an element with all defaults exports nothing.
         */
        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> _props) {
          Instant _property_lastIntrospectionLocalTimestamp = getLastIntrospectionLocalTimestamp();
          // A null timestamp is not written, and a missing key imports as null.
          if (_property_lastIntrospectionLocalTimestamp != null) _props.accept("LastIntrospectionLocalTimestamp", PropertyConverter.export(_property_lastIntrospectionLocalTimestamp));
          int _property_lastIntrospectionVersion = getLastIntrospectionVersion();
          // Version 0 is the default and is not written. A missing key is read back as 0.
          if (_property_lastIntrospectionVersion != 0) _props.accept("LastIntrospectionVersion", PropertyConverter.export(_property_lastIntrospectionVersion));
          @NotNull String _property_name = getName();
          // The name is written only when it differs from ModelConsts.NO_NAME, and
          // importProperties maps a missing "Name" back to NO_NAME, so the default survives a
          // round trip without being stored. The null test guards a value declared @NotNull.
          if (!(_property_name == null || VertGeneratedModelUtil.eq(_property_name, ModelConsts.NO_NAME))) _props.accept("Name", PropertyConverter.export(_property_name));
          boolean _property_nameQuoted = isNameQuoted();
          if (_property_nameQuoted) _props.accept("NameQuoted", PropertyConverter.export(_property_nameQuoted));
          boolean _property_nameScripted = isNameScripted();
          if (_property_nameScripted) _props.accept("NameScripted", PropertyConverter.export(_property_nameScripted));
          boolean _property_nameSurrogate = isNameSurrogate();
          if (_property_nameSurrogate) _props.accept("NameSurrogate", PropertyConverter.export(_property_nameSurrogate));
          long _property_objectId = getObjectId();
          // Long.MIN_VALUE marks an object id that was never set. It is left out of the export,
          // and a missing "ObjectId" key is read back as Long.MIN_VALUE.
          if (_property_objectId != Long.MIN_VALUE) _props.accept("ObjectId", PropertyConverter.export(_property_objectId));
          boolean _property_outdated = isOutdated();
          if (_property_outdated) _props.accept("Outdated", PropertyConverter.export(_property_outdated));
        }

        public void importProperties(@NotNull NameValueGetter<String> _props) {
          // This delegates to the static form, so imported values pass through the setters and
          // their checkFrozen calls.
          importProperties(this, _props);
        }

        /**
         * Every property is set, whether or not its key is present. A missing key resets the field
         * to its default rather than keeping the current value, so importing a partial map clears
         * the absent fields.
         */
        static void importProperties(@NotNull VertHSchema _obj, @NotNull NameValueGetter<String> _props) {
          String _value_lastIntrospectionLocalTimestamp = _props.get("LastIntrospectionLocalTimestamp");
          String _value_lastIntrospectionVersion = _props.get("LastIntrospectionVersion");
          String _value_name = _props.get("Name");
          String _value_nameQuoted = _props.get("NameQuoted");
          String _value_nameScripted = _props.get("NameScripted");
          String _value_nameSurrogate = _props.get("NameSurrogate");
          String _value_objectId = _props.get("ObjectId");
          String _value_outdated = _props.get("Outdated");
          // The fallbacks (null, 0, NO_NAME, false, Long.MIN_VALUE) must stay equal to the values
          // exportProperties skips, and to the defaults in _PROPERTIES, or values will change
          // across an export and import cycle.
          _obj.setLastIntrospectionLocalTimestamp(_value_lastIntrospectionLocalTimestamp != null ? PropertyConverter.importInstant(_value_lastIntrospectionLocalTimestamp) : null);
          _obj.setLastIntrospectionVersion(_value_lastIntrospectionVersion != null ? PropertyConverter.importInt(_value_lastIntrospectionVersion) : 0);
          _obj.setName(_value_name != null ? PropertyConverter.importString(_value_name) : ModelConsts.NO_NAME);
          _obj.setNameQuoted(_value_nameQuoted != null ? PropertyConverter.importBoolean(_value_nameQuoted) : false);
          _obj.setNameScripted(_value_nameScripted != null ? PropertyConverter.importBoolean(_value_nameScripted) : false);
          _obj.setNameSurrogate(_value_nameSurrogate != null ? PropertyConverter.importBoolean(_value_nameSurrogate) : false);
          _obj.setObjectId(_value_objectId != null ? PropertyConverter.importLong(_value_objectId) : Long.MIN_VALUE);
          _obj.setOutdated(_value_outdated != null ? PropertyConverter.importBoolean(_value_outdated) : false);
        }

        /**
         * Entries are in alphabetical order of property name. SUBSTITUTED keeps its default of
         * false because setSubstituted stores nothing and isSubstituted always returns false.
         */
        static final BasicMetaProperty<VertHSchema, ?>[] _PROPERTIES = new BasicMetaProperty[]{new BasicMetaProperty<>(LightHSchema.COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
          new BasicMetaProperty<>(LightHSchema.CURRENT, false, BasicNamespace::isCurrent, BasicModNamespace::setCurrent, 3),
          new BasicMetaProperty<>(LightHSchema.LAST_INTROSPECTION_LOCAL_TIMESTAMP, null, BasicSchema::getLastIntrospectionLocalTimestamp, BasicModSchema::setLastIntrospectionLocalTimestamp, 1),
          new BasicMetaProperty<>(LightHSchema.LAST_INTROSPECTION_VERSION, 0, BasicSchema::getLastIntrospectionVersion, BasicModSchema::setLastIntrospectionVersion, 1),
          new BasicMetaProperty<>(LightHSchema.MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
          new BasicMetaProperty<>(LightHSchema.NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<>(LightHSchema.NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<>(LightHSchema.NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<>(LightHSchema.NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<>(LightHSchema.OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<>(LightHSchema.OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
          new BasicMetaProperty<>(LightHSchema.SUBSTITUTED, false, BasicNamespace::isSubstituted, BasicModNamespace::setSubstituted, 5)};
        static final BasicMetaProperty<VertHSchema, ?>[] _REFERENCES = null;

        /**
         * Foreign table with no parent and no schema; all its child families are the shared empty
         * NullFamily. Most derived values are delegated to VertGeneratedModelUtil; the stored state
         * is the comment, name, object id and five packed flags.
         */
        static final class LightForeignTable extends LightBaseRegularElement implements VertForeignTable {
          private int myHashCode;

          LightForeignTable(@NotNull BasicMetaObject<VertForeignTable> meta) {
            super();
            assert META == meta : "Invalid meta passed";
          }

          @Override
          public @Nullable HSchema getParent() {
            return null;
          }

          @Override
          public @Nullable ModNamingIdentifyingFamily<VertForeignTable> getParentFamily() {
            return null;
          }

          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          public int getStoredHashCode() {
            return myHashCode;
          }

          @Override
          public VertHSchema getSchema() {
            // Always null, even though tables belong to LightHSchema in the nesting.
            return null;
          }

          @Override
          public @NotNull ModFamily<BasicModIndex> getIndices() {
            // Index, key and foreign key families all return the same NullFamily instance, so
            // nothing can be added through them.
            return NullFamily.INSTANCE;
          }

          @Override
          public @NotNull ModNamingFamily<BasicModKey> getKeys() {
            return NullFamily.INSTANCE;
          }

          @Override
          public @NotNull ModNamingFamily<BasicModForeignKey> getForeignKeys() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingFamily<BasicModCheck> getChecks() {
            // Columns and checks share the single NullFamily.INSTANCE. A foreign table in this
            // light model holds no child elements, which matches hasChildren returning false.
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModPositioningNamingFamily<VertForeignTableColumn> getColumns() {
            return NullFamily.INSTANCE;
          }

          @Nullable
          public String getRealName()
          {
            return VertGeneratedModelUtil.getRealName(this);
          }

          @Nullable
          public String getNaturalName()
          {
            return VertGeneratedModelUtil.getNaturalName(this);
          }

          @NotNull
          public Iterable<? extends BasicElement> getPredecessors()
          {
            return VertGeneratedModelUtil.getPredecessors(this);
          }

          @NotNull
          public boolean isElementSurrogate()
          {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          @NotNull
          public int getDisplayOrder(@NotNull BasicElement other)
          {
            // Display order is defined only between foreign tables. Comparing against any other
            // element kind yields 0.
            if (!(other instanceof VertForeignTable)) return 0;
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertForeignTable)other);
          }

          @NotNull
          public String identity(boolean includingSurrogate, boolean forPath, boolean normalize)
          {
            return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          }

          @NotNull
          public String getDisplayName()
          {
            return VertGeneratedModelUtil.getDisplayName(this);
          }

          @Override
          public boolean isSystem()
          {
            return VertGeneratedModelUtil.isSystem(this);
          }

          @Override
          public void setSystem(boolean system)
          {
            VertGeneratedModelUtil.setSystem(this, system);
          }

          public boolean isAutoCreated()
          {
            return VertGeneratedModelUtil.getAutoCreated(this);
          }

          // packed flags: bit 0 temporary, 1 outdated, 2 nameQuoted, 3 nameScripted, 4 nameSurrogate
          private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 0x10) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 0x08) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 0x04) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 0x02) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 0x01));
          @Nullable
          private String myComment = null;

          @Override
          @Nullable
          public String getComment()
          {
            return myComment;
          }

          @Override
          public void setComment(@Nullable String comment)
          {
            checkFrozen();
            // Unlike the name, the comment may be null, so it goes through deduplicateNullable.
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @Override
          @NotNull
          public String getName()
          {
            return myName;
          }

          @Override
          public void setName(@NotNull String name)
          {
            // Every setter calls checkFrozen before writing, so imports go through the same guard
            // as direct edits.
            checkFrozen();
            // Names are passed through deduplicate so that equal strings can share one instance.
            // NO_NAME is the placeholder for an unnamed element.
            myName = VertGeneratedModelUtil.deduplicate(name);
          }

          @Override
          public boolean isNameQuoted()
          {
            // Bit 2 with mask 0x04. Bit and mask must stay paired with setNameQuoted and with the
            // initializer of _compact0.
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 0x04));
          }

          @Override
          public void setNameQuoted(boolean nameQuoted)
          {
            checkFrozen();
            // The flags occupy bits 0 to 4, so the int returned by applyCompact fits in a byte
            // without losing any set flag. The other bits are left as they were.
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 2, 0x04);
          }

          @Override
          public boolean isNameScripted()
          {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 0x08));
          }

          @Override
          public void setNameScripted(boolean nameScripted)
          {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 3, 0x08);
          }

          @Override
          public boolean isNameSurrogate()
          {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 0x10));
          }

          @Override
          public void setNameSurrogate(boolean nameSurrogate)
          {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 4, 0x10);
          }

          /**
           * Long.MIN_VALUE means no object id has been assigned. Export omits it and import falls
           * back to it, so a real id must never equal Long.MIN_VALUE or it would be dropped on
           * export.
           */
          private long myObjectId = Long.MIN_VALUE;

          @Override
          public long getObjectId()
          {
            return myObjectId;
          }

          @Override
          public void setObjectId(long objectId)
          {
            checkFrozen();
            myObjectId = objectId;
          }

          @Override
          public boolean isOutdated()
          {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 0x02));
          }

          @Override
          public void setOutdated(boolean outdated)
          {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 0x02);
          }

          @Override
          public boolean isTemporary()
          {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 0x01));
          }

          @Override
          public void setTemporary(boolean temporary)
          {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(temporary), 0, 0x01);
          }

          public boolean hasChildren()
          {
            return false;
          }

          @Override
          public void exportProperties(@NotNull NameValueConsumer<String> _consumer)
          {
            // Writes only values that differ from their defaults: a null comment, NO_NAME, false
            // flags and a Long.MIN_VALUE object id are left out. The import side supplies those
            // defaults when a key is missing.
            String _value;
            _value = getComment();
            if (_value != null) _consumer.accept("Comment", PropertyConverter.export(_value));
            _value = getName();
            // An element that still carries the NO_NAME placeholder is exported with no Name key.
            // On import it gets NO_NAME back.
            if (_value != null && !VertGeneratedModelUtil.eq(_value, ModelConsts.NO_NAME)) _consumer.accept("Name", PropertyConverter.export(_value));
            // Boolean flags are written only when true, so a missing key always reads back as
            // false.
            final boolean _nameQuoted = isNameQuoted();
            if (_nameQuoted) _consumer.accept("NameQuoted", PropertyConverter.export(_nameQuoted));
            final boolean _nameScripted = isNameScripted();
            if (_nameScripted) _consumer.accept("NameScripted", PropertyConverter.export(_nameScripted));
            final boolean _nameSurrogate = isNameSurrogate();
            if (_nameSurrogate) _consumer.accept("NameSurrogate", PropertyConverter.export(_nameSurrogate));
            final long _objectId = getObjectId();
            if (_objectId != Long.MIN_VALUE) _consumer.accept("ObjectId", PropertyConverter.export(_objectId));
            final boolean _outdated = isOutdated();
            if (_outdated) _consumer.accept("Outdated", PropertyConverter.export(_outdated));
            final boolean _temporary = isTemporary();
            if (_temporary) _consumer.accept("Temporary", PropertyConverter.export(_temporary));
          }

          public void importProperties(@NotNull NameValueGetter<String> _properties)
          {
            importProperties(this, _properties);
          }

          static void importProperties(@NotNull VertForeignTable _obj, @NotNull NameValueGetter<String> _properties)
          {
            // Reads every key before calling any setter. Each absent key resets its property to
            // the same default that exportProperties skips, so an export followed by an import
            // restores the object exactly, including flags reset to false.
            final String _comment = _properties.get("Comment");
            final String _name = _properties.get("Name");
            final String _nameQuoted = _properties.get("NameQuoted");
            final String _nameScripted = _properties.get("NameScripted");
            final String _nameSurrogate = _properties.get("NameSurrogate");
            final String _objectId = _properties.get("ObjectId");
            final String _outdated = _properties.get("Outdated");
            final String _temporary = _properties.get("Temporary");
            _obj.setComment(_comment != null ? PropertyConverter.importString(_comment) : null);
            _obj.setName(_name != null ? PropertyConverter.importString(_name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(_nameQuoted != null ? PropertyConverter.importBoolean(_nameQuoted) : false);
            _obj.setNameScripted(_nameScripted != null ? PropertyConverter.importBoolean(_nameScripted) : false);
            _obj.setNameSurrogate(_nameSurrogate != null ? PropertyConverter.importBoolean(_nameSurrogate) : false);
            // A missing ObjectId key restores the unassigned marker rather than 0.
            _obj.setObjectId(_objectId != null ? PropertyConverter.importLong(_objectId) : Long.MIN_VALUE);
            _obj.setOutdated(_outdated != null ? PropertyConverter.importBoolean(_outdated) : false);
            _obj.setTemporary(_temporary != null ? PropertyConverter.importBoolean(_temporary) : false);
          }

          /**
           * The defaults here (null, NO_NAME, false, Long.MIN_VALUE) must match the ones in
           * importProperties and the skip tests in exportProperties. SYSTEM appears only here:
           * this class neither stores nor exports it, because isSystem and setSystem go through
           * VertGeneratedModelUtil.
           */
          static final BasicMetaProperty<VertForeignTable, ?>[] _PROPERTIES = new BasicMetaProperty[]{
            new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
            new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
            new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
            new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
            new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
            new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
            new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
            new BasicMetaProperty<>(SYSTEM, false, BasicTableOrView::isSystem, BasicModTableOrView::setSystem, 2),
            new BasicMetaProperty<>(TEMPORARY, false, BasicTableOrView::isTemporary, BasicModTableOrView::setTemporary, 0)
          };

          /**
           * Foreign tables declare no reference properties.
           */
          final static BasicMetaProperty<VertForeignTable, ?>[] _REFERENCES = null;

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
              // and getSchema always return null here.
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
            public VertHSchema getSchema() {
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
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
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

        /**
         * Registered as an external schema whose only child kind is the foreign table.
         */
        static BasicMetaObject<VertHSchema> META = new BasicMetaObject<VertHSchema>(ObjectKind.EXTERNAL_SCHEMA, VertHSchema.class, LightHSchema::new,
                                                                                    LightHSchema::importProperties, _PROPERTIES, _REFERENCES, LightForeignTable.META);

        @NotNull
        @Override
        public BasicMetaObject<VertHSchema> getMetaObject() {
          return META;
        }
      }

      static final class LightRole extends LightBaseRegularElement implements VertRole {

        LightRole(@NotNull BasicMetaObject<VertRole> meta) {
          // Every role shares the single static META, and the factory must pass that same object.
          assert META == meta : "Invalid meta passed";
        }

        @Override
        @Nullable
        public Database getParent() {
          // Returns null even though the class is nested under LightDatabase, so callers must
          // handle a role with no parent.
          return null;
        }

        @Nullable
        @Override
        public ModNamingIdentifyingFamily<VertRole> getParentFamily() {
          return null;
        }

        @Override
        public VertDatabase getDatabase() {
          // Returns null, like getParent and getSchema.
          return null;
        }

        @Override
        public BasicSchema getSchema() {
          return null;
        }

        private int myHashCode;

        /**
         * The value is only held here; the caller computes it.
         */
        protected void setStoredHashCode(int value) {
          this.myHashCode = value;
        }

        public int getStoredHashCode() {
          return this.myHashCode;
        }

        @Nullable
        public String getRealName() {
          return VertGeneratedModelUtil.getRealName(this);
        }

        @Nullable
        public String getNaturalName() {
          return VertGeneratedModelUtil.getNaturalName(this);
        }

        @NotNull
        public Iterable<? extends BasicElement> getPredecessors() {
          return VertGeneratedModelUtil.getPredecessors(this);
        }

        @NotNull
        public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        @NotNull
        public int getDisplayOrder(@NotNull BasicElement other) {
          // Roles are ordered only against other roles; any other element compares as 0.
          return other instanceof VertRole ? VertGeneratedModelUtil.getDisplayOrder(this, (VertRole)other) : 0;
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
        public void setComment(@Nullable String _comment) {
          VertGeneratedModelUtil.setComment(this, _comment);
        }

        /**
         * Derived by the helper; no field on this class stores it.
         */
        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        // Bit flags: outdated (bit 0), name quoted (bit 1), name scripted (bit 2), name surrogate (bit 3)
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
                                        PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        @NotNull
        @Override
        public String getName() {
          return myName;
        }

        @Override
        public void setName(@NotNull String _name) {
          // Checking first means a frozen element throws before any state changes.
          checkFrozen();
          // Names are stored through deduplicate, as the initial NO_NAME value is.
          myName = VertGeneratedModelUtil.deduplicate(_name);
        }
        @Override
        public boolean isNameQuoted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
        }

        @Override
        public void setNameQuoted(boolean _nameQuoted) {
          checkFrozen();
          // Only bit 1 (mask 2) changes and the other flags are kept. From an all-false byte,
          // setting only this flag gives 2.
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_nameQuoted), 1, 2);
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
        }

        @Override
        public void setNameScripted(boolean _nameScripted) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_nameScripted), 2, 4);
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
        }

        @Override
        public void setNameSurrogate(boolean _nameSurrogate) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_nameSurrogate), 3, 8);
        }

        /**
         * Long.MIN_VALUE means "no object id"; export omits it and import falls back to it.
         */
        private long myObjectId = Long.MIN_VALUE;

        @Override
        public long getObjectId() {
          return myObjectId;
        }

        @Override
        public void setObjectId(long _objectId) {
          checkFrozen();
          myObjectId = _objectId;
        }

        @Override
        public boolean isOutdated() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
        }

        @Override
        public void setOutdated(boolean _outdated) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(_outdated), 0, 1);
        }

        /**
         * Matches the null child-meta array passed to META.
         */
        public boolean hasChildren() {
          return false;
        }

        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> _properties) {
          final String nameValue = getName();
          // Only non-default values are written: a name other than NO_NAME, true flags, and an id
          // other than Long.MIN_VALUE. This is lossless only because importProperties restores
          // exactly these defaults for absent keys.
          if (nameValue != null && !VertGeneratedModelUtil.eq(nameValue, ModelConsts.NO_NAME)) {
            _properties.accept("Name", PropertyConverter.export(nameValue));
          }
          final boolean nameQuotedValue = isNameQuoted();
          if (nameQuotedValue) {
            _properties.accept("NameQuoted", PropertyConverter.export(nameQuotedValue));
          }
          final boolean nameScriptedValue = isNameScripted();
          if (nameScriptedValue) {
            _properties.accept("NameScripted", PropertyConverter.export(nameScriptedValue));
          }
          final boolean nameSurrogateValue = isNameSurrogate();
          if (nameSurrogateValue) {
            _properties.accept("NameSurrogate", PropertyConverter.export(nameSurrogateValue));
          }
          final long objectIdValue = getObjectId();
          if (objectIdValue != Long.MIN_VALUE) {
            _properties.accept("ObjectId", PropertyConverter.export(objectIdValue));
          }
          final boolean outdatedValue = isOutdated();
          if (outdatedValue) {
            _properties.accept("Outdated", PropertyConverter.export(outdatedValue));
          }
        }

        public void importProperties(@NotNull NameValueGetter<String> _properties) {
          importProperties(this, _properties);
        }

        /**
         * Static so META can use it as the importer without an instance; the instance overload
         * delegates here.
         */
        static void importProperties(@NotNull VertRole _obj, @NotNull NameValueGetter<String> _properties) {
          final String nameValue = _properties.get("Name");
          final String nameQuotedValue = _properties.get("NameQuoted");
          final String nameScriptedValue = _properties.get("NameScripted");
          final String nameSurrogateValue = _properties.get("NameSurrogate");
          final String objectIdValue = _properties.get("ObjectId");
          final String outdatedValue = _properties.get("Outdated");
          // Each absent key resets its property to the default used by export and by _PROPERTIES,
          // so keep all three in step. Every setter calls checkFrozen, so importing into a frozen
          // element fails on the first property.
          _obj.setName(nameValue != null ? PropertyConverter.importString(nameValue) : ModelConsts.NO_NAME);
          _obj.setNameQuoted(nameQuotedValue != null ? PropertyConverter.importBoolean(nameQuotedValue) : false);
          _obj.setNameScripted(nameScriptedValue != null ? PropertyConverter.importBoolean(nameScriptedValue) : false);
          _obj.setNameSurrogate(nameSurrogateValue != null ? PropertyConverter.importBoolean(nameSurrogateValue) : false);
          _obj.setObjectId(objectIdValue != null ? PropertyConverter.importLong(objectIdValue) : Long.MIN_VALUE);
          _obj.setOutdated(outdatedValue != null ? PropertyConverter.importBoolean(outdatedValue) : false);
        }

        /**
         * Defaults here must match the export skip checks and the import fallbacks: null comment,
         * NO_NAME, false flags, Long.MIN_VALUE id.
         */
        static final BasicMetaProperty<VertRole, ?>[] _PROPERTIES = new BasicMetaProperty[] {
          new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
          new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
        };
        static final BasicMetaProperty<VertRole, ?>[] _REFERENCES = null;

        /**
         * Static fields initialize in textual order, so this must stay below _PROPERTIES and
         * _REFERENCES. Declared above them, it would capture null for the property table.
         */
        static BasicMetaObject<VertRole> META = new BasicMetaObject<VertRole>(ObjectKind.ROLE, VertRole.class, LightRole::new,
                                                                              LightRole::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject<VertRole>[])null);

        @NotNull
        public BasicMetaObject<VertRole> getMetaObject() {
          // Always the shared static META, never a per-instance object.
          return META;
        }

      }

      static final class LightSchema extends LightBaseRegularElement implements VertSchema {

        private int myHashCode;

        /**
         * The meta object is only checked when assertions are enabled, and the object is otherwise
         * ignored.
         */
        LightSchema(@NotNull BasicMetaObject<VertSchema> meta) {
          super();
          assert META == meta : "Invalid meta passed";
        }

        /**
         * Parent, parent family and database are all null here, so callers cannot walk upward from
         * a schema.
         */
        @Override
        public @Nullable Database getParent() {
          return null;
        }

        @Override
        public @Nullable ModNamingIdentifyingFamily<VertSchema> getParentFamily() {
          return null;
        }

        @Override
        public VertDatabase getDatabase() {
          return null;
        }

        @Override
        public VertSchema getSchema() {
          return this;
        }

        /**
         * This only stores the value; nothing in this class computes it.
         */
        protected void setStoredHashCode(int hashCode) {
          myHashCode = hashCode;
        }

        public int getStoredHashCode() {
          return myHashCode;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertRoutine> getRoutines() {
          // A schema here always exposes empty families of its own. The single raw NullFamily
          // instance serves every element type.
          return NullFamily.INSTANCE;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertSequence> getSequences() {
          return NullFamily.INSTANCE;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertTable> getTables() {
          return NullFamily.INSTANCE;
        }

        @Override
        public @NotNull ModNamingIdentifyingFamily<VertView> getViews() {
          return NullFamily.INSTANCE;
        }

        public @Nullable String getRealName() {
          return VertGeneratedModelUtil.getRealName(this);
        }

        public @Nullable String getNaturalName() {
          return VertGeneratedModelUtil.getNaturalName(this);
        }

        public @NotNull Iterable<? extends BasicElement> getPredecessors() {
          return VertGeneratedModelUtil.getPredecessors(this);
        }

        public boolean isElementSurrogate() {
          return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        /**
         * Elements that are not schemas compare as equal (0); only schema-to-schema order is
         * delegated.
         */
        public int getDisplayOrder(@NotNull BasicElement other) {
          return !(other instanceof VertSchema) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, ((VertSchema)other));
        }

        public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
          return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
        }

        public @NotNull String getDisplayName() {
          return VertGeneratedModelUtil.getDisplayName(this);
        }

        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        /**
         * Substitution is not tracked for schemas: the setter ignores its argument and the getter
         * always reports false.
         */
        public void setSubstituted(boolean substituted) {
        }

        public boolean isSubstituted() {
          return false;
        }

        // Boolean flags packed as bits: 0 inheritPrivileges, 1 system, 2 current, 3 outdated,
        // 4 nameQuoted, 5 nameScripted, 6 nameSurrogate
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 6, 0x40) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 0x20) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 0x10) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 0x08) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 0x04) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 0x02) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 0x01));

        private @Nullable String myComment = null;

        @Override
        public @Nullable String getComment() {
          return myComment;
        }

        @Override
        public void setComment(@Nullable String comment) {
          // The frozen check runs before the write, so a rejected call leaves the field unchanged.
          // Every mutator in this class follows this order.
          checkFrozen();
          // Comments pass through deduplicateNullable, so null stays allowed, unlike the name.
          myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
        }

        public boolean isCurrent() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 0x04));
        }

        @Override
        public void setCurrent(boolean current) {
          checkFrozen();
          // The shift and mask must match the bit layout given at _compact0. For example, setting
          // current and then nameQuoted on an all-false byte gives 0x04, then 0x04 | 0x10 = 0x14.
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(current), 2, 0x04));
        }

        @Override
        public boolean isInheritPrivileges() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 0x01));
        }

        @Override
        public void setInheritPrivileges(boolean inheritPrivileges) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(inheritPrivileges), 0, 0x01));
        }

        private @Nullable Instant myLastIntrospectionLocalTimestamp = null;

        @Override
        public @Nullable Instant getLastIntrospectionLocalTimestamp() {
          return myLastIntrospectionLocalTimestamp;
        }

        @Override
        public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
          checkFrozen();
          myLastIntrospectionLocalTimestamp = lastIntrospectionLocalTimestamp;
        }

        private int myLastIntrospectionVersion = 0;

        @Override
        public int getLastIntrospectionVersion() {
          return myLastIntrospectionVersion;
        }

        @Override
        public void setLastIntrospectionVersion(int lastIntrospectionVersion) {
          checkFrozen();
          myLastIntrospectionVersion = lastIntrospectionVersion;
        }

        private int myModificationVersion = 0;

        @Override
        public int getModificationVersion() {
          return myModificationVersion;
        }

        @Override
        public void setModificationVersion(int modificationVersion) {
          checkFrozen();
          myModificationVersion = modificationVersion;
        }

        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

        @Override
        public @NotNull String getName() {
          return myName;
        }

        @Override
        public void setName(@NotNull String name) {
          checkFrozen();
          // Names go through the same deduplicate call as the field initializer.
          myName = VertGeneratedModelUtil.deduplicate(name);
        }

        @Override
        public boolean isNameQuoted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 0x10));
        }

        @Override
        public void setNameQuoted(boolean nameQuoted) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 4, 0x10));
        }

        @Override
        public boolean isNameScripted() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 0x20));
        }

        @Override
        public void setNameScripted(boolean nameScripted) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 5, 0x20));
        }

        @Override
        public boolean isNameSurrogate() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 6, 0x40));
        }

        @Override
        public void setNameSurrogate(boolean nameSurrogate) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 6, 0x40));
        }

        /**
         * Long.MIN_VALUE marks an unset id, and export and import treat it that way.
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
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 0x08));
        }

        @Override
        public void setOutdated(boolean outdated) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 3, 0x08));
        }

        @Override
        public boolean isSystem() {
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 0x02));
        }

        @Override
        public void setSystem(boolean system) {
          checkFrozen();
          _compact0 = ((byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(system), 1, 0x02));
        }

        /**
         * The owner object is never resolved here and is always null, even when getOwnerRef holds
         * a reference.
         */
        @Override
        public @Nullable VertGrantee getOwner() {
          return null;
        }

        @Override
        public @Nullable BasicReferenceInfo<? extends VertGrantee> getOwnerRefInfo() {
          // The info is built from the stored reference even though getOwner returns null.
          return BasicReferenceInfo.create(this, OWNER_REF, getOwnerRef());
        }

        private BasicReference myOwner = null;

        @Override
        public @Nullable BasicReference getOwnerRef() {
          return myOwner;
        }

        @Override
        public void setOwnerRef(@Nullable BasicReference ref) {
          myOwner = ref;
        }

        /**
         * This agrees with the empty families above: a schema never reports children.
         */
        public boolean hasChildren() {
          return false;
        }

        /**
         * Only non-default values are written, so an element with default values exports no keys.
         * Modification version and the substituted flag are never written here, and the owner
         * reference is written last through the shared reference importer.
         */
        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
          String comment = getComment();
          if (comment != null) {
            consumer.accept("Comment", PropertyConverter.export(comment));
          }

          boolean current = isCurrent();
          if (current) {
            consumer.accept("Current", PropertyConverter.export(current));
          }

          boolean inheritPrivileges = isInheritPrivileges();
          if (inheritPrivileges) {
            consumer.accept("InheritPrivileges", PropertyConverter.export(inheritPrivileges));
          }

          Instant lastIntrospectionLocalTimestamp = getLastIntrospectionLocalTimestamp();
          if (lastIntrospectionLocalTimestamp != null) {
            consumer.accept("LastIntrospectionLocalTimestamp", PropertyConverter.export(lastIntrospectionLocalTimestamp));
          }

          int lastIntrospectionVersion = getLastIntrospectionVersion();
          if (lastIntrospectionVersion != 0) {
            consumer.accept("LastIntrospectionVersion", PropertyConverter.export(lastIntrospectionVersion));
          }

          String name = getName();
          // The name is exported only when it differs from ModelConsts.NO_NAME, which is also the
          // value import falls back to when the key is absent.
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
          // Long.MIN_VALUE is the "no object id" marker, so an id of exactly Long.MIN_VALUE is
          // never exported and reads back as unset.
          if (objectId != Long.MIN_VALUE) {
            consumer.accept("ObjectId", PropertyConverter.export(objectId));
          }

          boolean outdated = isOutdated();
          if (outdated) {
            consumer.accept("Outdated", PropertyConverter.export(outdated));
          }

          boolean system = isSystem();
          if (system) {
            consumer.accept("System", PropertyConverter.export(system));
          }

          BasicReference owner = getOwnerRef();
          VertGeneratedModelUtil.refImporter().exportReference(owner, OWNER_REF, consumer);

        }

        public void importProperties(@NotNull NameValueGetter<String> _properties) {
          importProperties(this, _properties);
        }

        /**
         * Every key is read first and then every setter runs, absent keys included, so importing
         * resets unlisted fields to their defaults instead of keeping earlier values. The defaults
         * used here (null, false, 0, NO_NAME, Long.MIN_VALUE) must stay equal to the ones
         * exportProperties skips and the ones in _PROPERTIES, or a round trip will change the
         * element.
         */
        static void importProperties(@NotNull VertSchema _obj, @NotNull NameValueGetter<String> _properties) {
          String comment = _properties.get("Comment");

          String current = _properties.get("Current");

          String inheritPrivileges = _properties.get("InheritPrivileges");

          String lastIntrospectionLocalTimestamp = _properties.get("LastIntrospectionLocalTimestamp");

          String lastIntrospectionVersion = _properties.get("LastIntrospectionVersion");

          String name = _properties.get("Name");

          String nameQuoted = _properties.get("NameQuoted");

          String nameScripted = _properties.get("NameScripted");

          String nameSurrogate = _properties.get("NameSurrogate");

          String objectId = _properties.get("ObjectId");

          String outdated = _properties.get("Outdated");

          String system = _properties.get("System");

          _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);

          // A missing boolean key means false, matching export, which writes booleans only when
          // they are true.
          _obj.setCurrent(current != null ? PropertyConverter.importBoolean(current) : false);

          _obj.setInheritPrivileges(inheritPrivileges != null ? PropertyConverter.importBoolean(inheritPrivileges) : false);

          _obj.setLastIntrospectionLocalTimestamp(lastIntrospectionLocalTimestamp != null ? PropertyConverter.importInstant(lastIntrospectionLocalTimestamp) : null);

          // A missing version means 0, and export skips 0 for the same reason.
          _obj.setLastIntrospectionVersion(lastIntrospectionVersion != null ? PropertyConverter.importInt(lastIntrospectionVersion) : 0);

          _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);

          _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);

          _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);

          _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);

          // A missing id restores the Long.MIN_VALUE marker rather than 0.
          _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);

          _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);

          _obj.setSystem(system != null ? PropertyConverter.importBoolean(system) : false);

          // The owner is rebuilt from the same property bag after the plain values are set. A
          // missing reference yields whatever the importer returns for that case.
          _obj.setOwnerRef(VertGeneratedModelUtil.refImporter().importReference(_obj.getMetaObject(), OWNER_REF, _properties));

        }

        /**
         * Defaults here must match the field initializers and the fallbacks in importProperties.
         * The getter and setter pairs reach the same fields through the base interfaces.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _PROPERTIES = new BasicMetaProperty[]{
          new BasicMetaProperty<>(LightSchema.COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
          new BasicMetaProperty<>(LightSchema.CURRENT, false, BasicNamespace::isCurrent, BasicModNamespace::setCurrent, 1),
          new BasicMetaProperty<>(LightSchema.INHERIT_PRIVILEGES, false, VertSchema::isInheritPrivileges, VertSchema::setInheritPrivileges, 0),
          new BasicMetaProperty<>(LightSchema.LAST_INTROSPECTION_LOCAL_TIMESTAMP, null, BasicSchema::getLastIntrospectionLocalTimestamp, BasicModSchema::setLastIntrospectionLocalTimestamp, 1),
          new BasicMetaProperty<>(LightSchema.LAST_INTROSPECTION_VERSION, 0, BasicSchema::getLastIntrospectionVersion, BasicModSchema::setLastIntrospectionVersion, 1),
          new BasicMetaProperty<>(LightSchema.MODIFICATION_VERSION, 0, BasicIntrospectableArea::getModificationVersion, BasicModIntrospectableArea::setModificationVersion, 5),
          new BasicMetaProperty<>(LightSchema.NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
          new BasicMetaProperty<>(LightSchema.NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
          new BasicMetaProperty<>(LightSchema.NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
          new BasicMetaProperty<>(LightSchema.NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
          new BasicMetaProperty<>(LightSchema.OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
          new BasicMetaProperty<>(LightSchema.OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
          new BasicMetaProperty<>(LightSchema.SUBSTITUTED, false, BasicNamespace::isSubstituted, BasicModNamespace::setSubstituted, 5),
          new BasicMetaProperty<>(LightSchema.SYSTEM, false, VertSchema::isSystem, VertSchema::setSystem, 1),
        };

        /**
         * Owner is the only reference a schema carries. Table, database and root pass null,
         * meaning they carry none.
         */
        static final BasicMetaProperty<VertSchema, ?>[] _REFERENCES = new BasicMetaProperty[]{
          new BasicMetaReference<>(OWNER_REF, VertSchema::getOwnerRef, VertSchema::setOwnerRef, 0)
        };

        /**
         * Routines are nested in the schema but expose no parent or parent family.
         */
        static final class LightRoutine extends LightBaseRegularElement implements VertRoutine {

          private int myHashCode;

          LightRoutine(@NotNull BasicMetaObject<VertRoutine> meta) {
            super();
            assert META == meta : "Invalid meta passed";
          }

          @Override
          public @Nullable Schema getParent() {
            return null;
          }

          @Override
          public @Nullable ModNamingIdentifyingFamily<VertRoutine> getParentFamily() {
            return null;
          }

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
            // Every routine returns the same shared NullFamily instance.
            final BaseModel.NullFamily family = BaseModel.NullFamily.INSTANCE;
            if (family == null) {
              reportNull(1);
            }

            return family;
          }

          @Nullable
          public String getRealName() {
            return VertGeneratedModelUtil.getRealName(this);
          }

          @Nullable
          public String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName(this);
          }

          @NotNull
          public Iterable<? extends BasicElement> getPredecessors() {
            final JBIterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors(this);
            if (predecessors == null) {
              reportNull(2);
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
              reportNull(3);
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
              reportNull(4);
            }

            return identity;
          }

          @NotNull
          public String getDisplayName() {
            final String displayName = VertGeneratedModelUtil.getDisplayName(this);
            if (displayName == null) {
              reportNull(5);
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
              reportNull(6);
            }

            return errors;
          }

          @Override
          public void setErrors(@NotNull List<SourceError> errors) {
            if (errors == null) {
              reportNull(7);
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
              reportNull(8);
            }

            return routineKind;
          }

          @Override
          public void setRoutineKind(@NotNull DasRoutine.Kind routineKind) {
            if (routineKind == null) {
              reportNull(9);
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
            final String name = this.myName;

            if (name == null) {
              reportNull(10);
            }

            return name;
          }

          @Override
          public void setName(@NotNull String name) {
            if (name == null) {
              reportNull(11);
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
              reportNull(12);
            }

            return routineType;
          }

          @Override
          public void setRoutineType(@NotNull VertRoutineType routineType) {
            if (routineType == null) {
              reportNull(13);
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
              reportNull(14);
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
              reportNull(15);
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
              reportNull(16);
            }
            if (_properties == null) {
              reportNull(17);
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
          static final BasicMetaProperty<VertRoutine, ?>[] _PROPERTIES = new BasicMetaProperty[]{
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
            public VertSchema getSchema() {
              return null;
            }
            protected void setStoredHashCode(int hashCode) { myHashCode = hashCode; }
            public int getStoredHashCode() {
              return myHashCode;
            }
            @Nullable @Override
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName(this);
            }
            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }
            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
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
          }

          /**
           * LightRoutineArgument.META is listed as the routine's child kind.
           */
          static BasicMetaObject<VertRoutine> META = new BasicMetaObject<>(ObjectKind.ROUTINE, VertRoutine.class, LightRoutine::new, LightRoutine::importProperties, LightRoutine._PROPERTIES, _REFERENCES, LightRoutineArgument.META);

          @Override
          public @NotNull BasicMetaObject<VertRoutine> getMetaObject() {
            return META;
          }
        }

        static final class LightSequence extends LightBaseRegularElement implements VertSequence {
          private int myHashCode;

          LightSequence(@NotNull BasicMetaObject<VertSequence> meta) {
            // Only the META declared here is accepted. With assertions disabled this check does
            // not run.
            assert META == meta : "Invalid meta passed";
          }

          /**
           * Always null here, so callers must handle a sequence with no parent.
           */
          @Override
          public @Nullable Schema getParent() {
            return null;
          }

          @Override
          public @Nullable ModNamingIdentifyingFamily<VertSequence> getParentFamily() {
            return null;
          }

          /**
           * Always null, even though a sequence is declared as nested under LightSchema.
           */
          @Override
          public VertSchema getSchema() {
            return null;
          }

          /**
           * Stores the value exactly as given. The field starts at 0 until this is called.
           */
          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          public int getStoredHashCode() {
            return myHashCode;
          }

          public @Nullable String getRealName() {
            return VertGeneratedModelUtil.getRealName(this);
          }

          public @Nullable String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName(this);
          }

          public @NotNull Iterable<? extends BasicElement> getPredecessors() {
            return VertGeneratedModelUtil.getPredecessors(this);
          }

          public @NotNull boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
            // Any element that is not a VertSequence ranks as equal, 0, and only sequence pairs
            // reach the ordering helper.
            if(!(other instanceof VertSequence)) return 0;
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertSequence)other);
          }

          public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
            return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          }

          public @NotNull String getDisplayName() {
            return VertGeneratedModelUtil.getDisplayName(this);
          }

          @Override
          public @Nullable BigInteger getStartValue() {
            return VertGeneratedModelUtil.getStartValue(this);
          }

          @Override
          public void setStartValue(@Nullable BigInteger startValue) {
            VertGeneratedModelUtil.setStartValue(this, startValue);
          }

          public boolean isAutoCreated() {
            return VertGeneratedModelUtil.getAutoCreated(this);
          }

          // packed flags: bit 0 cycled, 1 outdated, 2 name quoted, 3 name scripted, 4 name surrogate
          private byte _compact0 = (byte)(
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1)
          );
          /**
           * 0 is the default. It is skipped on export and restored on import when the key is
           * absent.
           */
          private long myCacheSize = 0L;

          @Override
          public long getCacheSize() {
            return myCacheSize;
          }

          @Override
          public void setCacheSize(long cacheSize) {
            // The frozen check comes before the field is assigned, and every setter in this class
            // follows that order.
            checkFrozen();
            myCacheSize = cacheSize;
          }

          private @Nullable String myComment = null;

          @Override
          public @Nullable String getComment() {
            return myComment;
          }

          @Override
          public void setComment(@Nullable String comment) {
            checkFrozen();
            // Null is allowed and kept as null. A non-null comment goes through
            // deduplicateNullable.
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @Override
          public boolean isCycled() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
          }

          @Override
          public void setCycled(boolean cycled) {
            checkFrozen();
            // Rewrites only bit 0 through mask 1. The result is cast back to byte, which loses
            // nothing because every mask here is below 32.
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(cycled), 0, 1);
          }

          private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @Override
          public @NotNull String getName() {
            return myName;
          }

          @Override
          public void setName(@NotNull String name) {
            checkFrozen();
            // Names pass through deduplicate here, just as the NO_NAME default does at the field.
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

          /**
           * Long.MIN_VALUE means unset. It is the import fallback and is never exported.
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
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
          }

          @Override
          public void setOutdated(boolean outdated) {
            checkFrozen();
            _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
          }

          /**
           * 0 is the default owner table id. It is exported only when nonzero, and an absent key
           * imports as 0.
           */
          private long myOwnerTableId = 0L;

          @Override
          public long getOwnerTableId() {
            return myOwnerTableId;
          }

          @Override
          public void setOwnerTableId(long ownerTableId) {
            checkFrozen();
            myOwnerTableId = ownerTableId;
          }

          private @NotNull SequenceIdentity mySequenceIdentity = SequenceIdentity.UNKNOWN;

          @Override
          public @NotNull SequenceIdentity getSequenceIdentity() {
            return mySequenceIdentity;
          }

          @Override
          public void setSequenceIdentity(@NotNull SequenceIdentity sequenceIdentity) {
            checkFrozen();
            mySequenceIdentity = sequenceIdentity;
          }

          public boolean hasChildren() {
            return false;
          }

          /**
           * Each property is written only when it differs from its default: cache size 0, comment
           * null, flags false, name NO_NAME, object id Long.MIN_VALUE, owner table id 0, identity
           * UNKNOWN. If a default changes, the field initializer, this test and the fallback in
           * importProperties must all change together, or a round trip alters the value.
           */
          @Override
          public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
            long cacheSize = getCacheSize();
            if(cacheSize != 0L) consumer.accept("CacheSize", PropertyConverter.export(cacheSize));
            String comment = getComment();
            if(comment != null) consumer.accept("Comment", PropertyConverter.export(comment));
            boolean cycled = isCycled();
            if(cycled) consumer.accept("Cycled", PropertyConverter.export(cycled));
            String name = getName();
            // A name equal to NO_NAME is treated as the default and left out.
            if(name != null && !VertGeneratedModelUtil.eq(name, ModelConsts.NO_NAME)) consumer.accept("Name", PropertyConverter.export(name));
            boolean nameQuoted = isNameQuoted();
            if(nameQuoted) consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
            boolean nameScripted = isNameScripted();
            if(nameScripted) consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
            boolean nameSurrogate = isNameSurrogate();
            if(nameSurrogate) consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
            long objectId = getObjectId();
            if(objectId != Long.MIN_VALUE) consumer.accept("ObjectId", PropertyConverter.export(objectId));
            boolean outdated = isOutdated();
            if(outdated) consumer.accept("Outdated", PropertyConverter.export(outdated));
            long ownerTableId = getOwnerTableId();
            if(ownerTableId != 0L) consumer.accept("OwnerTableId", PropertyConverter.export(ownerTableId));
            SequenceIdentity sequenceIdentity = getSequenceIdentity();
            // UNKNOWN is the default, the same as the field initializer and the import fallback,
            // so it is not exported.
            if(sequenceIdentity != null && !VertGeneratedModelUtil.eq(sequenceIdentity, SequenceIdentity.UNKNOWN)) consumer.accept("SequenceIdentity", PropertyConverter.export(sequenceIdentity));
          }

          /**
           * Delegates to the static form, which META also uses through
           * LightSequence::importProperties, so both paths share one body.
           */
          public void importProperties(@NotNull NameValueGetter<String> _properties) {
            importProperties(this, _properties);
          }

          /**
           * Reads every key before calling any setter, then assigns all eleven properties. An
           * absent key resets its property to the same default that the field initializer uses and
           * that exportProperties skips, so importing replaces every value. Each setter runs
           * checkFrozen before writing.
           */
          static void importProperties(@NotNull VertSequence _obj, @NotNull NameValueGetter<String> _properties) {
            String cacheSize = _properties.get("CacheSize");
            String comment = _properties.get("Comment");
            String cycled = _properties.get("Cycled");
            String name = _properties.get("Name");
            String nameQuoted = _properties.get("NameQuoted");
            String nameScripted = _properties.get("NameScripted");
            String nameSurrogate = _properties.get("NameSurrogate");
            String objectId = _properties.get("ObjectId");
            String outdated = _properties.get("Outdated");
            String ownerTableId = _properties.get("OwnerTableId");
            String sequenceIdentity = _properties.get("SequenceIdentity");
            _obj.setCacheSize(cacheSize != null ? PropertyConverter.importLong(cacheSize) : 0L);
            _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
            _obj.setCycled(cycled != null ? PropertyConverter.importBoolean(cycled) : false);
            _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
            _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
            _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
            _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
            _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
            _obj.setOwnerTableId(ownerTableId != null ? PropertyConverter.importLong(ownerTableId) : 0L);
            _obj.setSequenceIdentity(sequenceIdentity != null ? PropertyConverter.importSequenceIdentity(sequenceIdentity) : SequenceIdentity.UNKNOWN);
          }

          /**
           * The default in each entry is the value a sequence starts with and the value treated as
           * unset.
           */
          static final BasicMetaProperty<VertSequence, ?>[] _PROPERTIES = new BasicMetaProperty[]{
            new BasicMetaProperty<VertSequence, Long>(CACHE_SIZE, 0L, BasicSequence::getCacheSize, BasicModSequence::setCacheSize, 0),
            new BasicMetaProperty<VertSequence, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
            new BasicMetaProperty<VertSequence, Boolean>(CYCLED, false, BasicSequence::isCycled, BasicModSequence::setCycled, 0),
            new BasicMetaProperty<VertSequence, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
            new BasicMetaProperty<VertSequence, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
            new BasicMetaProperty<VertSequence, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
            new BasicMetaProperty<VertSequence, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
            new BasicMetaProperty<VertSequence, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
            new BasicMetaProperty<VertSequence, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
            new BasicMetaProperty<VertSequence, Long>(OWNER_TABLE_ID, 0L, VertSequence::getOwnerTableId, VertSequence::setOwnerTableId, 1),
            new BasicMetaProperty<VertSequence, SequenceIdentity>(SEQUENCE_IDENTITY, SequenceIdentity.UNKNOWN, BasicSequence::getSequenceIdentity, BasicModSequence::setSequenceIdentity, 0),
            new BasicMetaProperty<VertSequence, BigInteger>(START_VALUE, null, BasicSequence::getStartValue, BasicModSequence::setStartValue, 2)
          };

          static final BasicMetaProperty<VertSequence, ?>[] _REFERENCES = null;

          /**
           * The last argument is null because a sequence declares no child kinds, which matches
           * hasChildren returning false.
           */
          static BasicMetaObject<VertSequence> META = new BasicMetaObject<>(ObjectKind.SEQUENCE, VertSequence.class, LightSequence::new, LightSequence::importProperties, LightSequence._PROPERTIES, LightSequence._REFERENCES, (BasicMetaObject<?>[])null);

          @NotNull
          @Override
          public BasicMetaObject<VertSequence> getMetaObject() {
            return META;
          }
        }

        static final class LightTable extends LightBaseRegularElement implements VertTable {
          private int myHashCode;

          LightTable(@NotNull final BasicMetaObject<VertTable> meta) {
            // Under assertions, the constructor rejects any meta object other than META.
            assert META == meta : "Invalid meta passed";
          }

          @Override
          @Nullable
          public Schema getParent() {
            return null;
          }

          @Nullable
          @Override
          public ModNamingIdentifyingFamily<VertTable> getParentFamily() {
            return null;
          }

          @Override
          public VertSchema getSchema() {
            return null;
          }

          @Override
          protected void setStoredHashCode(int hashCode) {
            myHashCode = hashCode;
          }

          @Override
          public int getStoredHashCode() {
            return myHashCode;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertCheck> getChecks() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModPositioningNamingFamily<VertTableColumn> getColumns() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertForeignKey> getForeignKeys() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertIndex> getIndices() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertKey> getKeys() {
            return NullFamily.INSTANCE;
          }

          @NotNull
          @Override
          public ModNamingIdentifyingFamily<VertProjection> getProjections() {
            return NullFamily.INSTANCE;
          }

          @Nullable
          public String getRealName() {
            return VertGeneratedModelUtil.getRealName(this);
          }

          @Nullable
          public String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName(this);
          }

          @NotNull
          public Iterable<? extends BasicElement> getPredecessors() {
            return VertGeneratedModelUtil.getPredecessors(this);
          }

          @NotNull
          public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }

          @NotNull
          public int getDisplayOrder(@NotNull final BasicElement other) {
            // Only another table is ordered against this one. Any other kind of element compares
            // as 0.
            if (!(other instanceof VertTable)) return 0;
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertTable) other);
          }

          @NotNull
          public String identity(final boolean includingSurrogate, final boolean forPath, final boolean normalize) {
            return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
          }

          @NotNull
          public String getDisplayName() {
            return VertGeneratedModelUtil.getDisplayName(this);
          }

          @Override
          public boolean isSystem() {
            return VertGeneratedModelUtil.isSystem(this);
          }

          @Override
          public void setSystem(final boolean system) {
            VertGeneratedModelUtil.setSystem(this, system);
          }

          public boolean isAutoCreated() {
            return VertGeneratedModelUtil.getAutoCreated(this);
          }

          // Packed flags: bit 0 flex, 1 temporary, 2 outdated, 3 nameQuoted, 4 nameScripted, 5 nameSurrogate
          private byte _compact0 = (byte) (PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 5, 32) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

          @Nullable
          private String myComment = null;

          @Nullable
          @Override
          public String getComment() {
            return myComment;
          }

          @Override
          public void setComment(@Nullable final String comment) {
            checkFrozen();
            // Null stays null, so a missing comment is kept as absent and not stored as text.
            myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
          }

          @Override
          public boolean isFlex() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
          }

          @Override
          public void setFlex(final boolean flex) {
            checkFrozen();
            // applyCompact takes the bit position and its mask (bit 0, mask 1). They must match
            // the layout in the comment on _compact0, or this setter would overwrite another flag.
            // The cast back to byte is lossless because only bits 0 to 5 are used.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(flex), 0, 1);
          }

          @NotNull
          private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

          @NotNull
          @Override
          public String getName() {
            return myName;
          }

          @Override
          public void setName(@NotNull final String name) {
            checkFrozen();
            // Names are passed through deduplicate, the same as the initial NO_NAME value.
            myName = VertGeneratedModelUtil.deduplicate(name);
          }

          @Override
          public boolean isNameQuoted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
          }

          @Override
          public void setNameQuoted(final boolean nameQuoted) {
            checkFrozen();
            // Bit 3 with mask 8 is nameQuoted. Keep the position and the mask in step, since 8 is
            // 1 << 3.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 3, 8);
          }

          @Override
          public boolean isNameScripted() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 4, 16));
          }

          @Override
          public void setNameScripted(final boolean nameScripted) {
            checkFrozen();
            // Bit 4 with mask 16 is nameScripted. The mask must equal 1 << position.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 4, 16);
          }

          @Override
          public boolean isNameSurrogate() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 5, 32));
          }

          @Override
          public void setNameSurrogate(final boolean nameSurrogate) {
            checkFrozen();
            // Bit 5 with mask 32 is the highest flag in use, so the value still fits in a byte.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 5, 32);
          }

          /**
           * Long.MIN_VALUE means no object id. It is the default that exportProperties leaves out
           * and importProperties falls back to, so changing it here alone would break the round
           * trip.
           */
          private long myObjectId = Long.MIN_VALUE;

          @Override
          public long getObjectId() {
            return myObjectId;
          }

          @Override
          public void setObjectId(final long objectId) {
            checkFrozen();
            myObjectId = objectId;
          }

          @Override
          public boolean isOutdated() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
          }

          @Override
          public void setOutdated(final boolean outdated) {
            checkFrozen();
            // Bit 2 with mask 4 is outdated. The getter above reads the same position and mask.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 2, 4);
          }

          @Override
          public boolean isTemporary() {
            return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
          }

          @Override
          public void setTemporary(final boolean temporary) {
            checkFrozen();
            // Bit 1 with mask 2 is temporary.
            _compact0 = (byte) PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(temporary), 1, 2);
          }

          @Override
          public boolean hasChildren() {
            // This matches the empty NullFamily collections returned for checks, columns, keys and
            // the other child families.
            return false;
          }

          @Override
          public void exportProperties(@NotNull final NameValueConsumer<String> consumer) {
            {
              String v = getComment();
              if (v != null) consumer.accept("Comment", PropertyConverter.export(v));
            }
            {
              boolean v = isFlex();
              if (v) consumer.accept("Flex", PropertyConverter.export(v));
            }
            {
              String v = getName();
              // A name equal to NO_NAME counts as the default and is not exported, so on import it
              // comes back through the NO_NAME fallback.
              if (v != null && !VertGeneratedModelUtil.eq(v, ModelConsts.NO_NAME)) consumer.accept("Name", PropertyConverter.export(v));
            }
            {
              boolean v = isNameQuoted();
              if (v) consumer.accept("NameQuoted", PropertyConverter.export(v));
            }
            {
              boolean v = isNameScripted();
              if (v) consumer.accept("NameScripted", PropertyConverter.export(v));
            }
            {
              boolean v = isNameSurrogate();
              if (v) consumer.accept("NameSurrogate", PropertyConverter.export(v));
            }
            {
              long v = getObjectId();
              if (v != Long.MIN_VALUE) consumer.accept("ObjectId", PropertyConverter.export(v));
            }
            {
              boolean v = isOutdated();
              if (v) consumer.accept("Outdated", PropertyConverter.export(v));
            }
            {
              boolean v = isTemporary();
              if (v) consumer.accept("Temporary", PropertyConverter.export(v));
            }
          }

          @Override
          public void importProperties(@NotNull final NameValueGetter<String> _properties) {
            importProperties(this, _properties);
          }

          /**
           * Every setter is called, even for absent keys. Importing therefore resets missing
           * properties to their defaults instead of keeping earlier values. Each setter runs
           * checkFrozen first.
           */
          static void importProperties(@NotNull final VertTable _obj, @NotNull final NameValueGetter<String> _properties) {
            String comment = _properties.get("Comment");
            String flex = _properties.get("Flex");
            String name = _properties.get("Name");
            String nameQuoted = _properties.get("NameQuoted");
            String nameScripted = _properties.get("NameScripted");
            String nameSurrogate = _properties.get("NameSurrogate");
            String objectId = _properties.get("ObjectId");
            String outdated = _properties.get("Outdated");
            String temporary = _properties.get("Temporary");
            // The fallback values here must match the defaults used in exportProperties and in the
            // field initialisers. Otherwise an element that is exported and then imported would
            // change.
            _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
            _obj.setFlex(flex != null ? PropertyConverter.importBoolean(flex) : false);
            _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
            _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
            _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
            _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
            // An absent ObjectId gives Long.MIN_VALUE, the same value that exportProperties treats
            // as not set.
            _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
            _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
            _obj.setTemporary(temporary != null ? PropertyConverter.importBoolean(temporary) : false);
          }

          /**
           * Each default here, such as Long.MIN_VALUE for OBJECT_ID or null for COMMENT, matches
           * the corresponding field initializer in this class.
           */
          static final BasicMetaProperty<VertTable, ?>[] _PROPERTIES = new BasicMetaProperty[]{
            new BasicMetaProperty<VertTable, String>(
              LightTable.COMMENT,
              null,
              o -> o.getComment(),
              (o, v) -> o.setComment(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.FLEX,
              false,
              o -> o.isFlex(),
              (o, v) -> o.setFlex(v),
              0
            ),
            new BasicMetaProperty<VertTable, String>(
              LightTable.NAME,
              ModelConsts.NO_NAME,
              o -> o.getName(),
              (o, v) -> o.setName(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.NAME_QUOTED,
              false,
              o -> o.isNameQuoted(),
              (o, v) -> o.setNameQuoted(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.NAME_SCRIPTED,
              false,
              o -> o.isNameScripted(),
              (o, v) -> o.setNameScripted(v),
              0
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.NAME_SURROGATE,
              false,
              o -> o.isNameSurrogate(),
              (o, v) -> o.setNameSurrogate(v),
              0
            ),
            new BasicMetaProperty<VertTable, Long>(
              LightTable.OBJECT_ID,
              Long.MIN_VALUE,
              o -> o.getObjectId(),
              (o, v) -> o.setObjectId(v),
              1
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.OUTDATED,
              false,
              o -> o.isOutdated(),
              (o, v) -> o.setOutdated(v),
              1
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.SYSTEM,
              false,
              o -> o.isSystem(),
              (o, v) -> o.setSystem(v),
              2
            ),
            new BasicMetaProperty<VertTable, Boolean>(
              LightTable.TEMPORARY,
              false,
              o -> o.isTemporary(),
              (o, v) -> o.setTemporary(v),
              0
            )
          };
          static final BasicMetaProperty<VertTable, ?>[] _REFERENCES = null;

          static final class LightCheck extends LightBaseRegularElement implements VertCheck {
            /**
             * Descriptors are listed in alphabetical order of property name. Each default matches
             * the field initializer below and the import fallback.
             */
            static final BasicMetaProperty<VertCheck, ?>[] _PROPERTIES = new BasicMetaProperty[]{
              new BasicMetaProperty<VertCheck, List<String>>(
                LightCheck.COL_NAMES,
                Collections.emptyList(),
                o -> o.getColNames(),
                (o, v) -> o.setColNames(v),
                1
              ),
              new BasicMetaProperty<VertCheck, String>(
                LightCheck.COMMENT,
                null,
                o -> o.getComment(),
                (o, v) -> o.setComment(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.DEFERRABLE,
                false,
                o -> o.isDeferrable(),
                (o, v) -> o.setDeferrable(v),
                2
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.DISABLED,
                false,
                o -> o.isDisabled(),
                (o, v) -> o.setDisabled(v),
                2
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.INITIALLY_DEFERRED,
                false,
                o -> o.isInitiallyDeferred(),
                (o, v) -> o.setInitiallyDeferred(v),
                2
              ),
              new BasicMetaProperty<VertCheck, String>(
                LightCheck.NAME,
                ModelConsts.NO_NAME,
                o -> o.getName(),
                (o, v) -> o.setName(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.NAME_QUOTED,
                false,
                o -> o.isNameQuoted(),
                (o, v) -> o.setNameQuoted(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.NAME_SCRIPTED,
                false,
                o -> o.isNameScripted(),
                (o, v) -> o.setNameScripted(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.NAME_SURROGATE,
                false,
                o -> o.isNameSurrogate(),
                (o, v) -> o.setNameSurrogate(v),
                0
              ),
              new BasicMetaProperty<VertCheck, Long>(
                LightCheck.OBJECT_ID,
                Long.MIN_VALUE,
                o -> o.getObjectId(),
                (o, v) -> o.setObjectId(v),
                1
              ),
              new BasicMetaProperty<VertCheck, Boolean>(
                LightCheck.OUTDATED,
                false,
                o -> o.isOutdated(),
                (o, v) -> o.setOutdated(v),
                1
              ),
              new BasicMetaProperty<VertCheck, String>(
                LightCheck.PREDICATE,
                null,
                o -> o.getPredicate(),
                (o, v) -> o.setPredicate(v),
                0
              )
            };
            static final BasicMetaProperty<VertCheck, ?>[] _REFERENCES = null;
            /**
             * There are no child kinds (null), which matches hasChildren() always returning false.
             */
            static BasicMetaObject<VertCheck> META = new BasicMetaObject<>(ObjectKind.CHECK, VertCheck.class, LightCheck::new, LightCheck::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject[]) null);
            @NotNull
            private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            @Nullable
            private String myComment = null;
            private long myObjectId = Long.MIN_VALUE;
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            @Nullable
            private String myPredicate = null;
            // Packed boolean flags: outdated, nameQuoted, nameScripted, nameSurrogate
            private byte _compact0 = (byte) (
              PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1)
              | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
              | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
              | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8));
            private int myHashCode;

            LightCheck(@NotNull BasicMetaObject<VertCheck> meta) {
              // There is one META per element class. The check runs only when assertions are
              // enabled, and the argument is otherwise ignored.
              assert META == meta : "Invalid meta passed";
            }

            @Override
            @NotNull
            public BasicMetaObject<VertCheck> getMetaObject() {
              return META;
            }

            @Nullable
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
            }

            @Override
            @Nullable
            public Table getParent() {
              return null;
            }

            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @NotNull
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @Nullable
            @Override
            public ModNamingIdentifyingFamily<VertCheck> getParentFamily() {
              return null;
            }

            @NotNull
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Elements that are not checks get order 0, meaning no ordering preference against
              // this check.
              if (!(other instanceof VertCheck)) {
                return 0;
              }
              else {
                return VertGeneratedModelUtil.getDisplayOrder(this, other);
              }
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @Override
            public VertSchema getSchema() {
              return null;
            }

            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            /**
             * Deferrable, disabled and initially-deferred have no backing fields here. They go
             * through VertGeneratedModelUtil and are neither exported nor imported by this class.
             */
            @Override
            public boolean isDeferrable() {
              return VertGeneratedModelUtil.isDeferrable(this);
            }

            @Override
            public void setDeferrable(boolean deferrable) {
              VertGeneratedModelUtil.setDeferrable(this, deferrable);
            }

            @Override
            public boolean isDisabled() {
              return VertGeneratedModelUtil.isDisabled(this);
            }

            @Override
            public void setDisabled(boolean disabled) {
              VertGeneratedModelUtil.setDisabled(this, disabled);
            }

            @Override
            public boolean isInitiallyDeferred() {
              return VertGeneratedModelUtil.isInitiallyDeferred(this);
            }

            @Override
            public void setInitiallyDeferred(boolean initiallyDeferred) {
              VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
            }

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Override
            @NotNull
            public List<String> getColNames() {
              return myColNames;
            }

            @Override
            public void setColNames(@Nullable List<String> colNames) {
              // The freeze check comes before the assignment, so a frozen element is never
              // changed. importProperties calls these setters, so an import goes through the same
              // check.
              checkFrozen();
              myColNames = VertGeneratedModelUtil.immutable(colNames);
            }

            /**
             * Arrays.asList throws NullPointerException for a null array, so this overload does
             * not accept a null array. Use the List overload for that.
             */
            public void setColNames(String... colNames) {
              setColNames(Arrays.asList(colNames));
            }

            public boolean hasChildren() {
              return false;
            }

            @Override
            public long getObjectId() {
              return myObjectId;
            }

            @Override
            public void setObjectId(long objectId) {
              checkFrozen();
              myObjectId = objectId;
            }

            @NotNull
            @Override
            public String getName() {
              return myName;
            }

            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              // The name is passed through deduplicate on every write, as in the field
              // initializer, so equal names can share one string.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            /**
             * This only holds a hash value supplied by the caller; nothing in this class computes
             * it.
             */
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            public int getStoredHashCode() {
              return myHashCode;
            }

            @Nullable
            @Override
            public String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String comment) {
              checkFrozen();
              // Null is allowed and kept as null, which means no comment. It is the import default
              // and is skipped on export.
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
            }

            @Override
            public boolean isNameQuoted() {
              // Each packed flag uses a bit index with its matching mask (mask = 1 << index):
              // outdated 0/1, nameQuoted 1/2, nameScripted 2/4, nameSurrogate 3/8. With only
              // nameQuoted set, _compact0 is 2. Reusing another flag's pair would make the two
              // flags overwrite each other.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // The getter and setter for each flag must pass the same index and mask pair. The
              // cast to byte is lossless because only the low four bits are used.
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 1, 2);
            }

            @Override
            public boolean isNameScripted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
            }

            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 2, 4);
            }

            @Override
            public boolean isNameSurrogate() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }

            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 3, 8);
            }

            @Override
            public boolean isOutdated() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 1);
            }

            @Override
            @Nullable
            public String getPredicate() {
              return myPredicate;
            }

            @Override
            public void setPredicate(@Nullable String predicate) {
              checkFrozen();
              myPredicate = VertGeneratedModelUtil.deduplicateNullable(predicate);
            }

            /**
             * Only values that differ from their defaults are written: an empty column list, null
             * comment or predicate, NO_NAME, false flags and the unset id are all left out.
             * importProperties turns each missing key back into the same default.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              List<String> vColNames = getColNames();
              // An empty column list is skipped. Import maps a missing "ColNames" back to an empty
              // list, so the round trip holds.
              if (!vColNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(vColNames));
              }
              String vComment = getComment();
              if (vComment != null) {
                consumer.accept("Comment", PropertyConverter.export(vComment));
              }
              String vName = getName();
              // A name equal to ModelConsts.NO_NAME is treated as no name and left out. Import
              // restores NO_NAME when "Name" is missing.
              if (vName != null && !VertGeneratedModelUtil.eq(vName, ModelConsts.NO_NAME)) {
                consumer.accept("Name", PropertyConverter.export(vName));
              }
              boolean vNameQuoted = isNameQuoted();
              if (vNameQuoted) {
                consumer.accept("NameQuoted", PropertyConverter.export(vNameQuoted));
              }
              boolean vNameScripted = isNameScripted();
              if (vNameScripted) {
                consumer.accept("NameScripted", PropertyConverter.export(vNameScripted));
              }
              boolean vNameSurrogate = isNameSurrogate();
              if (vNameSurrogate) {
                consumer.accept("NameSurrogate", PropertyConverter.export(vNameSurrogate));
              }
              long vObjectId = getObjectId();
              // Long.MIN_VALUE marks an unset id, so it is never written, and an absent "ObjectId"
              // reads back as Long.MIN_VALUE. A real id equal to Long.MIN_VALUE therefore
              // round-trips as unset.
              if (vObjectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(vObjectId));
              }
              boolean vOutdated = isOutdated();
              if (vOutdated) {
                consumer.accept("Outdated", PropertyConverter.export(vOutdated));
              }
              String vPredicate = getPredicate();
              if (vPredicate != null) {
                consumer.accept("Predicate", PropertyConverter.export(vPredicate));
              }
            }

            /**
             * This delegates to the static form so that META can refer to it as
             * LightCheck::importProperties and apply it to any VertCheck.
             */
            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            /**
             * Every property is set, present or not: absent keys fall back to the same defaults
             * the fields start with. Importing into a filled element resets anything the input
             * omits instead of keeping the old value.
             */
            static void importProperties(@NotNull VertCheck _obj, @NotNull NameValueGetter<String> _properties) {
              String rColNames = _properties.get("ColNames");
              String rComment = _properties.get("Comment");
              String rName = _properties.get("Name");
              String rNameQuoted = _properties.get("NameQuoted");
              String rNameScripted = _properties.get("NameScripted");
              String rNameSurrogate = _properties.get("NameSurrogate");
              String rObjectId = _properties.get("ObjectId");
              String rOutdated = _properties.get("Outdated");
              String rPredicate = _properties.get("Predicate");
              // The fallbacks here must match the defaults in _PROPERTIES, the field initializers
              // and the skip tests in exportProperties. If one changes alone, a default value
              // would be exported or read back differently.
              _obj.setColNames(rColNames == null ? Collections.emptyList() : PropertyConverter.importListOfString(rColNames));
              _obj.setComment(rComment == null ? null : PropertyConverter.importString(rComment));
              _obj.setName(rName == null ? ModelConsts.NO_NAME : PropertyConverter.importString(rName));
              _obj.setNameQuoted(rNameQuoted == null ? false : PropertyConverter.importBoolean(rNameQuoted));
              _obj.setNameScripted(rNameScripted == null ? false : PropertyConverter.importBoolean(rNameScripted));
              _obj.setNameSurrogate(rNameSurrogate == null ? false : PropertyConverter.importBoolean(rNameSurrogate));
              _obj.setObjectId(rObjectId == null ? Long.MIN_VALUE : PropertyConverter.importLong(rObjectId));
              _obj.setOutdated(rOutdated == null ? false : PropertyConverter.importBoolean(rOutdated));
              _obj.setPredicate(rPredicate == null ? null : PropertyConverter.importString(rPredicate));
            }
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
            static final BasicMetaProperty<VertTableColumn, ?>[] _PROPERTIES = new BasicMetaProperty[]{
              new BasicMetaProperty<>(AUTO_INC, false, BasicTableColumn::isAutoInc, BasicModTableColumn::setAutoInc, 2),
              new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 2),
              new BasicMetaProperty<>(COMPUTED, false, BasicTableOrViewColumn::isComputed, BasicModTableOrViewColumn::setComputed, 2),
              new BasicMetaProperty<>(DEFAULT_EXPRESSION, null, BasicTypedElement::getDefaultExpression, BasicModTypedElement::setDefaultExpression, 0),
              new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(NOT_NULL, false, BasicTypedElement::isNotNull, BasicModTypedElement::setNotNull, 0),
              new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(POSITION, (short)0, BasicArrangedElement::getPosition, BasicModArrangedElement::setPosition, 1),
              new BasicMetaProperty<>(SEQUENCE_IDENTITY, null, BasicTableColumn::getSequenceIdentity, BasicModTableColumn::setSequenceIdentity, 2),
              new BasicMetaProperty<>(STORED_TYPE, ModelConsts.NO_DAS_TYPE, BasicTypedElement::getStoredType, BasicModTypedElement::setStoredType, 0)
            };

            /**
             * The sequence reference is the only reference property of a column. exportProperties
             * writes it last.
             */
            static final BasicMetaProperty<VertTableColumn, ?>[] _REFERENCES = new BasicMetaProperty[]{
              new BasicMetaReference<>(SEQUENCE_REF, VertTableColumn::getSequenceRef, VertTableColumn::setSequenceRef, 0)
            };

            static BasicMetaObject<VertTableColumn> META = new BasicMetaObject<>(ObjectKind.COLUMN, VertTableColumn.class, LightTableColumn::new, LightTableColumn::importProperties,
                                                                               _PROPERTIES, _REFERENCES, (BasicMetaObject[]) null);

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
            public VertSchema getSchema() {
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
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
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
              return VertGeneratedModelUtil.getDisplayOrder(this, other);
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

            /**
             * All values are read first and then applied. A missing key falls back to its default:
             * null for the default expression, NO_NAME for the name, false for the flags. For
             * example, no "Position" key gives position 0, and no "StoredType" key gives
             * ModelConsts.NO_DAS_TYPE.
             */
            static void importProperties(@NotNull VertTableColumn _obj, @NotNull NameValueGetter<String> _properties) {
              String defaultExpression = _properties.get("DefaultExpression");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String notNull = _properties.get("NotNull");
              String outdated = _properties.get("Outdated");
              String position = _properties.get("Position");
              String storedType = _properties.get("StoredType");

              _obj.setDefaultExpression(defaultExpression != null ? PropertyConverter.importString(defaultExpression) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setNotNull(notNull != null ? PropertyConverter.importBoolean(notNull) : false);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setPosition(position != null ? PropertyConverter.importShort(position) : (short) 0);
              // Unlike the other converters, importDasType is given the column being filled.
              _obj.setStoredType(storedType != null ? PropertyConverter.importDasType(storedType, _obj) : ModelConsts.NO_DAS_TYPE);
              // The sequence reference comes from the shared importer, which gets the whole
              // property set rather than one value. It is assigned on every import, even when no
              // matching key exists.
              _obj.setSequenceRef(VertGeneratedModelUtil.refImporter().importReference(_obj.getMetaObject(), SEQUENCE_REF, _properties));
            }

            @Override
            @NotNull
            public BasicMetaObject<VertTableColumn> getMetaObject() {
              return META;
            }
          }

          static final class LightForeignKey extends LightBaseRegularElement implements VertForeignKey {
            private int myHashCode;
            // packed flags: outdated (bit 0), nameQuoted (bit 1), nameScripted (bit 2), nameSurrogate (bit 3)
            private byte _compact0 = (byte) (PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8)
                                             | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
                                             | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
                                             | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
            @NotNull private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            @Nullable private String myComment = null;
            @NotNull private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            /**
             * Long.MIN_VALUE is also the OBJECT_ID default in _PROPERTIES, so it marks an id that
             * has not been assigned.
             */
            private long myObjectId = Long.MIN_VALUE;
            /**
             * Starts as an empty immutable list, which is also the value export skips and import
             * restores.
             */
            @NotNull private List<String> myRefColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            private BasicReference myRefTable = null;

            /**
             * The defaults here equal the field initializers: OBJECT_ID is Long.MIN_VALUE, the
             * four packed flags are false, and the list properties are empty. DEFERRABLE,
             * DISABLED, INITIALLY_DEFERRED, ON_DELETE and ON_UPDATE have no field in this class;
             * their accessors go through VertGeneratedModelUtil.
             */
            static final BasicMetaProperty<VertForeignKey, ?>[] _PROPERTIES = new BasicMetaProperty[]{
              new BasicMetaProperty<>(COL_NAMES, Collections.emptyList(), BasicColumniation::getColNames, BasicModColumniation::setColNames, 0),
              new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(DEFERRABLE, false, BasicConstraint::isDeferrable, BasicModConstraint::setDeferrable, 2),
              new BasicMetaProperty<>(DISABLED, false, BasicToggleable::isDisabled, BasicModToggleable::setDisabled, 2),
              new BasicMetaProperty<>(INITIALLY_DEFERRED, false, BasicConstraint::isInitiallyDeferred, BasicModConstraint::setInitiallyDeferred, 2),
              new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<>(ON_DELETE, CascadeRule.no_action, BasicForeignKey::getOnDelete, BasicModForeignKey::setOnDelete, 2),
              new BasicMetaProperty<>(ON_UPDATE, CascadeRule.no_action, BasicForeignKey::getOnUpdate, BasicModForeignKey::setOnUpdate, 2),
              new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(REF_COL_NAMES, Collections.emptyList(), BasicForeignKey::getRefColNames, BasicModForeignKey::setRefColNames, 0)
            };

            /**
             * The referenced key and table are kept as references, apart from the value properties
             * in _PROPERTIES.
             */
            static final BasicMetaProperty<VertForeignKey, ?>[] _REFERENCES = new BasicMetaProperty[]{
              new BasicMetaReference<>(REF_KEY_REF, BasicForeignKey::getRefKeyRef, BasicModForeignKey::setRefKeyRef, 3),
              new BasicMetaReference<>(REF_TABLE_REF, BasicForeignKey::getRefTableRef, BasicModForeignKey::setRefTableRef, 0)
            };

            static BasicMetaObject<VertForeignKey> META =
              new BasicMetaObject<>(ObjectKind.FOREIGN_KEY, VertForeignKey.class, LightForeignKey::new, LightForeignKey::importProperties, _PROPERTIES, _REFERENCES, null);

            LightForeignKey(@NotNull BasicMetaObject<VertForeignKey> meta) {
              // The meta argument is used only in this check, and the check runs only when
              // assertions are enabled.
              assert META == meta : "Invalid meta passed";
            }

            @Override
            @Nullable
            public String getComment() { return myComment; }

            @Override
            public void setComment(@Nullable String comment) {
              // checkFrozen runs before the assignment, so if it throws, the old comment is kept.
              // Every setter here that writes a field of this class follows the same order. The
              // delegated setters further down do not call it themselves.
              checkFrozen();
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
            }

            @Override
            @NotNull
            public String getName() { return myName; }

            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public long getObjectId() { return myObjectId; }

            @Override
            public void setObjectId(long objectId) {
              checkFrozen();
              myObjectId = objectId;
            }

            @Override
            public boolean isNameQuoted() {
              // Each flag is read with a (shift, mask) pair where mask is 1 << shift. For example,
              // nameQuoted uses (1, 2) and nameSurrogate uses (3, 8). The initializer, the getter
              // and the setter must all use the same pair, or writing one flag would land in
              // another flag's bit.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // The result is narrowed back to byte. The four masks 1, 2, 4 and 8 together cover
              // only bits 0 to 3, so they fit in a byte.
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 1, 2);
            }

            @Override
            public boolean isNameScripted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
            }

            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 2, 4);
            }

            @Override
            public boolean isNameSurrogate() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }

            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 3, 8);
            }

            @Override
            public boolean isOutdated() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 1);
            }

            @Override
            @NotNull
            public List<String> getColNames() { return myColNames; }

            @Override
            public void setColNames(@Nullable List<String> colNames) {
              checkFrozen();
              myColNames = VertGeneratedModelUtil.immutable(colNames);
            }

            public void setColNames(String... colNames) {
              // Arrays.asList throws NullPointerException on a null array, so (String[]) null
              // fails here and never reaches the nullable overload. A call with no arguments gives
              // an empty list.
              setColNames(Arrays.asList(colNames));
            }

            @Override
            public boolean isDeferrable() {
              return VertGeneratedModelUtil.isDeferrable(this);
            }

            @Override
            public void setDeferrable(boolean deferrable) {
              VertGeneratedModelUtil.setDeferrable(this, deferrable);
            }

            @Override
            public boolean isDisabled() {
              return VertGeneratedModelUtil.isDisabled(this);
            }

            @Override
            public void setDisabled(boolean disabled) {
              VertGeneratedModelUtil.setDisabled(this, disabled);
            }

            @Override
            public boolean isInitiallyDeferred() {
              return VertGeneratedModelUtil.isInitiallyDeferred(this);
            }

            @Override
            public void setInitiallyDeferred(boolean initiallyDeferred) {
              VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
            }

            @Override
            @NotNull
            public CascadeRule getOnDelete() {
              return VertGeneratedModelUtil.getOnDelete(this);
            }

            @Override
            public void setOnDelete(@NotNull CascadeRule onDelete) {
              VertGeneratedModelUtil.setOnDelete(this, onDelete);
            }

            @Override
            @NotNull
            public CascadeRule getOnUpdate() {
              return VertGeneratedModelUtil.getOnUpdate(this);
            }

            @Override
            public void setOnUpdate(@NotNull CascadeRule onUpdate) {
              VertGeneratedModelUtil.setOnUpdate(this, onUpdate);
            }

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Override
            @NotNull
            public List<String> getRefColNames() { return myRefColNames; }

            @Override
            @Nullable
            public Table getParent() { return null; }

            @Nullable
            public BasicMajorObject getMajorObject() { return null; }

            @Override
            @Nullable
            public ModNamingIdentifyingFamily<VertForeignKey> getParentFamily() { return null; }

            @Override
            public VertSchema getSchema() { return null; }

            /**
             * The stored hash is a plain int and stays 0 until it is set.
             */
            protected void setStoredHashCode(int hashCode) { myHashCode = hashCode; }

            public int getStoredHashCode() { return myHashCode; }

            @Nullable
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
            }

            @NotNull
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @NotNull
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Foreign keys are ordered only against other foreign keys, and any other element
              // compares as 0.
              if (!(other instanceof VertForeignKey)) {
                return 0;
              }
              return VertGeneratedModelUtil.getDisplayOrder(this, other);
            }

            @NotNull
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @NotNull
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            @Override
            public void setRefColNames(@Nullable List<String> refColNames) {
              // The frozen check runs before the field is replaced, so the stored list is never
              // swapped once the element is frozen.
              checkFrozen();
              myRefColNames = VertGeneratedModelUtil.immutable(refColNames);
            }

            /**
             * The varargs form delegates to the list setter, so it gets the same frozen check and
             * immutable wrapping.
             */
            public void setRefColNames(String... refColNames) { setRefColNames(Arrays.asList(refColNames)); }

            @Override public @Nullable BasicModKey getRefKey() { return null; }

            public @Nullable BasicReferenceInfo<? extends BasicModKey> getRefKeyRefInfo() { return BasicReferenceInfo.create(this, REF_KEY_REF, getRefKeyRef()); }

            @Override public @Nullable BasicReference getRefKeyRef() { return VertGeneratedModelUtil.getRefKeyRef(this); }

            @Override public void setRefKeyRef(@Nullable BasicReference ref) { VertGeneratedModelUtil.setRefKeyRef(this, ref); }

            @Override public @Nullable VertTable getRefTable() { return null; }

            public @Nullable BasicReferenceInfo<? extends VertTable> getRefTableRefInfo() { return BasicReferenceInfo.create(this, REF_TABLE_REF, getRefTableRef()); }

            /**
             * Only the raw reference is stored. getRefTable above always returns null, so callers
             * needing the table go through this reference.
             */
            @Override public @Nullable BasicReference getRefTableRef() { return myRefTable; }

            @Override public void setRefTableRef(@Nullable BasicReference ref) { myRefTable = ref; }

            public boolean hasChildren() { return false; }

            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              final List<String> colNames = getColNames();
              // Only non-default values are written: non-empty lists, non-null strings, and true
              // booleans. Import turns every missing key back into that default, so export and
              // import stay symmetric.
              if (!colNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(colNames));
              }
              final String comment = getComment();
              if (comment != null) {
                consumer.accept("Comment", PropertyConverter.export(comment));
              }
              final String name = getName();
              // NO_NAME is the stored default and is left out of the export. Import falls back to
              // NO_NAME when "Name" is absent, so an unnamed key survives a round trip.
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
              // Long.MIN_VALUE marks "no object id" and is never written. Import puts the same
              // value back when "ObjectId" is absent, so a real id must never be Long.MIN_VALUE.
              if (objectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(objectId));
              }
              final boolean outdated = isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              final List<String> refColNames = getRefColNames();
              if (!refColNames.isEmpty()) {
                consumer.accept("RefColNames", PropertyConverter.exportListOfString(refColNames));
              }
              final BasicReference refTable = getRefTableRef();
              // The reference goes through BasicRefImporter rather than a plain name/value pair,
              // so its export format stays with the importer that reads it back.
              BasicRefImporter.exportReference(refTable, REF_TABLE_REF, consumer);
            }

            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            static void importProperties(@NotNull VertForeignKey _obj, @NotNull NameValueGetter<String> _properties) {
              final String colNames = _properties.get("ColNames");
              final String comment = _properties.get("Comment");
              final String name = _properties.get("Name");
              final String nameQuoted = _properties.get("NameQuoted");
              final String nameScripted = _properties.get("NameScripted");
              final String nameSurrogate = _properties.get("NameSurrogate");
              final String objectId = _properties.get("ObjectId");
              final String outdated = _properties.get("Outdated");
              final String refColNames = _properties.get("RefColNames");

              // Every setter runs even when its key is absent, falling back to the default.
              // Importing into an existing object therefore resets any property missing from the
              // input rather than keeping the old value.
              _obj.setColNames(colNames != null ? PropertyConverter.importListOfString(colNames) : Collections.emptyList());
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setRefColNames(refColNames != null ? PropertyConverter.importListOfString(refColNames) : Collections.emptyList());
              // The table reference is read by the shared reference importer under REF_TABLE_REF,
              // the same name exportReference writes. Renaming it on only one side breaks the
              // round trip.
              _obj.setRefTableRef(VertGeneratedModelUtil.refImporter().importReference(_obj.getMetaObject(), REF_TABLE_REF, _properties));
            }

            @Override
            public @NotNull BasicMetaObject<VertForeignKey> getMetaObject() { return META;}
          }

          static final class LightIndex extends LightBaseRegularElement implements VertIndex {
            private int myHashCode;
            // boolean flags packed into one byte
            private byte _compact0;
            {
              // Packs four boolean flags into bits 3 to 0, one mask per bit. All four start false,
              // so every bit starts cleared. A new flag needs its own free bit and mask, or it
              // will overwrite one already in use.
              _compact0 =
                (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 0b00001000) |
                       PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 0b00000100) |
                       PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 0b00000010) |
                       PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 0b00000001));
            }
            private @NotNull List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            // Properties
            private @Nullable String myComment = null;
            /**
             * Starts as the deduplicated NO_NAME, the same default _PROPERTIES declares for NAME.
             */
            private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            /**
             * Long.MIN_VALUE is the "no id" default shared with _PROPERTIES.
             */
            private long myObjectId = Long.MIN_VALUE;
            private @Nullable String myStemmer = null;
            private @Nullable String myTokenizer = null;

            /**
             * Each default here must match the field initialiser and the import fallback for that
             * property: false for the packed flags, an empty list or set, null strings, NO_NAME,
             * and Long.MIN_VALUE for the object id. If they drift apart, a default-valued element
             * stops looking default.
             */
            static final BasicMetaProperty<VertIndex, ?>[] _PROPERTIES = new BasicMetaProperty[]{
              new BasicMetaProperty<VertIndex, Boolean>(CLUSTERING, false, BasicIndex::isClustering, BasicModIndex::setClustering, 2),
              new BasicMetaProperty<VertIndex, List<String>>(COL_NAMES, Collections.emptyList(), BasicColumniation::getColNames, BasicModColumniation::setColNames, 0),
              new BasicMetaProperty<VertIndex, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<VertIndex, String>(CONDITION, null, BasicIndex::getCondition, BasicModIndex::setCondition, 2),
              new BasicMetaProperty<VertIndex, Boolean>(FUNCTION_BASED, false, BasicIndex::isFunctionBased, BasicModIndex::setFunctionBased, 2),
              new BasicMetaProperty<VertIndex, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<VertIndex, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<VertIndex, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<VertIndex, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<VertIndex, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<VertIndex, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<VertIndex, Set<String>>(REVERSE_COL_NAMES, Collections.emptySet(), BasicIndex::getReverseColNames, BasicModIndex::setReverseColNames, 2),
              new BasicMetaProperty<VertIndex, String>(STEMMER, null, VertIndex::getStemmer, VertIndex::setStemmer, 0),
              new BasicMetaProperty<VertIndex, String>(TOKENIZER, null, VertIndex::getTokenizer, VertIndex::setTokenizer, 0),
              new BasicMetaProperty<VertIndex, Boolean>(UNIQUE, false, BasicIndex::isUnique, BasicModIndex::setUnique, 2)
            };
            static final BasicMetaProperty<VertIndex, ?>[] _REFERENCES = null;
            /**
             * The children array is null, so an index declares no child object kinds. _REFERENCES
             * is null too, so it holds no references of its own.
             */
            static BasicMetaObject<VertIndex> META = new BasicMetaObject<>(ObjectKind.INDEX, VertIndex.class, LightIndex::new, LightIndex::importProperties, _PROPERTIES, _REFERENCES,
                                                                           (BasicMetaObject[])null);

            LightIndex(@NotNull BasicMetaObject<VertIndex> meta) {
              super();
              // Each instance must be built with this class's own META. The check applies only
              // when assertions are enabled.
              assert META == meta : "Invalid meta passed";
            }

            /**
             * Parent, major object, parent family and schema all return null here, so code walking
             * upward from an index gets no container from these methods.
             */
            @Override public @Nullable Table getParent() { return null; }
            public @Nullable BasicMajorObject getMajorObject() { return null; }
            @Override public @Nullable ModNamingIdentifyingFamily<VertIndex> getParentFamily() { return null; }
            @Override public VertSchema getSchema() { return null; }

            /**
             * The hash code is stored, not recomputed, so whoever sets it must set it again after
             * a change that affects it.
             */
            protected void setStoredHashCode(int hashCode) { myHashCode = hashCode; }

            public int getStoredHashCode() { return myHashCode; }

            public @Nullable String getRealName() { return VertGeneratedModelUtil.getRealName(this); }

            public @Nullable String getNaturalName() { return VertGeneratedModelUtil.getNaturalName(this); }

            public @NotNull Iterable<? extends BasicElement> getPredecessors() { return VertGeneratedModelUtil.getPredecessors(this); }

            public @NotNull boolean isElementSurrogate() { return VertGeneratedModelUtil.isElementSurrogate(this); }

            /**
             * Ordering is defined only between two indexes. Against any other element the result
             * is 0, so no order is imposed.
             */
            public @NotNull int getDisplayOrder(@NotNull BasicElement other) { return other instanceof VertIndex ? VertGeneratedModelUtil.getDisplayOrder(this, other) : 0; }

            public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) { return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize); }

            public @NotNull String getDisplayName() { return VertGeneratedModelUtil.getDisplayName(this); }

            @Override public boolean isClustering() { return VertGeneratedModelUtil.isClustering(this); }

            @Override public void setClustering(boolean clustering) { VertGeneratedModelUtil.setClustering(this, clustering); }

            @Override public @Nullable String getCondition() { return VertGeneratedModelUtil.getCondition(this); }

            @Override public void setCondition(@Nullable String condition) { VertGeneratedModelUtil.setCondition(this, condition); }

            @Override public boolean isFunctionBased() { return VertGeneratedModelUtil.isFunctionBased(this); }

            @Override public void setFunctionBased(boolean functionBased) { VertGeneratedModelUtil.setFunctionBased(this, functionBased); }

            @Override public @NotNull Set<String> getReverseColNames() { return VertGeneratedModelUtil.getReverseColNames(this); }

            @Override public void setReverseColNames(@NotNull Set<String> reverseColNames) { VertGeneratedModelUtil.setReverseColNames(this, reverseColNames); }

            @Override public boolean isUnique() { return VertGeneratedModelUtil.isUnique(this); }

            @Override public void setUnique(boolean unique) { VertGeneratedModelUtil.setUnique(this, unique); }

            public boolean isAutoCreated() { return VertGeneratedModelUtil.getAutoCreated(this); }

            @Override public @NotNull List<String> getColNames() { return myColNames; }

            /**
             * The frozen check comes before the assignment, the same as in the foreign key's list
             * setter.
             */
            @Override public void setColNames(@Nullable List<String> colNames) { checkFrozen(); myColNames = VertGeneratedModelUtil.immutable(colNames); }

            public void setColNames(String... colNames) { setColNames(Arrays.asList(colNames)); }

            /**
             * Indexes are leaves. Their meta object lists no child kinds.
             */
            public boolean hasChildren() {
              return false;
            }

            @NotNull
            @Override
            public BasicMetaObject<VertIndex> getMetaObject() {
              return META;
            }

            @Nullable
            @Override
            public String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String comment) {
              // Each setter calls checkFrozen before it writes; keep that order in any new setter.
              checkFrozen();
              // Strings are stored only after passing through VertGeneratedModelUtil, the same as
              // the initial name.
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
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
              // Each flag in _compact0 owns one bit, given as a shift and a mask equal to 1 <<
              // shift: outdated 0/1, quoted 1/2, scripted 2/4, surrogate 3/8. A quoted and
              // scripted name with nothing else set leaves the mask bits at 2 | 4 = 6. The getter
              // and setter of a flag must use the same pair, or they would read and write
              // different bits.
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setNameQuoted(boolean nameQuoted) {
              checkFrozen();
              // The cast back to byte is lossless because every flag mask used here fits in the
              // low eight bits.
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameQuoted), 1, 2);
            }

            @Override
            public boolean isNameScripted() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 2, 4));
            }

            @Override
            public void setNameScripted(boolean nameScripted) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameScripted), 2, 4);
            }

            @Override
            public boolean isNameSurrogate() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 3, 8));
            }

            @Override
            public void setNameSurrogate(boolean nameSurrogate) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(nameSurrogate), 3, 8);
            }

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
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 0, 1);
            }

            @Nullable
            @Override
            public String getStemmer() {
              return myStemmer;
            }

            @Override
            public void setStemmer(@Nullable String stemmer) {
              checkFrozen();
              myStemmer = VertGeneratedModelUtil.deduplicateNullable(stemmer);
            }

            @Nullable
            @Override
            public String getTokenizer() {
              return myTokenizer;
            }

            @Override
            public void setTokenizer(@Nullable String tokenizer) {
              checkFrozen();
              myTokenizer = VertGeneratedModelUtil.deduplicateNullable(tokenizer);
            }
            /**
             * Writes only values that differ from their defaults: an empty column list, null
             * strings, false flags, NO_NAME and Long.MIN_VALUE are all omitted. importProperties
             * restores exactly those defaults, so a round trip gives back the same element.
             */
            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              List<String> colNames = getColNames();
              if (!colNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(colNames));
              }
              String comment = getComment();
              if (comment != null) {
                consumer.accept("Comment", PropertyConverter.export(comment));
              }
              String name = getName();
              // NO_NAME is the unnamed default and is left out, matching the fallback in
              // importProperties.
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
              // Long.MIN_VALUE marks an object id that was never set. It is the field's initial
              // value and the default used on import, so it must not be exported as a real id.
              if (objectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(objectId));
              }
              boolean outdated = isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              String stemmer = getStemmer();
              if (stemmer != null) {
                consumer.accept("Stemmer", PropertyConverter.export(stemmer));
              }
              String tokenizer = getTokenizer();
              if (tokenizer != null) {
                consumer.accept("Tokenizer", PropertyConverter.export(tokenizer));
              }
            }

            @Override
            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              // Delegates to the static form, so instance and meta-driven imports share one set of
              // defaults.
              importProperties(this, _properties);
            }

            /**
             * Static so META can use it as the import function for any VertIndex. Every property
             * is assigned, and any key missing from _properties resets it to its default. An
             * import therefore replaces the whole state rather than merging into it.
             */
            static void importProperties(@NotNull VertIndex _obj, @NotNull NameValueGetter<String> _properties) {
              String colNames = _properties.get("ColNames");
              String comment = _properties.get("Comment");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String objectId = _properties.get("ObjectId");
              String outdated = _properties.get("Outdated");
              String stemmer = _properties.get("Stemmer");
              String tokenizer = _properties.get("Tokenizer");
              // An absent list becomes an empty list, never null, in line with export skipping
              // empty lists.
              _obj.setColNames(colNames != null ? PropertyConverter.importListOfString(colNames) : Collections.emptyList());
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              // A missing id falls back to the same Long.MIN_VALUE sentinel that export skips.
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setStemmer(stemmer != null ? PropertyConverter.importString(stemmer) : null);
              _obj.setTokenizer(tokenizer != null ? PropertyConverter.importString(tokenizer) : null);
            }
          }

          static final class LightKey extends LightBaseRegularElement implements VertKey {
            private int myHashCode;
            // Properties
            private byte _compact0 = (byte)(
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) |
                PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1)
            );
            @NotNull
            private List<String> myColNames = VertGeneratedModelUtil.immutable(Collections.emptyList());
            @Nullable
            private String myComment;
            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
            private long myObjectId = Long.MIN_VALUE;

            // Meta
            static final BasicMetaProperty<VertKey, ?>[] _PROPERTIES = (BasicMetaProperty<VertKey, ?>[])new BasicMetaProperty<?, ?>[] {
              new BasicMetaProperty<>(COL_NAMES, Collections.emptyList(), BasicColumniation::getColNames, BasicModColumniation::setColNames, 0),
              new BasicMetaProperty<>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(DEFERRABLE, false, BasicConstraint::isDeferrable, BasicModConstraint::setDeferrable, 2),
              new BasicMetaProperty<>(DISABLED, false, BasicToggleable::isDisabled, BasicModToggleable::setDisabled, 2),
              new BasicMetaProperty<>(INITIALLY_DEFERRED, false, BasicConstraint::isInitiallyDeferred, BasicModConstraint::setInitiallyDeferred, 2),
              new BasicMetaProperty<>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(PRIMARY, false, BasicKey::isPrimary, BasicModKey::setPrimary, 0)
            };
            /**
             * Keys carry one reference, to the underlying index, next to the plain properties in
             * _PROPERTIES.
             */
            static final BasicMetaProperty<VertKey, ?>[] _REFERENCES = (BasicMetaProperty<VertKey, ?>[])new BasicMetaProperty<?, ?>[] {
              new BasicMetaReference<>(UNDERLYING_INDEX_REF, BasicKey::getUnderlyingIndexRef, BasicModKey::setUnderlyingIndexRef, 3)
            };

            /**
             * Keys declare no child kinds (null array), which matches hasChildren always returning
             * false.
             */
            static BasicMetaObject<VertKey> META = new BasicMetaObject<>(ObjectKind.KEY, VertKey.class, LightKey::new, LightKey::importProperties, _PROPERTIES, _REFERENCES, (BasicMetaObject<?>[])null);

            /**
             * Only this class's own META is accepted. The assert runs only when assertions are
             * enabled.
             */
            LightKey(@NotNull BasicMetaObject<VertKey> meta) {
              assert META == meta  : "Invalid meta passed";
            }

            @Nullable
            @Override
            public Table getParent() {
              return null;
            }

            @Nullable
            public BasicMajorObject getMajorObject() {
              return null;
            }

            @Nullable
            @Override
            public ModNamingIdentifyingFamily<VertKey> getParentFamily() {
              return null;
            }

            @Override
            public VertSchema getSchema() {
              return null;
            }

            @Override
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            @Override
            public int getStoredHashCode() {
              return myHashCode;
            }

            @Nullable
            @Override
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            @Override
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            @Override
            public Iterable<? extends BasicElement> getPredecessors() {
              // Predecessors are derived from the key's columns.
              return VertGeneratedModelUtil.getPredecessors(this);
            }

            @Override
            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            @Override
            public int getDisplayOrder(@NotNull BasicElement other) {
              // Elements that are not keys get 0, so against them a key neither sorts first nor
              // last.
              if (!(other instanceof VertKey)) return 0;
              // Ordering between two keys is decided in VertGeneratedModelUtil.
              return VertGeneratedModelUtil.getDisplayOrder(this, other);
            }

            @NotNull
            @Override
            public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
              return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            }

            @NotNull
            @Override
            public String getDisplayName() {
              return VertGeneratedModelUtil.getDisplayName(this);
            }

            /**
             * Deferrable is not stored in _compact0 or in a field here. Reads and writes both go
             * through VertGeneratedModelUtil.
             */
            @Override
            public boolean isDeferrable() {
              return VertGeneratedModelUtil.isDeferrable(this);
            }

            @Override
            public void setDeferrable(boolean deferrable) {
              VertGeneratedModelUtil.setDeferrable(this, deferrable);
            }

            @Override
            public boolean isDisabled() {
              return VertGeneratedModelUtil.isDisabled(this);
            }

            /**
             * The disabled and deferred flags are held through VertGeneratedModelUtil, not in
             * fields of this class.
             */
            @Override
            public void setDisabled(boolean disabled) {
              VertGeneratedModelUtil.setDisabled(this, disabled);
            }

            @Override
            public boolean isInitiallyDeferred() {
              return VertGeneratedModelUtil.isInitiallyDeferred(this);
            }

            @Override
            public void setInitiallyDeferred(boolean initiallyDeferred) {
              VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
            }

            public boolean isAutoCreated() {
              return VertGeneratedModelUtil.getAutoCreated(this);
            }

            @Override
            @NotNull
            public List<String> getColNames() {
              return myColNames;
            }

            @Override
            public void setColNames(@Nullable List<String> colNames) {
              // Every setter calls checkFrozen before it writes any field.
              checkFrozen();
              // A null list is accepted here, while getColNames is declared never to return null.
              myColNames = VertGeneratedModelUtil.immutable(colNames);
            }

            public void setColNames(String... colNames) {
              // Arrays.asList wraps the varargs array without copying it, then the result goes
              // through the same immutable wrapping as the list overload.
              setColNames(Arrays.asList(colNames));
            }

            @Override
            @Nullable
            public String getComment() {
              return myComment;
            }

            @Override
            public void setComment(@Nullable String comment) {
              checkFrozen();
              // Null is kept as null, which export treats as "no comment".
              myComment = VertGeneratedModelUtil.deduplicateNullable(comment);
            }

            @Override
            @NotNull
            public String getName() {
              return myName;
            }

            @Override
            public void setName(@NotNull String name) {
              checkFrozen();
              // The stored value is whatever deduplicate returns, which need not be the same
              // instance as the argument.
              myName = VertGeneratedModelUtil.deduplicate(name);
            }

            @Override
            public boolean isNameQuoted() {
              // The five key flags share _compact0, one bit each with distinct masks 1, 2, 4, 8
              // and 16 at positions 0 to 4. The pairs in each getter and setter must stay
              // identical, or one flag will read another's bit. Five bits fit in the byte cast, so
              // the largest combined mask is 31.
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
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
            }

            @Override
            public void setOutdated(boolean outdated) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
            }

            @Override
            public boolean isPrimary() {
              return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
            }

            @Override
            public void setPrimary(boolean primary) {
              checkFrozen();
              _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(primary), 0, 1);
            }

            @Override
            @Nullable
            public BasicModIndex getUnderlyingIndex() {
              // Always returns null; the underlying index is only exposed as a reference, through
              // getUnderlyingIndexRef.
              return null;
            }

            @Nullable
            public BasicReferenceInfo<? extends BasicModIndex> getUnderlyingIndexRefInfo() {
              // Wraps the current reference, which may be null, together with UNDERLYING_INDEX_REF
              // and this element.
              return BasicReferenceInfo.create(this, UNDERLYING_INDEX_REF, getUnderlyingIndexRef());
            }

            @Override
            @Nullable
            public BasicReference getUnderlyingIndexRef() {
              return VertGeneratedModelUtil.getUnderlyingIndexRef(this);
            }

            @Override
            public void setUnderlyingIndexRef(@Nullable BasicReference ref) {
              VertGeneratedModelUtil.setUnderlyingIndexRef(this, ref);
            }

            public boolean hasChildren() {
              return false;
            }

            @Override
            public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
              // Only non-default values are written. Each skip here must match the default that
              // importProperties restores for a missing key, or a round trip would change the
              // value.
              List<String> colNames = getColNames();
              if (!colNames.isEmpty()) {
                consumer.accept("ColNames", PropertyConverter.exportListOfString(colNames));
              }
              String comment = getComment();
              if (comment != null) {
                consumer.accept("Comment", PropertyConverter.export(comment));
              }
              String name = getName();
              // NO_NAME is the default name and is not exported; importing without "Name" sets it
              // back.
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
              // An object id that really equals Long.MIN_VALUE cannot be told apart from "no id"
              // after export and import.
              if (objectId != Long.MIN_VALUE) {
                consumer.accept("ObjectId", PropertyConverter.export(objectId));
              }
              boolean outdated = isOutdated();
              if (outdated) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              boolean primary = isPrimary();
              if (primary) {
                consumer.accept("Primary", PropertyConverter.export(primary));
              }
            }

            public void importProperties(@NotNull NameValueGetter<String> _properties) {
              importProperties(this, _properties);
            }

            /**
             * All keys are read first and every setter is then called, so a missing key resets
             * that property to its default instead of leaving the old value. An import replaces
             * state; it does not merge.
             */
            static void importProperties(@NotNull VertKey _obj, @NotNull NameValueGetter<String> _properties) {
              String colNames = _properties.get("ColNames");
              String comment = _properties.get("Comment");
              String name = _properties.get("Name");
              String nameQuoted = _properties.get("NameQuoted");
              String nameScripted = _properties.get("NameScripted");
              String nameSurrogate = _properties.get("NameSurrogate");
              String objectId = _properties.get("ObjectId");
              String outdated = _properties.get("Outdated");
              String primary = _properties.get("Primary");
              // An absent "ColNames" gives an empty list, which export in turn omits.
              _obj.setColNames(colNames != null ? PropertyConverter.importListOfString(colNames) : Collections.emptyList());
              _obj.setComment(comment != null ? PropertyConverter.importString(comment) : null);
              _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
              _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              _obj.setPrimary(primary != null ? PropertyConverter.importBoolean(primary) : false);
            }

            @Override
            @NotNull
            public BasicMetaObject<VertKey> getMetaObject() {
              return META;
            }
          }

          static final class LightProjection extends LightBaseRegularElement implements VertProjection {
            private int myHashCode;

            /**
             * All five projection flags start false, at the same positions 0 to 4 and masks 1 to
             * 16 as the key flags.
             */
            private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2) | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));

            @Nullable
            private String myComment = null;

            @NotNull
            private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);

            private long myObjectId = Long.MIN_VALUE;

            /**
             * Zero means no length recorded; export omits it and import restores it when the key
             * is absent.
             */
            private int mySourceTextLength = 0;

            /**
             * Entries are in alphabetical order of the property constant. Each default here must
             * equal the field's initial value: NO_NAME for myName, Long.MIN_VALUE for myObjectId,
             * 0 for mySourceTextLength and null for myComment.
             */
            static final BasicMetaProperty<VertProjection, ?>[] _PROPERTIES = new BasicMetaProperty[] {
              new BasicMetaProperty<VertProjection, String>(COMMENT, null, BasicNamedElement::getComment, BasicModNamedElement::setComment, 0),
              new BasicMetaProperty<>(ERRORS, Collections.emptyList(), BasicSourceAware::getErrors, BasicModSourceAware::setErrors, 3),
              new BasicMetaProperty<VertProjection, Boolean>(INVALID, false, BasicSourceAware::isInvalid, BasicModSourceAware::setInvalid, 3),
              new BasicMetaProperty<VertProjection, String>(NAME, ModelConsts.NO_NAME, BasicNamedElement::getName, BasicModNamedElement::setName, 0),
              new BasicMetaProperty<VertProjection, Boolean>(NAME_QUOTED, false, BasicNamedElement::isNameQuoted, BasicModNamedElement::setNameQuoted, 0),
              new BasicMetaProperty<VertProjection, Boolean>(NAME_SCRIPTED, false, BasicNamedElement::isNameScripted, BasicModNamedElement::setNameScripted, 0),
              new BasicMetaProperty<VertProjection, Boolean>(NAME_SURROGATE, false, BasicNamedElement::isNameSurrogate, BasicModNamedElement::setNameSurrogate, 0),
              new BasicMetaProperty<VertProjection, Boolean>(OBFUSCATED, false, BasicSourceAware::isObfuscated, BasicModSourceAware::setObfuscated, 3),
              new BasicMetaProperty<VertProjection, Long>(OBJECT_ID, Long.MIN_VALUE, BasicIdentifiedElement::getObjectId, BasicModIdentifiedElement::setObjectId, 1),
              new BasicMetaProperty<VertProjection, Boolean>(OUTDATED, false, BasicElement::isOutdated, BasicModElement::setOutdated, 1),
              new BasicMetaProperty<>(SOURCE_TEXT, null, BasicSourceAware::getSourceText, BasicModSourceAware::setSourceText, 2),
              new BasicMetaProperty<VertProjection, Integer>(SOURCE_TEXT_LENGTH, 0, BasicSourceAware::getSourceTextLength, BasicModSourceAware::setSourceTextLength, 1),
              new BasicMetaProperty<VertProjection, Boolean>(SUPER_PROJECTION, false, VertProjection::isSuperProjection, VertProjection::setSuperProjection, 0),
              new BasicMetaProperty<VertProjection, Boolean>(WITH_DEBUG_INFO, false, BasicSourceAware::isWithDebugInfo, BasicModSourceAware::setWithDebugInfo, 3)
            };

            static final BasicMetaProperty<VertProjection, ?>[] _REFERENCES = null;

            /**
             * Projection columns are the only declared child kind of a projection.
             */
            static BasicMetaObject<VertProjection> META = new BasicMetaObject<VertProjection>(ObjectKind.PROJECTION, VertProjection.class, LightProjection::new, LightProjection::importProperties, _PROPERTIES, _REFERENCES, new BasicMetaObject[] {LightProjectionColumn.META});

            LightProjection(@NotNull BasicMetaObject<VertProjection> meta) {
              // The meta argument must be this class's own META; the check runs only when
              // assertions are enabled.
              assert META == meta : "Invalid meta passed";
            }

            @Override
            @Nullable
            public Table getParent() {
              return null;
            }

            @Override
            @Nullable
            public ModNamingIdentifyingFamily<VertProjection> getParentFamily() {
              return null;
            }

            @Override
            public VertSchema getSchema() {
              return null;
            }

            /**
             * Keeps a hash code computed elsewhere; this class never derives it itself.
             */
            protected void setStoredHashCode(int hashCode) {
              myHashCode = hashCode;
            }

            public int getStoredHashCode() {
              return myHashCode;
            }

            @Override
            @NotNull
            public ModPositioningNamingFamily<VertProjectionColumn> getColumns() {
              // The raw cast lets the shared NullFamily.INSTANCE stand in for the typed column
              // family.
              return (ModPositioningNamingFamily) NullFamily.INSTANCE;
            }

            @Nullable
            public String getRealName() {
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
            }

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
              return VertGeneratedModelUtil.getDisplayOrder(this, other);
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
              public VertSchema getSchema() {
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
                return VertGeneratedModelUtil.getDisplayOrder(this, other);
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
                return VertGeneratedModelUtil.getRealName(this);
              }

              @Nullable
              public String getNaturalName() {
                return VertGeneratedModelUtil.getNaturalName(this);
              }

              @NotNull
              public Iterable<? extends BasicElement> getPredecessors() {
                return VertGeneratedModelUtil.getPredecessors(this);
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

          @NotNull
          public BasicMetaObject<VertTable> getMetaObject() {
            return META;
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

        /**
         * Each entry pairs a property key with its default value, a getter and a setter, and the
         * entries are kept in alphabetical order of key. A new entry goes in its alphabetical
         * slot. A getter returning the second argument means the property is unset, for example
         * Long.MIN_VALUE for OBJECT_ID or ModelConsts.NO_NAME for NAME.
         */
        static final class LightView extends LightBaseRegularElement implements VertView {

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
            return VertGeneratedModelUtil.getRealName(this);
          }

          public @Nullable
          String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName(this);
          }

          public @NotNull Iterable<?extends BasicElement> getPredecessors() {
            return VertGeneratedModelUtil.getPredecessors(this);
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
            return VertGeneratedModelUtil.getDisplayOrder(this, other);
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

          /**
           * The child meta listed here is LightViewColumn.META, yet getColumns below hands out the
           * shared NullFamily. This light view therefore stores no columns of its own.
           */
          static BasicMetaObject<VertView> META = new BasicMetaObject<>(ObjectKind.VIEW, VertView.class, LightView::new,
            LightView::importProperties, LightView._PROPERTIES, LightView._REFERENCES, LightViewColumn.META);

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

            static final BasicMetaProperty<VertViewColumn, ?>[] _PROPERTIES = new BasicMetaProperty[]{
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
            public VertSchema getSchema() {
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
              return VertGeneratedModelUtil.getRealName(this);
            }

            @Nullable
            public String getNaturalName() {
              return VertGeneratedModelUtil.getNaturalName(this);
            }

            @NotNull
            public Iterable<? extends BasicElement> getPredecessors() {
              return VertGeneratedModelUtil.getPredecessors(this);
            }

            public boolean isElementSurrogate() {
              return VertGeneratedModelUtil.isElementSurrogate(this);
            }

            public int getDisplayOrder(@NotNull BasicElement other) {
              // Order is defined only between view columns; any other element gets 0.
              if (!(other instanceof VertViewColumn)) return 0;
              return VertGeneratedModelUtil.getDisplayOrder(this, other);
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
              boolean nameQuoted;
              if ((nameQuoted = isNameQuoted()) != false) {
                consumer.accept("NameQuoted", PropertyConverter.export(nameQuoted));
              }
              boolean nameScripted;
              if ((nameScripted = isNameScripted()) != false) {
                consumer.accept("NameScripted", PropertyConverter.export(nameScripted));
              }
              boolean nameSurrogate;
              if ((nameSurrogate = isNameSurrogate()) != false) {
                consumer.accept("NameSurrogate", PropertyConverter.export(nameSurrogate));
              }
              boolean outdated;
              if ((outdated = isOutdated()) != false) {
                consumer.accept("Outdated", PropertyConverter.export(outdated));
              }
              short position;
              // Position 0 is the default and is left out; import restores 0 when the key is
              // absent.
              if ((position = getPosition()) != (short)0) {
                consumer.accept("Position", PropertyConverter.export(position));
              }
              DasType storedType;
              if ((storedType = getStoredType()) != null && !VertGeneratedModelUtil.eq(storedType, ModelConsts.NO_DAS_TYPE)) {
                consumer.accept("StoredType", PropertyConverter.export(storedType));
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
              String name = properties.get("Name");
              String nameQuoted = properties.get("NameQuoted");
              String nameScripted = properties.get("NameScripted");
              String nameSurrogate = properties.get("NameSurrogate");
              String outdated = properties.get("Outdated");
              String position = properties.get("Position");
              String storedType = properties.get("StoredType");
              obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
              obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
              obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
              obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
              obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
              obj.setPosition(position != null ? PropertyConverter.importShort(position) : (short)0);
              // The column itself is passed to importDasType when reading the type. A missing key
              // gives NO_DAS_TYPE, which export skips, so the round trip holds.
              obj.setStoredType(storedType != null ? PropertyConverter.importDasType(storedType, obj) : ModelConsts.NO_DAS_TYPE);
            }

            @NotNull
            public BasicMetaObject<VertViewColumn> getMetaObject() {
              return META;
            }
          }

        }

        /**
         * The child kinds of a schema are routines, sequences, tables and views; no other kind can
         * be placed under it.
         */
        static BasicMetaObject<VertSchema> META = new BasicMetaObject<VertSchema>(ObjectKind.SCHEMA, VertSchema.class, LightSchema::new, LightSchema::importProperties,
                                                                         _PROPERTIES, _REFERENCES,
                                                                         new BasicMetaObject[]{LightRoutine.META, LightSequence.META, LightTable.META, LightView.META});

        @Override
        public @NotNull BasicMetaObject<VertSchema> getMetaObject() {
          return META;
        }
      }

      static final class LightUser extends LightBaseRegularElement implements VertUser {
        // Packed flags: bit 0 locked, 1 outdated, 2 name quoted, 3 name scripted, 4 name surrogate
        private byte _compact0 = (byte)(PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 4, 16)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 3, 8)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 2, 4)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 1, 2)
                                        | PropertyConverter.prepareCompact(PropertyConverter.compactBoolean(false), 0, 1));
        /**
         * Every nullable string property starts as null, and export leaves null values out.
         */
        private @Nullable String myDefaultRoles = null;
        private @Nullable String myMemoryCap = null;
        private @NotNull String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        /**
         * Long.MIN_VALUE marks an unset id, so export skips it; an id equal to Long.MIN_VALUE
         * would therefore not survive an export.
         */
        private long myObjectId = Long.MIN_VALUE;
        /**
         * The password is kept here but exportProperties never writes it.
         */
        private @Nullable OneTimeString myPassword = null;
        private @Nullable String myProfile = null;
        private @Nullable String myResourcePool = null;
        private @Nullable String myRuntimeCap = null;
        private @Nullable String mySearchPath = null;
        private @Nullable String myTempSpaceCap = null;
        private int myHashCode;

        LightUser(@NotNull BasicMetaObject<VertUser> meta) {
          super();
          // This check runs only with assertions enabled, so without them a wrong meta object is
          // not caught.
          assert META == meta : "Invalid meta passed";
        }

        protected final void setStoredHashCode(int hashCode) {
          myHashCode = hashCode;
        }

        public final int getStoredHashCode() {
          return myHashCode;
        }

        /**
         * A user has no parent or parent family here, so it belongs to no database or schema (see
         * getDatabase and getSchema).
         */
        @Override
        public @Nullable Database getParent() {
          return null;
        }

        @Override
        public @Nullable ModNamingIdentifyingFamily<VertUser> getParentFamily() {
          return null;
        }

        public @Nullable String getRealName() {
          return VertGeneratedModelUtil.getRealName(this);
        }

        public @Nullable String getNaturalName() {
          return VertGeneratedModelUtil.getNaturalName(this);
        }

        public @NotNull Iterable<? extends BasicElement> getPredecessors() {
          return VertGeneratedModelUtil.getPredecessors(this);
        }

        @NotNull
        public boolean isElementSurrogate() {
          return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        /**
         * Only two users can be ranked; against any other element the result is 0, meaning no
         * order between them.
         */
        @NotNull
        public int getDisplayOrder(@NotNull BasicElement other) {
          if (!(other instanceof VertUser)) {
            return 0;
          }
          return VertGeneratedModelUtil.getDisplayOrder(this, other);
        }

        public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
          return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
        }

        public @NotNull String getDisplayName() {
          return VertGeneratedModelUtil.getDisplayName(this);
        }

        @Override
        public @Nullable String getComment() {
          return VertGeneratedModelUtil.getComment(this);
        }

        @Override
        public void setComment(@Nullable String comment) {
          VertGeneratedModelUtil.setComment(this, comment);
        }

        public boolean isAutoCreated() {
          return VertGeneratedModelUtil.getAutoCreated(this);
        }

        @Override
        public @Nullable String getDefaultRoles() {
          return myDefaultRoles;
        }

        @Override
        public void setDefaultRoles(@Nullable String defaultRoles) {
          // Every setter calls checkFrozen() before writing, so a frozen element is never changed.
          checkFrozen();
          // String values are passed through deduplicate/deduplicateNullable so equal strings can
          // share one instance; null stays null.
          myDefaultRoles = VertGeneratedModelUtil.deduplicateNullable(defaultRoles);
        }

        @Override
        public boolean isLocked() {
          // Each flag lives at its own bit of _compact0. With locked and name quoted set and the
          // others clear, the byte is 1 | 4 = 5.
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 0, 1));
        }

        @Override
        public void setLocked(boolean locked) {
          checkFrozen();
          // applyCompact rewrites only the bit at the given shift and mask, so the other four
          // flags keep their values.
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(locked), 0, 1);
        }

        @Override
        public @Nullable String getMemoryCap() {
          return myMemoryCap;
        }

        @Override
        public void setMemoryCap(@Nullable String memoryCap) {
          checkFrozen();
          myMemoryCap = VertGeneratedModelUtil.deduplicateNullable(memoryCap);
        }

        @Override
        public @NotNull String getName() {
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
          return PropertyConverter.extractBoolean(PropertyConverter.extractCompact(_compact0, 1, 2));
        }

        @Override
        public void setOutdated(boolean outdated) {
          checkFrozen();
          _compact0 = (byte)PropertyConverter.applyCompact(_compact0, PropertyConverter.compactBoolean(outdated), 1, 2);
        }

        @Override
        public @Nullable OneTimeString getPassword() {
          return myPassword;
        }

        @Override
        public void setPassword(@Nullable OneTimeString password) {
          checkFrozen();
          myPassword = password;
        }

        @Override
        public @Nullable String getProfile() {
          return myProfile;
        }

        @Override
        public void setProfile(@Nullable String profile) {
          checkFrozen();
          myProfile = VertGeneratedModelUtil.deduplicateNullable(profile);
        }

        @Override
        public @Nullable String getResourcePool() {
          return myResourcePool;
        }

        @Override
        public void setResourcePool(@Nullable String resourcePool) {
          checkFrozen();
          myResourcePool = VertGeneratedModelUtil.deduplicateNullable(resourcePool);
        }

        @Override
        public @Nullable String getRuntimeCap() {
          return myRuntimeCap;
        }

        @Override
        public void setRuntimeCap(@Nullable String runtimeCap) {
          checkFrozen();
          myRuntimeCap = VertGeneratedModelUtil.deduplicateNullable(runtimeCap);
        }

        @Override
        public @Nullable String getSearchPath() {
          return mySearchPath;
        }

        @Override
        public void setSearchPath(@Nullable String searchPath) {
          checkFrozen();
          mySearchPath = VertGeneratedModelUtil.deduplicateNullable(searchPath);
        }

        @Override
        public @Nullable String getTempSpaceCap() {
          return myTempSpaceCap;
        }

        @Override
        public void setTempSpaceCap(@Nullable String tempSpaceCap) {
          checkFrozen();
          myTempSpaceCap = VertGeneratedModelUtil.deduplicateNullable(tempSpaceCap);
        }

        @Override
        public VertDatabase getDatabase() {
          return null;
        }

        @Override
        public BasicSchema getSchema() {
          return null;
        }

        public boolean hasChildren() {
          return false;
        }

        /**
         * Only values that differ from their defaults are written: false flags, null strings, the
         * placeholder name and the Long.MIN_VALUE id are left out. Importing the output therefore
         * gives the defaults back for anything missing. Property keys are written in alphabetical
         * order.
         */
        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
          String defaultRoles = getDefaultRoles();
          if (defaultRoles != null) {
            consumer.accept("DefaultRoles", PropertyConverter.export(defaultRoles));
          }
          boolean locked = isLocked();
          if (locked) {
            consumer.accept("Locked", PropertyConverter.export(locked));
          }
          String memoryCap = getMemoryCap();
          if (memoryCap != null) {
            consumer.accept("MemoryCap", PropertyConverter.export(memoryCap));
          }
          String name = getName();
          // A name equal to ModelConsts.NO_NAME is the default placeholder, so it is not exported.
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
          if (objectId != Long.MIN_VALUE) {
            consumer.accept("ObjectId", PropertyConverter.export(objectId));
          }
          boolean outdated = isOutdated();
          if (outdated) {
            consumer.accept("Outdated", PropertyConverter.export(outdated));
          }
          String profile = getProfile();
          if (profile != null) {
            consumer.accept("Profile", PropertyConverter.export(profile));
          }
          String resourcePool = getResourcePool();
          if (resourcePool != null) {
            consumer.accept("ResourcePool", PropertyConverter.export(resourcePool));
          }
          String runtimeCap = getRuntimeCap();
          if (runtimeCap != null) {
            consumer.accept("RuntimeCap", PropertyConverter.export(runtimeCap));
          }
          String searchPath = getSearchPath();
          if (searchPath != null) {
            consumer.accept("SearchPath", PropertyConverter.export(searchPath));
          }
          String tempSpaceCap = getTempSpaceCap();
          if (tempSpaceCap != null) {
            consumer.accept("TempSpaceCap", PropertyConverter.export(tempSpaceCap));
          }
        }

        /**
         * Calls the two-argument importProperties with this element as the target.
         */
        public void importProperties(@NotNull NameValueGetter<String> _properties) {
          importProperties(this, _properties);
        }

        /**
         * Reads each known key from the map and applies it. An absent key gets the same default as
         * in _PROPERTIES, so a missing value and an unset property agree. Comment and password are
         * not read here.
         */
        static void importProperties(@NotNull VertUser _obj, @NotNull NameValueGetter<String> _properties) {
          String defaultRoles = _properties.get("DefaultRoles");
          String locked = _properties.get("Locked");
          String memoryCap = _properties.get("MemoryCap");
          String name = _properties.get("Name");
          String nameQuoted = _properties.get("NameQuoted");
          String nameScripted = _properties.get("NameScripted");
          String nameSurrogate = _properties.get("NameSurrogate");
          String objectId = _properties.get("ObjectId");
          String outdated = _properties.get("Outdated");
          String profile = _properties.get("Profile");
          String resourcePool = _properties.get("ResourcePool");
          String runtimeCap = _properties.get("RuntimeCap");
          String searchPath = _properties.get("SearchPath");
          String tempSpaceCap = _properties.get("TempSpaceCap");
          _obj.setDefaultRoles(defaultRoles != null ? PropertyConverter.importString(defaultRoles) : null);
          _obj.setLocked(locked != null ? PropertyConverter.importBoolean(locked) : false);
          _obj.setMemoryCap(memoryCap != null ? PropertyConverter.importString(memoryCap) : null);
          // An absent Name becomes ModelConsts.NO_NAME, never null, matching the NAME default
          // below.
          _obj.setName(name != null ? PropertyConverter.importString(name) : ModelConsts.NO_NAME);
          _obj.setNameQuoted(nameQuoted != null ? PropertyConverter.importBoolean(nameQuoted) : false);
          _obj.setNameScripted(nameScripted != null ? PropertyConverter.importBoolean(nameScripted) : false);
          _obj.setNameSurrogate(nameSurrogate != null ? PropertyConverter.importBoolean(nameSurrogate) : false);
          // Long.MIN_VALUE matches the OBJECT_ID default below, so an absent ObjectId yields the
          // default rather than zero.
          _obj.setObjectId(objectId != null ? PropertyConverter.importLong(objectId) : Long.MIN_VALUE);
          _obj.setOutdated(outdated != null ? PropertyConverter.importBoolean(outdated) : false);
          _obj.setProfile(profile != null ? PropertyConverter.importString(profile) : null);
          _obj.setResourcePool(resourcePool != null ? PropertyConverter.importString(resourcePool) : null);
          _obj.setRuntimeCap(runtimeCap != null ? PropertyConverter.importString(runtimeCap) : null);
          _obj.setSearchPath(searchPath != null ? PropertyConverter.importString(searchPath) : null);
          _obj.setTempSpaceCap(tempSpaceCap != null ? PropertyConverter.importString(tempSpaceCap) : null);
        }

        /**
         * Entries are listed in alphabetical order of property name. Each default here must match
         * the fallback used in importProperties.
         */
        static final BasicMetaProperty<VertUser, ?>[] _PROPERTIES = new BasicMetaProperty[]{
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
         * The null child array means a user has no child kinds, which matches hasChildren() always
         * returning false.
         */
        static BasicMetaObject<VertUser> META = new BasicMetaObject<>(ObjectKind.USER, VertUser.class, LightUser::new, LightUser::importProperties,
                                                                      _PROPERTIES, _REFERENCES, (BasicMetaObject[])null);

        /**
         * Returns the shared static descriptor, the same instance for every user object.
         */
        @NotNull
        public BasicMetaObject<VertUser> getMetaObject() {
          return META;
        }
      }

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

    @NotNull
    @Override
    public BasicMetaObject<VertRoot> getMetaObject() {
      return META;
    }

  }

  @Override
  public @NotNull VertRoot getRoot() {
    return myRoot;
  }

  static {
    // Ties each reference to the kinds of object it may point at. This runs once, when the model
    // class is initialized.
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.META.getReference(VertSchema.OWNER_REF), false, LightRoot.META, LightRoot.LightDatabase.LightUser.META, LightRoot.LightDatabase.LightRole.META);
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightTableColumn.META.getReference(VertTableColumn.SEQUENCE_REF), false, LightRoot.LightDatabase.META, LightRoot.LightDatabase.LightSchema.LightSequence.META);
    // Unlike the other bindings, the scope here is the REF_TABLE_REF reference and not a
    // meta object.
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightForeignKey.META.getReference(VertForeignKey.REF_KEY_REF), false, LightRoot.LightDatabase.LightSchema.LightTable.LightForeignKey.META.getReference(VertForeignKey.REF_TABLE_REF), LightRoot.LightDatabase.LightSchema.LightTable.LightKey.META);
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightForeignKey.META.getReference(VertForeignKey.REF_TABLE_REF), false, LightRoot.LightDatabase.META, LightRoot.LightDatabase.LightSchema.LightTable.META);
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightKey.META.getReference(VertKey.UNDERLYING_INDEX_REF), false, LightRoot.LightDatabase.LightSchema.LightTable.META, LightRoot.LightDatabase.LightSchema.LightTable.LightIndex.META);
  }

  /**
   * Reports a broken @NotNull contract for the nested classes that have no copy of their own.
   */
  private static void reportNull(int i) {
    throw new IllegalStateException("@NotNull contract violated (check " + i + ")");
  }

  static final class Root extends BaseRoot<VertRoot> implements VertRoot {
    private final BaseNamingIdentifyingFamily<Database> myDatabases = new BaseNamingIdentifyingFamily<>(this, ObjectKind.DATABASE, Database::new);

    private Root(@NotNull VertImplModel model) { super(model); }

    @Override
    public ObjectKind getKind() { return ObjectKind.ROOT; }

    @Nullable
    @Override
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    @Override
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Import goes through the meta object's deserializer, while export is delegated, so the two
      // paths are not symmetric.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    @Override
    public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    @NotNull
    @Override
    public JBIterable<? extends BasicModElement> getChildren() {
      // Since getFamilies holds only the database family, this yields exactly the databases, in
      // family order.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    @Override
    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myDatabases);
    }

    @Override
    public boolean hasChildren() {
      return !myDatabases.isEmpty();
    }

    @Nullable
    @Override
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    @Override
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @NotNull
    @Override
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @NotNull
    @Override
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @NotNull
    @Override
    public int getDisplayOrder(@NotNull BasicElement other) {
      // Only another VertRoot is ordered against this one; any other element compares as 0, so it
      // sorts level with this root.
      return (other instanceof VertRoot) ? VertGeneratedModelUtil.getDisplayOrder(this, other) : 0;
    }

    @NotNull
    @Override
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    @Override
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @NotNull
    @Override
    public Casing getDefaultCasing() {
      return BasicNamespace.MIXED_CASING;
    }

    /**
     * The argument is ignored: getDefaultCasing always returns MIXED_CASING, whatever is passed
     * here.
     */
    @Override
    public void setDefaultCasing(@NotNull Casing defaultCasing) {
    }

    @Override
    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement dasParent = getParent();
      // A root with no parent has no database and returns null.
      return dasParent != null ? dasParent.getDatabase() : null;
    }

    @NotNull
    @Override
    public BasicMetaObject getMetaObject() {
      return LightRoot.META;
    }

    @NotNull
    @Override
    public ModNamingIdentifyingFamily<? extends VertDatabase> getDatabases() {
      return myDatabases;
    }

    @Nullable
    @Override
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Databases are the only family a root holds; every other kind yields null rather than an
      // empty family.
      return kind == ObjectKind.DATABASE ? myDatabases : null;
    }

    @NotNull
    @Override
    public Dbms getDbms() {
      return getDelegate().getDbms();
    }

    @Override
    public void setDbms(@NotNull Dbms dbms) {
      // Each setter returns early when the value is unchanged, so a no-op assignment never calls
      // modifying(true); when it does change, modifying(true) runs before the delegate is written.
      if (getDbms().equals(dbms)) return;
      modifying(true);
      getDelegate().setDbms(dbms);
    }

    @Override
    public int getModificationVersion() {
      return getDelegate().getModificationVersion();
    }

    @Override
    public void setModificationVersion(int modificationVersion) {
      if (getModificationVersion() == modificationVersion) return;
      modifying(true);
      getDelegate().setModificationVersion(modificationVersion);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Nullable
    @Override
    public Version getServerVersion() {
      return getDelegate().getServerVersion();
    }

    @Override
    public void setServerVersion(@Nullable Version serverVersion) {
      // The server version may be null on either side, so it is compared with the null-tolerant eq
      // rather than equals.
      if (VertGeneratedModelUtil.eq(getServerVersion(), serverVersion)) return;
      modifying(true);
      getDelegate().setServerVersion(serverVersion);
    }

    @Override
    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  static final class Database extends BaseRegularElement<VertDatabase> implements VertDatabase, ModelIdIndex.Provider {

    /**
     * Held here rather than in the delegate, so exportProperties never emits it.
     */
    private boolean mySubstituted = false;
    private final BaseNamingIdentifyingFamily<Schema> mySchemas;
    private final BaseNamingIdentifyingFamily<HSchema> myHSchemas;
    private final BaseNamingIdentifyingFamily<User> myUsers;
    private final BaseNamingIdentifyingFamily<Role> myRoles;

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.DATABASE;
    }

    private Database(@NotNull BaseFamily<Database> parentFamily, int id) {
      super(parentFamily, id);
      // Each family is bound to its object kind and a factory for new child elements.
      myHSchemas = new BaseNamingIdentifyingFamily<>(this, ObjectKind.EXTERNAL_SCHEMA, HSchema::new);
      myRoles = new BaseNamingIdentifyingFamily<>(this, ObjectKind.ROLE, Role::new);
      mySchemas = new BaseNamingIdentifyingFamily<>(this, ObjectKind.SCHEMA, VertImplModel.Schema::new);
      myUsers = new BaseNamingIdentifyingFamily<>(this, ObjectKind.USER, User::new);
    }

    @Override
    public @NotNull VertImplModel.Root getParent() {
      // The parent family is owned by the model root. The cast relies on databases being created
      // only under Root.
      return (Root)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Database> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Database>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      // Flattens the families into one sequence. Empty families add nothing.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      // This fixed order (HSchemas, Roles, Schemas, Users) sets the order in which getChildren
      // yields elements.
      return Arrays.asList(myHSchemas,myRoles,mySchemas,myUsers);
    }

    public boolean hasChildren() {
      // Must cover the same four families as getFamilies, or this would disagree with getChildren.
      return !myHSchemas.isEmpty() || !myRoles.isEmpty() || !mySchemas.isEmpty() || !myUsers.isEmpty();
    }
    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Non-database elements have no relative order here, so 0 is returned.
      if (!(other instanceof VertDatabase)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isAllowConnections() {
      return VertGeneratedModelUtil.isAllowConnections(this);
    }

    @Override
    public void setAllowConnections(boolean allowConnections) {
      VertGeneratedModelUtil.setAllowConnections(this, allowConnections);
    }

    @Override
    public @Nullable String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String comment) {
      VertGeneratedModelUtil.setComment(this, comment);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @Nullable BasicSchema getSchema() {
      return null;
    }

    @Override
    public @NotNull Database getDatabase() {
      return this;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertHSchema> getHSchemas() {
      return myHSchemas;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertRole> getRoles() {
      return myRoles;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertSchema> getSchemas() {
      return mySchemas;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertUser> getUsers() {
      return myUsers;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.EXTERNAL_SCHEMA) return myHSchemas;
      if (kind == ObjectKind.ROLE) return myRoles;
      if (kind == ObjectKind.SCHEMA) return mySchemas;
      if (kind == ObjectKind.USER) return myUsers;
      return null;
    }

    public boolean isCurrent() {
      return isCurrentImpl();
    }

    @Override
    public void setCurrent(boolean current) {
      if (isCurrent() == current) return;
      modifying(true);
      getDelegate().setCurrent(current);
    }

    @Override
    public int getModificationVersion() {
      return getDelegate().getModificationVersion();
    }

    @Override
    public void setModificationVersion(int modificationVersion) {
      if (getModificationVersion() == modificationVersion) return;
      modifying(true);
      getDelegate().setModificationVersion(modificationVersion);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // Capture the name part before the delegate is renamed, so handleRename can use the previous
      // name.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name identity, so it is handled as a rename with the old part
      // captured first.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // The scripted flag also goes through the rename path, like setName and setNameQuoted.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      // A database is its own getDatabase(), so this element's id is tracked in its own index.
      Database d = getDatabase();
      // Unregister under the old id before the delegate changes it, then register under the new
      // one. Reversing this would leave the index keyed by a stale id.
      d.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      d.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    public boolean isSubstituted() {
      return mySubstituted;
    }

    @Override
    public void setSubstituted(boolean substituted) {
      // Every setter returns early on an unchanged value, so modifying() runs only when something
      // really changes.
      if (isSubstituted() == substituted) return;
      // Unlike the other setters, this passes false to modifying(). The flag lives in this object,
      // not in the delegate.
      modifying(false);
      mySubstituted = substituted;
      VertGeneratedModelUtil.setSubstituted(this);
    }

    /**
     * Per-database map from object id to element. setObjectId keeps it in step with id changes.
     */
    private final ModelIdIndex myIdIndex = new ModelIdIndex();

    public ModelIdIndex getIndex() {
      return myIdIndex;
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  @SuppressWarnings("Duplicates")
  static final class Role extends BaseRegularElement<VertRole> implements VertRole {
    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.ROLE;
    }

    /**
     * Private, so roles are only constructed within this model.
     */
    private Role(@NotNull BaseFamily<Role> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Database getParent() {
      // Relies on the owning family's owner being a Database.
      return (Database)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Role> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Role>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // An element that is not a role orders as equal (0) to this one.
      if (!(other instanceof VertRole)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @Nullable String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String comment) {
      VertGeneratedModelUtil.setComment(this, comment);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @Nullable BasicSchema getSchema() {
      VertDatabase database = getDatabase();
      // Without a database there is no schema, and null is returned instead of failing.
      return database != null ? database.getSchema() : null;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull final String name) {
      // An unchanged value returns early, so the element is not marked modified and no rename is
      // handled.
      if (getName().equals(name)) return;
      // Capture the name part before the delegate changes, so handleRename receives the previous
      // name. For example, renaming "a" to "b" passes the part for "a".
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(final boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name, so the old name part is taken before the flag changes, as in
      // setName.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(final boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // The scripted flag also feeds the name part, so it is captured first for the same reason.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(final boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      // Unlike the other name flags, this one does not go through rename handling.
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(final long objectId) {
      if (getObjectId() == objectId) return;
      // the database index is keyed by object id, so re-register under the new id
      Database database = (Database)getDatabase();
      // Unregister while getObjectId still returns the old id; once the delegate is updated, the
      // entry under the old key could no longer be found.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      // getObjectId now returns the new id, so the element is indexed under it.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(final boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * A Vertica user element. Its properties are stored in the delegate, and each setter records the
   * modification before writing to it.
   */
  static final class User extends BaseModel.BaseRegularElement<VertUser> implements VertUser {
    @NotNull
    @Override
    public ObjectKind getKind() {
      ObjectKind kind = ObjectKind.USER;
      if (kind == null) reportNull(0);
      return kind;
    }

    private User(@NotNull BaseFamily<User> parentFamily, int elementId) {
      super(parentFamily, elementId);
      if (parentFamily == null) reportNull(1);
    }

    @Override
    public @NotNull Database getParent() {
      // The owner of the parent family is taken to be a Database. The cast fails if the user is
      // placed under any other owner.
      Database owner = (Database)getParentFamily().owner;
      if (owner == null) reportNull(2);
      return owner;
    }

    @Override
    @NotNull
    public BaseNamingIdentifyingFamily<User> getParentFamily() {
      BaseNamingIdentifyingFamily<User> family = (BaseNamingIdentifyingFamily<User>)super.getParentFamily();
      if (family == null) reportNull(3);
      return family;
    }

    @NotNull
    @Override
    public BasicElement getDasParent() {
      Database parent = this.getParent();
      if (parent == null) reportNull(4);
      return parent;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) reportNull(5);
      this.getDelegate().exportProperties(consumer);
    }

    /**
     * Import goes through the meta object's deserializer, while export goes straight to the
     * delegate.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      if (_properties == null) reportNull(6);
      this.getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<@NotNull ? extends BasicModElement> returnValue = VertGeneratedModelUtil.getDasChildren(this, kind);
      if (returnValue == null) reportNull(7);
      return returnValue;
    }
    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      JBIterable<@NotNull ? extends BasicModElement> iterable = JBIterable.empty();
      if (iterable == null) reportNull(8);
      return iterable;
    }
    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends ModFamily<? extends BasicModElement>> list = Collections.emptyList();
      if (list == null) reportNull(9);
      return list;
    }
    public boolean hasChildren() {
      return false;
    }
    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }
    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }
    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      JBIterable<? extends BasicElement> iterable = VertGeneratedModelUtil.getPredecessors(this);
      if (iterable == null) reportNull(10);
      return iterable;
    }

    @NotNull
    public boolean isElementSurrogate() { return VertGeneratedModelUtil.isElementSurrogate(this); }
    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      if (other == null) reportNull(11);
      // Users are only ordered against other users. Any other element kind compares as 0.
      if (!(other instanceof VertUser)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }
    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (identity == null) reportNull(12);
      return identity;
    }

    @NotNull
    public String getDisplayName() {
      String name = VertGeneratedModelUtil.getDisplayName(this);
      if (name == null) reportNull(13);
      return name;
    }

    @Nullable
    @Override
    public String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String value) {
      VertGeneratedModelUtil.setComment(this, value);
    }

    public boolean isAutoCreated() { return VertGeneratedModelUtil.getAutoCreated(this); }
    @Nullable
    @Override
    public BasicSchema getSchema() { VertDatabase database = this.getDatabase();
      return database == null ? null : database.getSchema();
    }

    /**
     * Users own no child families, so every kind maps to null. This matches hasChildren,
     * getChildren and getFamilies.
     */
    @Nullable
    @Override
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == null) reportNull(14);
      return null;
    }
    @Override
    @Nullable
    public String getDefaultRoles() {
      return this.getDelegate().getDefaultRoles();
    }

    @Override
    public void setDefaultRoles(@Nullable String _defaultRoles) {
      // An equal value is a no-op, so modifying(true) is only signalled for real changes. The
      // remaining setters follow the same pattern: compare, mark modified, then write to the
      // delegate.
      if (VertGeneratedModelUtil.eq(this.getDefaultRoles(), _defaultRoles)) return;
      this.modifying(true);
      this.getDelegate().setDefaultRoles(_defaultRoles);
    }

    @Override
    public boolean isLocked() {
      return this.getDelegate().isLocked();
    }

    @Override
    public void setLocked(boolean _locked) {
      if (this.isLocked() == _locked) return;
      this.modifying(true);
      this.getDelegate().setLocked(_locked);
    }

    @Override
    @Nullable
    public String getMemoryCap() {
      return this.getDelegate().getMemoryCap();
    }

    @Override
    public void setMemoryCap(@Nullable String _memoryCap) {
      if (VertGeneratedModelUtil.eq(this.getMemoryCap(), _memoryCap)) return;
      this.modifying(true);
      this.getDelegate().setMemoryCap(_memoryCap);
    }

    @Override
    @NotNull
    public String getName() {
      String nameImpl = this.getNameImpl();
      if (nameImpl == null) reportNull(15);
      return nameImpl;
    }

    @Override
    public void setName(@NotNull String name) {
      if (name == null) reportNull(16);
      if (this.getName().equals(name)) return;
      // The old name part has to be captured before the delegate is renamed. handleRename needs
      // the previous name, and it cannot be recomputed afterwards.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      this.modifying(true);
      this.getDelegate().setName(name);
      // Runs only after the new name is stored, so rename handling sees both the old and the new
      // state.
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return this.isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (this.isNameQuoted() == nameQuoted) return;
      // The quoting flag is part of the name identity. Changing it goes through the same
      // capture-old-name and handleRename sequence as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      this.modifying(true);
      this.getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return this.isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (this.isNameScripted() == nameScripted) return;
      // The scripted flag is handled like a rename: capture the old name part first, notify after
      // the change.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      this.modifying(true);
      this.getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return this.getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (this.isNameSurrogate() == nameSurrogate) return;
      this.modifying(true);
      this.getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return this.getDelegate().getObjectId();
    }

    /**
     * The object id is also a key in the database index. The element is unregistered under its old
     * id before the delegate changes and registered under the new one afterwards. Reordering these
     * steps leaves the index pointing at a stale id or failing to find the element.
     */
    @Override
    public void setObjectId(long _objectId) {
      // An unchanged id returns early, so the index is not touched and no modification is
      // recorded.
      if (this.getObjectId() == _objectId) return;
      // This assumes the user has a database. The cast and the index lookup have no fallback for a
      // null one.
      Database database = (Database)this.getDatabase();
      database.getIndex().unregisterIdentifiedElement(this.getObjectId(), this);
      this.modifying(true);
      this.getDelegate().setObjectId(_objectId);
      database.getIndex().registerIdentifiedElement(this.getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return this.getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean _outdated) {
      if (this.isOutdated() == _outdated) return;
      this.modifying(true);
      this.getDelegate().setOutdated(_outdated);
    }

    @Override
    @Nullable
    public OneTimeString getPassword() {
      return this.getDelegate().getPassword();
    }

    @Override
    public void setPassword(@Nullable OneTimeString _password) {
      if (VertGeneratedModelUtil.eq(this.getPassword(), _password)) return;
      this.modifying(true);
      this.getDelegate().setPassword(_password);
    }

    @Override
    @Nullable
    public String getProfile() {
      return this.getDelegate().getProfile();
    }

    @Override
    public void setProfile(@Nullable String _profile) {
      if (VertGeneratedModelUtil.eq(this.getProfile(), _profile)) return;
      this.modifying(true);
      this.getDelegate().setProfile(_profile);
    }

    @Override
    @Nullable
    public String getResourcePool() {
      return this.getDelegate().getResourcePool();
    }

    @Override
    public void setResourcePool(@Nullable String _resourcePool) {
      if (VertGeneratedModelUtil.eq(this.getResourcePool(), _resourcePool)) return;
      this.modifying(true);
      this.getDelegate().setResourcePool(_resourcePool);
    }

    @Override
    @Nullable
    public String getRuntimeCap() {
      return this.getDelegate().getRuntimeCap();
    }

    @Override
    public void setRuntimeCap(@Nullable String _runtimeCap) {
      if (VertGeneratedModelUtil.eq(this.getRuntimeCap(), _runtimeCap)) return;
      this.modifying(true);
      this.getDelegate().setRuntimeCap(_runtimeCap);
    }

    @Override
    @Nullable
    public String getSearchPath() {
      return this.getDelegate().getSearchPath();
    }

    @Override
    public void setSearchPath(@Nullable String _searchPath) {
      if (VertGeneratedModelUtil.eq(this.getSearchPath(), _searchPath)) return;
      this.modifying(true);
      this.getDelegate().setSearchPath(_searchPath);
    }

    @Override
    @Nullable
    public String getTempSpaceCap() {
      return this.getDelegate().getTempSpaceCap();
    }

    @Override
    public void setTempSpaceCap(@Nullable String _tempSpaceCap) {
      if (VertGeneratedModelUtil.eq(this.getTempSpaceCap(), _tempSpaceCap)) return;
      this.modifying(true);
      this.getDelegate().setTempSpaceCap(_tempSpaceCap);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      if (oldName == null) reportNull(17);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    /**
     * Builds and throws the error for a broken non-null contract. The codes 1, 5, 6, 11, 14, 16
     * and 17 mark null arguments: they use the three-slot message and throw
     * IllegalArgumentException. All other codes mark a null return: they use the two-slot message
     * and throw IllegalStateException.
     */
    private static void reportNull(
      int i
    ) {
      String s = (i == 1 || i == 5 || i == 6 || i == 11 || i == 14 || i == 16 || i == 17)
        ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        : "@NotNull method %s.%s must not return null";
      Object[] args = new Object[(i == 1 || i == 5 || i == 6 || i == 11 || i == 14 || i == 16 || i == 17) ? 3 : 2];
      switch (i) {
        case 1:
          args[0] = "parentFamily";
          break;
        case 5:
          args[0] = "consumer";
          break;
        case 6:
          args[0] = "_properties";
          break;
        case 11:
          args[0] = "other";
          break;
        case 14:
          args[0] = "kind";
          break;
        case 16:
          args[0] = "name";
          break;
        case 17:
          args[0] = "oldName";
          break;
        default:
          // For return codes the first slot is the class name and the second is the method name.
          args[0] = "com/intellij/database/dialects/vertica/model/VertImplModel$User";
          break;
      }
      switch (i) {
        case 2:
          args[1] = "getParent";
          break;
        case 3:
          args[1] = "getParentFamily";
          break;
        case 4:
          args[1] = "getDasParent";
          break;
        case 7:
          args[1] = "getDasChildren";
          break;
        case 8:
          args[1] = "getChildren";
          break;
        case 9:
          args[1] = "getFamilies";
          break;
        case 10:
          args[1] = "getPredecessors";
          break;
        case 12:
          args[1] = "identity";
          break;
        case 13:
          args[1] = "getDisplayName";
          break;
        case 15:
          args[1] = "getName";
          break;
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 16:
        case 17:
          args[1] = "com/intellij/database/dialects/vertica/model/VertImplModel$User";
          break;
        default:
          // Code 0 is not listed above, so it falls through to getKind here.
          args[1] = "getKind";
          break;
      }
      switch (i) {
        case 1:
          args[2] = "<init>";
          break;
        case 5:
          args[2] = "exportProperties";
          break;
        case 6:
          args[2] = "importProperties";
          break;
        case 11:
          args[2] = "getDisplayOrder";
          break;
        case 14:
          args[2] = "familyOf";
          break;
        case 16:
          args[2] = "setName";
          break;
        case 17:
          args[2] = "handleRename";
          break;
      }
      // For example, code 16 produces "Argument for @NotNull parameter 'name' of
      // com/intellij/database/dialects/vertica/model/VertImplModel$User.setName must not be null".
      String msg = String.format(s, args);
      RuntimeException e = (i == 1 || i == 5 || i == 6 || i == 11 || i == 14 || i == 16 || i == 17)
        ? new IllegalArgumentException(msg)
        : new IllegalStateException(msg);
      throw e;
    }
  }

  /**
   * Schema element. Most properties are read from and written to the delegate. Every setter
   * returns early when the value is unchanged, so modifying() runs only on a real change. The
   * substituted flag is the exception: it is kept on this object.
   */
  static final class Schema extends BaseRegularElement<VertSchema> implements VertSchema {
    private boolean mySubstituted = false;

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.SCHEMA;
    }

    /**
     * Routines and sequences are created by their field initializers, which run after super() and
     * before this body. Tables and views are assigned here because their final fields have no
     * initializer.
     */
    private Schema(@NotNull BaseFamily<Schema> parentFamily, int entityId) {
      super(parentFamily, entityId);
      myTables = new BaseNamingIdentifyingFamily<>(this, ObjectKind.TABLE, Table::new);
      myViews = new BaseNamingIdentifyingFamily<>(this, ObjectKind.VIEW, View::new);
    }

    @Override
    public @NotNull Database getParent() {
      // The owner of the parent family is expected to be a Database; any other owner fails here
      // with ClassCastException.
      return (Database)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Schema> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Schema>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      // Children come out of getChildren in this order: routines, sequences, tables, views.
      // hasChildren and familyOf must cover the same four families.
      return Arrays.asList(myRoutines, mySequences, myTables, myViews);
    }

    public boolean hasChildren() {
      return !myRoutines.isEmpty() || !mySequences.isEmpty() || !myTables.isEmpty() || !myViews.isEmpty();
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Schemas are ordered only against other schemas; any other element gets 0.
      if (!(other instanceof VertSchema)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    /**
     * A schema is its own schema.
     */
    public @Nullable VertSchema getSchema() {
      return this;
    }

    private final BaseNamingIdentifyingFamily<Routine> myRoutines = new BaseNamingIdentifyingFamily<>(this, ObjectKind.ROUTINE, Routine::new);

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertRoutine> getRoutines() {
      return myRoutines;
    }

    private final BaseNamingIdentifyingFamily<Sequence> mySequences = new BaseNamingIdentifyingFamily<>(this, ObjectKind.SEQUENCE, Sequence::new);

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertSequence> getSequences() {
      return mySequences;
    }

    private final BaseNamingIdentifyingFamily<Table> myTables;

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertTable> getTables() {
      return myTables;
    }

    private final BaseNamingIdentifyingFamily<View> myViews;

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertView> getViews() {
      return myViews;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.ROUTINE) return myRoutines;
      if (kind == ObjectKind.SEQUENCE) return mySequences;
      if (kind == ObjectKind.TABLE) return myTables;
      if (kind == ObjectKind.VIEW) return myViews;
      // Kinds a schema does not hold have no family.
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Both the stored comment and the new one may be null, hence eq rather than equals.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    public boolean isCurrent() {
      return isCurrentImpl();
    }

    @Override
    public void setCurrent(boolean current) {
      if (isCurrent() == current) return;
      modifying(true);
      getDelegate().setCurrent(current);
    }

    @Override
    public boolean isInheritPrivileges() {
      return getDelegate().isInheritPrivileges();
    }

    @Override
    public void setInheritPrivileges(boolean inheritPrivileges) {
      if (isInheritPrivileges() == inheritPrivileges) return;
      modifying(true);
      getDelegate().setInheritPrivileges(inheritPrivileges);
    }

    @Override
    public @Nullable Instant getLastIntrospectionLocalTimestamp() {
      return getDelegate().getLastIntrospectionLocalTimestamp();
    }

    @Override
    public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
      if (VertGeneratedModelUtil.eq(getLastIntrospectionLocalTimestamp(), lastIntrospectionLocalTimestamp)) return;
      modifying(true);
      getDelegate().setLastIntrospectionLocalTimestamp(lastIntrospectionLocalTimestamp);
    }

    @Override
    public int getLastIntrospectionVersion() {
      return getDelegate().getLastIntrospectionVersion();
    }

    @Override
    public void setLastIntrospectionVersion(int lastIntrospectionVersion) {
      if (getLastIntrospectionVersion() == lastIntrospectionVersion) return;
      modifying(true);
      getDelegate().setLastIntrospectionVersion(lastIntrospectionVersion);
    }

    @Override
    public int getModificationVersion() {
      return getDelegate().getModificationVersion();
    }

    @Override
    public void setModificationVersion(int modificationVersion) {
      if (getModificationVersion() == modificationVersion) return;
      modifying(true);
      getDelegate().setModificationVersion(modificationVersion);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // Captured before the delegate changes so that handleRename receives the name as it was.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name, so a change is handled like a rename, with the old name part
      // taken first.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Same rename handling as setName, with the old name part captured before the change.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      // re-register the element in the database id index under its new id
      Database database = (Database)this.getDatabase();
      // This must happen before the delegate is updated. getObjectId() reads the delegate, so
      // afterwards it would return the new id and the entry under the old id would stay in the
      // index.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      // getObjectId() now returns the new id.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    public boolean isSubstituted() {
      return mySubstituted;
    }

    @Override
    public void setSubstituted(boolean substituted) {
      if (isSubstituted() == substituted) return;
      // Unlike every other setter here, this passes false, and the flag is stored on this element
      // rather than in the delegate.
      modifying(false);
      mySubstituted = substituted;
      // Called after the field is set so that it sees the new value.
      VertGeneratedModelUtil.setSubstituted(this);
    }

    @Override
    public boolean isSystem() {
      return getDelegate().isSystem();
    }

    @Override
    public void setSystem(boolean system) {
      if (isSystem() == system) return;
      modifying(true);
      getDelegate().setSystem(system);
    }

    @Override
    public @Nullable VertGrantee getOwner() {
      return BasicMetaUtils.resolve(this, VertSchema.OWNER_REF, getOwnerRef());
    }

    @Override
    public @Nullable BasicReference getOwnerRef() {
      return getDelegate().getOwnerRef();
    }

    @Override
    public @Nullable BasicReferenceInfo<? extends VertGrantee> getOwnerRefInfo() {
      return BasicReferenceInfo.create(this, OWNER_REF, getOwnerRef());
    }

    @Override
    public void setOwnerRef(@Nullable BasicReference ref) {
      // The reference is simplified before comparing, so a reference equivalent to the stored one
      // counts as unchanged. The delegate only ever receives the simplified form.
      BasicReference sRef = BasicMetaUtils.simplify(this, OWNER_REF, ref);
      // Objects.equals because both the new and the stored reference may be null.
      if (Objects.equals(sRef, getOwnerRef())) return;
      modifying(true);
      getDelegate().setOwnerRef(sRef);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

    /**
     * External-schema element whose only children are foreign tables; most properties live in the
     * delegate, and every setter returns early on an unchanged value, so a same-value set neither
     * calls modifying nor triggers rename handling.
     */
    final static class HSchema extends BaseModel.BaseRegularElement<VertHSchema> implements VertHSchema {
        /**
         * Kept outside the delegate, so exportProperties and importProperties, which go through
         * the delegate and its meta object, do not carry it.
         */
        private boolean mySubstituted = false;
        /**
         * ForeignTable::new is the factory the family uses to create its members, so every table
         * here is a VertImplModel.ForeignTable.
         */
        private final BaseModel.BaseNamingIdentifyingFamily<ForeignTable> myTables =
                new BaseModel.BaseNamingIdentifyingFamily<>(this, ObjectKind.FOREIGN_TABLE, VertImplModel.ForeignTable::new);

        @NotNull
        @Override
        public ObjectKind getKind() {
            ObjectKind kind = ObjectKind.EXTERNAL_SCHEMA;
            if (kind == null) {
                reportNull(0);
            }
            return kind;
        }

        private HSchema(@NotNull BaseModel.BaseFamily<HSchema> parentFamily, int entityId) {
            super(parentFamily, entityId);
            if (parentFamily == null) {
                reportNull(1);
            }
        }

        @NotNull
        @Override
        public Database getParent() {
            // The family holding external schemas must be owned by a Database; any other owner
            // fails this cast.
            Database owner = (Database)getParentFamily().owner;
            if (owner == null) {
                reportNull(2);
            }
            return owner;
        }

        @NotNull
        @Override
        public BaseModel.BaseNamingIdentifyingFamily<HSchema> getParentFamily() {
            // The parent family is narrowed to the naming-identifying kind; a different family
            // type fails the cast.
            BaseModel.BaseNamingIdentifyingFamily<HSchema> parentFamily = (BaseModel.BaseNamingIdentifyingFamily<HSchema>)super.getParentFamily();
            if (parentFamily == null) {
                reportNull(3);
            }
            return parentFamily;
        }

        @NotNull
        @Override
        public BasicElement getDasParent() {
            Database parent = getParent();
            if (parent == null) {
                reportNull(4);
            }
            return parent;
        }

        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
            if (consumer == null) {
                reportNull(5);
            }
            getDelegate().exportProperties(consumer);
        }

        public void importProperties(@NotNull NameValueGetter<String> _properties) {
            if (_properties == null) {
                reportNull(6);
            }
            // Incoming properties are applied by the meta object's deserializer rather than field
            // by field here.
            this.getMetaObject().dataDeserializer.accept(this, _properties);
        }

        @NotNull
        public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
            JBIterable<? extends BasicModElement> result = VertGeneratedModelUtil.getDasChildren(this, kind);
            if (result == null) {
                reportNull(7);
            }
            return result;
        }

        @NotNull
        public JBIterable<? extends BasicModElement> getChildren() {
            // Flattening with the identity function turns the list of families into one sequence
            // of their elements.
            JBIterable<? extends BasicModElement> iterable = JBIterable.from(getFamilies()).flatten(Functions.id());
            if (iterable == null) {
                reportNull(8);
            }
            return iterable;
        }

        @NotNull
        public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
            // The tables family is the only family, so getChildren and hasChildren see exactly the
            // foreign tables.
            List<? extends ModFamily<? extends BasicModElement>> list = Collections.singletonList(myTables);
            if (list == null) {
                reportNull(9);
            }
            return list;
        }

        public boolean hasChildren() {
            // This matches getFamilies, so the result is true only when at least one foreign table
            // exists.
            return !myTables.isEmpty();
        }

        @Nullable
        public String getRealName() {
            return VertGeneratedModelUtil.getRealName(this);
        }

        @Nullable
        public String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName(this);
        }

        @NotNull
        public Iterable<? extends BasicElement> getPredecessors() {
            JBIterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors(this);
            if (predecessors == null) {
                reportNull(10);
            }
            return predecessors;
        }

        @NotNull
        public boolean isElementSurrogate() {
            return VertGeneratedModelUtil.isElementSurrogate(this);
        }

        @NotNull
        public int getDisplayOrder(@NotNull BasicElement other) {
            if (other == null) {
                reportNull(11);
            }

            // Elements of any other kind have no relative order to this schema and compare as 0.
            if (!(other instanceof VertHSchema)) return 0;

            return VertGeneratedModelUtil.getDisplayOrder(this, other);
        }

        @NotNull
        public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
            String s = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            if (s == null) {
                reportNull(12);
            }
            return s;
        }

        @NotNull
        public String getDisplayName() {
            String displayName = VertGeneratedModelUtil.getDisplayName(this);
            if (displayName == null) {
                reportNull(13);
            }
            return displayName;
        }

        @Override
        @Nullable
        public String getComment() {
            return VertGeneratedModelUtil.getComment(this);
        }

        @Override
        public void setComment(@Nullable String comment) {
            VertGeneratedModelUtil.setComment(this, comment);
        }

        public boolean isCurrent() {
            return VertGeneratedModelUtil.isCurrent(this);
        }

        @Override
        public void setCurrent(boolean current) {
            VertGeneratedModelUtil.setCurrent(this, current);
        }

        public boolean isAutoCreated() {
            return VertGeneratedModelUtil.getAutoCreated(this);
        }

        @Nullable
        public VertHSchema getSchema() {
            return this;
        }

        @Override
        @NotNull
        public ModNamingIdentifyingFamily<? extends VertForeignTable> getTables() {
            ModNamingIdentifyingFamily<? extends VertForeignTable> tables = this.myTables;
            if (tables == null) {
                reportNull(14);
            }
            return tables;
        }

        @Nullable
        @Override
        @SuppressWarnings("SuspiciousMethodCalls")
        public BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
            if (kind == null) {
                reportNull(15);
            }

            // Only foreign tables are mapped to a family; every other kind gets null, including
            // kinds that could occur under other schema types.
            if (kind == ObjectKind.FOREIGN_TABLE) {
                return myTables;
            }
            return null;
        }

        @Nullable
        @Override
        public Instant getLastIntrospectionLocalTimestamp() {
            return getDelegate().getLastIntrospectionLocalTimestamp();
        }

        @Override
        public void setLastIntrospectionLocalTimestamp(@Nullable Instant lastIntrospectionLocalTimestamp) {
            // Compared with eq rather than ==, so two equal Instants count as unchanged and null
            // on either side is handled.
            if (VertGeneratedModelUtil.eq(getLastIntrospectionLocalTimestamp(), lastIntrospectionLocalTimestamp)) return;
            modifying(true);
            getDelegate().setLastIntrospectionLocalTimestamp(lastIntrospectionLocalTimestamp);
        }
        @Override
        public int getLastIntrospectionVersion() {
            return getDelegate().getLastIntrospectionVersion();
        }

        @Override
        public void setLastIntrospectionVersion(int lastIntrospectionVersion) {
            if (getLastIntrospectionVersion() == lastIntrospectionVersion) return;
            modifying(true);
            getDelegate().setLastIntrospectionVersion(lastIntrospectionVersion);
        }
        @Override
        public int getModificationVersion() {
            return getDelegate().getModificationVersion();
        }

        @Override
        public void setModificationVersion(int modificationVersion) {
            if (getModificationVersion() == modificationVersion) return;
            modifying(true);
            getDelegate().setModificationVersion(modificationVersion);
        }

        @NotNull
        @Override
        public String getName() {
            String nameImpl = getNameImpl();
            if (nameImpl == null) {
                reportNull(16);
            }
            return nameImpl;
        }

        @Override
        public void setName(@NotNull String name) {
            if (name == null) {
                reportNull(17);
            }

            if (getName().equals(name)) return;
            // Capture the name part before the delegate changes, because handleRename needs the
            // old name and computing it afterwards would yield the new one.
            ObjectNamePart oldName = BaseModel.computeNamePart(this);
            modifying(true);
            getDelegate().setName(name);
            VertGeneratedModelUtil.handleRename(this, oldName);
        }
        @Override
        public boolean isNameQuoted() {
            return isNameQuotedImpl();
        }

        @Override
        public void setNameQuoted(boolean nameQuoted) {
            if (isNameQuoted() == nameQuoted) return;
            // Same order as setName: the old name part must be taken while the quoting flag still
            // has its previous value.
            ObjectNamePart oldName = BaseModel.computeNamePart(this);
            modifying(true);
            getDelegate().setNameQuoted(nameQuoted);
            VertGeneratedModelUtil.handleRename(this, oldName);
        }
        @Override
        public boolean isNameScripted() {
            return isNameScriptedImpl();
        }

        @Override
        public void setNameScripted(boolean nameScripted) {
            if (isNameScripted() == nameScripted) return;
            // Same order as setName: the old name part must be taken before the scripted flag
            // changes.
            ObjectNamePart oldName = BaseModel.computeNamePart(this);
            modifying(true);
            getDelegate().setNameScripted(nameScripted);
            VertGeneratedModelUtil.handleRename(this, oldName);
        }
        @Override
        public boolean isNameSurrogate() {
            return getDelegate().isNameSurrogate();
        }

        @Override
        public void setNameSurrogate(boolean nameSurrogate) {
            if (isNameSurrogate() == nameSurrogate) return;
            modifying(true);
            getDelegate().setNameSurrogate(nameSurrogate);
        }
        @Override
        public long getObjectId() {
            return getDelegate().getObjectId();
        }

        @Override
        public void setObjectId(long objectId) {
            if (getObjectId() == objectId) return;
            // keep the database's id index in sync with the new object id
            Database database = (Database)getDatabase();
            // Unregister with the id still held by the delegate; once the setter below runs, the
            // old id is no longer reachable and the stale index entry could not be removed.
            database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
            modifying(true);
            getDelegate().setObjectId(objectId);
            // getObjectId now returns the new id, so the element is indexed under the value just
            // set.
            database.getIndex().registerIdentifiedElement(getObjectId(), this);
        }
        @Override
        public boolean isOutdated() {
            return getDelegate().isOutdated();
        }

        @Override
        public void setOutdated(boolean outdated) {
            if (isOutdated() == outdated) return;
            modifying(true);
            getDelegate().setOutdated(outdated);
        }

        public boolean isSubstituted() {
            return mySubstituted;
        }

        @Override
        public void setSubstituted(boolean substituted) {
            if (isSubstituted() == substituted) return;
            // Unlike the other setters this passes false to modifying, and the value lives in this
            // object's own field rather than in the delegate.
            modifying(false);
            mySubstituted = substituted;
            VertGeneratedModelUtil.setSubstituted(this);
        }

        public void handleRename(@NotNull ObjectNamePart oldName) {
            if (oldName == null) {
                reportNull(18);
            }
            VertGeneratedModelUtil.handleRename(this, oldName);
        }
    }

  static final class ForeignTable extends BaseModel.BaseRegularElement<VertForeignTable> implements VertForeignTable {
    /**
     * Columns keep their position as well as their name; new entries are built by
     * ForeignTableColumn::new.
     */
    private final BaseModel.BasePositioningNamingFamily<ForeignTableColumn> myColumns = new BaseModel.BasePositioningNamingFamily(this, ObjectKind.COLUMN, ForeignTableColumn::new);

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.FOREIGN_TABLE;
    }

    private ForeignTable(@NotNull BaseModel.BaseFamily<ForeignTable> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull HSchema getParent() {
      // Assumes the family owning this table is always an HSchema; any other owner fails this
      // cast.
      return (HSchema)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseModel.BaseNamingIdentifyingFamily<ForeignTable> getParentFamily() {
      return (BaseModel.BaseNamingIdentifyingFamily)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      // all elements of every child family
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myColumns);
    }

    /**
     * Because columns are the only family, this agrees with getChildren() being non-empty.
     */
    public boolean hasChildren() {
      return !myColumns.isEmpty();
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Compared with anything that is not a foreign table, the order is 0, meaning no preference
     * either way.
     */
    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      if (!(other instanceof VertForeignTable)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isSystem() {
      return VertGeneratedModelUtil.isSystem(this);
    }

    @Override
    public void setSystem(boolean system) {
      VertGeneratedModelUtil.setSystem(this, system);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertHSchema getSchema() {
      return getParent();
    }

    /**
     * A foreign table has no indices, keys, foreign keys or checks. All four getters return the
     * shared NullFamily, so columns are the only child family.
     */
    @Override
    public @NotNull ModFamily<? extends BasicModIndex> getIndices() {
      return BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModKey> getKeys() {
      return BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModForeignKey> getForeignKeys() {
      return BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModCheck> getChecks() {
      return BaseModel.NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertForeignTableColumn> getColumns() {
      return myColumns;
    }

    /**
     * Only COLUMN maps to a family here; every other kind yields null.
     */
    @Override
    public @Nullable BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.COLUMN) {
        return myColumns;
      }
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    /**
     * Equal values, including two nulls if eq treats them so, return before modifying(true), so a
     * no-op write is never recorded as a change.
     */
    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment)) {
        return;
      }
      // Every setter calls modifying(true) before writing to the delegate.
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // An equal name returns early, so no modification is recorded and handleRename is not
      // called.
      if (getName().equals(name)) {
        return;
      }
      // The old name part is captured before the delegate changes, because handleRename needs the
      // name as it was. Computed after the setter, it would already reflect the new name.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) {
        return;
      }
      // Same order as setName: capture the old name part, mark modified, change the delegate, then
      // let handleRename compare old and new.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) {
        return;
      }
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    /**
     * Unlike name, quoting and scripting, the surrogate flag does not go through handleRename.
     */
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) {
        return;
      }
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    /**
     * Changing the id is skipped when it is unchanged, so the index is not touched and nothing is
     * marked modified.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) {
        return;
      }
      // keep the database id index in sync with the new id
      Database database = (Database)getDatabase();
      // This runs before the delegate changes, so getObjectId() still returns the old id here.
      // Moving it after the setter would try to unregister under the new id and leave the old
      // entry in the index.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      // Now getObjectId() returns the new id, so the element is findable under it again.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) {
        return;
      }
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public boolean isTemporary() {
      return getDelegate().isTemporary();
    }

    @Override
    public void setTemporary(boolean temporary) {
      if (isTemporary() == temporary) {
        return;
      }
      modifying(true);
      getDelegate().setTemporary(temporary);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * Model element for a sequence inside a schema; state lives in the delegate and changes are
   * flagged through modifying(true).
   */
  static final class Sequence extends BaseModel.BaseRegularElement<VertSequence> implements VertSequence {
    @Override
    @NotNull
    public ObjectKind getKind() {
      ObjectKind kind = ObjectKind.SEQUENCE;
      if (kind == null) {
        reportNull(0);
      }
      return kind;
    }

    private Sequence(@NotNull BaseModel.BaseFamily<Sequence> parentFamily, int id) {
      super(parentFamily, id);
    }

    @NotNull
    @Override
    public Schema getParent() {
      // A sequence is always owned by a schema family, so the family owner is cast straight to
      // Schema.
      Schema parentElement = (Schema)getParentFamily().owner;
      if (parentElement == null) {
        reportNull(2);
      }
      return parentElement;
    }

    @NotNull
    @Override
    public BaseModel.BaseNamingIdentifyingFamily<Sequence> getParentFamily() {
      BaseModel.BaseNamingIdentifyingFamily<Sequence> family = (BaseModel.BaseNamingIdentifyingFamily<Sequence>)super.getParentFamily();
      if (family == null) {
        reportNull(3);
      }
      return family;
    }

    @NotNull
    @Override
    public BasicElement getDasParent() {
      Schema parent = getParent();
      if (parent == null) {
        reportNull(4);
      }
      return parent;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) {
        reportNull(5);
      }
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      if (_properties == null) {
        reportNull(6);
      }
      // Property loading goes through the meta object's deserializer; export, by contrast, is
      // handled by the delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<? extends BasicModElement> children = VertGeneratedModelUtil.getDasChildren(this, kind);
      if (children == null) {
        reportNull(7);
      }
      return children;
    }

    @NotNull
    public JBIterable<? extends BasicModElement> getChildren() {
      // A sequence is a leaf: no children, no families, and familyOf returns null for every kind.
      JBIterable<? extends BasicModElement> result = JBIterable.empty();
      if (result == null) {
        reportNull(8);
      }
      return result;
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends ModFamily<? extends BasicModElement>> result = Collections.emptyList();
      if (result == null) {
        reportNull(9);
      }
      return result;
    }

    public boolean hasChildren() {
      return false;
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      JBIterable<? extends BasicElement> result = VertGeneratedModelUtil.getPredecessors(this);
      if (result == null) {
        reportNull(10);
      }
      return result;
    }

    @NotNull
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      if (other == null) {
        reportNull(11);
      }
      // Only sequences are ordered against each other; any other element kind compares as equal
      // (0).
      if (!(other instanceof VertSequence)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (identity == null) {
        reportNull(12);
      }
      return identity;
    }

    @NotNull
    public String getDisplayName() {
      String name = VertGeneratedModelUtil.getDisplayName(this);
      if (name == null) {
        reportNull(13);
      }
      return name;
    }

    @Override
    @Nullable
    public BigInteger getStartValue() {
      return VertGeneratedModelUtil.getStartValue(this);
    }

    @Override
    public void setStartValue(@Nullable BigInteger value) {
      VertGeneratedModelUtil.setStartValue(this, value);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    @Nullable
    public BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == null) {
        reportNull(14);
      }
      return null;
    }

    @Override
    public BasicDatabase getDatabase() {
      // Resolves the database through the parent schema.
      final BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public long getCacheSize() {
      return getDelegate().getCacheSize();
    }

    @Override
    public void setCacheSize(long value) {
      // Every setter returns early on an unchanged value, so modifying(true) runs only for real
      // changes.
      if (getCacheSize() == value) return;
      modifying(true);
      getDelegate().setCacheSize(value);
    }

    @Override
    @Nullable
    public String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String value) {
      // Compared with eq rather than equals because both the stored and the new comment may be
      // null.
      if (VertGeneratedModelUtil.eq(getComment(), value)) return;
      modifying(true);
      getDelegate().setComment(value);
    }

    @Override
    public boolean isCycled() {
      return getDelegate().isCycled();
    }

    @Override
    public void setCycled(boolean value) {
      if (isCycled() == value) return;
      modifying(true);
      getDelegate().setCycled(value);
    }

    @Override
    @NotNull
    public String getName() {
      String name = getNameImpl();
      if (name == null) {
        reportNull(15);
      }
      return name;
    }

    @Override
    public void setName(@NotNull String name) {
      if (name == null) {
        reportNull(16);
      }
      if (getName().equals(name)) return;
      // Capture the name part before the delegate changes, so handleRename receives the previous
      // name rather than the new one.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean value) {
      if (isNameQuoted() == value) return;
      // Quoting is part of the name identity, so this follows the same capture-change-notify order
      // as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(value);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean value) {
      if (isNameScripted() == value) return;
      // Same capture-change-notify order as setName, since scripting also affects the computed
      // name part.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(value);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean value) {
      if (isNameSurrogate() == value) return;
      modifying(true);
      getDelegate().setNameSurrogate(value);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long value) {
      if (getObjectId() == value) return;
      final Database db = (Database)getDatabase();
      // Drop the index entry under the old id before changing it and register under the new id
      // after, so the index never maps a stale id to this sequence.
      db.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(value);
      db.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean value) {
      if (isOutdated() == value) return;
      modifying(true);
      getDelegate().setOutdated(value);
    }

    @Override
    public long getOwnerTableId() {
      return getDelegate().getOwnerTableId();
    }

    @Override
    public void setOwnerTableId(long value) {
      if (getOwnerTableId() == value) return;
      modifying(true);
      getDelegate().setOwnerTableId(value);
    }

    @NotNull
    @Override
    public SequenceIdentity getSequenceIdentity() {
      SequenceIdentity value = getDelegate().getSequenceIdentity();
      if (value == null) {
        reportNull(17);
      }
      return value;
    }

    @Override
    public void setSequenceIdentity(@NotNull SequenceIdentity value) {
      if (value == null) {
        reportNull(18);
      }
      // The incoming value is never null here, but the stored one is compared through equals and
      // must also be non-null.
      if (getSequenceIdentity().equals(value)) return;
      modifying(true);
      getDelegate().setSequenceIdentity(value);
    }

    /**
     * Public entry point so callers can pass an already captured old name part after changing
     * naming properties themselves.
     */
    public void handleRename(@NotNull ObjectNamePart oldName) {
      if (oldName == null) {
        reportNull(19);
      }
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * Model element for a Vertica table, owning six child families (checks, columns, foreign keys,
   * indices, keys, projections), with every property kept in the delegate.
   */
  static final class Table extends BaseRegularElement<VertTable> implements VertTable {
    /**
     * Each family is created with this table as owner and a kind-specific factory; familyOf maps
     * each ObjectKind back to the matching field.
     */
    private final BaseNamingIdentifyingFamily<Check> myChecks = new BaseNamingIdentifyingFamily<>(this, ObjectKind.CHECK, Check::new);
    private final BasePositioningNamingFamily<TableColumn> myColumns = new BasePositioningNamingFamily<>(this, ObjectKind.COLUMN, TableColumn::new);
    private final BaseNamingIdentifyingFamily<ForeignKey> myForeignKeys = new BaseNamingIdentifyingFamily<>(this, ObjectKind.FOREIGN_KEY, ForeignKey::new);
    private final BaseNamingIdentifyingFamily<Index> myIndices = new BaseNamingIdentifyingFamily<>(this, ObjectKind.INDEX, Index::new);
    private final BaseNamingIdentifyingFamily<Key> myKeys = new BaseNamingIdentifyingFamily<>(this, ObjectKind.KEY, Key::new);
    private final BaseNamingIdentifyingFamily<Projection> myProjections = new BaseNamingIdentifyingFamily<>(this, ObjectKind.PROJECTION, Projection::new);

    public @Override
    @NotNull ObjectKind getKind() {
      return ObjectKind.TABLE;
    }

    /**
     * Private so tables are created only through the owning family's factory with an id assigned
     * there.
     */
    private Table(@NotNull BaseFamily<Table> parentFamily, int id) {
      super(parentFamily, id);
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    @Override
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Import goes through the meta object's deserializer, while export is handed to the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @Override
    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    @Override
    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      // Children are yielded family by family in the order getFamilies returns them.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    @Override
    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      // This order (checks, columns, foreign keys, indices, keys, projections) fixes the iteration
      // order of getChildren.
      return Arrays.asList(myChecks, myColumns, myForeignKeys, myIndices, myKeys, myProjections);
    }

    @Override
    public boolean hasChildren() {
      return 
             !myChecks.isEmpty() ||
             !myColumns.isEmpty() ||
             !myForeignKeys.isEmpty() ||
             !myIndices.isEmpty() ||
             !myKeys.isEmpty() ||
             !myProjections.isEmpty();
    }

    @Override
    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Override
    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @Override
    public int getDisplayOrder(@NotNull BasicElement other) {
      // Only another table gets a real ordering; any other element compares as 0.
      return !(other instanceof VertTable) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    @Override
    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @Override
    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @NotNull Schema getParent() {
      // The parent family's owner is taken to be a Schema, so a table must only be placed in a
      // schema's family.
      return (Schema)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseModel.BaseNamingIdentifyingFamily<Table> getParentFamily() {
      return (BaseModel.BaseNamingIdentifyingFamily<Table>) super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public @Nullable BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertCheck> getChecks() {
      return myChecks;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertTableColumn> getColumns() {
      return myColumns;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertForeignKey> getForeignKeys() {
      return myForeignKeys;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertIndex> getIndices() {
      return myIndices;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertKey> getKeys() {
      return myKeys;
    }

    @Override
    public @NotNull ModNamingIdentifyingFamily<? extends VertProjection> getProjections() {
      return myProjections;
    }

    @Override
    public @Nullable BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Returns null for any kind this table does not own, such as TABLE itself.
      return kind == ObjectKind.CHECK ? myChecks : 
             kind == ObjectKind.COLUMN ? myColumns : 
             kind == ObjectKind.FOREIGN_KEY ? myForeignKeys : 
             kind == ObjectKind.INDEX ? myIndices : 
             kind == ObjectKind.KEY ? myKeys : 
             kind == ObjectKind.PROJECTION ? myProjections : 
             null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Either value may be null, hence the util comparison; an unchanged value returns before
      // modifying(true), so no change is recorded.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public boolean isFlex() {
      return getDelegate().isFlex();
    }

    @Override
    public void setFlex(boolean flex) {
      // The same early return on an unchanged value keeps this and the other setters from marking
      // the model modified.
      if (isFlex() == flex) return;
      modifying(true);
      getDelegate().setFlex(flex);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // The old name part must be taken before the delegate changes so handleRename sees the
      // previous name.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      handleRename(oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting affects the name part, so it is captured first and the rename is handled like a
      // name change.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      handleRename(oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripted status also feeds the name part, so it follows the same capture-then-rename
      // order.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      handleRename(oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // Unlike the other name flags, a surrogate change triggers no rename handling.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      // The database index is keyed by object id, so the entry must move with the id.
      final Database database = (Database)getDatabase();
      // Unregister under the old id while getObjectId still returns it; doing this after the
      // update would leave a stale entry.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      // getObjectId now returns the new id, so the element is registered under it.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public boolean isTemporary() {
      return getDelegate().isTemporary();
    }

    @Override
    public void setTemporary(boolean temporary) {
      if (isTemporary() == temporary) return;
      modifying(true);
      getDelegate().setTemporary(temporary);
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
    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @Override
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

  }

  static final class TableColumn extends BaseRegularElement<VertTableColumn> implements VertTableColumn {
    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.COLUMN;
    }

    private TableColumn(@NotNull BaseFamily<TableColumn> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Table getParent() {
      // The cast assumes the owning family belongs to a Table. Any other owner would throw
      // ClassCastException.
      return (Table)getParentFamily().owner;
    }

    @Override
    public @Nullable BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BasePositioningNamingFamily<TableColumn> getParentFamily() {
      // Columns live in a positioning naming family, so the narrower type is returned to callers.
      return (BasePositioningNamingFamily<TableColumn>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    @Override
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Import goes through the meta object's deserializer, while export writes straight from the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @Override
    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    @Override
    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      // A column is a leaf. It has no children and no families, and familyOf returns null for
      // every kind.
      return JBIterable.empty();
    }

    @Override
    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    @Override
    public boolean hasChildren() {
      return false;
    }

    @Override
    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Override
    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @Override
    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @Override
    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @Override
    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // A column is ordered only against other columns. For any other element, 0 means no
      // preference.
      if (!(other instanceof VertTableColumn)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    @Override
    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @Override
    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isAutoInc() {
      return VertGeneratedModelUtil.isAutoInc(this);
    }

    @Override
    public void setAutoInc(boolean autoInc) {
      VertGeneratedModelUtil.setAutoInc(this, autoInc);
    }

    @Override
    public @Nullable String getComment() {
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

    @Override
    public @Nullable SequenceIdentity getSequenceIdentity() {
      return VertGeneratedModelUtil.getSequenceIdentity(this);
    }

    @Override
    public void setSequenceIdentity(@Nullable SequenceIdentity sequenceIdentity) {
      VertGeneratedModelUtil.setSequenceIdentity(this, sequenceIdentity);
    }

    @Override
    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertSchema getSchema() {
      // The schema is reached through the owning table. Without a table, the result is null.
      VertTable table = getTable();
      return table != null ? table.getSchema() : null;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @Nullable String getDefaultExpression() {
      return getDelegate().getDefaultExpression();
    }

    @Override
    public void setDefaultExpression(@Nullable String defaultExpression) {
      // eq is used instead of equals because either expression may be null.
      if (VertGeneratedModelUtil.eq(getDefaultExpression(), defaultExpression)) return;
      // modifying(true) runs only after the equality check and before the delegate write. A no-op
      // assignment therefore leaves the model unmodified. The other setters follow the same
      // pattern.
      modifying(true);
      getDelegate().setDefaultExpression(defaultExpression);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // Setting the current name returns early, so the model is not marked modified and no rename
      // is reported.
      if (getName().equals(name)) return;
      // The old name part is captured before the delegate is changed, so handleRename receives the
      // name as it was. Computing it after setName would pass the new name instead. The quoting
      // and scripting setters keep the same order because they also change the name part.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // Unlike the name, quoting and scripting setters, a change to this flag is not reported
      // through handleRename.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isNotNull() {
      return getDelegate().isNotNull();
    }

    @Override
    public void setNotNull(boolean notNull) {
      if (isNotNull() == notNull) return;
      modifying(true);
      getDelegate().setNotNull(notNull);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return getDelegate().getPosition();
    }

    @Override
    public void setPosition(short position) {
      if (getPosition() == position) return;
      modifying(true);
      getDelegate().setPosition(position);
    }

    @Override
    public @NotNull DasType getStoredType() {
      return getDelegate().getStoredType();
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      getDelegate().setStoredType(storedType);
    }

    @Override
    public @Nullable VertSequence getSequence() {
      return BasicMetaUtils.resolve(this, SEQUENCE_REF, getSequenceRef());
    }

    @Override
    public @Nullable BasicReference getSequenceRef() {
      return getDelegate().getSequenceRef();
    }

    @Override
    public @Nullable BasicReferenceInfo<? extends VertSequence> getSequenceRefInfo() {
      return BasicReferenceInfo.create(this, SEQUENCE_REF, getSequenceRef());
    }

    @Override
    public void setSequenceRef(@Nullable BasicReference ref) {
      // The reference is simplified before the comparison, so a reference that differs from the
      // stored one only in form does not count as a change. The simplified form is what gets
      // stored.
      BasicReference sRef = BasicMetaUtils.simplify(this, SEQUENCE_REF, ref);
      if (Objects.equals(sRef, getSequenceRef())) return;
      modifying(true);
      getDelegate().setSequenceRef(sRef);
    }

    @Override
    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

  }

  /**
   * Column of a Vertica foreign table; reads and writes go to the delegate, and each setter skips
   * unchanged values.
   */
  static final class ForeignTableColumn extends BaseRegularElement<VertForeignTableColumn> implements VertForeignTableColumn {

    private ForeignTableColumn(@NotNull BaseFamily<ForeignTableColumn> parentFamily, int index) {
      super(parentFamily, index);
    }

    @Override
    public @NotNull ForeignTable getParent() {
      // The owner of the parent family is always the foreign table, so the cast relies on columns
      // being created only in that family.
      ForeignTable parent = (ForeignTable)getParentFamily().owner;
      if (parent == null) reportNull(2);
      return parent;
    }

    public @Nullable BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BasePositioningNamingFamily<ForeignTableColumn> getParentFamily() {
      //noinspection unchecked
      BasePositioningNamingFamily<ForeignTableColumn> parentFamily = (BasePositioningNamingFamily<ForeignTableColumn>)super.getParentFamily();
      if (parentFamily == null) reportNull(3);
      return parentFamily;
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      BasicElement dasParent = getParent();
      if (dasParent == null) reportNull(4);
      return dasParent;
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) reportNull(5);
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> properties) {
      if (properties == null) reportNull(6);
      // Reading goes through the meta object's deserializer, while writing goes straight to the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<? extends @NotNull BasicModElement> dasChildren = VertGeneratedModelUtil.getDasChildren(this, kind);
      if (dasChildren == null) reportNull(7);
      return dasChildren;
    }

    /**
     * Columns are leaves: no children, no families and no child family for any kind.
     */
    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      JBIterable<? extends @NotNull BasicModElement> result = JBIterable.empty();
      if (result == null) reportNull(8);
      return result;
    }

    public @NotNull List<? extends @NotNull ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends @NotNull ModFamily<? extends BasicModElement>> result = Collections.emptyList();
      if (result == null) reportNull(9);
      return result;
    }

    public boolean hasChildren() {
      return false;
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends @NotNull BasicElement> getPredecessors() {
      Iterable<? extends @NotNull BasicElement> result = VertGeneratedModelUtil.getPredecessors(this);
      if (result == null) reportNull(10);
      return result;
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement e) {
      if (e == null) reportNull(11);
      // Only other foreign table columns are ordered against this one; any other element gets 0.
      if (!(e instanceof VertForeignTableColumn)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, e);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String result = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (result == null) reportNull(12);
      return result;
    }

    public @NotNull String getDisplayName() {
      String displayName = VertGeneratedModelUtil.getDisplayName(this);
      if (displayName == null) reportNull(13);
      return displayName;
    }

    @Override
    public @Nullable String getComment() {
      return VertGeneratedModelUtil.getComment(this);
    }

    @Override
    public void setComment(@Nullable String value) {
      VertGeneratedModelUtil.setComment(this, value);
    }

    @Override
    public boolean isComputed() {
      return VertGeneratedModelUtil.isComputed(this);
    }

    @Override
    public void setComputed(boolean value) {
      VertGeneratedModelUtil.setComputed(this, value);
    }

    @Override
    public @Nullable String getDefaultExpression() {
      return VertGeneratedModelUtil.getDefaultExpression(this);
    }

    @Override
    public void setDefaultExpression(@Nullable String value) {
      VertGeneratedModelUtil.setDefaultExpression(this, value);
    }

    @Override
    public boolean isNotNull() {
      return VertGeneratedModelUtil.isNotNull(this);
    }

    @Override
    public void setNotNull(boolean value) {
      VertGeneratedModelUtil.setNotNull(this, value);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public @NotNull ObjectKind getKind() {
      // The kind is always COLUMN, whatever the parent table is.
      ObjectKind kind = ObjectKind.COLUMN;
      if (kind == null) reportNull(0);
      return kind;
    }

    @Override
    public BasicDatabase getDatabase() {
      // The database comes from the parent; a null parent yields null, not an exception.
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertHSchema getSchema() {
      // The schema comes from the owning table; with no table the column has no schema.
      VertForeignTable foreignTable = getForeignTable();
      return foreignTable != null ? foreignTable.getSchema() : null;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Every kind gets null, since a column owns no child families.
      if (kind == null) reportNull(14);
      return null;
    }

    @Override
    public @NotNull String getName() {
      String nameImpl = getNameImpl();
      if (nameImpl == null) reportNull(15);
      return nameImpl;
    }

    @Override
    public void setName(@NotNull String newName) {
      if (newName == null) reportNull(16);
      // Returning early on an unchanged name keeps the element from being marked modified and
      // skips rename handling, so repeated identical sets cost nothing.
      if (getName().equals(newName)) return;
      // The old name part must be captured before the delegate changes, because handleRename needs
      // the name as it was before the rename.
      ObjectNamePart oldNamePart = computeNamePart(this);
      // The element is marked modified before the delegate is written, so the change is recorded
      // even if rename handling afterwards fails.
      modifying(true);
      getDelegate().setName(newName);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so a change here is treated as a rename, with the old
      // part captured first as in setName.
      ObjectNamePart oldNamePart = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripted state is part of the name part as well, so it goes through the same capture,
      // write and rename sequence.
      ObjectNamePart oldNamePart = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // The surrogate flag is not part of the name part, so no rename handling follows the write.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return getDelegate().getPosition();
    }

    @Override
    public void setPosition(short position) {
      // A position change marks the element modified but is not treated as a rename.
      if (getPosition() == position) return;
      modifying(true);
      getDelegate().setPosition(position);
    }

    @Override
    public @NotNull DasType getStoredType() {
      DasType storedType = getDelegate().getStoredType();
      if (storedType == null) reportNull(17);
      return storedType;
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      if (storedType == null) reportNull(18);
      // DasType equality decides whether anything changes; an equal type leaves the element
      // unmodified.
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      getDelegate().setStoredType(storedType);
    }

    /**
     * Lets callers that changed the name elsewhere run the same rename handling as the setters,
     * passing the name part from before the change.
     */
    public void handleRename(@NotNull ObjectNamePart oldNamePart) {
      if (oldNamePart == null) reportNull(19);
      VertGeneratedModelUtil.handleRename(this, oldNamePart);
    }
  }

  /**
   * A view model element that holds its columns in a positioning naming family and keeps its other
   * properties in the delegate.
   */
  static final class View extends BaseRegularElement<VertView> implements VertView {
    /**
     * Columns are the only child family of a view; getFamilies, hasChildren and familyOf all
     * depend on this single family.
     */
    private final BasePositioningNamingFamily<ViewColumn> myColumns = new BasePositioningNamingFamily<>(this, ObjectKind.COLUMN, ViewColumn::new);

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.VIEW;
    }

    private View(@NotNull BaseFamily<View> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Schema getParent() {
      // A view's parent family is always owned by a schema, so this cast relies on views only
      // being created inside schema families.
      return (Schema)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<View> getParentFamily() {
      return (BaseNamingIdentifyingFamily<View>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      this.getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(final @Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      // All families are flattened into one sequence, so the children are exactly the columns in
      // family order.
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myColumns);
    }

    public boolean hasChildren() {
      return !myColumns.isEmpty();
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(final @NotNull BasicElement other) {
      // Display order is only defined between views; any other kind of element compares as 0.
      if (other instanceof VertView) {
        return VertGeneratedModelUtil.getDisplayOrder(this, other);
      }
      else {
        return 0;
      }
    }

    public @NotNull String identity(final boolean includingSurrogate, final boolean forPath, final boolean normalize) {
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
    public void setErrors(final @NotNull List<SourceError> errors) {
      VertGeneratedModelUtil.setErrors(this, errors);
    }

    /**
     * Varargs convenience: the array is wrapped as a list and passed to the list overload.
     */
    public void setErrors(final SourceError... errors) {
      setErrors(Arrays.asList(errors));
    }

    @Override
    public boolean isInvalid() {
      return VertGeneratedModelUtil.isInvalid(this);
    }

    @Override
    public void setInvalid(final boolean invalid) {
      VertGeneratedModelUtil.setInvalid(this, invalid);
    }

    @Override
    public boolean isObfuscated() {
      return VertGeneratedModelUtil.isObfuscated(this);
    }

    @Override
    public void setObfuscated(final boolean obfuscated) {
      VertGeneratedModelUtil.setObfuscated(this, obfuscated);
    }

    @Override
    public @Nullable CompositeText getSourceText() {
      return VertGeneratedModelUtil.getSourceText(this);
    }

    @Override
    public void setSourceText(final @Nullable CompositeText sourceText) {
      VertGeneratedModelUtil.setSourceText(this, sourceText);
    }

    @Override
    public boolean isSystem() {
      return VertGeneratedModelUtil.isSystem(this);
    }

    @Override
    public void setSystem(final boolean system) {
      VertGeneratedModelUtil.setSystem(this, system);
    }

    @Override
    public boolean isWithDebugInfo() {
      return VertGeneratedModelUtil.isWithDebugInfo(this);
    }

    @Override
    public void setWithDebugInfo(final boolean withDebugInfo) {
      VertGeneratedModelUtil.setWithDebugInfo(this, withDebugInfo);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      final BasicElement parent = getParent();
      // getDatabase can return null when there is no parent, for example while the view is
      // detached.
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @NotNull ModFamily<? extends BasicModIndex> getIndices() {
      // Views have no indices, keys, foreign keys or checks, so these getters return the shared
      // empty family instead of null.
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModKey> getKeys() {
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModForeignKey> getForeignKeys() {
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModNamingFamily<? extends BasicModCheck> getChecks() {
      return NullFamily.INSTANCE;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertViewColumn> getColumns() {
      return myColumns;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(final @NotNull ObjectKind kind) {
      // Only COLUMN maps to a family here; every other kind yields null.
      if (kind == ObjectKind.COLUMN) return myColumns;
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(final @Nullable String comment) {
      // Equal values return early so modifying(true) is only called when the stored comment
      // actually changes; every setter below follows the same pattern.
      if (VertGeneratedModelUtil.eq(this.getComment(), comment)) return;
      // modifying(true) is called before the delegate is written, so the change is announced while
      // the old value is still readable.
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public boolean isInheritPrivileges() {
      return getDelegate().isInheritPrivileges();
    }

    @Override
    public void setInheritPrivileges(final boolean inheritPrivileges) {
      if (this.isInheritPrivileges() == inheritPrivileges) return;
      modifying(true);
      getDelegate().setInheritPrivileges(inheritPrivileges);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // Setting the same name returns before modifying(true), so no change is recorded and no
      // rename is handled.
      if (getName().equals(name)) return;
      // The name part is captured before the delegate changes so handleRename receives the
      // previous name, not the new one.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      // This runs only after the new name is stored, so the rename handling sees both the old and
      // the current name.
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (this.isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so toggling it is treated as a rename just like setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (this.isNameScripted() == nameScripted) return;
      // Scripting is also part of the name part, so it goes through the same rename path.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (this.isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      // The element index is keyed by object id, so the old id must be unregistered before the
      // delegate changes and the new one registered after. Reordering would leave the view filed
      // under a stale id. This requires a database to be reachable through the parent schema.
      if (this.getObjectId() == objectId) return;
      Database database = (Database)getDatabase();
      // This must still use the old id; after the set below, getObjectId() returns the new one.
      database.getIndex().unregisterIdentifiedElement(this.getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(this.getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (this.isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public int getSourceTextLength() {
      return getDelegate().getSourceTextLength();
    }

    @Override
    public void setSourceTextLength(int sourceTextLength) {
      if (this.getSourceTextLength() == sourceTextLength) return;
      modifying(true);
      getDelegate().setSourceTextLength(sourceTextLength);
    }

    @Override
    public boolean isTemporary() {
      return getDelegate().isTemporary();
    }

    @Override
    public void setTemporary(boolean temporary) {
      if (this.isTemporary() == temporary) return;
      modifying(true);
      getDelegate().setTemporary(temporary);
    }

    /**
     * This passes the name captured before the change so dependent references can be updated.
     */
    public void handleRename(final @NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  static final class ViewColumn extends BaseModel.BaseRegularElement<VertViewColumn> implements VertViewColumn {
    @Override
    @NotNull
    public ObjectKind getKind() {
      return ObjectKind.COLUMN;
    }

    private ViewColumn(@NotNull BaseFamily<ViewColumn> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    @NotNull
    public View getParent() {
      // The owner of the parent family is cast to View, so a view column's family must always be
      // owned by a View.
      return (View) getParentFamily().owner;
    }

    @Nullable
    public BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    @NotNull
    public BasePositioningNamingFamily<ViewColumn> getParentFamily() {
      // The family is read back as a positioning and naming family even though the constructor
      // accepts any BaseFamily.
      return (BasePositioningNamingFamily<ViewColumn>) super.getParentFamily();
    }

    @Override
    @NotNull
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Properties are read through the meta object's deserializer, while export goes through the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      // Child lookup by kind is routed through the shared utility, even though this element has no
      // families.
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      // A view column is a leaf: it has no children or families, and familyOf returns null for
      // every kind.
      return JBIterable.empty();
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @NotNull
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      // A view column has a display order only against another view column; any other element
      // compares as 0.
      if (!(other instanceof VertViewColumn)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    @Nullable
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

    @Override
    @Nullable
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

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent == null ? null : parent.getDatabase();
    }

    @Override
    @Nullable
    public VertSchema getSchema() {
      // The schema is reached through the owning view and is null when there is no view.
      VertView view = getView();
      return view == null ? null : view.getSchema();
    }

    @Override
    @Nullable
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    @NotNull
    public String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // Returning early on an unchanged name keeps the element from being marked modified and
      // skips rename handling.
      if (getName().equals(name)) return;
      // The old name part must be captured before the delegate changes, so that handleRename
      // receives the name as it was before this call.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so a change goes through the same capture, mark, update
      // and handleRename sequence as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripting likewise goes through the capture, mark and handleRename sequence.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // Unlike the three name setters, this and the setters below only mark the element modified
      // and never call handleRename.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return getDelegate().getPosition();
    }

    @Override
    public void setPosition(short position) {
      // Equal positions return early, so setting the current position never marks the element
      // modified.
      if (getPosition() == position) return;
      modifying(true);
      getDelegate().setPosition(position);
    }

    @Override
    @NotNull
    public DasType getStoredType() {
      return getDelegate().getStoredType();
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      // Types are compared with equals, so an equal but distinct DasType also leaves the element
      // unmodified.
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      getDelegate().setStoredType(storedType);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * Index element whose stored state lives in the delegate. Each setter returns early when the
   * value is unchanged, and otherwise calls modifying(true) before writing to the delegate.
   */
  static final class Index extends BaseRegularElement<VertIndex> implements VertIndex {

    private Index(@NotNull BaseFamily<Index> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Table getParent() {
      // The owner of the parent family is always cast to Table, so an index can only belong to a
      // table's family.
      return (Table)getParentFamily().owner;
    }

    public @Nullable BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Index> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Index>)super.getParentFamily();
    }

    @Override
    public @NotNull
    BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Properties are read through the meta object's deserializer, while export goes through the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    /**
     * Indexes have no child families. getChildren, getFamilies, hasChildren and familyOf all
     * report no children for every kind.
     */
    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Elements that are not indexes compare as equal (0) rather than being ordered against
     * indexes.
     */
    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      if (!(other instanceof VertIndex)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isClustering() {
      return VertGeneratedModelUtil.isClustering(this);
    }

    @Override
    public void setClustering(boolean clustering) {
      VertGeneratedModelUtil.setClustering(this, clustering);
    }

    @Override
    public @Nullable String getCondition() {
      return VertGeneratedModelUtil.getCondition(this);
    }

    @Override
    public void setCondition(@Nullable String condition) {
      VertGeneratedModelUtil.setCondition(this, condition);
    }

    @Override
    public boolean isFunctionBased() {
      return VertGeneratedModelUtil.isFunctionBased(this);
    }

    @Override
    public void setFunctionBased(boolean functionBased) {
      VertGeneratedModelUtil.setFunctionBased(this, functionBased);
    }

    @Override
    public @NotNull Set<String> getReverseColNames() {
      return VertGeneratedModelUtil.getReverseColNames(this);
    }

    @Override
    public void setReverseColNames(@NotNull Set<String> reverseColNames) {
      VertGeneratedModelUtil.setReverseColNames(this, reverseColNames);
    }

    @Override
    public boolean isUnique() {
      return VertGeneratedModelUtil.isUnique(this);
    }

    @Override
    public void setUnique(boolean unique) {
      VertGeneratedModelUtil.setUnique(this, unique);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      // Returns null when there is no parent, rather than failing.
      return parent == null ? null : parent.getDatabase();
    }

    @Override
    public @Nullable VertSchema getSchema() {
      // The schema comes from the owning table and is null when there is no table.
      VertTable table = getTable();
      return table == null ? null : table.getSchema();
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @NotNull List<String> getColNames() {
      return getDelegate().getColNames();
    }

    @Override
    public void setColNames(@Nullable List<String> colNames) {
      // A list equal to the current columns, or null while there are none, changes nothing.
      if (VertGeneratedModelUtil.eq(getColNames(), VertGeneratedModelUtil.immutable(colNames))) return;
      modifying(true);
      getDelegate().setColNames(colNames);
    }

    public void setColNames(String... colNames) {
      // Arrays.asList gives a fixed-size list view backed by the varargs array.
      setColNames(Arrays.asList(colNames));
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Comments are compared with eq, so setting an equal value does not mark the element
      // modified.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.INDEX;
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // The old name part is captured before the delegate changes, so handleRename receives the
      // name as it was before the rename.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // As in setName, the old name part must be read before quoting changes, since quoting is
      // part of the name identity passed to handleRename.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Captured before the scripted flag changes, for the same reason as in setName.
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // The surrogate flag is not passed to handleRename, unlike the other name flags.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    /**
     * The element is indexed by its object id, so it is unregistered under the old id before the
     * change and registered under the new one after it. Reordering these steps would leave the
     * index pointing at a stale id.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      VertImplModel.Database database = (VertImplModel.Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public @Nullable String getStemmer() {
      return getDelegate().getStemmer();
    }

    @Override
    public void setStemmer(@Nullable String stemmer) {
      if (VertGeneratedModelUtil.eq(getStemmer(), stemmer)) return;
      modifying(true);
      getDelegate().setStemmer(stemmer);
    }

    @Override
    public @Nullable String getTokenizer() {
      return getDelegate().getTokenizer();
    }

    @Override
    public void setTokenizer(@Nullable String tokenizer) {
      if (VertGeneratedModelUtil.eq(getTokenizer(), tokenizer)) return;
      modifying(true);
      getDelegate().setTokenizer(tokenizer);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * Key element stored under a Table. Getters read from the delegate. Setters skip writes that
   * change nothing, otherwise call modifying(true) before updating the delegate.
   */
  static final class Key extends BaseModel.BaseRegularElement<VertKey> implements VertKey {
    @Override
    @NotNull
    public ObjectKind getKind() {
      return ObjectKind.KEY;
    }

    private Key(@NotNull BaseModel.BaseFamily<Key> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    @NotNull
    public Table getParent() {
      // A key's family is always owned by its table, so the owner is cast straight to Table.
      return (Table)getParentFamily().owner;
    }

    @Nullable
    public BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    @NotNull
    public BaseModel.BaseNamingIdentifyingFamily<Key> getParentFamily() {
      return (BaseModel.BaseNamingIdentifyingFamily<Key>)super.getParentFamily();
    }

    @Override
    @NotNull
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    /**
     * Properties are read back through the meta object's deserializer, the counterpart of
     * exportProperties.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    /**
     * A key is a leaf. It has no children or families, and familyOf returns null for every kind.
     */
    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @NotNull
    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    @NotNull
    public int getDisplayOrder(@NotNull BasicElement other) {
      // Elements that are not keys get 0, meaning no ordering preference relative to this key.
      if (!(other instanceof VertKey)) {
        return 0;
      }
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    @NotNull
    public String identity(final boolean includingSurrogate, final boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isDeferrable() {
      return VertGeneratedModelUtil.isDeferrable(this);
    }

    @Override
    public void setDeferrable(boolean deferrable) {
      VertGeneratedModelUtil.setDeferrable(this, deferrable);
    }

    @Override
    public boolean isDisabled() {
      return VertGeneratedModelUtil.isDisabled(this);
    }

    @Override
    public void setDisabled(boolean disabled) {
      VertGeneratedModelUtil.setDisabled(this, disabled);
    }

    @Override
    public boolean isInitiallyDeferred() {
      return VertGeneratedModelUtil.isInitiallyDeferred(this);
    }

    @Override
    public void setInitiallyDeferred(boolean initiallyDeferred) {
      VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      Table t = getParent();
      return t != null ? t.getDatabase() : null;
    }

    @Override
    @Nullable
    public VertSchema getSchema() {
      // The schema comes from the owning table. It is null when there is no table.
      VertTable table = getTable();
      return table != null ? table.getSchema() : null;
    }

    @Override
    @Nullable
    public BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    @NotNull
    public List<String> getColNames() {
      return getDelegate().getColNames();
    }

    @Override
    public void setColNames(@Nullable List<String> colNames) {
      // A list equal to the current columns, or null while there are none, changes nothing.
      if (VertGeneratedModelUtil.eq(getColNames(), VertGeneratedModelUtil.immutable(colNames))) {
        return;
      }
      modifying(true);
      getDelegate().setColNames(colNames);
    }

    /**
     * Arrays.asList gives a fixed-size view of the varargs array. Calling with no arguments passes
     * an empty list, which is a no-op when the key already has no columns.
     */
    public void setColNames(String... colNames) {
      setColNames(Arrays.asList(colNames));
    }

    @Override
    @Nullable
    public String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // Unchanged comments return early, so a repeated write does not mark the key modified.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) {
        return;
      }
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    @NotNull
    public String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) {
        return;
      }
      // The old name part is captured before the delegate changes, because handleRename needs the
      // previous name to update whatever refers to this key.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) {
        return;
      }
      // Same as setName: quoting is part of the name, so the old name part is taken first and
      // rename handling runs after the change.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) {
        return;
      }
      // Same rule as setName: take the old name part first, then run rename handling after the
      // delegate is updated.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) {
        return;
      }
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      // An unchanged id returns early, so the index is not touched and the key is not marked
      // modified.
      if (getObjectId() == objectId) {
        return;
      }
      // Order matters here: the index is keyed by object id, so the element is unregistered under
      // its old id before the change and registered under the new one after. Otherwise a stale id
      // would stay mapped to this key.
      Database db = (Database)getDatabase();
      db.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      db.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) {
        return;
      }
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public boolean isPrimary() {
      return getDelegate().isPrimary();
    }

    @Override
    public void setPrimary(boolean primary) {
      if (isPrimary() == primary) {
        return;
      }
      modifying(true);
      getDelegate().setPrimary(primary);
    }

    /**
     * Resolved from the stored reference on every call. Nothing is cached on the key.
     */
    @Override
    @Nullable
    public BasicModIndex getUnderlyingIndex() {
      return BasicMetaUtils.resolve(this, UNDERLYING_INDEX_REF, getUnderlyingIndexRef());
    }

    @Nullable
    @Override
    public BasicReference getUnderlyingIndexRef() {
      return VertGeneratedModelUtil.getUnderlyingIndexRef(this);
    }

    @Nullable
    public BasicReferenceInfo<? extends BasicModIndex> getUnderlyingIndexRefInfo() {
      return BasicReferenceInfo.create(this, UNDERLYING_INDEX_REF, getUnderlyingIndexRef());
    }

    @Override
    public void setUnderlyingIndexRef(@Nullable BasicReference ref) {
      VertGeneratedModelUtil.setUnderlyingIndexRef(this, ref);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

  }

  /**
   * Model element for a check constraint owned by a table. It is a leaf: it has no children, no
   * families, and familyOf returns null for every kind. Setters return early when the value is
   * unchanged, so modifying(true) only runs for an actual change.
   */
  static final class Check extends BaseRegularElement<VertCheck> implements VertCheck {
    private Check(@NotNull BaseFamily<Check> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull ObjectKind getKind() {
      ObjectKind kind = ObjectKind.CHECK;
      if (kind == null) {
        reportNull(0);
      }
      return kind;
    }

    /**
     * The owner of the parent family is taken to be a Table. A null owner ends in
     * IllegalStateException rather than a null return.
     */
    @Override
    public @NotNull Table getParent() {
      Table owner = (Table) getParentFamily().owner;
      if (owner == null) {
        reportNull(2);
      }
      return owner;
    }

    public @Nullable BasicMajorObject getMajorObject() {
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Check> getParentFamily() {
      BaseNamingIdentifyingFamily<Check> parentFamily = (BaseNamingIdentifyingFamily<Check>)super.getParentFamily();
      if (parentFamily == null) {
        reportNull(3);
      }
      return parentFamily;
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      Table parent = getParent();
      if (parent == null) {
        reportNull(4);
      }
      return parent;
    }

    /**
     * Export is delegated unchanged to the underlying check.
     */
    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      if (consumer == null) {
        reportNull(5);
      }
      getDelegate().exportProperties(consumer);
    }

    /**
     * Properties are read through the meta object's deserializer, which applies them to this
     * element.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      if (_properties == null) {
        reportNull(6);
      }
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      JBIterable<@NotNull ? extends BasicModElement> dasChildren = VertGeneratedModelUtil.getDasChildren(this, kind);
      if (dasChildren == null) {
        reportNull(7);
      }
      return dasChildren;
    }

    public @NotNull JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      JBIterable<@NotNull ? extends BasicModElement> iterable = JBIterable.empty();
      if (iterable == null) {
        reportNull(8);
      }
      return iterable;
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      List<? extends ModFamily<? extends BasicModElement>> list = Collections.emptyList();
      if (list == null) {
        reportNull(9);
      }
      return list;
    }

    public boolean hasChildren() {
      return false;
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      Iterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors(this);
      if (predecessors == null) {
        reportNull(10);
      }
      return predecessors;
    }

    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Anything that is not a VertCheck compares as 0, so checks are only ordered relative to other
     * checks.
     */
    public int getDisplayOrder(@NotNull BasicElement other) {
      if (other == null) {
        reportNull(11);
      }
      if (!(other instanceof VertCheck)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      String identity = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
      if (identity == null) {
        reportNull(12);
      }
      return identity;
    }

    public @NotNull String getDisplayName() {
      String displayName = VertGeneratedModelUtil.getDisplayName(this);
      if (displayName == null) {
        reportNull(13);
      }
      return displayName;
    }

    @Override
    public boolean isDeferrable() {
      return VertGeneratedModelUtil.isDeferrable(this);
    }

    @Override
    public void setDeferrable(boolean deferrable) {
      VertGeneratedModelUtil.setDeferrable(this, deferrable);
    }

    @Override
    public boolean isDisabled() {
      return VertGeneratedModelUtil.isDisabled(this);
    }

    @Override
    public void setDisabled(boolean disabled) {
      VertGeneratedModelUtil.setDisabled(this, disabled);
    }

    @Override
    public boolean isInitiallyDeferred() {
      return VertGeneratedModelUtil.isInitiallyDeferred(this);
    }

    @Override
    public void setInitiallyDeferred(boolean initiallyDeferred) {
      VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    /**
     * The database is reached through the owning table.
     */
    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    /**
     * The schema is resolved through the table and is null when there is no table.
     */
    @Override
    public @Nullable VertSchema getSchema() {
      VertTable table = getTable();
      return table != null ? table.getSchema() : null;
    }

    /**
     * A check has no child families, so every kind yields null.
     */
    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == null) {
        reportNull(14);
      }
      return null;
    }

    @Override
    public @NotNull List<String> getColNames() {
      List<String> colNames = getDelegate().getColNames();
      if (colNames == null) {
        reportNull(15);
      }
      return colNames;
    }

    /**
     * A list equal to the current columns, or null while there are none, changes nothing. Any
     * other call marks the element modified.
     */
    @Override
    public void setColNames(@Nullable List<String> colNames) {
      if (VertGeneratedModelUtil.eq(getColNames(), VertGeneratedModelUtil.immutable(colNames))) return;
      modifying(true);
      getDelegate().setColNames(colNames);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and passes it to the list setter, so the
     * same rule applies.
     */
    public void setColNames(String @NotNull ... colNames) {
      setColNames(Arrays.asList(colNames));
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    /**
     * The old and new values are compared with eq, so writing the same comment does not mark the
     * element modified.
     */
    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public @NotNull String getName() {
      String nameImpl = getNameImpl();
      if (nameImpl == null) {
        reportNull(16);
      }
      return nameImpl;
    }

    /**
     * The old name part is captured before the delegate is changed, so handleRename receives the
     * name the element had before this call. Setting the same name returns early and neither marks
     * the element modified nor triggers a rename.
     */
    @Override
    public void setName(@NotNull String name) {
      if (name == null) {
        reportNull(17);
      }
      if (getName().equals(name)) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    /**
     * Quoting changes how the name is identified, so it goes through the same capture, modify,
     * handleRename sequence as setName.
     */
    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    /**
     * Follows the same capture, modify, handleRename sequence as setName. A call that does not
     * change the flag does nothing.
     */
    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    /**
     * Unlike the name, quoting and scripting setters, this flag change never calls handleRename.
     */
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    /**
     * The index is keyed by object id, so the element is unregistered under its old id before the
     * id changes and registered again under the new one. Doing either step on the other side of
     * the delegate write would leave an entry under a stale id. An unchanged id returns early and
     * leaves the index alone.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      Database database = (Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public @Nullable String getPredicate() {
      return getDelegate().getPredicate();
    }

    /**
     * Same unchanged-value rule as setComment, applied to the predicate text.
     */
    @Override
    public void setPredicate(@Nullable String predicate) {
      if (VertGeneratedModelUtil.eq(getPredicate(), predicate)) return;
      modifying(true);
      getDelegate().setPredicate(predicate);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      if (oldName == null) {
        reportNull(18);
      }
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    private static void reportNull(int i) {
      String format;
      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
          break;
        default:
          format = "@NotNull method %s.%s must not return null";
          break;
      }

      int argCount;
      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          argCount = 3;
          break;
        default:
          argCount = 2;
          break;
      }

      Object[] args = new Object[argCount];
      switch (i) {
        case 1:
          args[0] = "parentFamily";
          break;
        case 5:
          args[0] = "consumer";
          break;
        case 6:
          args[0] = "_properties";
          break;
        case 11:
          args[0] = "other";
          break;
        case 14:
          args[0] = "kind";
          break;
        case 17:
          args[0] = "name";
          break;
        case 18:
          args[0] = "oldName";
          break;
        default:
          args[0] = "com/intellij/database/dialects/vertica/model/VertImplModel$Check";
          break;
      }

      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          args[1] = "com/intellij/database/dialects/vertica/model/VertImplModel$Check";
          break;
        case 2:
          args[1] = "getParent";
          break;
        case 3:
          args[1] = "getParentFamily";
          break;
        case 4:
          args[1] = "getDasParent";
          break;
        case 7:
          args[1] = "getDasChildren";
          break;
        case 8:
          args[1] = "getChildren";
          break;
        case 9:
          args[1] = "getFamilies";
          break;
        case 10:
          args[1] = "getPredecessors";
          break;
        case 12:
          args[1] = "identity";
          break;
        case 13:
          args[1] = "getDisplayName";
          break;
        case 15:
          args[1] = "getColNames";
          break;
        case 16:
          args[1] = "getName";
          break;
        default:
          args[1] = "getKind";
          break;
      }

      switch (i) {
        case 1:
          args[2] = "<init>";
          break;
        case 5:
          args[2] = "exportProperties";
          break;
        case 6:
          args[2] = "importProperties";
          break;
        case 11:
          args[2] = "getDisplayOrder";
          break;
        case 14:
          args[2] = "familyOf";
          break;
        case 17:
          args[2] = "setName";
          break;
        case 18:
          args[2] = "handleRename";
          break;
        default:
          break;
      }

      String message = String.format(format, args);
      RuntimeException exception;
      switch (i) {
        case 1:
        case 5:
        case 6:
        case 11:
        case 14:
        case 17:
        case 18:
          exception = new IllegalArgumentException(message);
          break;
        default:
          exception = new IllegalStateException(message);
          break;
      }
      throw exception;
    }
  }

  /**
   * Projection element owned by a table, with exactly one child family, its columns.
   */
  static final class Projection extends BaseRegularElement<VertProjection> implements VertProjection {
    /**
     * Columns are created with this projection as owner and ProjectionColumn::new as the element
     * factory.
     */
    private final BasePositioningNamingFamily<ProjectionColumn> myColumns =
      new BasePositioningNamingFamily<>(this, ObjectKind.COLUMN, ProjectionColumn::new);

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.PROJECTION;
    }

    private Projection(@NotNull BaseFamily<Projection> parentFamily, int id) {
      super(parentFamily, id);
    }

    @Override
    public @NotNull Table getParent() {
      // The parent family's owner is cast to Table, so a projection is only ever placed in a
      // family owned by a table.
      return (Table)getParentFamily().owner;
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<Projection> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Projection>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      // Flattening the single columns family yields the columns in family order.
      return JBIterable.from(getFamilies())
        .flatten(Functions.id());
    }

    /**
     * Columns are the only family, which is why hasChildren and familyOf check nothing else.
     */
    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myColumns);
    }

    public boolean hasChildren() {
      return !myColumns.isEmpty();
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Any element that is not a projection gets order 0, meaning no preference against this one.
      if (!(other instanceof VertProjection)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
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
     * Convenience overload; the varargs array is wrapped by Arrays.asList, giving a fixed-size
     * list backed by that array.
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

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      // Yields null when there is no parent instead of throwing.
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertSchema getSchema() {
      VertTable table = getTable();
      // Schema is reached through the table; with no table the result is null.
      return table != null ? table.getSchema() : null;
    }

    @Override
    public @NotNull ModPositioningNamingFamily<? extends VertProjectionColumn> getColumns() {
      return myColumns;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // Only COLUMN has a family here; every other kind yields null.
      if (kind == ObjectKind.COLUMN) {
        return myColumns;
      }

      return null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment))
        return;

      // Setters skip the modification mark when the value is unchanged, so calling one with the
      // current value leaves the element unmodified.
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name))
        return;
      // The old name part is captured before the delegate changes, so handleRename receives the
      // name as it was before the rename.
      final ObjectNamePart oldName = computeNamePart(this);

      // Mark the element as modifying before writing to the delegate, matching every other setter
      // here.
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted)
        return;
      // Quoting is part of the name part, so toggling it is handled as a rename and the pre-change
      // part is captured first.
      final ObjectNamePart oldName = computeNamePart(this);

      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted)
        return;
      // Scripting also changes the name part, so it follows the same capture-then-rename order as
      // setName.
      final ObjectNamePart oldName = computeNamePart(this);

      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate)
        return;

      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId)
        return;

      // the database id index is keyed by object id, so move the entry to the new id
      Database database = (Database)getDatabase();
      // Unregister while the delegate still holds the old id, because getObjectId() here must
      // return the key the entry was stored under.
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);

      modifying(true);
      getDelegate().setObjectId(objectId);

      // Re-register only after the delegate is updated, so the index entry uses the new id.
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated)
        return;

      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public int getSourceTextLength() {
      return getDelegate().getSourceTextLength();
    }

    @Override
    public void setSourceTextLength(int sourceTextLength) {
      if (getSourceTextLength() == sourceTextLength)
        return;

      modifying(true);
      getDelegate().setSourceTextLength(sourceTextLength);
    }

    @Override
    public boolean isSuperProjection() {
      return getDelegate().isSuperProjection();
    }

    @Override
    public void setSuperProjection(boolean superProjection) {
      if (isSuperProjection() == superProjection)
        return;

      modifying(true);
      getDelegate().setSuperProjection(superProjection);
    }

    /**
     * Public entry point for rename handling, used the same way the name setters call it.
     */
    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * Leaf column of a projection. Its state lives in the delegate, and every setter here returns
   * early when the value is unchanged; otherwise it calls modifying(true) before writing to the
   * delegate.
   */
  static final class ProjectionColumn extends BaseModel.BaseRegularElement<VertProjectionColumn> implements VertProjectionColumn {
    private ProjectionColumn(@NotNull BaseModel.BaseFamily<ProjectionColumn> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Projection getParent() {
      // The owner of this column's family is always the projection that holds it, so the cast
      // takes that for granted.
      return (Projection)getParentFamily().owner;
    }

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.COLUMN;
    }

    @Override
    public @NotNull BaseModel.BasePositioningNamingFamily<ProjectionColumn> getParentFamily() {
      // Columns are kept in a family that is ordered by position and indexed by name, so this
      // narrower type is assumed.
      return (BaseModel.BasePositioningNamingFamily<ProjectionColumn>)super.getParentFamily();
    }

    @Override
    public @NotNull BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> properties) {
      getDelegate().exportProperties(properties);
    }

    public void importProperties(@NotNull NameValueGetter<String> properties) {
      getMetaObject().dataDeserializer.accept(this, properties);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends @NotNull BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    public @Nullable String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement element) {
      // Ordering is only defined between projection columns; any other element compares as 0.
      return !(element instanceof VertProjectionColumn) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, element);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    public @NotNull String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @Nullable String getDefaultExpression() {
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

    @Override
    public BasicDatabase getDatabase() {
      final BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertSchema getSchema() {
      final VertProjection projection = getProjection();
      return projection != null ? projection.getSchema() : null;
    }

    /**
     * A column owns no families of any kind, which matches the empty children and hasChildren() ==
     * false.
     */
    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @Nullable String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String newComment) {
      // The eq check also covers null comments, so clearing a comment that is already null does not
      // mark the model as modified.
      if (VertGeneratedModelUtil.eq(getComment(), newComment)) return;
      modifying(true);
      getDelegate().setComment(newComment);
    }

    @Override
    public @NotNull String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      // The old name part has to be taken before the delegate changes, because handleRename needs
      // the previous identity to update references to it.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name identity, so this follows the same capture, write and
      // handleRename order as setName.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // The scripted flag changes the name identity too, so this uses the same rename handling as
      // setName.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // The surrogate flag does not go through rename handling, unlike the name, quoted and
      // scripted setters.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return getDelegate().getPosition();
    }

    @Override
    public void setPosition(short position) {
      if (getPosition() == position) return;
      modifying(true);
      getDelegate().setPosition(position);
    }

    @Override
    public @NotNull DasType getStoredType() {
      return getDelegate().getStoredType();
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      // Types are compared with equals, so an equal type given as a new instance does not count as
      // a change.
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      getDelegate().setStoredType(storedType);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  // Wraps a Vertica foreign key: its naming, parent and reference accessors, and property handling.
  static final class ForeignKey extends BaseRegularElement<VertForeignKey> implements VertForeignKey {
    @NotNull
    @Override
    public ObjectKind getKind() {
      return ObjectKind.FOREIGN_KEY;
    }

    private ForeignKey(@NotNull BaseFamily<ForeignKey> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public @NotNull Table getParent() {
      // The owner of a foreign key's parent family is always taken to be a Table, and this cast
      // relies on that.
      return (Table)getParentFamily().owner;
    }

    @Nullable
    public BasicMajorObject getMajorObject() {
      // Returns the nearest ancestor that is a BasicMajorObject, or null when there is none.
      return BasicMixinElement.parentOrNull(this, BasicMajorObject.class);
    }

    @Override
    public @NotNull BaseNamingIdentifyingFamily<ForeignKey> getParentFamily() {
      return (BaseNamingIdentifyingFamily<ForeignKey>)super.getParentFamily();
    }

    @NotNull
    @Override
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Properties are read back through the meta object's deserializer rather than through the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    /**
     * A foreign key is a leaf in the model: it has no children, no families, and familyOf gives
     * null for every kind.
     */
    @NotNull
    public JBIterable<? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Display order is defined only between foreign keys. Any other element compares as equal,
      // giving 0.
      if (!(other instanceof VertForeignKey)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public boolean isDeferrable() {
      return VertGeneratedModelUtil.isDeferrable(this);
    }

    @Override
    public void setDeferrable(boolean deferrable) {
      VertGeneratedModelUtil.setDeferrable(this, deferrable);
    }

    @Override
    public boolean isDisabled() {
      return VertGeneratedModelUtil.isDisabled(this);
    }

    @Override
    public void setDisabled(boolean disabled) {
      VertGeneratedModelUtil.setDisabled(this, disabled);
    }

    @Override
    public boolean isInitiallyDeferred() {
      return VertGeneratedModelUtil.isInitiallyDeferred(this);
    }

    @Override
    public void setInitiallyDeferred(boolean initiallyDeferred) {
      VertGeneratedModelUtil.setInitiallyDeferred(this, initiallyDeferred);
    }

    @NotNull
    @Override
    public CascadeRule getOnDelete() {
      return VertGeneratedModelUtil.getOnDelete(this);
    }

    @Override
    public void setOnDelete(@NotNull CascadeRule onDelete) {
      VertGeneratedModelUtil.setOnDelete(this, onDelete);
    }

    @NotNull
    @Override
    public CascadeRule getOnUpdate() {
      return VertGeneratedModelUtil.getOnUpdate(this);
    }

    @Override
    public void setOnUpdate(@NotNull CascadeRule onUpdate) {
      VertGeneratedModelUtil.setOnUpdate(this, onUpdate);
    }

    public boolean isAutoCreated() {
      return VertGeneratedModelUtil.getAutoCreated(this);
    }

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null? parent.getDatabase() : null;
    }

    @Nullable
    @Override
    public VertSchema getSchema() {
      // The schema is derived from the owning table and is null when there is no table.
      VertTable table = getTable();
      return table != null? table.getSchema() : null;
    }

    @Nullable
    @Override
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      return null;
    }

    @Override
    public @NotNull List<String> getColNames() {
      return getDelegate().getColNames();
    }

    @Override
    public void setColNames(@Nullable List<String> colNames) {
      // A list equal to the current columns, or null while there are none, changes nothing. Any
      // other call marks the element modified.
      if (VertGeneratedModelUtil.eq(getColNames(), VertGeneratedModelUtil.immutable(colNames))) return;
      modifying(true);
      getDelegate().setColNames(colNames);
    }

    public void setColNames(String... colNames) {
      // Arrays.asList wraps the varargs array in a fixed-size list, which is then passed through
      // the list overload.
      setColNames(Arrays.asList(colNames));
    }

    @Nullable
    @Override
    public String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      // An unchanged comment returns early, so the element is not marked modified.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    @NotNull
    @Override
    public String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // An unchanged name returns early, before modifying(true), so a no-op rename neither marks
      // the element modified nor triggers rename handling.
      if (getName().equals(name)) return;
      // The old name part is captured before the delegate changes, so handleRename can work from
      // the name the element had before the rename.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name, so toggling it is handled as a rename, with the old name part
      // taken first.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // Scripted naming also counts as a rename, and follows the same capture, write, handleRename
      // order as setName.
      ObjectNamePart oldName = BaseModel.computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    @Override
    public void setObjectId(long objectId) {
      // The object index is keyed by the id, so this element is unregistered under its old id
      // before the change and registered again under the new id afterwards. Reversing these steps
      // would leave a stale entry or miss the new one.
      if (getObjectId() == objectId) return;
      Database database = (Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public @NotNull List<String> getRefColNames() {
      return getDelegate().getRefColNames();
    }

    @Override
    public void setRefColNames(@Nullable List<String> refColNames) {
      // Follows the same rule as setColNames: an equal list is skipped without marking the element
      // modified.
      if (VertGeneratedModelUtil.eq(getRefColNames(), VertGeneratedModelUtil.immutable(refColNames))) return;
      modifying(true);
      getDelegate().setRefColNames(refColNames);
    }

    public void setRefColNames(String... refColNames) {
      // Wraps the varargs in a fixed-size list and applies the same empty-list rule as the list
      // overload.
      setRefColNames(Arrays.asList(refColNames));
    }

    @Nullable
    @Override
    public BasicModKey getRefKey() {
      // Resolves the stored key reference through REF_KEY_REF and returns null when it does not
      // resolve.
      return BasicMetaUtils.resolve(this, REF_KEY_REF, getRefKeyRef());
    }

    @Nullable
    @Override
    public BasicReference getRefKeyRef() {
      return VertGeneratedModelUtil.getRefKeyRef(this);
    }

    @Nullable
    public BasicReferenceInfo<? extends BasicModKey> getRefKeyRefInfo() {
      return BasicReferenceInfo.create(this, REF_KEY_REF, getRefKeyRef());
    }

    @Override
    public void setRefKeyRef(@Nullable BasicReference ref) {
      VertGeneratedModelUtil.setRefKeyRef(this, ref);
    }

    @Nullable
    @Override
    public VertTable getRefTable() {
      // Resolves the stored table reference through REF_TABLE_REF and returns null when it does
      // not resolve.
      return BasicMetaUtils.resolve(this, REF_TABLE_REF, getRefTableRef());
    }

    @Nullable
    @Override
    public BasicReference getRefTableRef() {
      return getDelegate().getRefTableRef();
    }

    @Nullable
    public BasicReferenceInfo<? extends VertTable> getRefTableRefInfo() {
      return BasicReferenceInfo.create(this, REF_TABLE_REF, getRefTableRef());
    }

    @Override
    public void setRefTableRef(@Nullable BasicReference ref) {
      // The reference is simplified before it is compared and stored, so an equivalent form of the
      // current reference counts as no change, and only the simplified form reaches the delegate.
      BasicReference sRef = BasicMetaUtils.simplify(this, REF_TABLE_REF, ref);
      if (Objects.equals(sRef, getRefTableRef())) return;
      modifying(true);
      getDelegate().setRefTableRef(sRef);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  static final class Routine extends BaseRegularElement<VertRoutine> implements VertRoutine {
    @Override
    @NotNull
    public ObjectKind getKind() {
      return ObjectKind.ROUTINE;
    }

    @Override
    @NotNull
    public Schema getParent() {
      // The owner of a routine's parent family is always a Schema; the cast relies on that.
      return (Schema)getParentFamily().owner;
    }

    @Override
    @NotNull
    public BaseNamingIdentifyingFamily<Routine> getParentFamily() {
      return (BaseNamingIdentifyingFamily<Routine>)super.getParentFamily();
    }

    @Override
    @NotNull
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    /**
     * Reading goes through the meta object's deserializer, while exportProperties writes through
     * the delegate.
     */
    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    @NotNull
    public JBIterable<@NotNull ? extends BasicModElement> getChildren() {
      return JBIterable.from(getFamilies()).flatten(Functions.id());
    }

    /**
     * This is a single-element list, so getChildren yields exactly the arguments in family order.
     */
    @NotNull
    public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.singletonList(myArguments);
    }

    /**
     * Checks the argument family directly, matching getFamilies.
     */
    public boolean hasChildren() {
      return !myArguments.isEmpty();
    }

    /**
     * Private; routines are created only from inside this model.
     */
    private Routine(@NotNull BaseFamily<Routine> parentFamily, int entityId) {
      super(parentFamily, entityId);
    }

    @Override
    public boolean isDeterministic() {
      return VertGeneratedModelUtil.isDeterministic(this);
    }

    @Override
    public void setDeterministic(boolean deterministic) {
      VertGeneratedModelUtil.setDeterministic(this, deterministic);
    }

    @Override
    @NotNull
    public List<SourceError> getErrors() {
      return VertGeneratedModelUtil.getErrors(this);
    }

    @Override
    public void setErrors(@NotNull List<SourceError> errors) {
      VertGeneratedModelUtil.setErrors(this, errors);
    }

    /**
     * Varargs convenience; the array is wrapped as a fixed-size list, and an empty call passes an
     * empty list.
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
    @NotNull
    public DasRoutine.Kind getRoutineKind() {
      return VertGeneratedModelUtil.getRoutineKind(this);
    }

    @Override
    public void setRoutineKind(@NotNull DasRoutine.Kind routineKind) {
      VertGeneratedModelUtil.setRoutineKind(this, routineKind);
    }

    @Override
    @Nullable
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

    /**
     * Returns null when there is no parent instead of throwing.
     */
    @Override
    public BasicDatabase getDatabase() {
      final BasicElement p = getParent();
      return p != null ? p.getDatabase() : null;
    }

    @Override
    @NotNull
    public ModPositioningNamingFamily<? extends VertRoutineArgument> getArguments() {
      return myArguments;
    }

    /**
     * Each routine owns its own argument family and creates its elements through
     * RoutineArgument::new.
     */
    private final BasePositioningNamingFamily<RoutineArgument> myArguments = new BasePositioningNamingFamily<>(this, ObjectKind.ARGUMENT, RoutineArgument::new);

    /**
     * Arguments are the only child kind; any other kind yields null.
     */
    @Override
    @Nullable
    public BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      if (kind == ObjectKind.ARGUMENT) return myArguments;
      return null;
    }

    @Nullable
    @Override
    public String getClassName() {
      return getDelegate().getClassName();
    }

    /**
     * Setters compare with the current value first so that a no-op assignment never calls
     * modifying(true).
     */
    @Override
    public void setClassName(@Nullable String className) {
      if (VertGeneratedModelUtil.eq(getClassName(), className)) return;
      modifying(true);
      getDelegate().setClassName(className);
    }

    @Nullable
    @Override
    public String getComment() {
      return getDelegate().getComment();
    }

    @Override
    public void setComment(@Nullable String comment) {
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      getDelegate().setComment(comment);
    }

    @Nullable
    @Override
    public String getLanguage() {
      return getDelegate().getLanguage();
    }

    @Override
    public void setLanguage(@Nullable String language) {
      if (VertGeneratedModelUtil.eq(getLanguage(), language)) return;
      modifying(true);
      getDelegate().setLanguage(language);
    }

    @Nullable
    @Override
    public String getLibraryName() {
      return getDelegate().getLibraryName();
    }

    @Override
    public void setLibraryName(@Nullable String libraryName) {
      if (VertGeneratedModelUtil.eq(getLibraryName(), libraryName)) return;
      modifying(true);
      getDelegate().setLibraryName(libraryName);
    }

    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @Override
    @NotNull
    public String getName() {
      return getNameImpl();
    }

    /**
     * The old name part is taken before the delegate is renamed, so handleRename receives the
     * previous name; equal names return early without marking the element modified.
     */
    @Override
    public void setName(@NotNull String name) {
      if (getName().equals(name)) return;
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    /**
     * Quoting is part of the name part, so a change goes through the same rename handling as
     * setName, with the old part captured first.
     */
    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    /**
     * Scripting is part of the name part too, so the old part is captured before the flag changes
     * and is then passed to handleRename.
     */
    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      final ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    /**
     * Unlike the other name flags, this one does not trigger rename handling; only the
     * modification mark is raised.
     */
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    public boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    /**
     * Elements that are not routines get 0, so they rank equal to this routine.
     */
    public int getDisplayOrder(@NotNull BasicElement other) {
      return !(other instanceof VertRoutine) ? 0 : VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    @NotNull
    public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    @Override
    public long getObjectId() {
      return getDelegate().getObjectId();
    }

    /**
     * The index is keyed by object id, so the element is unregistered under its old id before the
     * delegate changes and registered again under the new one afterwards; swapping either step
     * leaves a stale or missing index entry.
     */
    @Override
    public void setObjectId(long objectId) {
      if (getObjectId() == objectId) return;
      final Database database = (Database)getDatabase();
      database.getIndex().unregisterIdentifiedElement(getObjectId(), this);
      modifying(true);
      getDelegate().setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    @NotNull
    public VertRoutineType getRoutineType() {
      return getDelegate().getRoutineType();
    }

    /**
     * Routine types are compared with equals, not by reference.
     */
    @Override
    public void setRoutineType(@NotNull VertRoutineType routineType) {
      if (getRoutineType().equals(routineType)) return;
      modifying(true);
      getDelegate().setRoutineType(routineType);
    }

    @Override
    public int getSourceTextLength() {
      return getDelegate().getSourceTextLength();
    }

    @Override
    public void setSourceTextLength(int sourceTextLength) {
      if (getSourceTextLength() == sourceTextLength) return;
      modifying(true);
      getDelegate().setSourceTextLength(sourceTextLength);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }

  /**
   * Element for one routine argument. It is a leaf of the model tree: it has no children or child
   * families, and its properties are read from and written to the delegate.
   */
  static final class RoutineArgument extends BaseRegularElement<VertRoutineArgument> implements VertRoutineArgument {

    private RoutineArgument(@NotNull BaseFamily<RoutineArgument> parentFamily, int entityId) { super(parentFamily, entityId); }

    @NotNull
    public Routine getParent() {
      // The owner of the parent family is expected to be a Routine; the cast fails for any other
      // owner.
      return (Routine)getParentFamily().owner;
    }

    @NotNull
    public BasePositioningNamingFamily<RoutineArgument> getParentFamily() {
      return (BasePositioningNamingFamily<RoutineArgument>)super.getParentFamily();
    }

    @NotNull
    public BasicElement getDasParent() {
      return getParent();
    }

    @Override
    public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
      getDelegate().exportProperties(consumer);
    }

    public void importProperties(@NotNull NameValueGetter<String> _properties) {
      // Import goes through the meta object's deserializer, while export is handled by the
      // delegate.
      getMetaObject().dataDeserializer.accept(this, _properties);
    }

    public @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
      return VertGeneratedModelUtil.getDasChildren(this, kind);
    }

    public @NotNull JBIterable<? extends BasicModElement> getChildren() {
      return JBIterable.empty();
    }

    public @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
      return Collections.emptyList();
    }

    public boolean hasChildren() {
      return false;
    }

    @Override
    @Nullable
    public String getRealName() {
      return VertGeneratedModelUtil.getRealName(this);
    }

    @Nullable
    public String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName(this);
    }

    @NotNull
    public Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors(this);
    }

    public @NotNull boolean isElementSurrogate() {
      return VertGeneratedModelUtil.isElementSurrogate(this);
    }

    public @NotNull int getDisplayOrder(@NotNull BasicElement other) {
      // Arguments are ordered only against other arguments; any other element compares as equal
      // (0).
      if (!(other instanceof VertRoutineArgument)) return 0;
      return VertGeneratedModelUtil.getDisplayOrder(this, other);
    }

    public @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
      return VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
    }

    @NotNull
    public String getDisplayName() {
      return VertGeneratedModelUtil.getDisplayName(this);
    }

    @Override
    public @Nullable String getComment() {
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

    @Override
    public BasicDatabase getDatabase() {
      BasicElement parent = getParent();
      return parent != null ? parent.getDatabase() : null;
    }

    @Override
    public @Nullable VertSchema getSchema() {
      // The schema comes from the owning routine and is null when there is no routine.
      VertRoutine routine = getRoutine();
      return routine != null ? routine.getSchema() : null;
    }

    @Override
    public @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
      // An argument owns no families, so no kind resolves to one.
      return null;
    }

    @NotNull
    @Override
    public ArgumentDirection getArgumentDirection() {
      return getDelegate().getArgumentDirection();
    }

    @Override
    public void setArgumentDirection(@NotNull ArgumentDirection argumentDirection) {
      if (getArgumentDirection().equals(argumentDirection)) return;
      // Every setter returns early when the value is unchanged. The element is marked as modified
      // only for a real change, and before the delegate is written.
      modifying(true);
      getDelegate().setArgumentDirection(argumentDirection);
    }

    @Override
    public @Nullable String getDefaultExpression() {
      return getDelegate().getDefaultExpression();
    }

    @Override
    public void setDefaultExpression(@Nullable String defaultExpression) {
      // eq is used because both the current and the new expression may be null.
      if (VertGeneratedModelUtil.eq(getDefaultExpression(), defaultExpression)) return;
      modifying(true);
      getDelegate().setDefaultExpression(defaultExpression);
    }

    @Override
    @NotNull
    public String getName() {
      return getNameImpl();
    }

    @Override
    public void setName(@NotNull String name) {
      // An unchanged name returns here, so no modification is recorded and no rename handling
      // runs.
      if (getName().equals(name)) return;
      // The old name part must be taken before the delegate changes. handleRename needs the
      // previous identity, and reading it afterwards would give the new name.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setName(name);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameQuoted() {
      return isNameQuotedImpl();
    }

    @Override
    public void setNameQuoted(boolean nameQuoted) {
      if (isNameQuoted() == nameQuoted) return;
      // Quoting is part of the name part, so toggling it is handled as a rename: the old part is
      // taken first and passed on after the change.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameQuoted(nameQuoted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameScripted() {
      return isNameScriptedImpl();
    }

    @Override
    public void setNameScripted(boolean nameScripted) {
      if (isNameScripted() == nameScripted) return;
      // The scripted flag also changes the name part, so it follows the same rename sequence as
      // quoting.
      ObjectNamePart oldName = computeNamePart(this);
      modifying(true);
      getDelegate().setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public boolean isNameSurrogate() {
      return getDelegate().isNameSurrogate();
    }

    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // Unlike the other name flags, surrogacy is not passed through rename handling.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      getDelegate().setNameSurrogate(nameSurrogate);
    }

    @Override
    public boolean isOutdated() {
      return getDelegate().isOutdated();
    }

    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      getDelegate().setOutdated(outdated);
    }

    @Override
    public short getPosition() {
      return getDelegate().getPosition();
    }

    @Override
    public void setPosition(short position) {
      if (getPosition() == position) return;
      modifying(true);
      getDelegate().setPosition(position);
    }

    @NotNull
    @Override
    public DasType getStoredType() {
      return getDelegate().getStoredType();
    }

    @Override
    public void setStoredType(@NotNull DasType storedType) {
      if (getStoredType().equals(storedType)) return;
      modifying(true);
      getDelegate().setStoredType(storedType);
    }

    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }

    @Override
    public @NotNull ObjectKind getKind() {
      return ObjectKind.ARGUMENT;
    }
  }
}
