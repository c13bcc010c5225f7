// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

import com.intellij.database.model.basic.BasicElement;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The elements of a database by their object id. */
public final class ModelIdIndex {
  private final Map<Long, BasicElement> myElements = new HashMap<>();

  public void registerIdentifiedElement(long id, @NotNull BasicElement element) {
    myElements.put(id, element);
  }

  /** Forgets the id only if it still stands for the given element. */
  public void unregisterIdentifiedElement(long id, @NotNull BasicElement element) {
    myElements.remove(id, element);
  }

  public @Nullable BasicElement get(long id) {
    return myElements.get(id);
  }

  /** An element that keeps an index of the elements under it. */
  public interface Provider {
    @NotNull ModelIdIndex getIndex();
  }
}
