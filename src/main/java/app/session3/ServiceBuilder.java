package app.session3;

/**
 * The session store that a SessionHolder creates once and that FeatureFlagsService hands out; the
 * app-update screens read it before they show the update image.
 */
public final class ServiceBuilder {
}
