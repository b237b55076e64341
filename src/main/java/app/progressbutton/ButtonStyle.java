package app.progressbutton;

/**
 * The look of a progress composite button's content ({@link ButtonContent#style}). The app names
 * no style: every ButtonContent carries null here and nothing reads it, so no constant is
 * listed.
 */
public enum ButtonStyle {
}
