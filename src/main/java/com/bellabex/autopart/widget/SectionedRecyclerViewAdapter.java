/*
 * Flattens sections into one list by precomputing, for every flat position, its section, its index
 * inside that section and whether it is a header or a footer, kept in four parallel arrays.
 * setupIndices rebuilds them from the subclass's counts. It runs on each getItemCount, on
 * notifyDataSetChanged through the observer, and lazily when a lookup finds the arrays unset.
 * getItemViewType returns one of three fixed negative types, onCreateViewHolder routes by that
 * type, and onBindViewHolder casts the holder to the matching generic type before calling the
 * subclass.
 */
package com.bellabex.autopart.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of sections, each a header, its items and an optional footer. Subclasses
 * tell the sections and their sizes; sectionForPosition and positionWithinSection map each flat
 * position to its section and to its index inside it.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These negative values are what getItemViewType returns, so subclasses receive them in their
     * create methods.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * Indexed by flat position and sized to count; null until the first setupIndices.
     */
    protected int[] sectionForPosition = null;
    protected int[] positionWithinSection = null;
    private boolean[] isHeader = null;
    private boolean[] isFooter = null;
    private int count = 0;

    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Computed here too, since the observer only runs on a later notifyDataSetChanged.
        setupIndices();
        return count;
    }

    /**
     * Example: two sections, the first with two items and a footer, the second with one item and
     * no footer, give count (1+2+1)+(1+1+0)=6. They are laid out as header, item 0, item 1,
     * footer, header, item 0, and headers and footers store index 0.
     */
    private void setupIndices() {
        count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        // The arrays are reallocated on every rebuild, so positions follow the subclass's counts
        // as of the latest call.
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
        isFooter = new boolean[count];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            setPrecomputedItem(index++, true, false, s, 0);
            for (int j = 0; j < getItemCountForSection(s); j++) {
                setPrecomputedItem(index++, false, false, s, j);
            }
            if (hasFooterInSection(s)) {
                setPrecomputedItem(index++, false, true, s, 0);
            }
        }
    }

    private void setPrecomputedItem(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These lookups throw ArrayIndexOutOfBoundsException if position is not below the count
        // from the last rebuild.
        int section = sectionForPosition[position];
        int index = positionWithinSection[position];
        // The casts are unchecked: they hold only if each create method returns the holder type it
        // is declared with.
        if (isSectionHeaderPosition(position)) {
            onBindSectionHeaderViewHolder((H) holder, section, position);
        } else if (isSectionFooterPosition(position)) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, index, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Builds the tables if nothing has run yet, for example when a view type is requested
        // before getItemCount.
        if (sectionForPosition == null) {
            setupIndices();
        }
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        } else if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isSectionHeaderPosition(int position) {
        if (isHeader == null) {
            setupIndices();
        }
        return isHeader[position];
    }

    public boolean isSectionFooterPosition(int position) {
        if (isFooter == null) {
            setupIndices();
        }
        return isFooter[position];
    }

    /**
     * The sizes are read in two passes per rebuild, once to count and once to fill, so they must
     * not change between the passes or the fill overruns the arrays.
     */
    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    /** Binds a header knowing its flat position too; by default as without it. */
    protected void onBindSectionHeaderViewHolder(H holder, int section, int position) {
        onBindSectionHeaderViewHolder(holder, section);
    }

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /** Binds an item knowing its flat position too; by default as without it. */
    protected void onBindItemViewHolder(VH holder, int section, int position, int absolutePosition) {
        onBindItemViewHolder(holder, section, position);
    }
}
