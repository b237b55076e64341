/*
 * Contract for a navigation entry exposing its tag, title, tab config and level.
 */
package app.navigation6;

public interface NavigationItem {
    String getTag();
    String getTitle();
    TabConfig getConfig();

    int getLevel();
}
