/*
 * Single-method callback that receives one String value.
 */
package seller.ui.controls;

public interface StringCallback {
    void onValue(String str);
}
