/*
 * Gives the generated Vertica model classes their shared static helpers: naming and ordering of
 * elements, the identity string, child lookup by kind, reference rewriting after a rename, value
 * helpers and reference binding. Properties without a field are stored in ourValues, keyed by the
 * element that holds them; holder maps a tree element to its delegate, so reads and writes from
 * either side meet in one entry. A read falls back to the meta property's default when nothing is
 * stored, and a write that would not change the value is dropped before anything is marked.
 * handleRename climbs to the root and then walks the whole tree, rewriting every reference that
 * leads through the renamed element.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.BaseModel;
import com.intellij.database.model.DasRoutine;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicArrangedElement;
import com.intellij.database.model.basic.BasicConstraint;
import com.intellij.database.model.basic.BasicDatabase;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicForeignKey;
import com.intellij.database.model.basic.BasicIndex;
import com.intellij.database.model.basic.BasicKey;
import com.intellij.database.model.basic.BasicModElement;
import com.intellij.database.model.basic.BasicNamedElement;
import com.intellij.database.model.basic.BasicNamespace;
import com.intellij.database.model.basic.BasicRoutine;
import com.intellij.database.model.basic.BasicSequence;
import com.intellij.database.model.basic.BasicSourceAware;
import com.intellij.database.model.basic.BasicTableColumn;
import com.intellij.database.model.basic.BasicTableOrView;
import com.intellij.database.model.basic.BasicTableOrViewColumn;
import com.intellij.database.model.basic.BasicToggleable;
import com.intellij.database.model.basic.BasicTypedElement;
import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.meta.BasicMetaObject;
import com.intellij.database.model.meta.BasicMetaProperty;
import com.intellij.database.model.meta.BasicMetaReference;
import com.intellij.database.model.meta.BasicMetaUtils;
import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.CascadeRule;
import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.SourceError;
import com.intellij.database.model.properties.references.BasicRefImporter;
import com.intellij.database.util.ObjectNamePart;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.containers.JBIterable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The behaviour the generated model classes share: names, order and identity of elements, their
 * children, renames, value helpers, reference binding, and the properties that have no field in
 * the light classes. Those are kept per light element here; a tree element keeps them on its
 * delegate, so both read the same value.
 */
final class VertGeneratedModelUtil {
  /**
   * WeakHashMap drops an element's values once the element is no longer strongly reachable; the
   * synchronized wrapper covers calls on the outer map, while each inner map is a plain HashMap.
   */
  private static final Map<BasicElement, Map<BasicMetaId, Object>> ourValues = Collections.synchronizedMap(new WeakHashMap<>());
  /**
   * One importer is shared by every caller of refImporter.
   */
  private static final BasicRefImporter ourRefImporter = new BasicRefImporter();

  private VertGeneratedModelUtil() {
  }

  /**
   * Returns null both for unnamed elements and for surrogate names, so only a real name comes
   * back; getNaturalName keeps surrogates.
   */
  static @Nullable String getRealName(@NotNull BasicElement e) {
    return e instanceof BasicNamedElement && !isElementSurrogate(e) ? ((BasicNamedElement)e).getName() : null;
  }

  /**
   * Surrogate names are included; the result is null only for an element that is not a
   * BasicNamedElement.
   */
  static @Nullable String getNaturalName(@NotNull BasicElement e) {
    return e instanceof BasicNamedElement ? ((BasicNamedElement)e).getName() : null;
  }

  /** The name, or the kind for an element without one (the root). */
  static @NotNull String getDisplayName(@NotNull BasicElement e) {
    String name = getNaturalName(e);
    // An empty name counts as missing, so such an element shows its kind's name in lowercase
    // instead.
    return name == null || name.isEmpty() ? StringUtil.toLowerCase(e.getKind().name()) : name;
  }

