/*
 * Controller contract binding the write-a-review banner view to a RewardModel.
 */
package review.writeareview;

import com.miroro.glass.tempo.shared.view.writeareview.view.WriteAReviewBannerView;

import viewcomponent.ViewController;

public interface WriteAReviewBanner extends ViewController<WriteAReviewBannerView, RewardModel> {
}
