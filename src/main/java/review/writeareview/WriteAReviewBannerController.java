/*
 * Controller for the write-a-review banner. Each render gives the attached view a fresh, empty
 * WriteAReviewViewState, and nothing happens when viewRef holds no view. The model comes from a
 * TileFactoryLambda invoked with this controller and 0 during field initialization, after the base
 * constructor has run. getTAG returns the same tag string that is passed to the base class.
 */
package review.writeareview;

import com.miroro.glass.tempo.shared.view.writeareview.view.WriteAReviewBannerView;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

public final class WriteAReviewBannerController<M extends RewardModel> extends BaseController<WriteAReviewBannerView, RewardModel> implements WriteAReviewBanner, LogTagged {
    public final Logger2 logger = new Logger2("DefaultWriteAReviewBannerViewController");
    public final M model = (M) new TileFactoryLambda((WriteAReviewBannerController<RewardModel>) (WriteAReviewBannerController) this).invoke(0);

    public WriteAReviewBannerController() {
        super("DefaultWriteAReviewBannerViewController");
    }

    @Override
    public final void render() {
        WriteAReviewBannerView component = viewRef.get();
        if (component != null) {
            component.setViewState(new WriteAReviewViewState());
        }
    }

    @Override
    public final String getTAG() {
        return logger.tag;
    }
}
