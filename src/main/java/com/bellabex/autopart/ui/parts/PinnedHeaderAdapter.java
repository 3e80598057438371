/*
 * Adapter base for lists whose header rows stay pinned: by default, pinned holders are created and
 * bound by the normal adapter methods, and subclasses say which positions are headers through
 * isPinnedPosition.
 */
package com.bellabex.autopart.ui.parts;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateViewHolder(viewGroup, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    public abstract boolean isPinnedPosition(int position);
}