  /** The elements above this one, nearest first. */
  static @NotNull JBIterable<? extends BasicElement> getPredecessors(@NotNull BasicElement e) {
    List<BasicElement> result = new ArrayList<>();
    // The chain is copied into a list when the method is called, so later moves in the tree do not
    // change the result; for a root it is empty.
    for (BasicElement p = e.getParent(); p != null; p = p.getParent()) result.add(p);
    return JBIterable.from(result);
  }

  static boolean isElementSurrogate(@NotNull BasicElement e) {
    return e instanceof BasicNamedElement && ((BasicNamedElement)e).isNameSurrogate();
  }

  /** Only the sequence Vertica makes for an IDENTITY or AUTO_INCREMENT column is made without a statement of its own. */
  static boolean getAutoCreated(@NotNull BasicElement e) {
    // An owner table id of 0 means no owning table; any other value marks the sequence as one
    // created for its column.
    return e instanceof VertSequence && ((VertSequence)e).getOwnerTableId() != 0;
  }

  /** Elements with positions come in position order, the others in name order. */
  static int getDisplayOrder(@NotNull BasicElement e, @NotNull BasicElement other) {
    if (e instanceof BasicArrangedElement && other instanceof BasicArrangedElement) {
      // Two arranged elements compare by position: positions 2 and 5 give a negative result, so
      // the one at 2 comes first.
      return Short.compare(((BasicArrangedElement)e).getPosition(), ((BasicArrangedElement)other).getPosition());
    }
    // A mixed pair, or two unarranged elements, compares by name; a missing name counts as empty
    // and sorts first, so "b" against null gives a positive result.
    return Objects.requireNonNullElse(getNaturalName(e), "").compareTo(Objects.requireNonNullElse(getNaturalName(other), ""));
  }

  /**
   * The element's name (empty for a surrogate name unless asked for, lowercased when normalizing
   * an unquoted one); for a path, the names from the top down joined by dots.
   */
  static @NotNull String identity(@NotNull BasicElement e, boolean includingSurrogate, boolean forPath, boolean normalize) {
    String own = "";
    if (e instanceof BasicNamedElement && (includingSurrogate || !isElementSurrogate(e))) {
      BasicNamedElement named = (BasicNamedElement)e;
      // Normalizing lowercases only unquoted names; a quoted name keeps its case, since the two
      // can name different objects.
      own = normalize && !named.isNameQuoted() ? StringUtil.toLowerCase(named.getName()) : named.getName();
    }
    BasicElement parent = forPath ? e.getParent() : null;
    // For a path the parent's identity is built first, recursively up to the root, and joined with
    // a dot; an empty parent identity adds nothing. Example, with normalize set: a root with no
    // name gives "", database Db gives "db", quoted schema S gives "db.S", unquoted table T gives
    // "db.S.t".
    String up = parent == null ? "" : identity(parent, includingSurrogate, true, normalize);
    return up.isEmpty() ? own : up + "." + own;
  }

  /** The children of the kind, or all children for no kind. */
  static @NotNull JBIterable<? extends BasicModElement> getDasChildren(@NotNull BasicElement e, @Nullable ObjectKind kind) {
    // Without a kind every child comes back as the element holds them.
    if (kind == null) return e.getChildren();
    // Only a BaseModel.BaseElement can supply a family for a kind; any other element, or a kind it
    // has no family for, yields an empty iterable rather than null.
    BaseModel.BaseFamily<?> family = e instanceof BaseModel.BaseElement ? ((BaseModel.BaseElement<?>)e).familyOf(kind) : null;
    return family == null ? JBIterable.empty() : JBIterable.from(family);
  }

  /**
   * After a rename, the references in the model that lead through the element by its old name
   * are made to use the new one.
   */
  static void handleRename(@NotNull BasicElement e, @Nullable ObjectNamePart oldName) {
    // With no old name, or an element without a name, there is nothing in any reference to match,
    // so nothing is rewritten.
    if (oldName == null || !(e instanceof BasicNamedElement)) return;
    // References to the element can sit anywhere in the model, so the search starts from the root
    // and covers the whole tree.
    BasicElement root = e;
    while (root.getParent() != null) root = root.getParent();
    renameReferences(root, e, oldName.getName(), ((BasicNamedElement)e).getName());
  }

