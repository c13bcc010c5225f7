// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

/** What a foreign key does when the referenced row changes. */
public enum CascadeRule {
  no_action
}
