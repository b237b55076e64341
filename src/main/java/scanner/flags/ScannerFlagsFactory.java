/*
 * Mask 14462 sets none of ScannerFlagsImpl's five default bits, so all five true defaults hold.
 */
package scanner.flags;

public final class ScannerFlagsFactory {
    public ScannerFlagsImpl createScannerFlags() {
        return new ScannerFlagsImpl(true, true, true, true, true, 14462);
    }

    public EmptyScannerFlags createEmptyScannerFlags() {
        return new EmptyScannerFlags();
    }
}