  private static void renameReferences(@NotNull BasicElement holder, @NotNull BasicElement renamed, @NotNull String oldName, @NotNull String newName) {
    for (BasicMetaProperty<?, ?> property : holder.getMetaObject().getReferences()) {
      BasicMetaReference<?, ?> meta = (BasicMetaReference<?, ?>)property;
      BasicReference ref = meta.getValue(holder);
      // A reference that is not set has no names to rewrite, so its scope is not looked up.
      BasicElement scope = ref == null ? null : BasicMetaUtils.scopeOf(holder, meta);
      // The path holds the names from just below the reference's scope down to the renamed
      // element, whose own entry is already the new name.
      List<String> path = scope == null ? null : namesBetween(scope, renamed);
      // Skipped when the element is not below the scope, or when the reference has fewer names
      // than the path and so cannot lead through the element.
      if (path == null || path.size() > ref.getNames().size()) continue;
      List<String> names = new ArrayList<>(ref.getNames());
      // The last entry is replaced with the old name so the path matches references written before
      // the rename. Example: table a in schema s renamed to b gives the path [s, b], which becomes
      // [s, a]; a reference [s, a] then matches and becomes [s, b].
      path.set(path.size() - 1, oldName);
      if (!names.subList(0, path.size()).equals(path)) continue;
      names.set(path.size() - 1, newName);
      // A new BasicReference with the changed names replaces the old value; the old one is not
      // edited in place.
      meta.setValue(holder, new BasicReference(names));
    }
    // Recursing into the children checks every element below the root once.
    for (BasicElement child : holder.getChildren()) renameReferences(child, renamed, oldName, newName);
  }

  /** The names from just below the scope down to the element, or null if it is not below the scope. */
  private static @Nullable List<String> namesBetween(@NotNull BasicElement scope, @NotNull BasicElement e) {
    List<String> names = new ArrayList<>();
    // If the scope is not above the element, the walk passes the root and p becomes null; null is
    // not a BasicNamedElement, so null is returned.
    for (BasicElement p = e; p != scope; p = p.getParent()) {
      if (!(p instanceof BasicNamedElement)) return null;
      // Names are inserted at the front while climbing, so the list reads from the top down.
      names.add(0, ((BasicNamedElement)p).getName());
    }
    // An element that is the scope itself gives an empty list, which is reported as null like the
    // other no-path cases.
    return names.isEmpty() ? null : names;
  }

  /** Nothing else in a Vertica model follows a namespace's substitution: the flag stays on the element. */
  static void setSubstituted(@NotNull BasicElement e) {
  }

  static boolean eq(@Nullable Object a, @Nullable Object b) {
    // Tolerates nulls: two nulls are equal, and null against a value is not.
    return Objects.equals(a, b);
  }

  /** One shared instance of each name. */
  static @NotNull String deduplicate(@NotNull String s) {
    // String.intern returns the JVM's canonical instance, so equal names share one object.
    return s.intern();
  }

  static @Nullable String deduplicateNullable(@Nullable String s) {
    return s == null ? null : s.intern();
  }

  /** A null list stands for no elements. */
  static <T> @NotNull List<T> immutable(@Nullable List<? extends T> list) {
    // The list is copied before wrapping, so later changes to the caller's list do not show; null
    // and empty both map to the shared empty list.
    return list == null || list.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
  }

  static @NotNull BasicRefImporter refImporter() {
    return ourRefImporter;
  }

