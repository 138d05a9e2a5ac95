/*
 * Binds the consultation dialog's views by id from a root view into its package-visible fields.
 * Five clickable views are routed to ConsultationDialog.onViewClicked through
 * DebouncingOnClickListener wrappers. Each required lookup throws, naming the field or method, if
 * its id is missing from the layout. ButterKnife.bind in ConsultationDialog.onCreate is what
 * reaches this class. unbind nulls every field and detaches every listener, and it can succeed
 * only once.
 */
package com.dortera.ppjmw.util.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class ConsultationDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the flag for bindings already cleared.
     */
    private ConsultationDialog target;

    /**
     * Kept only so unbind can remove their listeners. tv_logincommit and dialog_userx have no
     * field in the dialog, so these are their only references here.
     */
    private View tvCommitView;
    private View ivDeleteView;
    private View verificationView;
    private View tvLogincommitView;
    private View dialogUserxView;

    /**
     * Searches from the decor view, so the dialog's content view must already be set, as onCreate
     * does before binding.
     */
    public ConsultationDialog_ViewBinding(ConsultationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationDialog_ViewBinding(final ConsultationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, so a wrong widget type in the layout fails
        // here rather than at first use.
        target.tvConsultation = Utils.findRequiredViewAsType(source, R.id.tv_consultation, "field 'tvConsultation'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhoto = Utils.findRequiredViewAsType(source, R.id.et_photo, "field 'etPhoto'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // tv_commit is both a field and a click target. Its view is kept in tvCommitView so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing wrapper ignores further clicks on any debounced view until the main
        // thread has handled the current one. This keeps a double tap from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.rl_delete, "field 'ivDelete'", RelativeLayout.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.dlg_namelayout, "field 'nameLayout'", LinearLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.dlg_phonelayout, "field 'phoneLayout'", LinearLayout.class);
        target.textLayout = Utils.findRequiredViewAsType(source, R.id.dlg_textlayout, "field 'textLayout'", LinearLayout.class);
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.dlg_codelayout, "field 'codeLayout'", LinearLayout.class);
        target.commitLayout = Utils.findRequiredViewAsType(source, R.id.dlg_commitlayout, "field 'commitLayout'", LinearLayout.class);
        target.goLayout = Utils.findRequiredViewAsType(source, R.id.dlg_golayout, "field 'goLayout'", LinearLayout.class);
        target.dialogCheckbox = Utils.findRequiredViewAsType(source, R.id.dialog_checkbox, "field 'dialogCheckbox'", CheckBox.class);
        target.edpad = Utils.findRequiredViewAsType(source, R.id.dig_edpad, "field 'edpad'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dlg_verification, "field 'verification' and method 'onViewClicked'");
        target.verification = Utils.castView(view, R.id.dlg_verification, "field 'verification'", TextView.class);
        verificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No field exists for tv_logincommit; only its click is wired.
        view = Utils.findRequiredView(source, R.id.tv_logincommit, "method 'onViewClicked'");
        tvLogincommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dialog_userx is likewise click-only.
        view = Utils.findRequiredView(source, R.id.dialog_userx, "method 'onViewClicked'");
        dialogUserxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationDialog target = this.target;
        // target is cleared before anything else, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConsultation = null;
        target.etName = null;
        target.etPhoto = null;
        target.etContent = null;
        target.tvCommit = null;
        target.tvTips = null;
        target.ivDelete = null;
        target.nameLayout = null;
        target.phoneLayout = null;
        target.textLayout = null;
        target.codeLayout = null;
        target.commitLayout = null;
        target.goLayout = null;
        target.dialogCheckbox = null;
        target.edpad = null;
        target.verification = null;

        // Removing the listeners drops the wrappers, which hold a reference to the dialog.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        verificationView.setOnClickListener(null);
        verificationView = null;
        tvLogincommitView.setOnClickListener(null);
        tvLogincommitView = null;
        dialogUserxView.setOnClickListener(null);
        dialogUserxView = null;
    }
}
