/*
 * Stateless abstract base class; the int constructor argument is ignored.
 */
package app.primitives;

public abstract class IntsBase {
    public IntsBase() {
    }

    public IntsBase(int i) {
    }
}
