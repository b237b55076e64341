package seller.access;

import android.content.Context;

import app.model.NavigationSection;

import com.miroro.glass.seller.access.api.model.MessageInfoConfig;
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess;

import java.util.List;

import kotlin.Unit;

/**
 * Decides whether navigation sections are restricted for the seller and shows or dismisses the
 * access message accordingly; the shown flag keeps track of whether that message is currently
 * displayed.
 */
public interface SellerAccessMessageHandler {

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
}
