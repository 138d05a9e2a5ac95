/*
 * Item decoration that gives every item the same four offsets, read from the map passed in.
 */
package com.dortera.ppjmw.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 列表条目间距，key 为 top_decoration / bottom_decoration / left_decoration / right_decoration
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> mSpaceValueMap) {
        this.mSpaceValueMap = mSpaceValueMap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // All four keys must be present: a missing one yields null, and unboxing it into the int
        // field throws NullPointerException. Values are pixels, so 10 under top_decoration leaves
        // 10 px above each item.
        outRect.top = mSpaceValueMap.get("top_decoration");
        outRect.left = mSpaceValueMap.get("left_decoration");
        outRect.right = mSpaceValueMap.get("right_decoration");
        outRect.bottom = mSpaceValueMap.get("bottom_decoration");
    }
}
