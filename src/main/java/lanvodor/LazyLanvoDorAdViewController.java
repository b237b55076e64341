/*
 * Controller that waits for a bound pov before it touches LanvoDor stories. The constructor passes
 * the enabled flag, change callback and count from a LanvoDorStateImpl to LanvoDorController. bind
 * stores the pov and marks state as present, and both bind and onAttach then run refresh.
 */
package lanvodor;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;

import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

import hero.pov.LanvoDor;

import java.util.ArrayList;

import logging.LogTagged;
import logging.Logger2;

import kotlin.collections.CollectionsKt;

public final class LazyLanvoDorAdViewController extends LanvoDorController<LanvoDorStateImpl> implements LogTagged {

    public LanvoDor lanvoDor;
    /**
     * Stays false until bind runs, and refresh does nothing while it is false, so an attach before
     * any bind skips the story walk.
     */
    public boolean hasState;
    public final Logger2 logger = new Logger2("LazyLanvoDorAdViewController");

    public LazyLanvoDorAdViewController(LanvoDorStateImpl lanvoDorState) {
        super(lanvoDorState.enabled, lanvoDorState.onStateChanged, lanvoDorState.count);
    }

    @Override
    public final void onAttach(LanvoDorView view) {
        onResume();
        refresh();
    }

    public final void refresh() {
        if (this.hasState) {
            LanvoDor lanvoDor = this.lanvoDor;
            Iterable<LanvoDorViewState> stories = (Iterable) (lanvoDor == null ? null : lanvoDor).getStories();
            new ArrayList<>();
            for (LanvoDorViewState story : stories) {
                story.getClass();
            }
            LanvoDor currentPov = this.lanvoDor;
            Iterable<LanvoDorViewState> currentStories = (Iterable) (currentPov == null ? null : currentPov).getStories();
            // Presizes the list to the story count when the stories form a Collection, otherwise
            // to 10.
            ArrayList updatedStories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentStories, 10));
            int i = 0;
            for (Object story : currentStories) {
                int next = i + 1;
                // If the running index wraps negative past Integer.MAX_VALUE, the Kotlin helper
                // throws rather than carry on with a bad index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((LanvoDorViewState) story).getClass();
                updatedStories.add(null);
                i = next;
            }
        }
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final void bind(LanvoDor pov, int index, int count) {
        // The pov is stored and the flag set before refresh runs, so refresh sees this binding;
        // index and count are not kept.
        this.lanvoDor = pov;
        this.hasState = true;
        refresh();
    }
}
