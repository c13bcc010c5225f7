// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.meta;

import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An element kind of a model: how to make one, its properties, references and child kinds. */
public final class BasicMetaObject<E> {
  public final ObjectKind kind;
  public final Class<E> elementClass;
  /** Sets every property of an element from the given values. */
  public final BiConsumer<E, NameValueGetter<String>> dataDeserializer;
  private final Function<BasicMetaObject<E>, ? extends E> myFactory;
  private final List<BasicMetaProperty<E, ?>> myProperties;
  private final List<BasicMetaProperty<E, ?>> myReferences;
  private final List<BasicMetaObject<?>> myChildren;

  public BasicMetaObject(@NotNull ObjectKind kind,
                         @NotNull Class<E> elementClass,
                         @NotNull Function<BasicMetaObject<E>, ? extends E> factory,
                         @NotNull BiConsumer<E, NameValueGetter<String>> dataDeserializer,
                         BasicMetaProperty<E, ?> @Nullable [] properties,
                         BasicMetaProperty<E, ?> @Nullable [] references,
                         BasicMetaObject<?> @Nullable ... children) {
    this.kind = kind;
    this.elementClass = elementClass;
    this.dataDeserializer = dataDeserializer;
    myFactory = factory;
    myProperties = properties == null ? Collections.emptyList() : Arrays.asList(properties);
    myReferences = references == null ? Collections.emptyList() : Arrays.asList(references);
    myChildren = children == null ? Collections.emptyList() : Arrays.asList(children);
  }

  /** A new detached element of this kind. */
  public @NotNull E newInstance() {
    return myFactory.apply(this);
  }

  public @NotNull List<BasicMetaProperty<E, ?>> getProperties() {
    return myProperties;
  }

  public @NotNull List<BasicMetaProperty<E, ?>> getReferences() {
    return myReferences;
  }

  public @NotNull List<BasicMetaObject<?>> getChildren() {
    return myChildren;
  }

  public @Nullable BasicMetaProperty<E, ?> getProperty(@NotNull BasicMetaId id) {
    for (BasicMetaProperty<E, ?> p : myProperties) {
      if (p.id == id) return p;
    }
    return getReference(id);
  }

  @SuppressWarnings("unchecked")
  public @Nullable BasicMetaReference<E, ?> getReference(@NotNull BasicMetaId id) {
    for (BasicMetaProperty<E, ?> p : myReferences) {
      if (p.id == id) return (BasicMetaReference<E, ?>)p;
    }
    return null;
  }

  public @Nullable BasicMetaObject<?> getChild(@NotNull ObjectKind kind) {
    for (BasicMetaObject<?> child : myChildren) {
      if (child.kind == kind) return child;
    }
    return null;
  }
}
