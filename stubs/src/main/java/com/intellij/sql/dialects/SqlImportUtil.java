// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects;

import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;
import com.intellij.database.model.RawConnectionConfig;
import com.intellij.database.psi.DbDataSource;
import com.intellij.database.util.TreePattern;
import com.intellij.database.util.TreePatternNode.Group;

import java.util.ArrayList;
import java.util.List;

public final class SqlImportUtil {
  public static final ObjectKind DATA_SOURCE = new ObjectKind("DATA_SOURCE");

  private SqlImportUtil() {
  }

  /** No groups for null, else the one group. */
  public static Group[] optAr(Group group) {
    return group == null ? new Group[0] : new Group[]{group};
  }

  /** The data source's name, or null (any data source) without one. */
  public static ObjectName[] getRealDsNames(DbDataSource dataSource) {
    return dataSource == null ? null : new ObjectName[]{ObjectName.plain(dataSource.getName())};
  }

  public static RawConnectionConfig getConnectionConfig(DbDataSource dataSource) {
    return dataSource == null ? null : dataSource.getConnectionConfig();
  }

  /** One data-source node per name (one for any data source when there are none), each over the children. */
  public static Group[] createDataSources(ObjectName[] names, Group[] children) {
    if (names == null) return new Group[]{new Group(null, DATA_SOURCE, children)};
    Group[] result = new Group[names.length];
    for (int i = 0; i < names.length; i++) result[i] = new Group(names[i], DATA_SOURCE, children);
    return result;
  }

  /** The database node over the child; it matches any database without a data source or a name. */
  public static Group createPositiveDatabase(boolean anyDatabase, ObjectName database, Group child) {
    return new Group(anyDatabase ? null : database, ObjectKind.DATABASE, optAr(child));
  }

  /**
   * Adds nodes for the names at the end of the path of kinds (the first is the data source), under
   * every node on that path; missing levels are added as nodes of any name. The flag is not used
   * here.
   */
  public static TreePattern addObjectsByPath(TreePattern pattern, ObjectName[] dataSourceNames, List<ObjectName> names,
                                             boolean flag, ObjectKind... path) {
    Group[] roots = pattern.roots.length == 0 ? createDataSources(dataSourceNames, new Group[0]) : pattern.roots.clone();
    for (int i = 0; i < roots.length; i++) {
      if (roots[i].kind == path[0]) roots[i] = add(roots[i], 0, path, names);
    }
    return new TreePattern(roots);
  }

  private static Group add(Group node, int level, ObjectKind[] path, List<ObjectName> names) {
    List<Group> children = new ArrayList<>(List.of(node.children));
    ObjectKind kind = path[level + 1];
    if (level + 2 == path.length) {
      List<Group> added = new ArrayList<>();
      for (ObjectName name : names) {
        if (children.stream().noneMatch(c -> c.kind == kind && name.equals(c.name))) added.add(new Group(name, kind));
      }
      children.addAll(added);
    }
    else {
      boolean found = false;
      for (int i = 0; i < children.size(); i++) {
        if (children.get(i).kind == kind) {
          children.set(i, add(children.get(i), level + 1, path, names));
          found = true;
        }
      }
      if (!found) children.add(add(new Group(null, kind), level + 1, path, names));
    }
    return new Group(node.name, node.kind, children.toArray(new Group[0]));
  }
}