  /**
   * Binds a reference: its names start at the scope (a kind above the referring element, or the
   * element another reference leads to) and lead to an element of one of the targets.
   *
   * @param unused a flag every Vertica binding passes as false; nothing here depends on it
   */
  static void bind(@NotNull BasicMetaReference<?, ?> ref, boolean unused, @NotNull Object scope, BasicMetaObject<?> @NotNull ... targets) {
    // Binding is done entirely by the meta reference, which gets the scope and targets as they
    // are.
    ref.bind(scope, targets);
  }

  // The properties with no field in the light classes. Unset, a property has its meta default.

  @SuppressWarnings("unchecked")
  private static <T> T get(@NotNull BasicElement e, @NotNull BasicMetaId id) {
    // Values are looked up under the holder, so a tree element and its delegate read the same
    // entry.
    Map<BasicMetaId, Object> values = ourValues.get(holder(e));
    // containsKey is checked rather than a null result, so a null that was stored explicitly stays
    // null instead of falling back to the default.
    if (values != null && values.containsKey(id)) return (T)values.get(id);
    BasicMetaProperty<?, ?> property = e.getMetaObject().getProperty(id);
    // With no stored value and no meta property for the id, the result is null, which the typed
    // getters below turn into their own fallbacks where they have one.
    return property == null ? null : (T)property.defaultValue;
  }

  /** A tree element's change is counted in its model, unless the value stays the same. */
  private static void set(@NotNull BasicElement e, @NotNull BasicMetaId id, @Nullable Object value) {
    // Comparing with the effective value, default included, means that setting an untouched
    // property to its default stores nothing and marks no change.
    if (Objects.equals(get(e, id), value)) return;
    // modifying(true) is called on the tree element itself, not on its delegate, and before the
    // value is stored.
    if (e instanceof BaseModel.BaseElement) ((BaseModel.BaseElement<?>)e).modifying(true);
    // The inner map is created on the first write for this holder.
    ourValues.computeIfAbsent(holder(e), k -> new HashMap<>()).put(id, value);
  }

  private static @NotNull BasicElement holder(@NotNull BasicElement e) {
    // A light element holds its own values; a tree element's values are stored under its delegate.
    return e instanceof BaseModel.BaseElement ? ((BaseModel.BaseElement<?>)e).getDelegate() : e;
  }

  private static boolean flag(@NotNull BasicElement e, @NotNull BasicMetaId id) {
    // Anything other than Boolean.TRUE, including null or an unset flag with no default, reads as
    // false.
    return Boolean.TRUE.equals(get(e, id));
  }

  /**
   * Each pair of methods from here on reads and writes one meta property through get and set; the
   * flag getters read false unless true was stored or is the default.
   */
  static boolean isAllowConnections(@NotNull BasicElement e) {return flag(e, BasicDatabase.ALLOW_CONNECTIONS);}

  static void setAllowConnections(@NotNull BasicElement e, boolean v) {set(e, BasicDatabase.ALLOW_CONNECTIONS, v);}

  static boolean isCurrent(@NotNull BasicElement e) {return flag(e, BasicNamespace.CURRENT);}

  static void setCurrent(@NotNull BasicElement e, boolean v) {set(e, BasicNamespace.CURRENT, v);}

  static boolean isSystem(@NotNull BasicElement e) {return flag(e, BasicTableOrView.SYSTEM);}

  static void setSystem(@NotNull BasicElement e, boolean v) {set(e, BasicTableOrView.SYSTEM, v);}

  static boolean isComputed(@NotNull BasicElement e) {return flag(e, BasicTableOrViewColumn.COMPUTED);}

  static void setComputed(@NotNull BasicElement e, boolean v) {set(e, BasicTableOrViewColumn.COMPUTED, v);}

  static boolean isNotNull(@NotNull BasicElement e) {return flag(e, BasicTypedElement.NOT_NULL);}

  static void setNotNull(@NotNull BasicElement e, boolean v) {set(e, BasicTypedElement.NOT_NULL, v);}

  static boolean isDeterministic(@NotNull BasicElement e) {return flag(e, BasicRoutine.DETERMINISTIC);}

