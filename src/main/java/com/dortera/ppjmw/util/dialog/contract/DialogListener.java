/*
 * Callback receiving the clicked dialog plus a typed data value.
 */
package com.dortera.ppjmw.util.dialog.contract;

import android.app.Dialog;

public interface DialogListener<T> {

    void onClick(Dialog dialog, T data);

}
