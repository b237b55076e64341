package ui.paging;

import android.view.View;

import glass.platform.tempo.components.widget.paging.view.PagingFooterView;

public final class PagingFooterClickListener implements View.OnClickListener {
    public final PagingFooterView footerView;

    public PagingFooterClickListener(PagingFooterView footerView2) {
        this.footerView = footerView2;
    }

    @Override
    public void onClick(View v) {
        // Sends the retry button's current label to the footer's retry callback.
        this.footerView.getOnRetryClick().invoke(this.footerView.getBinding().button.getText().toString());
    }
}
