// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base;

import com.intellij.database.Dbms;
import com.intellij.database.model.DasObject;

/** What the data editor may write in the DML it generates for a database. */
public class BaseDmlHelper {
  protected final Dbms dbms;

  public BaseDmlHelper(Dbms dbms) {
    this.dbms = dbms;
  }

  public boolean getSupportsInsertDefaultValues() {
    return false;
  }

  public boolean getNeedAliasInUpdateStatement() {
    return true;
  }

  public boolean supportsOffset(DasObject table) {
    return false;
  }

  public String getCurrentTimestampExpression() {
    return "CURRENT_TIMESTAMP";
  }
}
