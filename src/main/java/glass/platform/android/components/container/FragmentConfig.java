/*
 * Mutable settings for a hosted fragment: dismiss and full-height flags, a factory producing the
 * fragment, and a toolbar overlay provider.
 */
package glass.platform.android.components.container;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import toolbar.ToolbarOverlayProvider;

public final class FragmentConfig {
    public boolean isDismissable;
    public boolean isFullHeight;
    public Function0<? extends Fragment> fragmentFactory;
    public ToolbarOverlayProvider config;

    public FragmentConfig() {
    }

    /**
     * The int argument is ignored, and the fields keep their defaults of false and null.
     */
    public FragmentConfig(int i) {
    }
}
