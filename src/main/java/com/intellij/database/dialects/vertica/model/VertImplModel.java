package com.intellij.database.dialects.vertica.model;
import com.intellij.database.Dbms;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.ModelTextStorage;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIntrospectableArea;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIntrospectableArea;
import com.intellij.database.model.basic.BasicModRoot;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicNamespace;
import com.intellij.database.model.basic.BasicRoot;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModSingletonFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.database.util.Casing;
import com.intellij.database.util.Version;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
      // NullFamily is cast through Object because its type is unrelated to the generic family
      // type. The root therefore always reports an empty database family, which matches
      // hasChildren returning false.
      return (ModNamingIdentifyingFamily<VertDatabase>)((Object)NullFamily.INSTANCE);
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
      return VertGeneratedModelUtil.identity((BasicRoot)this, includingSurrogate, forPath, normalize);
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
     * A database element without children. Its five boolean flags are packed into one byte, and
     * the other properties are held in plain fields.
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
        return (ModNamingIdentifyingFamily<VertHSchema>)((Object)NullFamily.INSTANCE);
      }

      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertRole> getRoles() {
        return (ModNamingIdentifyingFamily<VertRole>)((Object)NullFamily.INSTANCE);
      }

      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertSchema> getSchemas() {
        return (ModNamingIdentifyingFamily<VertSchema>)((Object)NullFamily.INSTANCE);
      }

      @Override
      @SuppressWarnings("unchecked")
      public @NotNull ModNamingIdentifyingFamily<VertUser> getUsers() {
        return (ModNamingIdentifyingFamily<VertUser>)((Object)NullFamily.INSTANCE);
      }

      @Override
      public @Nullable String getRealName() {
        return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
      }

      @Override
      public @Nullable String getNaturalName() {
        return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
      }

      @Override
      public @NotNull Iterable<? extends BasicElement> getPredecessors() {
        return VertGeneratedModelUtil.getPredecessors((BasicElement)this);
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
       * Bit 0 of _compact0 holds Current, so all five flags start false together.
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
    // Unlike the other bindings, the first target here is the REF_TABLE_REF reference and not a
    // meta object.
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightForeignKey.META.getReference(VertForeignKey.REF_KEY_REF), false, LightRoot.LightDatabase.LightSchema.LightTable.LightForeignKey.META.getReference(VertForeignKey.REF_TABLE_REF), LightRoot.LightDatabase.LightSchema.LightTable.LightKey.META);
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightForeignKey.META.getReference(VertForeignKey.REF_TABLE_REF), false, LightRoot.LightDatabase.META, LightRoot.LightDatabase.LightSchema.LightTable.META);
    VertGeneratedModelUtil.bind(LightRoot.LightDatabase.LightSchema.LightTable.LightKey.META.getReference(VertKey.UNDERLYING_INDEX_REF), false, LightRoot.LightDatabase.LightSchema.LightTable.META, LightRoot.LightDatabase.LightSchema.LightTable.LightIndex.META);
  }
}
