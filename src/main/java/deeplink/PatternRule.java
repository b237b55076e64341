package deeplink;

import java.util.regex.Pattern;

/**
 * A PatternRule pairs a {@link Pattern} with the {@link LinkMatcher}s that apply to it.
 */
public final class PatternRule {

  public final LinkMatcher[] matchers;
  public final Pattern pattern;

  /**
   * The pattern string is compiled at construction, so invalid regex syntax fails here rather than
   * at match time.
   */
  public PatternRule(String pattern, LinkMatcher... matchers) {
    this.matchers = matchers;
    this.pattern = Pattern.compile(pattern);
  }

}
