/*
 * Seller view state with only a text, which is null when built without arguments.
 */
package app.progress;

public final class TextState extends SellerViewState {
    public final String text;

    public TextState() {
        this(null);
    }

    public TextState(String str) {
        this.text = str;
    }
}
