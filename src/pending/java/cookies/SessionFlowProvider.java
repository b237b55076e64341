package cookies;

import feature.FeatureModule;

import lifecycle.LifecycleOwner;

/**
 * Feature module exposing session state and cookie observation as lifecycle owners.
 */
public interface SessionFlowProvider extends FeatureModule {
    LifecycleOwner getStateFlow();

    LifecycleOwner observeCookies(AdClickAction adClickAction);
}
