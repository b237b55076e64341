/*
 * A final class that implements CalloutDao and has no fields or methods of its own.
 */
package app.callout;

public final class CalloutDaoImpl implements CalloutDao {
}
