package ui.listeners;

import animation.AnimationStarter;

import living.design.themed.Spinner;

public final class SpinnerPostStarter extends AnimationStarter {
    public final Spinner spinner;

    public SpinnerPostStarter(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override // animation.AnimationStarter
    public final void postStart() {
        Spinner spinner = this.spinner;
        spinner.post(new SpinnerFocusStarter(spinner));
    }
}
