// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** What a data source connects with: its database and user names, either may be missing. */
public final class RawConnectionConfig {
  private final String myDatabase;
  private final String myUser;

  public RawConnectionConfig(String database, String user) {
    myDatabase = database;
    myUser = user;
  }

  public String getDatabase() {
    return myDatabase;
  }

  public String getUser() {
    return myUser;
  }
}
