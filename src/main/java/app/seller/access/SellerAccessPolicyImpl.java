/*
 * Answers seller permission checks and manages access state by delegating to services looked up
 * through ApiRegistry. SellerAccessStore holds the loaded access data and status,
 * SellerAccessConfig supplies feature switches, and SellerSessionStore supplies the primary
 * marketplace. The three section checks share one lookup: the section's FeatureLevelAccess, then
 * the operation list for the marketplace's CountryCode, then a test for one CrudOperation value
 * (CREATE, UPDATE or READ). Data is stored through setResourceLevelAccess, which maps the raw list
 * with SellerAccessMapper. Until then, the CREATE and UPDATE checks return false and the READ
 * check returns true.
 */
package app.seller.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miroro.glass.seller.access.api.model.MessageInfoConfig;
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess;
import com.miroro.glass.seller.access.info.SellerBlockingInfoActivity;
import com.miroro.glass.seller.access.model.FeatureLevelAccess;
import com.miroro.glass.seller.access.model.SellerAccessData;

import java.util.List;

import kotlin.Unit;

import seller.access.SellerAccessMessageHandler;
import seller.access.SellerAccessStore;
import seller.config.SellerAccessConfig;
import seller.access2.SellerAccessMapper;
import accessmodel.CountryCode;
import app.model.CrudOperation;
import app.model.NavigationSection;
import app.module3.ApiRegistry;
import app.seller.auth.SellerSessionStore;

public final class SellerAccessPolicyImpl implements SellerAccessMessageHandler {
    /**
     * Returns true only when the current marketplace's operation list contains CREATE's value. A
     * missing data set, section entry or marketplace list each yield false.
     */
    @Override
    public boolean isResourceRestricted(NavigationSection navigationSection) {
        SellerAccessData data = ApiRegistry.requireApi(SellerAccessStore.class).getAccessData();
        Boolean allowed = null;
        FeatureLevelAccess access;
        if (data != null) {
            access = data.getFeature().get(navigationSection);
        } else {
            access = null;
        }
        if (access != null) {
            CountryCode countryCode = CountryCode.valueOf(ApiRegistry.getPlatformApi(SellerSessionStore.class).getSessionInfo().getPrimaryMarketplace());
            List<String> operations = access.getFeatureLevelAccess().get(countryCode);
            if (operations != null) {
                allowed = operations.contains(CrudOperation.CREATE.getValue());
            }
            // allowed stays null when the marketplace has no list, which falls through to false
            // instead of unboxing null.
            if (allowed != null) {
                return allowed;
            }
        }
        return false;
    }

    /**
     * Same lookup, but tests UPDATE. Example: if a section's list for the marketplace holds only
     * READ's value, this returns false and canAccessResource returns true.
     */
    @Override
    public boolean hasResourceAccess(NavigationSection navigationSection) {
        SellerAccessData data = ApiRegistry.requireApi(SellerAccessStore.class).getAccessData();
        Boolean allowed = null;
        FeatureLevelAccess access;
        if (data != null) {
            access = data.getFeature().get(navigationSection);
        } else {
            access = null;
        }
        if (access != null) {
            CountryCode countryCode = CountryCode.valueOf(ApiRegistry.getPlatformApi(SellerSessionStore.class).getSessionInfo().getPrimaryMarketplace());
            List<String> operations = access.getFeatureLevelAccess().get(countryCode);
            if (operations != null) {
                allowed = operations.contains(CrudOperation.UPDATE.getValue());
            }
            if (allowed != null) {
                return allowed;
            }
        }
        return false;
    }

    // Without loaded access data every section is readable
    @Override
    public boolean canAccessResource(NavigationSection navigationSection) {
        // Once data is loaded, a section with no entry or no list for the marketplace counts as
        // unreadable, unlike the unloaded case.
        if (ApiRegistry.requireApi(SellerAccessStore.class).getAccessData() != null) {
            SellerAccessData data = ApiRegistry.requireApi(SellerAccessStore.class).getAccessData();
            Boolean allowed = null;
            FeatureLevelAccess access;
            if (data != null) {
                access = data.getFeature().get(navigationSection);
            } else {
                access = null;
            }
            if (access != null) {
                CountryCode countryCode = CountryCode.valueOf(ApiRegistry.getPlatformApi(SellerSessionStore.class).getSessionInfo().getPrimaryMarketplace());
                List<String> operations = access.getFeatureLevelAccess().get(countryCode);
                if (operations != null) {
                    allowed = operations.contains(CrudOperation.READ.getValue());
                }
                if (allowed != null) {
                    return allowed;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void setResourceLevelAccess(List<ResourceLevelAccess> resourceLevelAccess) {
        // Replaces the stored data with the mapped list. Each section check fetches the data again
        // on every call, so later checks see the new data at once.
        ApiRegistry.requireApi(SellerAccessStore.class).setAccessData(SellerAccessMapper.INSTANCE.toSellerAccessData(resourceLevelAccess));
    }

    @Override
    public boolean isAccessBlocked() {
        // Returns the store's hasAccess result directly.
        return ApiRegistry.requireApi(SellerAccessStore.class).hasAccess();
    }

    @Override
    public boolean isAccessMessageShown() {
        // Taken from the config's maintenance-page switch, not from store state.
        return ApiRegistry.requireApi(SellerAccessConfig.class).isMaintenancePageEnabled();
    }

    @Override
    public void setAccessMessageShown(boolean force) {
        // Unless forced, the status is left untouched while access is loading. With force true it
        // is set to 0 regardless.
        if (force || !ApiRegistry.requireApi(SellerAccessStore.class).isAccessLoading()) {
            ApiRegistry.requireApi(SellerAccessStore.class).setAccessStatus(0);
        }
    }

    @Override
    public void showMessageInfo(Context context, MessageInfoConfig messageInfoConfig) {
        // The config travels to SellerBlockingInfoActivity as an Intent extra under the key
        // MessageInfoConfig.
        Intent putExtra = new Intent(context, SellerBlockingInfoActivity.class).putExtra("MessageInfoConfig", messageInfoConfig);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started
        // from a context that is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            putExtra.addFlags(268435456);
        }
        context.startActivity(putExtra);
    }

    @Override
    public void dismissAccessMessage() {
        ApiRegistry.requireApi(SellerAccessStore.class).refreshAccess();
    }

    @Override
    public Unit showAccessMessage() {
        // Clears the store's access and returns Unit so that Kotlin callers see a Unit-returning
        // function.
        ApiRegistry.requireApi(SellerAccessStore.class).clearAccess();
        return Unit.INSTANCE;
    }

    @Override
    public boolean isAccessRestricted() {
        // Read from the config's active-admin-only switch.
        return ApiRegistry.requireApi(SellerAccessConfig.class).isActiveAdminOnlyEnabled();
    }
}
