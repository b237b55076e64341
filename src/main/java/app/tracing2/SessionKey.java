package app.tracing2;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The key of a trace session: its id, in the traceparent form "00-<trace id>-<span id>-01".
 */
public final class SessionKey {
    private static final Pattern SESSION_ID =
        Pattern.compile("^(?:00-)?([0-9a-f]{32})(?:-[0-9a-f]{16}-[0-9a-f]{2})?$", Pattern.CASE_INSENSITIVE);

    public final String id;

    public SessionKey(String id) {
        this.id = id;
    }

    /**
     * The trace id, in lower case, of a session id or of a bare 32-digit trace id; null for any other
     * form.
     */
    public static String normalize(String key) {
        Matcher matcher = SESSION_ID.matcher(key);
        return matcher.matches() ? matcher.group(1).toLowerCase(Locale.ROOT) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionKey && id.equals(((SessionKey) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public static final class Generator {
        private Generator() {
        }

        /**
         * A new session id under the trace id, or under a new trace id when there is none; the span
         * id part (characters 36 to 52) names the session's root span.
         */
        public static String create(String traceId) {
            String trace = traceId != null ? traceId : TraceId.TraceIdGenerator.INSTANCE.create();
            return "00-" + trace + "-" + IdGenerator.generateHexValue() + "-01";
        }
    }
}
