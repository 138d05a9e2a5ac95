/*
 * Callback receiving the clicked view and its position in a list.
 */
package com.dortera.ppjmw.mvp.contract;

import android.view.View;

public interface OnItemClickListener {
    void onItemClicked(View view, int position);
}
