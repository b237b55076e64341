package app.seller.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Read-only view of a loading state; the shown code does not define how the flags combine.
 */
public interface FlagProvider {

    boolean isReady();

    boolean isLoading();

    boolean hasError();

    Object getData();

    /**
     * Starts the step that the flags follow (the PIN screens: encrypting the new PIN behind a
     * biometric prompt). Exactly one of the callbacks runs once the step ends. Returns false when
     * the step could not start now; the caller then checks the flags again when it resumes.
     */
    boolean startEncryption(String pin, Function0<Unit> onSuccess, Function0<Unit> onCancel);

    /** The PIN-auth form of [startEncryption]: prompts for the biometric that keeps [pin]. */
    default boolean checkPromptOnPinAuth(String pin, Function0<Unit> onSuccess, Function0<Unit> onCancel) {
        return startEncryption(pin, onSuccess, onCancel);
    }

    /** Whether what the step makes is in place (the PIN screens: the PIN is kept encrypted behind a biometric). */
    boolean isAuthenticated();

    /** Drops what the flags were read from, so that they are worked out anew. */
    void refresh();
}
