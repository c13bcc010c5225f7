package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicColumniation;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicMajorObject;
import com.intellij.database.model.basic.BasicMixinElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.containers.JBIterable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {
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
      ((VertIndex)getDelegate()).exportProperties(consumer);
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
      return VertGeneratedModelUtil.getDasChildren((BasicModElement)this, kind);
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
      return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
    }

    public @Nullable String getNaturalName() {
      return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return VertGeneratedModelUtil.getPredecessors((BasicColumniation)this);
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
      return VertGeneratedModelUtil.getDisplayOrder(this, (VertIndex)other);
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
    public @Nullable VertSchema getSchema_2() {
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
      return ((VertIndex)getDelegate()).getColNames();
    }
            
    @Override
    public void setColNames(@Nullable List<String> colNames) {
      // Only the empty-to-empty case returns early. Any non-empty list marks the element modified
      // even when it equals the current columns.
      if (colNames.isEmpty() && getColNames().isEmpty()) return;
      modifying(true);
      ((VertIndex)getDelegate()).setColNames(colNames);
    }
    
    public void setColNames(String... colNames) {
      // Arrays.asList gives a fixed-size list view backed by the varargs array.
      setColNames(Arrays.asList(colNames));
    }
            
    @Override
    public @Nullable String getComment() {
      return ((VertIndex)getDelegate()).getComment();
    }
            
    @Override
    public void setComment(@Nullable String comment) {
      // Comments are compared with eq, so setting an equal value does not mark the element
      // modified.
      if (VertGeneratedModelUtil.eq(getComment(), comment)) return;
      modifying(true);
      ((VertIndex)getDelegate()).setComment(comment);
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
      ((VertIndex)getDelegate()).setName(name);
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
      ((VertIndex)getDelegate()).setNameQuoted(nameQuoted);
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
      ((VertIndex)getDelegate()).setNameScripted(nameScripted);
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
            
    @Override
    public boolean isNameSurrogate() {
      return ((VertIndex)getDelegate()).isNameSurrogate();
    }
            
    @Override
    public void setNameSurrogate(boolean nameSurrogate) {
      // The surrogate flag is not passed to handleRename, unlike the other name flags.
      if (isNameSurrogate() == nameSurrogate) return;
      modifying(true);
      ((VertIndex)getDelegate()).setNameSurrogate(nameSurrogate);
    }
            
    @Override
    public long getObjectId() {
      return ((VertIndex)getDelegate()).getObjectId();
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
      ((VertIndex)getDelegate()).setObjectId(objectId);
      database.getIndex().registerIdentifiedElement(getObjectId(), this);
    }
        
    @Override
    public boolean isOutdated() {
      return ((VertIndex)getDelegate()).isOutdated();
    }
            
    @Override
    public void setOutdated(boolean outdated) {
      if (isOutdated() == outdated) return;
      modifying(true);
      ((VertIndex)getDelegate()).setOutdated(outdated);
    }
    
    @Override
    public @Nullable String getStemmer() {
      return ((VertIndex)getDelegate()).getStemmer();
    }
        
    @Override
    public void setStemmer(@Nullable String stemmer) {
      if (VertGeneratedModelUtil.eq(getStemmer(), stemmer)) return;
      modifying(true);
      ((VertIndex)getDelegate()).setStemmer(stemmer);
    }
    
    @Override
    public @Nullable String getTokenizer() {
      return ((VertIndex)getDelegate()).getTokenizer();
    }
        
    @Override
    public void setTokenizer(@Nullable String tokenizer) {
      if (VertGeneratedModelUtil.eq(getTokenizer(), tokenizer)) return;
      modifying(true);
      ((VertIndex)getDelegate()).setTokenizer(tokenizer);
    }
        
    @Override
    public @Nullable BasicSchema getSchema() {
      // The BasicSchema accessor forwards to the Vertica-typed one, so both always agree.
      return getSchema_2();
    }
        
    public void handleRename(@NotNull ObjectNamePart oldName) {
      VertGeneratedModelUtil.handleRename(this, oldName);
    }
  }
}