  static void setDeterministic(@NotNull BasicElement e, boolean v) {set(e, BasicRoutine.DETERMINISTIC, v);}

  static boolean isInvalid(@NotNull BasicElement e) {return flag(e, BasicSourceAware.INVALID);}

  static void setInvalid(@NotNull BasicElement e, boolean v) {set(e, BasicSourceAware.INVALID, v);}

  static boolean isObfuscated(@NotNull BasicElement e) {return flag(e, BasicSourceAware.OBFUSCATED);}

  static void setObfuscated(@NotNull BasicElement e, boolean v) {set(e, BasicSourceAware.OBFUSCATED, v);}

  static boolean isWithDebugInfo(@NotNull BasicElement e) {return flag(e, BasicSourceAware.WITH_DEBUG_INFO);}

  static void setWithDebugInfo(@NotNull BasicElement e, boolean v) {set(e, BasicSourceAware.WITH_DEBUG_INFO, v);}

  static boolean isDeferrable(@NotNull BasicElement e) {return flag(e, BasicConstraint.DEFERRABLE);}

  static void setDeferrable(@NotNull BasicElement e, boolean v) {set(e, BasicConstraint.DEFERRABLE, v);}

  static boolean isInitiallyDeferred(@NotNull BasicElement e) {return flag(e, BasicConstraint.INITIALLY_DEFERRED);}

  static void setInitiallyDeferred(@NotNull BasicElement e, boolean v) {set(e, BasicConstraint.INITIALLY_DEFERRED, v);}

  static boolean isDisabled(@NotNull BasicElement e) {return flag(e, BasicToggleable.DISABLED);}

  static void setDisabled(@NotNull BasicElement e, boolean v) {set(e, BasicToggleable.DISABLED, v);}

  static boolean isAutoInc(@NotNull BasicElement e) {return flag(e, BasicTableColumn.AUTO_INC);}

  static void setAutoInc(@NotNull BasicElement e, boolean v) {set(e, BasicTableColumn.AUTO_INC, v);}

  static boolean isClustering(@NotNull BasicElement e) {return flag(e, BasicIndex.CLUSTERING);}

  static void setClustering(@NotNull BasicElement e, boolean v) {set(e, BasicIndex.CLUSTERING, v);}

  static boolean isFunctionBased(@NotNull BasicElement e) {return flag(e, BasicIndex.FUNCTION_BASED);}

  static void setFunctionBased(@NotNull BasicElement e, boolean v) {set(e, BasicIndex.FUNCTION_BASED, v);}

  static boolean isUnique(@NotNull BasicElement e) {return flag(e, BasicIndex.UNIQUE);}

  static void setUnique(@NotNull BasicElement e, boolean v) {set(e, BasicIndex.UNIQUE, v);}

  static @Nullable String getComment(@NotNull BasicElement e) {return get(e, BasicNamedElement.COMMENT);}

  static void setComment(@NotNull BasicElement e, @Nullable String v) {set(e, BasicNamedElement.COMMENT, v);}

  static @Nullable String getDefaultExpression(@NotNull BasicElement e) {return get(e, BasicTypedElement.DEFAULT_EXPRESSION);}

  static void setDefaultExpression(@NotNull BasicElement e, @Nullable String v) {set(e, BasicTypedElement.DEFAULT_EXPRESSION, v);}

  static @Nullable String getCondition(@NotNull BasicElement e) {return get(e, BasicIndex.CONDITION);}

  static void setCondition(@NotNull BasicElement e, @Nullable String v) {set(e, BasicIndex.CONDITION, v);}

  /**
   * A null stored value or default reads as an empty list, so callers never get null.
   */
  static @NotNull List<SourceError> getErrors(@NotNull BasicElement e) {return Objects.requireNonNullElse(get(e, BasicSourceAware.ERRORS), List.of());}

