package scanner.flags;

/**
 * The scanner's feature flags as a registered service; EmptyScannerFlags is the variant with none
 * set.
 */
public interface ScannerFeature {
}
