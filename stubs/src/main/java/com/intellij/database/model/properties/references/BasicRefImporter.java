// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties.references;

import com.intellij.database.model.NameValueConsumer;
import com.intellij.database.model.NameValueGetter;
import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.PropertyConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Writes and reads references as properties: the names, under the reference's id. */
public class BasicRefImporter {
  public static void exportReference(@Nullable BasicReference ref, @NotNull BasicMetaId id, @NotNull NameValueConsumer<String> consumer) {
    if (ref != null) consumer.accept(id.getName(), PropertyConverter.exportListOfString(ref.getNames()));
  }

  /** The reference stored under the id, or null when there is none or the kind has no such reference. */
  public @Nullable BasicReference importReference(@NotNull BasicMetaObject<?> meta, @NotNull BasicMetaId id, @NotNull NameValueGetter<String> getter) {
    String value = meta.getReference(id) == null ? null : getter.get(id.getName());
    return value == null ? null : new BasicReference(PropertyConverter.importListOfString(value));
  }
}
