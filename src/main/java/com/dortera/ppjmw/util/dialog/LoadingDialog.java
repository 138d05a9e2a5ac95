/*
 * Wraps an AlertDialog whose window shows an animated spinner and a message. builder() must be
 * called first, since it creates, shows and fills the dialog; before that, show, setTitle and the
 * cancel setters do nothing. The spinner animation starts on each show and is stopped and released
 * on dismiss, then read back from the ImageView on the next start.
 */
package com.dortera.ppjmw.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortera.ppjmw.R;

/**
 * 自定义加载对画框
 */
public class LoadingDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;
    private Window mWindow;
    /** 加载动画图 */
    private ImageView iv_progress_spinner;
    /** 标题 */
    private TextView tv_wait_msg;
    private AnimationDrawable adProgressSpinner;

    public LoadingDialog(Context mContext) {
        this.mContext = mContext;
    }

    public LoadingDialog builder() {

        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when first shown and would replace content set earlier.
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        mAlertDialog.show();
        mWindow = mAlertDialog.getWindow();
        View view = LayoutInflater.from(mContext).inflate(
              R.layout.dialog_loading, null);
        mWindow.setBackgroundDrawableResource(R.drawable.material_dialog_window);
        mWindow.setContentView(view);
        iv_progress_spinner = view.findViewById(R.id.iv_progress_spinner);
        tv_wait_msg = view.findViewById(R.id.tv_wait_msg);
        // This drawable must be an animation list, because startAnim casts it to
        // AnimationDrawable.
        iv_progress_spinner.setImageResource(R.drawable.round_spinner_fade);
        startAnim();

        return this;
    }

    public void show() {
        if (mAlertDialog != null) {
            try {
                mAlertDialog.show();
                startAnim();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Reuses the cached drawable, or reads it back from the ImageView after dismiss has cleared
     * it.
     */
    private void startAnim() {
        if (iv_progress_spinner != null) {
            if (adProgressSpinner == null)
                adProgressSpinner = (AnimationDrawable) iv_progress_spinner.getDrawable();
            adProgressSpinner.start();
        }
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        if (adProgressSpinner != null) {
            adProgressSpinner.stop();
            adProgressSpinner = null;
        }
    }


    /**
     * Returns this for chaining. Before builder() the text view has not been inflated, so the call
     * has no effect.
     */
    public LoadingDialog setTitle(int id) {
        if (tv_wait_msg != null) {

            tv_wait_msg.setText(id);
        }
        return this;
    }

    public LoadingDialog setTitle(CharSequence charSequence) {
        if (tv_wait_msg != null) {

            tv_wait_msg.setText(charSequence);
        }
        return this;
    }


    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        if (mAlertDialog != null)
            mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public LoadingDialog setCanceled(boolean cancel) {
        if (mAlertDialog != null)
            mAlertDialog.setCancelable(cancel);
        return this;
    }

    public boolean isShowing() {
        return mAlertDialog != null && mAlertDialog.isShowing();
    }


}
