package example;

import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.DebugUtil;
import com.intellij.psi.stubs.StubRegistry;
import com.intellij.sql.dialects.vertica.VertParserDefinition;
import com.intellij.sql.dialects.vertica.psi.stubs.VertStubRegistryExtension;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Does the host's part for a Vertica script: registers the dialect's stubs as the host does when it
 * loads the plug-in, parses the file through VertParserDefinition and prints its tree, one element a
 * line.
 */
public class PrintTree {
  /**
   * The registry is filled and its counts are printed before the script is read, so a missing or
   * unreadable file still leaves that line of output.
   */
  public static void main(String[] args) throws IOException {
    StubRegistry registry = new StubRegistry();
    new VertStubRegistryExtension().register(registry);
    System.out.println("stubs: " + registry.getSerializers().size() + " serializers, " + registry.getFactories().size() + " factory");
    // With no argument the script is read from example/script.sql, relative to the working
    // directory; a missing file ends the run with an IOException.
    String text = Files.readString(Path.of(args.length > 0 ? args[0] : "example/script.sql"));
    System.out.print(DebugUtil.psiToString(PsiFileFactory.createFileFromText(new VertParserDefinition(), text)));
  }
}
