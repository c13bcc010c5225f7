// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.meta;

import com.intellij.database.Dbms;
import com.intellij.database.model.ModelTextStorage;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/** The kinds of a dialect's model, from its root down, and the way to make a model. */
public final class BasicMetaModel<M> {
  public final Dbms dbms;
  public final BasicMetaObject<?> root;
  public final Class<M> modelClass;
  private final Function<ModelTextStorage, ? extends M> myFactory;

  public BasicMetaModel(@NotNull Dbms dbms,
                        @NotNull BasicMetaObject<?> root,
                        @NotNull Class<M> modelClass,
                        @NotNull Function<ModelTextStorage, ? extends M> factory) {
    this.dbms = dbms;
    this.root = root;
    this.modelClass = modelClass;
    myFactory = factory;
  }

  /** A new empty model: a root and nothing else. */
  public @NotNull M newModel() {
    return myFactory.apply(new ModelTextStorage());
  }
}
