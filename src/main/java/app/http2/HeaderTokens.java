package app.http2;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Characters that separate tokens in a header field value (RFC 7230 delimiters and whitespace); a
 * parameter value holding any of them must be quoted.
 */
public final class HeaderTokens {
    public static final Set<Character> TOKEN_SEPARATORS = SetsKt.setOf('(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r');
}
