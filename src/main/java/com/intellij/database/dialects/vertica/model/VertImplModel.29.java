package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicModNamespace;
import com.intellij.database.model.basic.BasicModSchema;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicSchema;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.util.Functions;
import com.intellij.util.containers.JBIterable;
import java.time.Instant;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VertImplModel extends BaseModel implements VertModel {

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
                $$$reportNull$$$0(0);
            }
            return kind;
        }

        private HSchema(@NotNull BaseModel.BaseFamily<HSchema> parentFamily, int entityId) {
            super(parentFamily, entityId);
            if (parentFamily == null) {
                $$$reportNull$$$0(1);
            }
        }

        @NotNull
        @Override
        public Database getParent() {
            // The family holding external schemas must be owned by a Database; any other owner
            // fails this cast.
            Database owner = (Database)getParentFamily().owner;
            if (owner == null) {
                $$$reportNull$$$0(2);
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
                $$$reportNull$$$0(3);
            }
            return parentFamily;
        }

        @NotNull
        @Override
        public BasicElement getDasParent() {
            Database parent = getParent();
            if (parent == null) {
                $$$reportNull$$$0(4);
            }
            return parent;
        }

        @Override
        public void exportProperties(@NotNull NameValueConsumer<String> consumer) {
            if (consumer == null) {
                $$$reportNull$$$0(5);
            }
            getDelegate().exportProperties(consumer);
        }

        public void importProperties(@NotNull NameValueGetter<String> _properties) {
            if (_properties == null) {
                $$$reportNull$$$0(6);
            }
            // Incoming properties are applied by the meta object's deserializer rather than field
            // by field here.
            this.getMetaObject().dataDeserializer.accept(this, _properties);
        }

        @NotNull
        public JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
            JBIterable<? extends BasicModElement> result = VertGeneratedModelUtil.getDasChildren((BasicModNamespace)this, kind);
            if (result == null) {
                $$$reportNull$$$0(7);
            }
            return result;
        }

        @NotNull
        public JBIterable<? extends BasicModElement> getChildren() {
            // Flattening with the identity function turns the list of families into one sequence
            // of their elements.
            JBIterable<? extends BasicModElement> iterable = JBIterable.from(getFamilies()).flatten(Functions.id());
            if (iterable == null) {
                $$$reportNull$$$0(8);
            }
            return iterable;
        }

        @NotNull
        public List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
            // The tables family is the only family, so getChildren and hasChildren see exactly the
            // foreign tables.
            List<? extends ModFamily<? extends BasicModElement>> list = Collections.singletonList(myTables);
            if (list == null) {
                $$$reportNull$$$0(9);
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
            return VertGeneratedModelUtil.getRealName((BasicNamedElement)this);
        }

        @Nullable
        public String getNaturalName() {
            return VertGeneratedModelUtil.getNaturalName((BasicNamedElement)this);
        }

        @NotNull
        public Iterable<? extends BasicElement> getPredecessors() {
            JBIterable<? extends BasicElement> predecessors = VertGeneratedModelUtil.getPredecessors((BasicElement)this);
            if (predecessors == null) {
                $$$reportNull$$$0(10);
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
                $$$reportNull$$$0(11);
            }

            // Elements of any other kind have no relative order to this schema and compare as 0.
            if (!(other instanceof VertHSchema)) return 0;

            return VertGeneratedModelUtil.getDisplayOrder(this, (VertHSchema)other);
        }

        @NotNull
        public String identity(boolean includingSurrogate, boolean forPath, boolean normalize) {
            String s = VertGeneratedModelUtil.identity(this, includingSurrogate, forPath, normalize);
            if (s == null) {
                $$$reportNull$$$0(12);
            }
            return s;
        }

        @NotNull
        public String getDisplayName() {
            String displayName = VertGeneratedModelUtil.getDisplayName(this);
            if (displayName == null) {
                $$$reportNull$$$0(13);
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
        public VertHSchema getSchema_2() {
            return this;
        }

        @Override
        @NotNull
        public ModNamingIdentifyingFamily<? extends VertForeignTable> getTables() {
            ModNamingIdentifyingFamily<? extends VertForeignTable> myTables1 = this.myTables;
            if (myTables1 == null) {
                $$$reportNull$$$0(14);
            }
            return myTables1;
        }

        @Nullable
        @Override
        @SuppressWarnings("SuspiciousMethodCalls")
        public BaseModel.BaseFamily<?> familyOf(@NotNull ObjectKind kind) {
            if (kind == null) {
                $$$reportNull$$$0(15);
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
                $$$reportNull$$$0(16);
            }
            return nameImpl;
        }

        @Override
        public void setName(@NotNull String name) {
            if (name == null) {
                $$$reportNull$$$0(17);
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
            VertGeneratedModelUtil.setSubstituted((BasicModSchema)this);
        }

        public void handleRename(@NotNull ObjectNamePart oldName) {
            if (oldName == null) {
                $$$reportNull$$$0(18);
            }
            VertGeneratedModelUtil.handleRename(this, oldName);
        }

        @Override
        @Nullable
        public BasicSchema getSchema() {
            return getSchema_2();
        }
    }

}
