// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

import com.intellij.database.Dbms;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicNamespace;
import com.intellij.database.model.basic.BasicRoot;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;
import com.intellij.database.model.families.ModPositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaModel;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.util.ObjectNamePart;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A model: a tree of elements under one root. Each element of the tree (a "heavy" element) keeps
 * its properties in a detached "light" element of its kind, its delegate, made by its meta object.
 */
public abstract class BaseModel {
  private final ModelTextStorage myTextStorage;
  private int myModificationCount;

  protected BaseModel(@NotNull ModelTextStorage textStorage) {
    myTextStorage = textStorage;
  }

  public abstract @NotNull BasicMetaModel<?> getMetaModel();

  public abstract @NotNull BasicRoot getRoot();

  /** How many changes the model has had. */
  public int getModificationCount() {
    return myModificationCount;
  }

  /** The element's own part of its qualified name, or null for an element without a name. */
  public static @Nullable ObjectNamePart computeNamePart(@NotNull BasicElement element) {
    if (!(element instanceof BasicNamedElement)) return null;
    return new ObjectNamePart(((BasicNamedElement)element).getName());
  }

  /** The base of a light root. */
  public abstract static class LightBaseRoot {
    /** Light elements here are each owned by one element and never frozen, so any change is allowed. */
    protected void checkFrozen() {
    }

    protected @NotNull Dbms validateDbms(@NotNull Dbms dbms) {
      return Objects.requireNonNull(dbms, "dbms");
    }

    protected abstract void setStoredHashCode(int hashCode);

    public abstract int getStoredHashCode();
  }

  /** The base of a light element other than the root. */
  public abstract static class LightBaseRegularElement {
    /** Light elements here are each owned by one element and never frozen, so any change is allowed. */
    protected void checkFrozen() {
    }

    protected abstract void setStoredHashCode(int hashCode);

    public abstract int getStoredHashCode();
  }

  /** The base of an element of the tree, holding its light delegate. */
  public abstract static class BaseElement<E extends BasicModElement> {
    private final E myDelegate;

    protected BaseElement(@NotNull E delegate) {
      myDelegate = delegate;
    }

    public @NotNull E getDelegate() {
      return myDelegate;
    }

    public abstract @NotNull BaseModel getModel();

    /** Counts a change of the model; the flag tells whether the delegate's properties change. */
    public void modifying(boolean delegate) {
      getModel().myModificationCount++;
    }

    public abstract @Nullable BaseFamily<?> familyOf(@NotNull ObjectKind kind);

    /** Called after the element's name changed from the given one. */
    public abstract void handleRename(@NotNull ObjectNamePart oldName);
  }

  /** The base of a model's root. */
  public abstract static class BaseRoot<E extends BasicModElement> extends BaseElement<E> {
    private final BaseModel myModel;

    @SuppressWarnings("unchecked")
    protected BaseRoot(@NotNull BaseModel model) {
      super((E)model.getMetaModel().root.newInstance());
      myModel = model;
    }

    @Override
    public @NotNull BaseModel getModel() {
      return myModel;
    }

    public @Nullable BasicElement getParent() {
      return null;
    }

    public @Nullable BaseFamily<?> getParentFamily() {
      return null;
    }
  }

  /** The base of an element below the root, made by its parent's family. */
  public abstract static class BaseRegularElement<E extends BasicModElement> extends BaseElement<E> {
    private final BaseFamily<?> myParentFamily;
    private final BasicMetaObject<E> myMetaObject;

    protected BaseRegularElement(@NotNull BaseFamily<?> parentFamily, int id) {
      this(parentFamily, BaseRegularElement.<E>metaObject(parentFamily));
    }

    private BaseRegularElement(@NotNull BaseFamily<?> parentFamily, @NotNull BasicMetaObject<E> meta) {
      super(meta.newInstance());
      myParentFamily = parentFamily;
      myMetaObject = meta;
    }

