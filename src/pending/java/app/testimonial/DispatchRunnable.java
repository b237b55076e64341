/*
 * Runnable that, depending on kind, either starts G_2's n or refreshes every testimonial row with
 * a line-count payload.
 */
package app.testimonial;

import com.google.android.exoplayer2.ui.G_2;
import com.miroro.glass.tempo.shared.component.walmartplustestimonial1.ui.view.WalmartPlusTestimonial1View;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    
    public DispatchRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
    
    @Override
    public final void run() {
        // kind 0 targets a WalmartPlusTestimonial1View, any other kind a G_2
        switch (this.kind) {
            default:
                ((G_2) this.target).n.start();
                return;
            case 0: {
                TestimonialAdapter adapter = ((WalmartPlusTestimonial1View) this.target).adapter;
                int count = adapter.getItemCount();
                // Bound rows receive the string in onBindViewHolder's payload list. For example,
                // with 5 items positions 0 to 4 are notified, and with 0 items none are.
                adapter.notifyItemRangeChanged(0, count, "TESTIMONIAL_TEXT_LINECOUNT_CHANGED");
                return;
            }
        }
    }
}
