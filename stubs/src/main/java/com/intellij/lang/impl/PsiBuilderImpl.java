// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang.impl;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lexer.Lexer;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A builder over the tokens of a text: markers go into a production list that becomes the tree. */
public class PsiBuilderImpl implements PsiBuilder {
  private final ParserDefinition myDefinition;
  private final CharSequence myText;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private final List<Object> myProduction = new ArrayList<>();
  private final Map<Object, Object> myUserData = new HashMap<>();
  private int myIndex;

  public PsiBuilderImpl(ParserDefinition definition, CharSequence text) {
    myDefinition = definition;
    myText = text;
    Lexer lexer = definition.createLexer();
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      myTypes.add(lexer.getTokenType());
      myStarts.add(lexer.getTokenStart());
    }
    myStarts.add(text.length());
  }

  /**
   * This stub takes any object as a key and keeps values in a plain map, unlike the platform's
   * builder, which takes typed Key objects.
   */
  public Object getUserData(Object key) {
    return myUserData.get(key);
  }

  public void putUserData(Object key, Object value) {
    myUserData.put(key, value);
  }

  public List<Object> getProductions() {
    return myProduction;
  }

  private boolean isSkipped(int index) {
    return index < myTypes.size() && (myDefinition.getWhitespaceTokens().contains(myTypes.get(index)) ||
                                      myDefinition.getCommentTokens().contains(myTypes.get(index)));
  }

  private void skipWhitespace() {
    while (isSkipped(myIndex)) myIndex++;
  }

  @Override
  public IElementType getTokenType() {
    skipWhitespace();
    return myIndex < myTypes.size() ? myTypes.get(myIndex) : null;
  }

  @Override
  public IElementType lookAhead(int steps) {
    skipWhitespace();
    int i = myIndex;
    for (int n = 0; n < steps && i < myTypes.size(); n++) {
      for (i++; isSkipped(i); ) i++;
    }
    return i < myTypes.size() ? myTypes.get(i) : null;
  }

  @Override
  public String getTokenText() {
    return eof() ? null : myText.subSequence(myStarts.get(myIndex), myStarts.get(myIndex + 1)).toString();
  }

  @Override
  public boolean eof() {
    return getTokenType() == null;
  }

  @Override
  public void advanceLexer() {
    if (!eof()) myIndex++;
  }

  @Override
  public int getCurrentOffset() {
    skipWhitespace();
    return myStarts.get(myIndex);
  }

  @Override
  public IElementType rawLookup(int steps) {
    int i = myIndex + steps;
    return i >= 0 && i < myTypes.size() ? myTypes.get(i) : null;
  }

  @Override
  public int rawTokenTypeStart(int steps) {
    return myStarts.get(Math.max(0, Math.min(myIndex + steps, myTypes.size())));
  }

  @Override
  public CharSequence getOriginalText() {
    return myText;
  }

  @Override
  public Marker mark() {
    skipWhitespace();
    ProductionMarker marker = new ProductionMarker(myIndex);
    myProduction.add(marker);
    return marker;
  }

  @Override
  public void error(String message) {
    mark().error(message);
  }

  @Override
  public LighterASTNode getLatestDoneMarker() {
    for (int i = myProduction.size() - 1; i >= 0; i--) {
      if (myProduction.get(i) instanceof DoneMarker) return ((DoneMarker)myProduction.get(i)).myStart;
    }
    return null;
  }

  /** The tree of the productions: the first marker is the root and spans the whole text. */
  public CompositePsiElement getTreeBuilt() {
    Deque<CompositePsiElement> stack = new ArrayDeque<>();
    ProductionMarker root = (ProductionMarker)myProduction.get(0);
    CompositePsiElement result = null;
    int token = 0;
    for (Object production : myProduction) {
      if (production instanceof ProductionMarker) {
        ProductionMarker marker = (ProductionMarker)production;
        if (marker.myDone == null) continue;
        int start = marker == root ? 0 : marker.myLexeme;
        token = addTokens(stack.peek(), token, start);
        CompositePsiElement node = marker.myError != null ? new PsiErrorElement(marker.myError)
                                                         : myDefinition.createElement(marker.myType);
        node.setRange(myText, myStarts.get(start), myStarts.get(start));
        if (!stack.isEmpty()) stack.peek().addChild(node);
        stack.push(node);
      }
      else {
        DoneMarker done = (DoneMarker)production;
        // The root's node takes every token up to the end of the text, even tokens the parser
        // never advanced past, so leftovers land silently in the root; the platform's builder
        // reports tokens that were not inserted into the tree as an error.
        int end = done.myStart == root ? myTypes.size() : done.myLexeme;
        token = addTokens(stack.peek(), token, end);
        CompositePsiElement node = stack.pop();
        node.setRange(myText, node.getTextRange().getStartOffset(), myStarts.get(Math.max(end, token)));
        result = node;
      }
    }
    return result;
  }

  private int addTokens(CompositePsiElement parent, int from, int to) {
    for (int i = from; i < to; i++) {
      TreeElement leaf = new LeafPsiElement(myTypes.get(i));
      leaf.setRange(myText, myStarts.get(i), myStarts.get(i + 1));
      parent.addChild(leaf);
    }
    return Math.max(from, to);
  }

  private static final class DoneMarker {
    final ProductionMarker myStart;
    final int myLexeme;

    DoneMarker(ProductionMarker start, int lexeme) {
      myStart = start;
      myLexeme = lexeme;
    }
  }

  /** A node's start in the production list. */
  public class ProductionMarker implements Marker, LighterASTNode {
    private final int myLexeme;
    private IElementType myType;
    private DoneMarker myDone;
    private String myError;

    ProductionMarker(int lexeme) {
      myLexeme = lexeme;
    }

    @Override
    public IElementType getTokenType() {
      return myError != null ? PsiErrorElement.ERROR_ELEMENT : myType;
    }

    public boolean isDone() {
      return myDone != null;
    }

    public void remapTokenType(IElementType type) {
      myType = type;
    }

    @Override
    public void done(IElementType type) {
      myType = type;
      int end = Math.max(myIndex, myLexeme);
      while (end > myLexeme && isSkipped(end - 1)) end--;
      myDone = new DoneMarker(this, end);
      myProduction.add(myDone);
    }

    @Override
    public void error(String message) {
      myError = message;
      done(PsiErrorElement.ERROR_ELEMENT);
    }

    @Override
    public void drop() {
      myProduction.remove(this);
      if (myDone != null) myProduction.remove(myDone);
    }

    @Override
    public void rollbackTo() {
      myIndex = myLexeme;
      myProduction.subList(myProduction.indexOf(this), myProduction.size()).clear();
    }

    @Override
    public Marker precede() {
      ProductionMarker marker = new ProductionMarker(myLexeme);
      myProduction.add(myProduction.indexOf(this), marker);
      return marker;
    }
  }
}
