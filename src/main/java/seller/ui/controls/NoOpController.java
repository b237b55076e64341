/*
 * OptionsController that always reports itself disabled and ignores every call; instance is a
 * single shared ready-made object.
 */
package seller.ui.controls;

public final class NoOpController implements OptionsController {
    public static final NoOpController instance = new NoOpController();

    @Override // seller.ui.controls.OptionsController
    public final boolean isEnabled() {
        return false;
    }

    @Override // seller.ui.controls.OptionsController
    public final void setEnabled(boolean enabled) {
    }

    @Override // seller.ui.controls.OptionsController
    public final void setOptions(ButtonOptions buttonOptions) {
    }
}
