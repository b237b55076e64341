/*
 * View controller for a ThumbsUpDownView over VoteData, adding thumbs-up and thumbs-down actions.
 */
package vote;

import com.miroro.glass.ui.shared.vote.ThumbsUpDownView;

import viewcomponent.ViewController;

public interface ThumbsUpDownViewController extends ViewController<ThumbsUpDownView, VoteData> {
    void thumbsDown();

    void thumbsUp();
}
