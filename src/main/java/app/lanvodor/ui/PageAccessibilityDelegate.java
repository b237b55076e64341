/*
 * Gives each page of a looping carousel a spoken "page N of M" text, followed by a fixed
 * description, for screen readers. With more than one list entry, the first and last entries are
 * treated as wrap-around copies. The holder's adapter position is therefore mapped to a real page,
 * and the page count is the list size minus two.
 */
package app.lanvodor.ui;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.miroro.android.seller.R;
import kotlin.TuplesKt;

public final class PageAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final LanvoDorAdapter carousel;
    public final LanvoDorAdapter.ViewHolder pageIndexSource;
    
    public PageAccessibilityDelegate(LanvoDorAdapter carousel, LanvoDorAdapter.ViewHolder pageIndexSource) {
        this.carousel = carousel;
        this.pageIndexSource = pageIndexSource;
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        String accPageIndicatorText = "";
        int itemCount = this.carousel.getCurrentList().size();
        int pageIndexToShow = this.pageIndexSource.getBindingAdapterPosition();
        // Example with 5 entries, which is 3 pages: position 0 reads as page 3, position 4 as page
        // 1, and position 2 as page 2 of 3.
        int indexInCarousel = itemCount > 1 ? itemCount - 2 : itemCount;
        if (pageIndexToShow == 0) {
            indexInCarousel = indexInCarousel - 1;
        } else if (pageIndexToShow == indexInCarousel + 1) {
            indexInCarousel = 0;
        } else {
            indexInCarousel = pageIndexToShow - 1;
        }
        
        int pageIndexToRead = indexInCarousel + 1;
        if (itemCount > 1) {
            accPageIndicatorText = StringsHelper.getFormatted(R.string.page_accessibility_acc_page_indicator_text, TuplesKt.to("pageNo", pageIndexToRead), TuplesKt.to("pageCount", itemCount - 2));
        } else if (itemCount == 1) {
            accPageIndicatorText = StringsHelper.getFormatted(R.string.page_accessibility_acc_page_indicator_text, TuplesKt.to("pageNo", pageIndexToRead), TuplesKt.to("pageCount", itemCount));
        }

        info.setText(accPageIndicatorText + StringsHelper.getString(R.string.page_accessibility_description));
        // 16 is AccessibilityNodeInfo.ACTION_CLICK, so the page is announced as clickable.
        info.addAction(16);
    }
}
