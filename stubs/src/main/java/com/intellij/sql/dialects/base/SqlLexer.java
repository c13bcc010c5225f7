// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.util.SqlTokenRegistry;

import java.util.List;

/**
 * Splits SQL text into tokens for a dialect: whitespace, comments, the dialect's keywords,
 * identifiers, numbers, strings, dollar-quoted strings, parameters, operators, psql backslashes,
 * and after `COPY … STDIN;` the input lines up to the `\.` line.
 */
public class SqlLexer implements Lexer, SqlTokens {
  private static final List<String> OPERATORS = List.of("<=>", "<=", ">=", "<>", "!=", "==", "<<", ">>", "||", "::",
                                                        "+", "-", "*", "/", "%", "<", ">", "=", "!", "~", "&", "|", "^",
                                                        "#", "@", "?", "(", ")", ",", ".", ";");
  private final TokensHelper myTokens;
  private CharSequence myText;
  private int myStart;
  private int myEnd;
  private IElementType myType;
  /** 1 after COPY, 2 after COPY … STDIN, 3 after its semicolon, 4 in its input. */
  private int myCopyState;
  private String myDollarTag;
  private boolean myInDollarBody;

  public SqlLexer(SqlLanguageDialectBase dialect) {
    myTokens = dialect.getTokensHelper();
  }

  /** COPY input is valid while none of its lines is the terminator. */
  public static boolean isValidRawCopyToken(CharSequence text) {
    for (String line : text.toString().split("\\R", -1)) {
      if (line.equals("\\.")) return false;
    }
    return true;
  }

  @Override
  public void start(CharSequence text) {
    myText = text;
    myEnd = 0;
    myCopyState = 0;
    myDollarTag = null;
    advance();
  }

  @Override
  public IElementType getTokenType() {
    return myType;
  }

  @Override
  public int getTokenStart() {
    return myStart;
  }

  @Override
  public int getTokenEnd() {
    return myEnd;
  }

  @Override
  public void advance() {
    myStart = myEnd;
    myType = myStart >= myText.length() ? null : lex();
  }

  private char at(int i) {
    return i < myText.length() ? myText.charAt(i) : 0;
  }

  private IElementType lex() {
    int i = myStart;
    char c = at(i);
    if (myCopyState == 4) return lexCopyInput();
    if (myDollarTag != null) return lexDollarBody();
    if (Character.isWhitespace(c)) {
      while (i < myText.length() && Character.isWhitespace(at(i))) {
        if (at(i++) == '\n' && myCopyState == 3) {
          myCopyState = 4;
          break;
        }
      }
      return token(i, WHITE_SPACE);
    }
    if (c == '-' && at(i + 1) == '-') {
      while (i < myText.length() && at(i) != '\n') i++;
      return token(i, SQL_LINE_COMMENT);
    }
    if (c == '/' && at(i + 1) == '*') {
      int end = myText.toString().indexOf("*/", i + 2);
      return token(end < 0 ? myText.length() : end + 2, SQL_BLOCK_COMMENT);
    }
    IElementType type = lexSignificant(c);
    if (type == SQL_SEMICOLON) myCopyState = myCopyState == 2 ? 3 : 0;
    return type;
  }

  private IElementType lexSignificant(char c) {
    int i = myStart;
    if (Character.isLetter(c) || c == '_') {
      while (Character.isLetterOrDigit(at(i)) || at(i) == '_' || at(i) == '$') i++;
      String word = myText.subSequence(myStart, i).toString();
      if (word.equalsIgnoreCase("copy")) myCopyState = 1;
      else if (word.equalsIgnoreCase("stdin") && myCopyState == 1) myCopyState = 2;
      IElementType keyword = myTokens.getKeyword(word);
      return token(i, keyword != null ? keyword : SQL_IDENT);
    }
    if (Character.isDigit(c) || c == '.' && Character.isDigit(at(i + 1))) {
      while (Character.isDigit(at(i))) i++;
      if (at(i) == '.') while (Character.isDigit(at(++i))) ;
      if ((at(i) == 'e' || at(i) == 'E') && (Character.isDigit(at(i + 1)) || "+-".indexOf(at(i + 1)) >= 0 && Character.isDigit(at(i + 2)))) {
        for (i += 2; Character.isDigit(at(i)); ) i++;
      }
      return token(i, SQL_NUMBER);
    }
    if (c == '\'' || c == '"') return token(quoted(c), c == '"' ? SQL_QUOTED_IDENT : SQL_STRING_TOKEN);
    if (c == '$') {
      int j = i + 1;
      while (Character.isLetter(at(j)) || at(j) == '_') j++;
      if (at(j) == '$') {
        myDollarTag = myText.subSequence(i, j + 1).toString();
        myInDollarBody = true;
        return token(j + 1, SQL_CUSTOM_LQUOTE);
      }
    }
    if (c == ':' && (Character.isLetterOrDigit(at(i + 1)) || at(i + 1) == '_')) {
      for (i++; Character.isLetterOrDigit(at(i)) || at(i) == '_'; ) i++;
      return token(i, SQL_NAMED_PARAMETER);
    }
    if (c == '\\') return token(i + 1, PG_PSQL_BACKSLASH);
    for (String op : OPERATORS) {
      if (myText.toString().startsWith(op, i)) return token(i + op.length(), SqlTokenRegistry.getType(op));
    }
    return token(i + 1, SQL_BAD_CHARACTER);
  }

  /** The end of a quoted token; a doubled quote stays inside it. */
  private int quoted(char quote) {
    int i = myStart + 1;
    while (i < myText.length()) {
      if (at(i++) == quote) {
        if (at(i) != quote) return i;
        i++;
      }
    }
    return i;
  }

  private IElementType lexDollarBody() {
    int end = myText.toString().indexOf(myDollarTag, myStart);
    if (end < 0) end = myText.length();
    if (myInDollarBody && end > myStart) {
      myInDollarBody = false;
      return token(end, SQL_STRING_TOKEN);
    }
    IElementType type = end < myText.length() ? token(end + myDollarTag.length(), SQL_CUSTOM_RQUOTE) : null;
    myDollarTag = null;
    return type;
  }

  /** The input lines up to the terminator line, then the terminator. */
  private IElementType lexCopyInput() {
    int line = myStart;
    while (line < myText.length()) {
      int next = myText.toString().indexOf('\n', line);
      int lineEnd = next < 0 ? myText.length() : next;
      if (myText.subSequence(line, lineEnd).toString().strip().equals("\\.")) {
        if (line > myStart) return token(line, SQL_RAW_INPUT);
        myCopyState = 0;
        return token(myText.toString().indexOf("\\.", line) + 2, PG_COPY_TERMINATOR);
      }
      line = next < 0 ? myText.length() : next + 1;
    }
    myCopyState = 0;
    return token(myText.length(), SQL_RAW_INPUT);
  }

  private IElementType token(int end, IElementType type) {
    myEnd = end;
    return type;
  }
}
