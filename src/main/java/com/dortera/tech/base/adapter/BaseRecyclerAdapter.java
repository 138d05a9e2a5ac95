/*
 * Captures the context given at construction and builds one LayoutInflater from it, which the
 * getters hand to subclasses for item views.
 */
package com.dortera.tech.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base holding the context and an inflater for onCreateViewHolder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // Built once here instead of on every onCreateViewHolder call.
        this.layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public Context getContext() {
        return context;
    }
}
