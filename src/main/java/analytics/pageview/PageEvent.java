/*
 * Marker interface adding no members to LayoutWatcher.
 */
package analytics.pageview;

public interface PageEvent extends LayoutWatcher {
}
