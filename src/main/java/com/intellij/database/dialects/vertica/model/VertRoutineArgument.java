package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.ArgumentDirection;
import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModTypedElement;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An argument of a Vertica routine.
 */
public interface VertRoutineArgument extends BasicModNamedElement, BasicModArrangedElement, BasicModTypedElement {
  /**
   * The meta id under which the direction is known.
   */
  BasicMetaId ARGUMENT_DIRECTION = new BasicMetaId("ArgumentDirection");

  /**
   * Never null: every argument has a direction.
   */
  @NotNull ArgumentDirection getArgumentDirection();
  void setArgumentDirection(@NotNull ArgumentDirection argumentDirection);

  /** The schema the element belongs to, as its own kind. */
  @Nullable VertSchema getSchema();

  /** The routine the argument belongs to. */
  default @Nullable VertRoutine getRoutine() {
    // Null when the parent is missing or is not a routine.
    return getParent() instanceof VertRoutine ? (VertRoutine)getParent() : null;
  }
}
