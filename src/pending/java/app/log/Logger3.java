package app.log;

import kotlin.jvm.JvmStatic;

public final class Logger3 {
  // Receives all log calls; nothing is logged while unset.
  public static Logger sink;

  /**
   * Verbose, info, debug and warn always pass a null throwable to the sink.
   */
  public static void logVerbose(String tag, String message) {
    // The field is read once into a local, so a concurrent reset to null between check and call
    // cannot throw.
    Logger logger = sink;
    if (logger != null) {
      logger.verbose(tag, message, null);
    }
  }

  @JvmStatic
  public static final void logError(String tag, String message, Throwable throwable) {
    Logger logger = sink;
    if (logger != null) {
      logger.error(tag, message, throwable);
    }
  }

  public static void logInfo(String tag, String message) {
    Logger logger = sink;
    if (logger != null) {
      logger.info(tag, message, null);
    }
  }

  public static void logDebug(String tag, String message) {
    Logger logger = sink;
    if (logger != null) {
      logger.debug(tag, message, null);
    }
  }

  public static void logWarning(String tag, String message) {
    Logger logger = sink;
    if (logger != null) {
      logger.warn(tag, message, null);
    }
  }

  @JvmStatic
  public static final void logWtf(String tag, String message, Throwable throwable) {
    Logger logger = sink;
    if (logger != null) {
      logger.wtf(tag, message, throwable);
    }
  }
}
