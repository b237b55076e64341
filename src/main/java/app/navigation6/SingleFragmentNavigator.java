package app.navigation6;

import androidx.fragment.app.FragmentManager;

import glass.platform.android.components.container.BottomSheetConfig;

import app.module3.PlatformApi;

/**
 * Opens one fragment through a bottom-sheet config.
 */
public interface SingleFragmentNavigator extends PlatformApi {
    /**
     * Shows a single fragment.
     * @param activityFragmentManager An instance of a given activity's [FragmentManager]
     * @param config A [BottomSheetConfig.SingleFragmentConfig] instance describing the fragment
     */
    void showSingleFragment(FragmentManager activityFragmentManager, BottomSheetConfig.SingleFragmentConfig config);
}
