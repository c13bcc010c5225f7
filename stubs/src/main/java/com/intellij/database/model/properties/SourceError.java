// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

import org.jetbrains.annotations.NotNull;

/** An error reported for an object's source. */
public final class SourceError {
  private final String myMessage;

  public SourceError(@NotNull String message) {
    myMessage = message;
  }

  public @NotNull String getMessage() {
    return myMessage;
  }
}
