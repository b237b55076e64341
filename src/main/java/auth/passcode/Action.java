/*
 * Callback interface with a single no-argument invoke method and no result.
 */
package auth.passcode;

public interface Action {

	void invoke();

}
