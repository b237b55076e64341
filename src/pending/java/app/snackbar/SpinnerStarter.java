package app.snackbar;

import living.design.widget.Spinner;

/**
 * Posts the restart to the spinner's own queue instead of running it inline.
 */
public final class SpinnerStarter extends V0.c_2 {
    public final Spinner spinner;

    public SpinnerStarter(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void a() {
        Spinner spinner = this.spinner;
        spinner.post(new AnimationStarter(spinner));
    }
}
