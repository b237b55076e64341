/*
 * Declares a seller access handler that manages an access message and resource-level access per
 * NavigationSection. It implements the three AccessChecker checks by delegating each one to one of
 * its own queries.
 */
package seller.access;

import android.content.Context;

import access.AccessChecker;

import app.model.NavigationSection;

import com.miroro.glass.seller.access.api.model.MessageInfoConfig;
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess;

import java.util.List;

import kotlin.Unit;

public interface SellerAccessMessageHandler extends AccessChecker {

    public boolean isAccessMessageShown();

    public void setAccessMessageShown(boolean isShown);

    public void showMessageInfo(Context context, MessageInfoConfig messageInfoConfig);

    public boolean isResourceRestricted(NavigationSection section);

    public void dismissAccessMessage();

    public boolean hasResourceAccess(NavigationSection section);

    public void setResourceLevelAccess(List<ResourceLevelAccess> resourceLevelAccessList);

    public boolean canAccessResource(NavigationSection section);

    public boolean isAccessRestricted();

    public boolean isAccessBlocked();

    public Unit showAccessMessage();

    // Read, write and manage access are the section's READ, UPDATE and CREATE permissions.
    @Override
    default boolean canRead(NavigationSection section) {
        // Read access is whatever canAccessResource reports for the section.
        return canAccessResource(section);
    }

    @Override
    default boolean canWrite(NavigationSection section) {
        // Write access is whatever hasResourceAccess reports for the section.
        return hasResourceAccess(section);
    }

    @Override
    default boolean canManage(NavigationSection section) {
        // Manage access returns isResourceRestricted for the section unchanged.
        return isResourceRestricted(section);
    }
}
