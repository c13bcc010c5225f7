// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;

/** The object kinds SQL names refer to. */
public interface SqlDbElementType {
  ObjectKind DATABASE = ObjectKind.DATABASE;
  ObjectKind SCHEMA = ObjectKind.SCHEMA;
  ObjectKind KEY = ObjectKind.KEY;
  ObjectKind INDEX = ObjectKind.INDEX;
  ObjectKind PROJECTION = ObjectKind.PROJECTION;
  ObjectKind POOL = ObjectKind.POOL;
  ObjectKind POLICY = ObjectKind.POLICY;
}
