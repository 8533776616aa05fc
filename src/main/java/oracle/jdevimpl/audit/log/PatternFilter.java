package oracle.jdevimpl.audit.log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.NullArgumentException;
import oracle.jdeveloper.audit.model.ContentDirectory;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditModelFilter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.util.Cache;

/**
 * Pattern-based filter for the audit log.
 */
public class PatternFilter extends AuditModelFilter
{
  /**
   * Enumeration of matching types.
   */
  public enum Kind
  {
    /**
     * Match using file name.
     */
    NAME,
    /**
     * Match using package.
     */
    PACKAGE,
    /**
     * Match using file path.
     */
    PATH,
    /**
     * Match using message.
     */
    MESSAGE
  }
  
  /**
   * Aliases so callers can write PatternFilter.NAME instead of PatternFilter.Kind.NAME.
   */
  public static final Kind NAME = Kind.NAME;
  public static final Kind PACKAGE = Kind.PACKAGE;
  public static final Kind PATH = Kind.PATH;
  public static final Kind MESSAGE = Kind.MESSAGE;

  /**
   * Pattern kind key, if persistent.
   */
  private String kindKey;
  /**
   * Pattern text key, if persistent.
   */
  private String textKey;
  /**
   * Pattern type.
   */
  private Kind kind = NAME;
  /**
   * Pattern text.
   */
  private String text = "";
  /**
   * Pattern matcher.
   */
  private Matcher matcher;

  /**
   * Create a new, transient pattern filter.
   */
  public PatternFilter()
  {
    super();
  }

  /**
   * Create a new, persistent pattern filter.
   * @param key persistence key
   */
  public PatternFilter(String key)
  {
    super();
    this.kindKey = key + ".kind";
    this.textKey = key + ".text";
    // Restores the last saved kind and text under the derived keys, for example "log.kind" and
    // "log.text" for key "log"; the current defaults are used when nothing has been saved yet.
    this.kind = (Kind) Cache.get(kindKey, kind);
    this.text = (String) Cache.get(textKey, text);
  }

  /**
   * Set the pattern type.
   * @param kind type
   */
  public void setKind(Kind kind)
  {
    if (kind == null)
    {
      throw new NullArgumentException("type == null");
    }
    this.kind = kind;
    // Drops the compiled matcher, because the regex is built differently for each kind.
    this.matcher = null;
    if (kindKey != null)
    {
      Cache.put(kindKey, kind);
    }
    // An empty text shows everything whatever the kind, so listeners are only notified when the
    // change can alter the result.
    if (!text.isEmpty())
    {
      fireStateChanged();
    }
  }

  /**
   * Get the pattern type.
   * @return matching type
   */
  public Kind getKind()
  {
    return this.kind;
  }

  /**
   * Set the pattern text.
   * @param text pattern text
   */
  public void setText(String text)
  {
    if (text == null)
    {
      // Null is treated as an empty pattern, which turns the filter off.
      text = "";
    }
    // Unchanged text neither rebuilds the matcher nor notifies listeners.
    if (!text.equals(this.text))
    {
      this.text = text;
      this.matcher = null;
      if (textKey != null)
      {
        Cache.put(textKey, text);
      }
      fireStateChanged();
    }
  }

  /**
   * Set the pattern type and text.
   * @param text pattern Text
   */
  public void setAll(Kind type, String text)
  {
    if (type == null)
    {
      throw new NullArgumentException("type == null");
    }
    if (text == null)
    {
      text = "";
    }
    // Both values are compared before any assignment so that a single state change covers an
    // update to either value.
    boolean typeChanged = type != this.kind;
    boolean textChanged = !text.equals(this.text);
    if (typeChanged || textChanged)
    {
      if (typeChanged)
      {
        this.kind = type;
        if (kindKey != null)
        {
          Cache.put(kindKey, type);
        }
      }
      if (textChanged)
      {
        this.text = text;
        if (textKey != null)
        {
          Cache.put(textKey, text);
        }
      }
      this.matcher = null;
      // Fires when the text changed, or when only the kind changed while the text is non-empty; a
      // change of kind alone with empty text is invisible.
      if (textChanged || !text.isEmpty())
      {
        fireStateChanged();
      }
    }
  }

  /**
   * Get the pattern text.
   * @return pattern text
   */
  public String getText()
  {
    return this.text;
  }

