/*
 * Binds the three views of a HomeThreeItemHolder row by id in the constructor, and routes
 * debounced clicks on the ll_head layout to the holder's onViewClicked. unbind reverses this: it
 * nulls the holder's view fields and removes the click listener. Bindings can be cleared only
 * once, because a second unbind finds target null and throws.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class HomeThreeAdapter$HomeThreeItemHolder_ViewBinding implements Unbinder {
    private HomeThreeAdapter.HomeThreeItemHolder target;

    /**
     * Kept apart from target.llHead so that unbind can still remove the listener after the
     * holder's fields have been nulled.
     */
    private View llHeadView;

    public HomeThreeAdapter$HomeThreeItemHolder_ViewBinding(final HomeThreeAdapter.HomeThreeItemHolder target, View source) {
        this.target = target;

        View view;
        target.tvBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // findRequiredView throws if ll_head is missing from the inflated layout, so
        // item_home_three must keep all three ids; this one lookup feeds both the llHead field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
        target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        llHeadView = view;
        // The debouncing listener ignores repeat clicks until the main thread has run its pending
        // work, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeThreeAdapter.HomeThreeItemHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail fast instead of nulling
        // the fields twice.
        this.target = null;

        target.tvBottomContent = null;
        target.ivIcon = null;
        target.llHead = null;

        llHeadView.setOnClickListener(null);
        llHeadView = null;
    }
}
