// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/** An iterable over some elements, with a few ways to make new ones from it. */
public final class JBIterable<E> implements Iterable<E> {
  private static final JBIterable<?> EMPTY = new JBIterable<>(Collections.emptyList());

  private final Iterable<? extends E> myIterable;

  private JBIterable(@NotNull Iterable<? extends E> iterable) {
    myIterable = iterable;
  }

  public static <E> @NotNull JBIterable<E> from(@NotNull Iterable<? extends E> iterable) {
    return new JBIterable<>(iterable);
  }

  @SuppressWarnings("unchecked")
  public static <E> @NotNull JBIterable<E> empty() {
    return (JBIterable<E>)EMPTY;
  }

  /** The elements of the iterables each element maps to, in order. */
  public <T> @NotNull JBIterable<T> flatten(@NotNull Function<? super E, ? extends Iterable<? extends T>> function) {
    // This stub builds the whole list at once; IntelliJ's JBIterable flattens lazily.
    List<T> result = new ArrayList<>();
    for (E e : this) {
      for (T t : function.apply(e)) result.add(t);
    }
    return new JBIterable<>(result);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NotNull Iterator<E> iterator() {
    return (Iterator<E>)myIterable.iterator();
  }
}
