package com.intellij.database.dialects.vertica.model;
import com.intellij.database.model.BaseModel;
import com.intellij.database.model.ModelConsts;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicIdentifiedElement;
import com.intellij.database.model.basic.BasicModCheck;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModTableOrView;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicTableOrView;
import com.intellij.database.model.families.ModNamingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.util.containers.JBIterable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Light implementation of the Vertica model. The nested classes mirror the element hierarchy root,
 * database, HSchema, foreign table.
 */
final class VertImplModel extends BaseModel implements VertModel {
  static final class LightRoot extends BaseModel.LightBaseRoot implements VertRoot {
    final static BasicMetaProperty<VertRoot, ?>[] _REFERENCES = null;

    static final class LightDatabase extends BaseModel.LightBaseRegularElement implements VertDatabase {
      
      /**
       * Starts as the shared NO_NAME placeholder until a real name is assigned.
       */
      @NotNull
      private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
      
      private long myObjectId = Long.MIN_VALUE;
      final static BasicMetaProperty<VertDatabase, ?>[] _REFERENCES = null;

      static final class LightHSchema extends BaseModel.LightBaseRegularElement implements VertHSchema {
        
        @NotNull
        private String myName = VertGeneratedModelUtil.deduplicate(ModelConsts.NO_NAME);
        
        private long myObjectId = Long.MIN_VALUE;
        final static BasicMetaProperty<VertHSchema, ?>[] _REFERENCES = null;

        /**
         * Foreign table element. Most derived values are delegated to VertGeneratedModelUtil; the
         * stored state is the comment, name, object id and five packed flags.
         */
        static final class LightForeignTable extends BaseModel.LightBaseRegularElement implements VertForeignTable {
          @NotNull
          @Override
          public ModNamingFamily<BasicModCheck> getChecks() {
            // Columns and checks share the single NullFamily.INSTANCE, cast without a check to the
            // requested family type. A foreign table in this light model holds no child elements,
            // which matches hasChildren returning false.
            final NullFamily family = NullFamily.INSTANCE;
            return (ModNamingFamily<BasicModCheck>)family;
          }
          
          @NotNull
          @Override
          public ModPositioningNamingFamily<VertForeignTableColumn> getColumns() {
            final NullFamily family = NullFamily.INSTANCE;
            return (ModPositioningNamingFamily<VertForeignTableColumn>)family;
          }
          
          @Nullable
          public String getRealName()
          {
            return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
          }
          
          @Nullable
          public String getNaturalName()
          {
            return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
          }

          @NotNull
          public Iterable<? extends BasicElement> getPredecessors()
          {
            final JBIterable predecessors = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
            return predecessors;
          }

          @NotNull
          public boolean isElementSurrogate()
          {
            return VertGeneratedModelUtil.isElementSurrogate(this);
          }
          
          @NotNull
          public int getDisplayOrder(@NotNull BasicElement where)
          {
            // Display order is defined only between foreign tables. Comparing against any other
            // element kind yields 0.
            if (!(where instanceof VertForeignTable)) return 0;
            return VertGeneratedModelUtil.getDisplayOrder(this, (VertForeignTable)where);
          }
          
          @NotNull
          public String identity(boolean includingSurrogate, boolean forPath, boolean normalize)
          {
            final String id;
            id = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            return id;
          }
          
          @NotNull
          public String getDisplayName()
          {
            final String name;
            name = VertGeneratedModelUtil.getDisplayName(this);
            return name;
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
            final String _value = myName;
            return _value;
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
          static final BasicMetaProperty<VertForeignTable, ?>[] _PROPERTIES = {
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
        }
      }
    }
  }
}
