/*
 * Finds the content, date and picture views of a right-hand message row by id and stores them in
 * the AllNewsRightHolder's fields; unbind nulls them again. Nothing but references is cleared, and
 * a second unbind throws because target is already null.
 */
package com.dortera.ppjmw.kuozhan.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class AllNewsAdapter$AllNewsRightHolder_ViewBinding implements Unbinder {
    private AllNewsAdapter.AllNewsRightHolder target;

    public AllNewsAdapter$AllNewsRightHolder_ViewBinding(AllNewsAdapter.AllNewsRightHolder target, View source) {
        this.target = target;

        target.tvRContent = Utils.findRequiredViewAsType(source, R.id.tv_r_content, "field 'tvRContent'", TextView.class);
        // This right-hand row also looks up the tv_l_date id, so holder_message_right must declare
        // a TextView with that id, or the lookup throws.
        target.tvLDate = Utils.findRequiredViewAsType(source, R.id.tv_l_date, "field 'tvLDate'", TextView.class);
        target.ivRPic = Utils.findRequiredViewAsType(source, R.id.iv_r_pic, "field 'ivRPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        AllNewsAdapter.AllNewsRightHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRContent = null;
        target.tvLDate = null;
        target.ivRPic = null;
    }
}
