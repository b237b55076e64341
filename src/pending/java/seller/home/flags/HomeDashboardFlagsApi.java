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

    boolean isHomeDashboardAdsTitleEnabled();

    boolean isHomeDashboardAdCardsEnabled();

    boolean isHomeDashboardChartGraphEnabled();

    long getHomeLayoutCacheTimeout();

    long getHomeGraphCacheTimeout();

    long getHomeKpiCacheTimeout();
}
