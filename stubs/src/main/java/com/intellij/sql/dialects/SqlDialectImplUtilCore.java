// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects;

import com.intellij.database.Dbms;
import com.intellij.database.model.DasNamespace;
import com.intellij.database.model.DasObject;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;
import com.intellij.database.model.RawConnectionConfig;
import com.intellij.database.psi.DbDataSource;
import com.intellij.database.util.SearchPath;
import com.intellij.database.util.TreePattern;
import com.intellij.database.util.TreePatternNode.Group;

import java.util.Arrays;
import java.util.Objects;

public final class SqlDialectImplUtilCore {
  private SqlDialectImplUtilCore() {
  }

  /**
   * The data source over the database groups (or, without them, any database over the schema
   * groups), widened by the schemas of the search path.
   */
  public static TreePattern forcedContextExpandedToSchemas(DbDataSource dataSource, Dbms dbms, SearchPath path,
                                                           Group[] schemaGroups, Group[] dbGroups) {
    ObjectName[] dsNames = SqlImportUtil.getRealDsNames(dataSource);
    Group[] databases = dbGroups.length > 0 ? dbGroups : new Group[]{new Group(null, ObjectKind.DATABASE, schemaGroups)};
    TreePattern pattern = new TreePattern(SqlImportUtil.createDataSources(dsNames, databases));
    return path == null ? pattern : SqlImportUtil.addObjectsByPath(pattern, dsNames, path.getElements(), false,
                                                                   SqlImportUtil.DATA_SOURCE, ObjectKind.DATABASE, ObjectKind.SCHEMA);
  }

  /** The data source over the namespace's parents, the namespace and the (non-null) children beneath it. */
  public static TreePattern createObjectPattern(ObjectName[] dataSourceNames, DasNamespace namespace, Group[] children) {
    Group node = new Group(ObjectName.quoted(namespace.getName()), namespace.getKind(),
                           Arrays.stream(children).filter(Objects::nonNull).toArray(Group[]::new));
    for (DasObject parent = namespace.getDasParent(); parent != null; parent = parent.getDasParent()) {
      node = new Group(ObjectName.quoted(parent.getName()), parent.getKind(), node);
    }
    return new TreePattern(SqlImportUtil.createDataSources(dataSourceNames, new Group[]{node}));
  }

  public static String getDatabaseName(RawConnectionConfig config) {
    return config == null ? null : config.getDatabase();
  }

  public static String getUserName(RawConnectionConfig config) {
    return config == null ? null : config.getUser();
  }
}
