// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.meta;

import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.properties.BasicReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Reference resolution: a reference's names lead from its scope down to one of its targets. */
public final class BasicMetaUtils {
  private BasicMetaUtils() {
  }

  /** The element the reference leads to, or null when it names nothing of a bound kind. */
  @SuppressWarnings("unchecked")
  public static <T> @Nullable T resolve(@NotNull BasicElement element, @NotNull BasicMetaId id, @Nullable BasicReference ref) {
    BasicMetaReference<?, ?> meta = element.getMetaObject().getReference(id);
    BasicElement scope = ref == null || meta == null ? null : scopeOf(element, meta);
    if (scope == null) return null;
    for (BasicMetaObject<?> target : meta.getTargets()) {
      List<ObjectKind> kinds = kindsBetween(scope.getMetaObject(), target);
      if (kinds == null || kinds.size() != ref.getNames().size()) continue;
      BasicElement e = scope;
      for (int i = 0; e != null && i < kinds.size(); i++) {
        e = child(e, kinds.get(i), ref.getNames().get(i));
      }
      if (e != null) return (T)e;
    }
    return null;
  }

  /** The reference in its stored form: an empty path names nothing. */
  public static @Nullable BasicReference simplify(@NotNull BasicElement element, @NotNull BasicMetaId id, @Nullable BasicReference ref) {
    return ref == null || ref.getNames().isEmpty() ? null : ref;
  }

  /** The element the reference's names start from, as bound to the reference. */
  public static @Nullable BasicElement scopeOf(@NotNull BasicElement element, @NotNull BasicMetaReference<?, ?> meta) {
    Object scope = meta.getScope();
    if (scope instanceof BasicMetaReference) {
      BasicMetaReference<?, ?> outer = (BasicMetaReference<?, ?>)scope;
      return resolve(element, outer.id, outer.getValue(element));
    }
    for (BasicElement e = element; e != null; e = e.getParent()) {
      if (e.getMetaObject() == scope) return e;
    }
    return null;
  }

  private static @Nullable List<ObjectKind> kindsBetween(@NotNull BasicMetaObject<?> from, @NotNull BasicMetaObject<?> to) {
    if (from == to) return new ArrayList<>();
    for (BasicMetaObject<?> child : from.getChildren()) {
      List<ObjectKind> rest = kindsBetween(child, to);
      if (rest != null) {
        rest.add(0, child.kind);
        return rest;
      }
    }
    return null;
  }

  private static @Nullable BasicElement child(@NotNull BasicElement parent, @NotNull ObjectKind kind, @NotNull String name) {
    for (BasicElement c : parent.getDasChildren(kind)) {
      if (c instanceof BasicNamedElement && name.equals(((BasicNamedElement)c).getName())) return c;
    }
    return null;
  }
}
