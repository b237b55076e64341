/*
 * Adapts a list of BannerInfo items to RecyclerView rows, each shown as a banner card.
 * onCreateViewHolder inflates the card layout, checks that four required child views exist, and
 * wraps the result in a SubtitleViewHolder. That holder gets the onChange value current at that
 * moment. Binding makes the card visible, clears its message and hides its call-to-action button.
 */
package app.ui.callbacks2;

import com.miroro.android.seller.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import renririx.BannerInfo;
import binding.ApprovalCardBinding;
import views.ViewFinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import living.design.widget.Button;
import living.design.widget.Card;

public final class SubtitleAdapter extends ListAdapter {
    /**
     * Copied into each holder when it is created, so assigning a new value later does not reach
     * holders that already exist.
     */
    public Function2<? super String, ? super String, Unit> onChange;


    public SubtitleAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only SubtitleViewHolder instances.
        SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) holder;
        // getItem's result is cast to BannerInfo, so the submitted list must hold BannerInfo items
        // or binding throws ClassCastException.
        BannerInfo bannerInfo = (BannerInfo) getItem(position);
        ApprovalCardBinding binding = subtitleViewHolder.binding;
        binding.card.setVisibility(View.VISIBLE);
        // Setting null clears any message text left on a recycled card from an earlier bind.
        binding.approvalMessage.setText(null);
        binding.approvalCta.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_banner_dismiss_button, viewGroup, false);
        // missingId always names the lookup in progress, so the exception below reports the first
        // child not found; e.g. with approval_cta present but approval_message absent, it names
        // approval_message.
        int missingId = R.id.approval_cta;
        Button button = (Button) ViewFinder.findChildViewById(R.id.approval_cta, view);
        if (button != null) {
            missingId = R.id.approval_message;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.approval_message, view);
            if (textView != null) {
                // The inflated root itself is cast to Card, so the layout's root element must be a
                // Card.
                Card card = (Card) view;
                missingId = R.id.hc_right_icon;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.hc_right_icon, view);
                if (imageView != null) {
                    missingId = R.id.left_icon;
                    // left_icon is only checked for presence; neither it nor hc_right_icon is
                    // passed into the binding.
                    if (((ImageView) ViewFinder.findChildViewById(R.id.left_icon, view)) != null) {
                        // The same Card is passed as both the first and the fourth argument.
                        ApprovalCardBinding binding = new ApprovalCardBinding(card, button, textView, card);
                        Function2<? super String, ? super String, Unit> onChange = this.onChange;
                        return new SubtitleViewHolder(binding, onChange);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
