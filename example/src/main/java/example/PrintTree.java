package example;

import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.DebugUtil;
import com.intellij.sql.dialects.vertica.VertParserDefinition;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Does the host's part for a Vertica script: parses the file through VertParserDefinition and
 * prints its tree, one element a line.
 */
public class PrintTree {
  public static void main(String[] args) throws IOException {
    String text = Files.readString(Path.of(args.length > 0 ? args[0] : "example/script.sql"));
    System.out.print(DebugUtil.psiToString(PsiFileFactory.createFileFromText(new VertParserDefinition(), text)));
  }
}
