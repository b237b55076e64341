/*
 * Callback interface whose single invoke method receives an int index.
 */
package auth.passcode;

public interface IntAction {

	void invoke(int index);

}
