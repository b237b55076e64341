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
}
