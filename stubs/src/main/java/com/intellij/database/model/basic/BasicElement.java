// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.util.containers.JBIterable;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An element of a database model. */
public interface BasicElement {
  BasicMetaId OUTDATED = new BasicMetaId("Outdated");

  @Nullable BasicElement getParent();

  @Nullable ModFamily<?> getParentFamily();

  @NotNull BasicMetaObject<?> getMetaObject();

  /** The kind its meta object is made for. */
  default @NotNull ObjectKind getKind() {
    return getMetaObject().kind;
  }

  default @Nullable BasicElement getDasParent() {
    return getParent();
  }

  /** The nearest schema above, if any. */
  default @Nullable BasicSchema getSchema() {
    BasicElement parent = getParent();
    return parent == null ? null : parent.getSchema();
  }

  /** The nearest database above, if any. */
  default @Nullable BasicDatabase getDatabase() {
    BasicElement parent = getParent();
    return parent == null ? null : parent.getDatabase();
  }

  default @NotNull JBIterable<? extends BasicModElement> getDasChildren(@Nullable ObjectKind kind) {
    return JBIterable.empty();
  }

  default @NotNull JBIterable<? extends BasicModElement> getChildren() {
    return JBIterable.empty();
  }

  default @NotNull List<? extends ModFamily<? extends BasicModElement>> getFamilies() {
    return Collections.emptyList();
  }

  boolean hasChildren();

  boolean isOutdated();

  boolean isAutoCreated();

  @Nullable String getRealName();

  @Nullable String getNaturalName();

  @NotNull String getDisplayName();

  @NotNull Iterable<? extends BasicElement> getPredecessors();

  boolean isElementSurrogate();

  /** Negative, zero or positive as this element is shown before, with or after the other. */
  int getDisplayOrder(@NotNull BasicElement other);

  @NotNull String identity(boolean includingSurrogate, boolean forPath, boolean normalize);

  /** Writes the properties that differ from their defaults. */
  void exportProperties(@NotNull NameValueConsumer<String> consumer);

  /** Sets every property from the given values; a missing one gets its default. */
  void importProperties(@NotNull NameValueGetter<String> properties);
}
