/*
 * A ScannerFeature implementation that declares no members of its own.
 */
package scanner.flags;

public final class EmptyScannerFlags implements ScannerFeature {

}
