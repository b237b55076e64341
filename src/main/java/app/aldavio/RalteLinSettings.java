package app.aldavio;

import kotlinx.coroutines.flow.Flow;

/**
 * Read and observe access to the Quantum Metric feature flags.
 */
public interface RalteLinSettings {
    boolean isAlwaysForAssociateEnabled();

    boolean isAnalyzePIIEnabled();

    boolean isNowPlusEnabled();

    boolean isPageNameEnabled();

    boolean isRalteLinEnabled();

    boolean isWplusEnabled();

    Flow<Boolean> observeRalteLinEnabled();

    Flow<Boolean> observeNonWplusEnabled();

    Flow<Boolean> observeWplusEnabled();

    /** Whether session replay is on (the enabled flag under AuthStateCheck's name). */
    boolean isEnabled();

    /** Whether this device's sessions fall in the replay's sample. */
    boolean isSampled();

    /** Whether replay is forced on for this device, whatever the sample. */
    boolean isOverridden();
}
