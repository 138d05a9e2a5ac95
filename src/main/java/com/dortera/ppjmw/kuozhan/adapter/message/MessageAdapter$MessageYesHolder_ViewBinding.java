/*
 * Wires up a MessageAdapter message row. The constructor finds the picture, name, time, content
 * and icon views and the rl_head container by id, stores them in the MessageYesHolder, and sends
 * debounced clicks on rl_head to the holder's onViewClicked. unbind clears all six fields and then
 * removes the listener through the separately kept rlHeadView reference. Bindings can be cleared
 * only once; a second unbind throws IllegalStateException.
 */
package com.dortera.ppjmw.kuozhan.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class MessageAdapter$MessageYesHolder_ViewBinding implements Unbinder {
    private MessageAdapter.MessageYesHolder target;

    private View rlHeadView;

    public MessageAdapter$MessageYesHolder_ViewBinding(final MessageAdapter.MessageYesHolder target, View source) {
        this.target = target;

        View view;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // iv_message_content must be a TextView in holder_message_yes, or findRequiredViewAsType
        // throws.
        target.ivMessageContent = Utils.findRequiredViewAsType(source, R.id.iv_message_content, "field 'ivMessageContent'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        // One lookup feeds both the rlHead field and the click listener; the quoted description is
        // what the exception names if rl_head is missing.
        view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
        target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        rlHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageAdapter.MessageYesHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvName = null;
        target.tvTime = null;
        target.ivMessageContent = null;
        target.ivMessage = null;
        target.rlHead = null;

        // Removing the listener stops the row view from holding the anonymous listener, which
        // still captures the holder.
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
    }
}
