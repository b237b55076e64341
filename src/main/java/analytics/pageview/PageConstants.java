/*
 * Class with no fields, methods or constructors declared.
 */
package analytics.pageview;

public final class PageConstants {
}
