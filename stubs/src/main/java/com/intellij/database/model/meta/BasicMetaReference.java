// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.meta;

import com.intellij.database.model.properties.BasicReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A property holding a reference: a path of names that leads from a scope to an element of one of
 * the target kinds. The scope is a meta object (the nearest element of that kind above the
 * referring one) or another reference (the element it resolves to).
 */
public class BasicMetaReference<E, X> extends BasicMetaProperty<E, BasicReference> {
  private Object myScope;
  private List<BasicMetaObject<?>> myTargets = Collections.emptyList();

  public BasicMetaReference(@NotNull BasicMetaId id,
                            @NotNull Function<? super E, BasicReference> getter,
                            @NotNull BiConsumer<? super E, ? super BasicReference> setter,
                            int flags) {
    super(id, null, getter, setter, flags);
  }

  public void bind(@NotNull Object scope, BasicMetaObject<?> @NotNull ... targets) {
    myScope = scope;
    myTargets = Arrays.asList(targets);
  }

  public @Nullable Object getScope() {
    return myScope;
  }

  public @NotNull List<BasicMetaObject<?>> getTargets() {
    return myTargets;
  }
}
