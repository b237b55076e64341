package app.styledtext;

/**
 * Has no members, so it holds no constants or behaviour.
 */
public final class SpanConstants {
}
