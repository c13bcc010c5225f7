// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.psi;

import com.intellij.database.model.DasNamespace;
import com.intellij.database.model.RawConnectionConfig;

/** A data source: its name, connection config and the namespace its session is in (may be null). */
public final class DbDataSource {
  private final String myName;
  private final RawConnectionConfig myConfig;
  private final DasNamespace myCurrentNamespace;

  public DbDataSource(String name, RawConnectionConfig config, DasNamespace currentNamespace) {
    myName = name;
    myConfig = config;
    myCurrentNamespace = currentNamespace;
  }

  public String getName() {
    return myName;
  }

  public RawConnectionConfig getConnectionConfig() {
    return myConfig;
  }

  public DasNamespace getCurrentNamespace() {
    return myCurrentNamespace;
  }
}
