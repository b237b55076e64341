package app.banner;

/**
 * What a tap on the subscription savings banner opens, registered with ApiRegistry by the module
 * that owns the subscription screens.
 */
public interface BannerAction {
    void perform();
}
