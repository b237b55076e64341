/*
 * Supplies the scanner screen's options menu and reacts to its items. Creating the menu inflates
 * it and sets the find item's visibility, icon and title from the scanner fragment's detecting and
 * running states. Selecting an item logs a page tracker event for that action, then goes back,
 * posts the help page config to the view model, or toggles the torch. The torch toggle ends by
 * invalidating the options menu, which rebuilds it through onCreateMenu so the icon and title
 * follow the new state.
 */
package app.scanner.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.miroro.glass.elritia.views.ElriTiaFragment;
import com.miroro.glass.elritia.views.ElriTiaViewModel;

import glass.platform.scanner.api.view.BaseScannerFragment;

import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;
import androidx.core.view.MenuProvider;

public final class ScannerMenuHandler implements MenuProvider {
    public final ElriTiaFragment fragment;

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.scanner_menu_menu, menu);
        MenuItem findItem = menu.findItem(R.id.find_item);
        ElriTiaFragment elriTiaFragment = this.fragment;
        ElriTiaViewModel viewModel = elriTiaFragment.getViewModel();
        BaseScannerFragment scannerFragment = elriTiaFragment.getScannerFragment();
        viewModel.config.getClass();
        // Hidden when there is no scanner fragment yet or when it is not detecting.
        findItem.setVisible(scannerFragment != null && scannerFragment.isDetecting());
        // Icon and title are both picked from isScannerRunning, so they always agree with each
        // other.
        findItem.setIcon(elriTiaFragment.isScannerRunning() ? elriTiaFragment.primaryThemeAttr.getValue() : elriTiaFragment.secondaryThemeAttr.getValue());
        findItem.setTitle(StringsHelper.getString(elriTiaFragment.isScannerRunning() ? R.string.scanner_menu_title_2 : R.string.scanner_menu_title));
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Stays false only for ids this handler does not recognise, leaving them to other
        // handlers. Each recognised id reaches the final return of true.
        boolean handled = false;
        ElriTiaFragment elriTiaFragment = this.fragment;
        if (itemId != 16908332) {
            if (itemId != 2131363080) {
                if (itemId != R.id.find_item) {
                    return handled;
                } else {
                    ElriTiaFragment.Companion companion = ElriTiaFragment.Companion;
                    ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(elriTiaFragment, "flashOnOff", new ScannerActionLambda(elriTiaFragment, 0));
                    BaseScannerFragment scannerFragment = elriTiaFragment.getScannerFragment();
                    if (scannerFragment != null) {
                        // The torch is set to the opposite of isScannerRunning. With no scanner
                        // fragment the torch is left alone, but the menu is still refreshed.
                        scannerFragment.setTorchEnabled(!elriTiaFragment.isScannerRunning());
                    }
                    elriTiaFragment.requireActivity().invalidateOptionsMenu();
                }
            } else {
                ElriTiaFragment.Companion companion2 = ElriTiaFragment.Companion;
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(elriTiaFragment, "help", new AnalyticsEventLambda(elriTiaFragment, 0));
                ElriTiaViewModel viewModel = elriTiaFragment.getViewModel();
                // Observers of helpPageConfigData receive this config later on the main thread.
                viewModel.helpPageConfigData.postValue(viewModel.config.getHelpPageConfig());
            }
        } else {
            ElriTiaFragment.Companion companion3 = ElriTiaFragment.Companion;
            ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(elriTiaFragment, "back", new AnalyticsEventLambda(elriTiaFragment, 0));
            elriTiaFragment.requireActivity().onBackPressed();
        }
        return true;
    }

    public ScannerMenuHandler(ElriTiaFragment fragment) {
        this.fragment = fragment;
    }
}
