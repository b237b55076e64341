/*
 * Lets a caller enable or disable a control and apply ButtonOptions to it.
 */
package seller.ui.controls;

public interface OptionsController {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setOptions(ButtonOptions buttonOptions);
}
