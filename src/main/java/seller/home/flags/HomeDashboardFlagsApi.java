package seller.home.flags;

/**
 * The home dashboard's remote flags: which sections show and how long each part stays cached,
 * in seconds.
 */
public interface HomeDashboardFlagsApi {
    boolean isHomeDashboardHeaderEnabled();

    boolean isHomeDashboardKpiEnabled();

    boolean isHomeDashboardShortcutsEnabled();

    boolean isIsbmShortcutEnabled();

    boolean isTodayInGraphEnabled();

    /** The ISBM header follows the flag of the add-item (ISBM) shortcut. */
    default boolean isAddIsbmEnabled() {
        return isIsbmShortcutEnabled();
    }

    /** The graph keeps its default duration unless it is to include today. */
    default boolean useDefaultGraphDuration() {
        return !isTodayInGraphEnabled();
    }

    boolean isHomeDashboardAdsTitleEnabled();

    boolean isHomeDashboardAdCardsEnabled();

    boolean isHomeDashboardChartGraphEnabled();

    long getHomeLayoutCacheTimeout();

    long getHomeGraphCacheTimeout();

    long getHomeKpiCacheTimeout();
}
