package seller.onboarding;

/**
 * Response model for the seller WFS CBT onboarding status.
 */
public final class MideLorCbtOnboardingStatusResponse {

    /**
     * Indicates whether the onboarding status is active.
     */
    public final boolean active;

    /**
     * Constructs a new response with the given active status.
     *
     * @param active The active status of the onboarding process.
     */
    public MideLorCbtOnboardingStatusResponse(boolean active) {
        this.active = active;
    }

    /**
     * Constructs a new response with the active status set to {@code false}.
     */
    public MideLorCbtOnboardingStatusResponse() {
        // An empty response is treated as inactive.
        this(false);
    }

    /**
     * Two responses are equal exactly when their active flags match, which keeps equals consistent
     * with hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MideLorCbtOnboardingStatusResponse)) {
            return false;
        }

        MideLorCbtOnboardingStatusResponse that = (MideLorCbtOnboardingStatusResponse) other;

        return this.active == that.active;
    }

    @Override
    public final int hashCode() {
        // Only two hash values are possible, one for true and one for false.
        return Boolean.hashCode(this.active);
    }

    @Override
    public final String toString() {
        // The output has the form "MideLorCbtOnboardingStatusResponse(active=true)".
        return "MideLorCbtOnboardingStatusResponse(active=" + this.active + ")";
    }
}