    @SuppressWarnings("unchecked")
    private static <E> BasicMetaObject<E> metaObject(@NotNull BaseFamily<?> family) {
      return (BasicMetaObject<E>)Objects.requireNonNull(family.owner.getMetaObject().getChild(family.kind), "kind");
    }

    @Override
    public @NotNull BaseModel getModel() {
      return ((BaseElement<?>)myParentFamily.owner).getModel();
    }

    public @NotNull BaseFamily<?> getParentFamily() {
      return myParentFamily;
    }

    public @NotNull BasicMetaObject<E> getMetaObject() {
      return myMetaObject;
    }

    protected @NotNull String getNameImpl() {
      return ((BasicNamedElement)getDelegate()).getName();
    }

    protected boolean isNameQuotedImpl() {
      return ((BasicNamedElement)getDelegate()).isNameQuoted();
    }

    protected boolean isNameScriptedImpl() {
      return ((BasicNamedElement)getDelegate()).isNameScripted();
    }

    protected boolean isCurrentImpl() {
      return ((BasicNamespace)getDelegate()).isCurrent();
    }
  }

  /** Makes an element of a family; the id is its number in the family. */
  @FunctionalInterface
  public interface ElementFactory<E extends BasicModElement> {
    @NotNull E create(@NotNull BaseFamily<E> family, int id);
  }

  /** The children of one kind of an element of the tree, in the order they were made. */
  public abstract static class BaseFamily<E extends BasicModElement> implements ModFamily<E> {
    public final BasicModElement owner;
    public final ObjectKind kind;
    private final ElementFactory<E> myFactory;
    private final List<E> myElements = new ArrayList<>();
    private int myLastId;

    protected BaseFamily(@NotNull BasicModElement owner, @NotNull ObjectKind kind, @NotNull ElementFactory<E> factory) {
      this.owner = owner;
      this.kind = kind;
      myFactory = factory;
    }

    @Override
    public @NotNull E create() {
      E element = myFactory.create(this, ++myLastId);
      myElements.add(element);
      ((BaseElement<?>)owner).modifying(false);
      return element;
    }

    @Override
    public boolean remove(@NotNull Object element) {
      if (!myElements.remove(element)) return false;
      ((BaseElement<?>)owner).modifying(false);
      return true;
    }

    public @Nullable E get(@NotNull String name) {
      for (E e : myElements) {
        if (name.equals(((BasicNamedElement)e).getName())) return e;
      }
      return null;
    }

    @Override
    public boolean isEmpty() {
      return myElements.isEmpty();
    }

    @Override
    public @NotNull Iterator<E> iterator() {
      return Collections.unmodifiableList(myElements).iterator();
    }
  }

  public static class BaseNamingIdentifyingFamily<E extends BasicModElement> extends BaseFamily<E> implements ModNamingIdentifyingFamily<E> {
    public BaseNamingIdentifyingFamily(@NotNull BasicModElement owner, @NotNull ObjectKind kind, @NotNull ElementFactory<E> factory) {
      super(owner, kind, factory);
    }
  }

  public static class BasePositioningNamingFamily<E extends BasicModElement> extends BaseFamily<E> implements ModPositioningNamingFamily<E> {
    public BasePositioningNamingFamily(@NotNull BasicModElement owner, @NotNull ObjectKind kind, @NotNull ElementFactory<E> factory) {
      super(owner, kind, factory);
    }
  }

  /** The family of an element that has no children of a kind: always empty. */
  @SuppressWarnings("rawtypes")
  public static final class NullFamily implements ModNamingIdentifyingFamily, ModPositioningNamingFamily {
    public static final NullFamily INSTANCE = new NullFamily();

    private NullFamily() {
    }

    @Override
    public boolean isEmpty() {
      return true;
    }

    @Override
    public @NotNull Object create() {
      throw new UnsupportedOperationException("no elements here");
    }

    @Override
    public boolean remove(@NotNull Object element) {
      return false;
    }

    @Override
    public @Nullable Object get(@NotNull String name) {
      return null;
    }

    @Override
    public @NotNull Iterator iterator() {
      return Collections.emptyIterator();
    }
  }
}
