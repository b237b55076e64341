package cookies;

import app.module3.PlatformApi;

import lifecycle.LifecycleOwner;

/**
 * Feature module exposing session state and cookie observation as lifecycle owners.
 */
public interface SessionFlowProvider extends PlatformApi {
    LifecycleOwner getStateFlow();

    LifecycleOwner observeCookies(AdClickAction adClickAction);
}