  /**
   * Check if the construct is visible.
   * @return <code>true</code> if yes, <code>false</code> if no
   */
  @Override
  public boolean isVisible(Object construct)
  {
    // Always visible if the filter is empty
    if (text.isEmpty())
    {
      return true;
    }
    // Always visible if the location cannot be resolved
    Location location = getModel().getLocation(construct);
    // Constructs with no location are never hidden by this filter.
    if (location == null)
    {
      return true;
    }
    switch (kind)
    {
      case NAME:
      {
        String fileName = URLFileSystem.getFileName(location.getModel().getUrl());
        return isVisible(fileName);
      }
      case PACKAGE:
      {
        ContentDirectory directory = location.getModel().getDirectory();
        // Models with no directory stay visible. Package matching runs against the directory's
        // relative path, which uses '/'.
        return directory == null || isVisible(directory.getRelativePath());
      }
      case PATH:
      {
        ModelAdapter model = location.getModel();
        ContentDirectory directory = model.getDirectory();
        // Matched against "relative/dir/File.java"; the '/' join must agree with the separator
        // used in the PATH pattern translation.
        return directory == null ||
          isVisible(directory.getRelativePath() + "/" + URLFileSystem.getFileName(model.getUrl()));
      }
      case MESSAGE:
      {
        Violation violation = getModel().getViolation(construct);
        // Constructs that are not violations pass, so only violation rows are filtered by message.
        return violation == null || isVisible(violation.getMessage());
      }
      default:
        throw new IllegalStateException("type = " + kind);
    }
  }

