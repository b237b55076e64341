/*
 * Sends every logging call to the static Logger sink and drops it when the sink is null. Nine
 * methods call the sink themselves: one per level (verbose, error, info, debug, warn, wtf), plus
 * three-argument debug, info and warn. All other overloads are short aliases that forward to one
 * of those, passing null when no throwable is given. Setting sink enables output for all callers
 * at once.
 */
package logging;

import kotlin.jvm.JvmStatic;

import logger.Logger;

public final class Logger3 {
  // Receives all log calls; nothing is logged while unset.
  public static Logger sink;

  public static void logVerbose(String tag, String message) {
    // The sink is read once into a local, so the null check and the call use the same value even
    // if sink is reassigned in between.
    Logger logger = sink;
    if (logger != null) {
      // Verbose has no throwable overload, so it always passes null.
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

  /**
   * Reaches the same sink.info call as the two-argument info, which goes through its
   * three-argument form.
   */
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

  /**
   * The two-argument logWarning calls the sink directly, while the three-argument one goes through
   * warn; both end at sink.warn.
   */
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

  /** Debug-level line; the name most callers use. */
  public static void log(String tag, String message) {
    debug(tag, message, null);
  }

  /**
   * Both log overloads are debug-level.
   */
  public static void log(String tag, String message, Throwable throwable) {
    debug(tag, message, throwable);
  }

  public static void debug(String tag, String message) {
    debug(tag, message, null);
  }

  public static void debug(String tag, String message, Throwable throwable) {
    Logger logger = sink;
    if (logger != null) {
      logger.debug(tag, message, throwable);
    }
  }

  public static void d(String tag, String message) {
    debug(tag, message, null);
  }

  public static void info(String tag, String message) {
    info(tag, message, null);
  }

  public static void info(String tag, String message, Throwable throwable) {
    Logger logger = sink;
    if (logger != null) {
      logger.info(tag, message, throwable);
    }
  }

  public static void i(String tag, String message) {
    info(tag, message, null);
  }

  public static void i(String tag, String message, Throwable throwable) {
    info(tag, message, throwable);
  }

  public static void warn(String tag, String message) {
    warn(tag, message, null);
  }

  public static void warn(String tag, String message, Throwable throwable) {
    Logger logger = sink;
    if (logger != null) {
      logger.warn(tag, message, throwable);
    }
  }

  public static void warning(String tag, String message, Throwable throwable) {
    // warning, w and the three-argument logWarning are plain aliases of warn.
    warn(tag, message, throwable);
  }

  public static void w(String tag, String message, Throwable throwable) {
    warn(tag, message, throwable);
  }

  public static void logWarning(String tag, String message, Throwable throwable) {
    warn(tag, message, throwable);
  }

  public static void error(String tag, String message, Throwable throwable) {
    // error, both e overloads and logException all end in logError; the two-argument e passes a
    // null throwable.
    logError(tag, message, throwable);
  }

  public static void e(String tag, String message) {
    logError(tag, message, null);
  }

  public static void e(String tag, String message, Throwable throwable) {
    logError(tag, message, throwable);
  }

  public static void logException(String tag, String message, Throwable throwable) {
    logError(tag, message, throwable);
  }

  /** A failure that should never happen, sent at WTF level. */
  public static void f(String tag, String message, Throwable throwable) {
    logWtf(tag, message, throwable);
  }
}
