package logging;

/**
 * Holds a fixed tag given at construction, stored as passed.
 */
public final class Logger2 implements LogTagged {
  public final String tag;

  /** The same tag, under the name that some callers read it by. */
  public final String name;

  public Logger2(String str) {
    this.tag = str;
    this.name = str;
  }

  /** Logs a debug message under this logger's tag. */
  public final void d(String message) {
    Logger3.log(this.tag, message);
  }

  @Override
  public final String getTAG() {
    return this.tag;
  }
}