  /**
   * Check if the location identifier is visible.
   * @param name location identifier
   * @return <code>true</code> if yes, <code>false</code> if no
   */
  public boolean isVisible(String name)
  {
    // The compiled matcher is cached and reused until the kind or the text changes; both setters
    // clear it.
    if (this.matcher != null)
    {
      this.matcher.reset(name);
    }
    else
    {
      // The user's glob is translated into a regex. Example for NAME: "Foo*.j?va" becomes
      // "Foo.*\.j.va.*".
      StringBuilder builder = new StringBuilder();
      int flags = 0;
      switch (kind)
      {
        case NAME:
        {
          for (int i = 0; i < text.length(); i++)
          {
            char c = text.charAt(i);
            switch (c)
            {
              case '\\':
              {
                if (i + 1 < text.length())
                {
                  // A backslash escapes the next character literally; a trailing lone backslash is
                  // passed through unchanged.
                  builder.append('\\').append(text.charAt(++i));
                }
                else
                {
                  builder.append('\\');
                }
                break;
              }
              case '.':
              case '(':
              case ')':
              case '[':
              case ']':
              case '{':
              case '}':
              case '+':
              case '^':
              case '$':
              {
                builder.append('\\').append(c);
                break;
              }
              case '?':
              {
                builder.append('.');
                break;
              }
              case '*':
              {
                builder.append(".*");
                break;
              }
              default:
              {
                builder.append(c);
                break;
              }
            }
          }
          // The trailing ".*" makes NAME a prefix match, so "Foo" also matches "FooBar.java".
          builder.append(".*");
          break;
        }
        case PACKAGE:
        {
          for (int i = 0; i < text.length(); i++)
          {
            char c = text.charAt(i);
            switch (c)
            {
              case '\\':
              {
                if (i + 1 < text.length())
                {
                  builder.append('\\').append(text.charAt(++i));
                }
                else
                {
                  builder.append("\\\\");
                }
                break;
              }
              case '.':
              {
                // A dot in a package pattern stands for a directory separator. Example:
                // "com.acme*" becomes "com/acme.*", matched against relative paths.
                builder.append("/");
                break;
              }
              case '(':
              case ')':
              case '[':
              case ']':
              case '{':
              case '}':
              case '+':
              case '^':
              case '$':
              {
                // Regex metacharacters are escaped so that they match literally.
                builder.append('\\').append(c);
                break;
              }
              case '?':
              {
                builder.append('.');
                break;
              }
              case '*':
              {
                builder.append(".*");
                break;
              }
              default:
              {
                builder.append(c);
                break;
              }
            }
          }
          break;
        }
        case PATH:
        {
          // Tracks whether we're at the beginning of a pattern or a path
          // segment.
          boolean isSegment = true;
          // Tracks whether the previous token was a leading "**" segment.
          boolean isContinuation = false;
          for (int i = 0, l = text.length(); i < l; )
          {
            boolean willBeSegment = false;
            boolean willBeContinuation = false;
            char c = text.charAt(i++);
            switch (c)
            {
              case '\\':
              {
                // Where backslash is the platform file separator, it falls through to the '/' case
                // and cannot escape.
                if (File.separatorChar == '\\')
                {
                  // The backslash is the file separator here: fall through to
                  // the '/' case below.
                  ;
                }
                else if (i < l)
                {
                  builder.append('\\').append(text.charAt(i++));
                  break;
                }
                else
                {
                  builder.append("\\\\");
                  break;
                }
              }
              case '/':
              {
                // A dangling '/' matches the directory and anything below it.
                if (i == l)
                {
                  // Append the regex equivalent of "(/.*)?". The "?:"
                  // prevents match group 1 from being "/"-or-null.
                  builder.append("(?:/.*)?");
                }
                else
                {
                  builder.append('/');
                  // The next character starts a new segment, which is what allows a leading "**"
                  // there.
                  willBeSegment = true;
                }
                break;
              }
              case '?':
              {
                builder.append('.');
                break;
              }
              case '.':
              case '(':
              case ')':
              case '[':
              case ']':
              case '{':
              case '}':
              case '+':
              case '^':
              case '$':
              {
                builder.append('\\').append(c);
                break;
              }
              // Note: '*' needs special treatment because it can be two
              // consecutive chars in which case it matches *anything*.
              case '*':
              {
                // Counts the run of stars; only exactly two at a segment start have a special
                // meaning.
                int n = 1;
                while (i < l && text.charAt(i) == '*')
                {
                  i++;
                  n++;
                }
                if (isSegment && n == 2 && i < l && isSeparator(text.charAt(i)))
                {
                  // a pair of stars at the beginning of a segment is a match
                  // for any number of characters and any number of segments.
                  assert !isContinuation : "continuation, pattern " +
                    text.substring(0, i) + "!" + text.substring(i) +
                    "\"\"\", builder " + builder + "\"";
                  // Consume the separator.
                  i++;
                  // Consume any number of '**/' strings following the
                  // '**<separator>' string consumed above.
                  for (; text.regionMatches(i, "**/", 0, 3); i+= 3)
                  {
                  }
                  // Remove a trailing '/' from the regex.
                  if (builder.length() != 0)
                  {
                    int l2 = builder.length() - 1;
                    assert builder.charAt(l2) == '/' :
                      "segment, pattern " + text.substring(0, i) + "!" +
                      text.substring(i) + "\"\"\", builder " + builder + "\"";
                    // Removes the '/' written before "**", since the optional group that follows
                    // supplies its own slash.
                    builder.setLength(l2);
                  }
                  // The "?:" prevents match group 1 from being "/"-or-null.
                  if (i < l)
                  {
                    builder.append("(?:.*/)?");
                  }
                  else
                  {
                    builder.append(".*");
                  }
                  willBeContinuation = true;
                }
                else if (isSegment && n == 2 && i == l)
                {
                  // a pair of stars at the beginning of a segment followed by
                  // no non-separator characters is a match for any number of
                  // characters and any number of segments including zero.
                  assert !isContinuation : "continuation, pattern " +
                    text.substring(0, i) + "!" + text.substring(i) +
                    "\"\"\", builder " + builder + "\"";
                  if (builder.length() != 0)
                  {
                    // Remove a trailing '/' from the regex; the "?:" prevents
                    // match group 1 from being "/"-or-null.
                    int l2 = builder.length() - 1;
                    assert builder.charAt(l2) == '/' :
                      "segment, pattern " + text.substring(0, i) + "!" +
                      text.substring(i) + "\"\"\", builder " + builder + "\"";
                    builder.setLength(l2);
                    builder.append("(?:/.*)?");
                  }
                  else
                  {
                    builder.append(".*");
                  }
                }
                else
                {
                  // A single star or a run of three or more stays within one segment.
                  builder.append("[^/]*");
                }
                break;
              }
              default:
              {
                builder.append(c);
                break;
              }
            }
            // Segment state lasts for one character only; any other character clears it.
            isSegment = willBeSegment;
            isContinuation = willBeContinuation;
          }
          break;
        }
        case MESSAGE:
        {
          // Message matching is case-insensitive. The text is quoted literally and is found
          // anywhere in the message from the start of a word. Example: "null" matches "Value is
          // NULL here" but not "nonnull".
          builder.append("\\b").append(Pattern.quote(text));
          flags = Pattern.CASE_INSENSITIVE;
          break;
        }
      }
      // An invalid regex built from NAME or PATH text can throw PatternSyntaxException here.
      this.matcher = Pattern.compile(builder.toString(), flags). matcher(name);
    }
    // matches() requires the whole string to match, not just a part of it; a message is searched.
    return kind == MESSAGE ? this.matcher.find() : this.matcher.matches();
  }

  private boolean isSeparator(char c)
  {
    // Accepts '/' on every platform, as well as the native separator.
    return c == '/' || c == File.separatorChar;
  }

  @Override
  public String toString()
  {
    return getKind() + ":\"" + getText() + "\"->" +
      (this.matcher != null? "\"" + matcher.pattern() + "\"":"null");
  }

}
