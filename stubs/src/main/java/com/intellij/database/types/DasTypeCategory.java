// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.types;

public enum DasTypeCategory {
  INTEGER, REAL, STRING, BOOLEAN, DATE_TIME, DATE, TIME, TIMESTAMP, INTERVAL, BYTES, RECORD, UNKNOWN
}
