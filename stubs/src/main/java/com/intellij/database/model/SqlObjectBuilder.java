// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

import com.intellij.database.model.basic.BasicModSourceAware;
import com.intellij.database.model.basic.BasicModView;

/** Fills model objects from their SQL source: a parsed definition, or the server's stored text. */
public interface SqlObjectBuilder {
  void buildRoutineSources(BasicModSourceAware obj, DasObject source, Context context);

  void buildView(BasicModView obj, DasObject source, Context context);

  /** What the objects are built for. */
  class Context {
    private final boolean myIntrospector;

    public Context(boolean introspector) {
      myIntrospector = introspector;
    }

    /** Whether the objects come from the server, as read by an introspector. */
    public boolean isIntrospector() {
      return myIntrospector;
    }
  }
}
