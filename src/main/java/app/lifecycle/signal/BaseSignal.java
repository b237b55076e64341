/*
 * Abstract Signal subtype that adds no members of its own.
 */
package app.lifecycle.signal;

public abstract class BaseSignal extends Signal {
}