  /**
   * Stored as an unmodifiable copy made by immutable, so later edits to the caller's list do not
   * reach the model.
   */
  static void setErrors(@NotNull BasicElement e, @NotNull List<SourceError> v) {set(e, BasicSourceAware.ERRORS, immutable(v));}

  /**
   * Falls back to NONE when neither a stored value nor a default is present.
   */
  static @NotNull DasRoutine.Kind getRoutineKind(@NotNull BasicElement e) {return Objects.requireNonNullElse(get(e, BasicRoutine.ROUTINE_KIND), DasRoutine.Kind.NONE);}

  static void setRoutineKind(@NotNull BasicElement e, @NotNull DasRoutine.Kind v) {set(e, BasicRoutine.ROUTINE_KIND, v);}

  static @Nullable CompositeText getSourceText(@NotNull BasicElement e) {return get(e, BasicSourceAware.SOURCE_TEXT);}

  static void setSourceText(@NotNull BasicElement e, @Nullable CompositeText v) {set(e, BasicSourceAware.SOURCE_TEXT, v);}

  static @Nullable BigInteger getStartValue(@NotNull BasicElement e) {return get(e, BasicSequence.START_VALUE);}

  static void setStartValue(@NotNull BasicElement e, @Nullable BigInteger v) {set(e, BasicSequence.START_VALUE, v);}

  static @Nullable SequenceIdentity getSequenceIdentity(@NotNull BasicElement e) {return get(e, BasicTableColumn.SEQUENCE_IDENTITY);}

  static void setSequenceIdentity(@NotNull BasicElement e, @Nullable SequenceIdentity v) {set(e, BasicTableColumn.SEQUENCE_IDENTITY, v);}

  /**
   * Falls back to no_action when neither a stored value nor a default is present; getOnUpdate does
   * the same.
   */
  static @NotNull CascadeRule getOnDelete(@NotNull BasicElement e) {return Objects.requireNonNullElse(get(e, BasicForeignKey.ON_DELETE), CascadeRule.no_action);}

  static void setOnDelete(@NotNull BasicElement e, @NotNull CascadeRule v) {set(e, BasicForeignKey.ON_DELETE, v);}

  static @NotNull CascadeRule getOnUpdate(@NotNull BasicElement e) {return Objects.requireNonNullElse(get(e, BasicForeignKey.ON_UPDATE), CascadeRule.no_action);}

  static void setOnUpdate(@NotNull BasicElement e, @NotNull CascadeRule v) {set(e, BasicForeignKey.ON_UPDATE, v);}

  static @Nullable BasicReference getRefKeyRef(@NotNull BasicElement e) {return get(e, BasicForeignKey.REF_KEY_REF);}

  /** Stored in its simplified form, as the fields of the other references are. */
  static void setRefKeyRef(@NotNull BasicElement e, @Nullable BasicReference v) {set(e, BasicForeignKey.REF_KEY_REF, BasicMetaUtils.simplify(e, BasicForeignKey.REF_KEY_REF, v));}

  static @Nullable BasicReference getUnderlyingIndexRef(@NotNull BasicElement e) {return get(e, BasicKey.UNDERLYING_INDEX_REF);}

  static void setUnderlyingIndexRef(@NotNull BasicElement e, @Nullable BasicReference v) {set(e, BasicKey.UNDERLYING_INDEX_REF, BasicMetaUtils.simplify(e, BasicKey.UNDERLYING_INDEX_REF, v));}

  /**
   * An unset value with no default reads as an empty set.
   */
  static @NotNull Set<String> getReverseColNames(@NotNull BasicElement e) {return Objects.requireNonNullElse(get(e, BasicIndex.REVERSE_COL_NAMES), Set.of());}

  /**
   * Set.copyOf makes an unmodifiable copy and throws on null elements, so a set containing null is
   * rejected before anything is stored.
   */
  static void setReverseColNames(@NotNull BasicElement e, @NotNull Set<String> v) {set(e, BasicIndex.REVERSE_COL_NAMES, Set.copyOf(v));}
}
