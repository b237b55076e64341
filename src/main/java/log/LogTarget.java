/*
 * Marker interface for log records, declaring no methods.
 */
package log;

public interface LogTarget {


}
