package logging;

/**
 * Anything that can report a log tag string.
 */
public interface LogTagged {
  String getTAG();
}
