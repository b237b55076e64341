package logging;

/**
 * Holds a fixed tag given at construction, stored as passed.
 */
public final class Logger2 implements LogTagged {
  public final String tag;

  public Logger2(String str) {
    this.tag = str;
  }

  @Override
  public final String getTAG() {
    return this.tag;
  }
}
