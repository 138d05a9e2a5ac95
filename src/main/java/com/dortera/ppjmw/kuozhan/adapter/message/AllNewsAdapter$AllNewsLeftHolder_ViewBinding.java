/*
 * Finds the picture, content and date views of a left-hand message row by id and stores them in
 * the AllNewsLeftHolder's fields; unbind nulls those fields again. No listeners are attached, so
 * unbinding only clears references, and a second unbind throws because target is already null.
 */
package com.dortera.ppjmw.kuozhan.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class AllNewsAdapter$AllNewsLeftHolder_ViewBinding implements Unbinder {
    private AllNewsAdapter.AllNewsLeftHolder target;

    public AllNewsAdapter$AllNewsLeftHolder_ViewBinding(AllNewsAdapter.AllNewsLeftHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so
        // holder_message_left must provide all three views.
        target.ivLPic = Utils.findRequiredViewAsType(source, R.id.iv_l_pic, "field 'ivLPic'", ImageView.class);
        target.tvLContent = Utils.findRequiredViewAsType(source, R.id.tv_l_content, "field 'tvLContent'", TextView.class);
        target.tvLDate = Utils.findRequiredViewAsType(source, R.id.tv_l_date, "field 'tvLDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AllNewsAdapter.AllNewsLeftHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLPic = null;
        target.tvLContent = null;
        target.tvLDate = null;
    }
}
