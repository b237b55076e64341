package app.format;

/**
 * Joins log tags and messages from their parts, e.g. "D/" + tag + ": " + message.
 */
public final class LogMessageFormatter {
    private LogMessageFormatter() {
    }

    public static String format(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
