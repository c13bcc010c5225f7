/*
 * Declares the model of a Vertica user, a grantee that can also log in, with a profile, a lock
 * flag, a resource pool, memory, temp space and runtime caps, default roles and a search path.
 * Each property has a getter, a setter and a meta id naming it. The database is found through the
 * parent.
 */
package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicModLogin;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/**
 * A Vertica user.
 */
public interface VertUser extends VertGrantee, BasicModLogin {
  BasicMetaId PROFILE = new BasicMetaId("Profile");
  BasicMetaId LOCKED = new BasicMetaId("Locked");
  BasicMetaId RESOURCE_POOL = new BasicMetaId("ResourcePool");
  /**
   * The three caps and the default roles are held as nullable strings rather than as numbers or
   * collections.
   */
  BasicMetaId MEMORY_CAP = new BasicMetaId("MemoryCap");
  BasicMetaId TEMP_SPACE_CAP = new BasicMetaId("TempSpaceCap");
  BasicMetaId RUNTIME_CAP = new BasicMetaId("RuntimeCap");
  BasicMetaId DEFAULT_ROLES = new BasicMetaId("DefaultRoles");
  BasicMetaId SEARCH_PATH = new BasicMetaId("SearchPath");

  @Nullable String getProfile();
  void setProfile(@Nullable String profile);
  boolean isLocked();
  void setLocked(boolean locked);
  @Nullable String getResourcePool();
  void setResourcePool(@Nullable String resourcePool);
  @Nullable String getMemoryCap();
  void setMemoryCap(@Nullable String memoryCap);
  @Nullable String getTempSpaceCap();
  void setTempSpaceCap(@Nullable String tempSpaceCap);
  @Nullable String getRuntimeCap();
  void setRuntimeCap(@Nullable String runtimeCap);
  @Nullable String getDefaultRoles();
  void setDefaultRoles(@Nullable String defaultRoles);
  @Nullable String getSearchPath();
  void setSearchPath(@Nullable String searchPath);

  /** The database the element belongs to. */
  @Override
  default @Nullable VertDatabase getDatabase() {
    BasicElement parent = getParent();
    // The database is taken from the parent; no parent gives null, and the cast expects the
    // parent's database to be a VertDatabase.
    return parent == null ? null : (VertDatabase)parent.getDatabase();
  }
}
