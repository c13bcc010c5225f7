// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.meta;

import java.util.function.BiConsumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A property of an element kind: its id, default value, getter and setter. */
public class BasicMetaProperty<E, T> {
  public final BasicMetaId id;
  public final T defaultValue;
  public final int flags;
  private final Function<? super E, T> myGetter;
  private final BiConsumer<? super E, ? super T> mySetter;

  public BasicMetaProperty(@NotNull BasicMetaId id,
                           @Nullable T defaultValue,
                           @NotNull Function<? super E, T> getter,
                           @NotNull BiConsumer<? super E, ? super T> setter,
                           int flags) {
    this.id = id;
    this.defaultValue = defaultValue;
    this.flags = flags;
    myGetter = getter;
    mySetter = setter;
  }

  /** The value on the given element, which must be of this property's kind. */
  @SuppressWarnings("unchecked")
  public T getValue(@NotNull Object element) {
    return myGetter.apply((E)element);
  }

  @SuppressWarnings("unchecked")
  public void setValue(@NotNull Object element, T value) {
    mySetter.accept((E)element, value);
  }
}
