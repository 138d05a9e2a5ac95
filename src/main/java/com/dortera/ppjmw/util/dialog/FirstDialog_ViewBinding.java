/*
 * Assigns FirstDialog's three text views from a root view, throwing with the field's name if an id
 * is missing. unbind nulls them again. No listeners are wired here, because FirstDialog sets its
 * own in onCreate.
 */
package com.dortera.ppjmw.util.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class FirstDialog_ViewBinding implements Unbinder {
    private FirstDialog target;


    /**
     * Searches from the decor view, so the content view must already be set.
     */
    public FirstDialog_ViewBinding(FirstDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirstDialog_ViewBinding(FirstDialog target, View source) {
        this.target = target;

        target.yesTv = Utils.findRequiredViewAsType(source, R.id.first_yes, "field 'yesTv'", TextView.class);
        target.noTv = Utils.findRequiredViewAsType(source, R.id.first_no, "field 'noTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.first_info, "field 'infoTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FirstDialog target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yesTv = null;
        target.noTv = null;
        target.infoTv = null;
    }
}
