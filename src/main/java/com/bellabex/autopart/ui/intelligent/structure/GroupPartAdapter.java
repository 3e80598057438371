/*
 * Shows a list of parts in a RecyclerView, lets the user narrow it by an exact part number, and
 * reports clicks on a row, its add button and its copy icon. setData stores one list as both the
 * full list and the shown list. The Filter searches the full list and swaps in the shown list when
 * it publishes. Binding and clicking both read the shown list, so positions always refer to the
 * filtered rows. A row's add button is disabled when its part number is already in the global
 * accurate-part list.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.PartsEntity;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 备品零件适配器
 */
public class GroupPartAdapter extends RecyclerView.Adapter<GroupPartAdapter.GroupPartViewHolder> implements Filterable {

    /**
     * Full, unfiltered list; the filter always searches this list and never edits it.
     */
    private List<PartsEntity.PartsBean> mData;
    /**
     * Rows currently shown, either the full list itself or a list the filter built. Both fields
     * start as the same reference after setData.
     */
    private List<PartsEntity.PartsBean> mFilterData;

    /**
     * This does not notify the adapter, so the caller must refresh it or run the filter after
     * setting data.
     */
    public void setData(List<PartsEntity.PartsBean> data) {
        mData = data;
        mFilterData = data;
    }

    @NonNull
    @Override
    public GroupPartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts, parent, false);
        return new GroupPartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupPartViewHolder holder, int position) {
        PartsEntity.PartsBean part = mFilterData.get(position);
        Context context = holder.itemView.getContext();

        int color333333 = ContextCompat.getColor(holder.itemView.getContext(), R.color.color_333333);
        int colorAccent = ContextCompat.getColor(holder.itemView.getContext(), R.color.color_APP);
        // An is_filter value of 0 draws the row in the dark text color; any other value draws it
        // in the app accent color. The same rule is applied to all five text views.
        holder.partsPositionView.setTextColor(part.is_filter == 0 ? color333333 : colorAccent);
        holder.partsPositionView.setText(part.itid);

        holder.partsNoView.setTextColor(part.is_filter == 0 ? color333333 : colorAccent);
        holder.partsNoView.setText(context.getString(R.string.parts_no, part.pid));

        holder.partsLabelView.setTextColor(part.is_filter == 0 ? color333333 : colorAccent);
        holder.partsLabelView.setText(part.label);

        holder.partsType.setTextColor(part.is_filter == 0 ? color333333 : colorAccent);
        holder.partsType.setText(context.getString(R.string.type, part.model));

        holder.partsRemark.setTextColor(part.is_filter == 0 ? color333333 : colorAccent);
        holder.partsRemark.setText(context.getString(R.string.remark, part.remark));

        // The button is enabled unless some entry in GlobalVar.sAccuratePart has the same pid. For
        // example, if a pid already appears there, the button shows disabled. A null pid matches
        // only a null pid, because TextUtils.equals treats two nulls as equal.
        boolean enable = true;
        for (CarModelPartDetailEntity entity : GlobalVar.sAccuratePart) {
            if (TextUtils.equals(entity.pid, part.pid)) {
                enable = false;
                break;
            }
        }
        holder.addTv.setEnabled(enable);
    }

    @Override
    public int getItemCount() {
        return mFilterData == null ? 0 : mFilterData.size();
    }

    private OnPartClickListener mListener;

    public void setOnPartClickListener(OnPartClickListener listener) {
        mListener = listener;
    }

    class GroupPartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView partsPositionView;
        TextView partsNoView;
        TextView partsLabelView;
        TextView partsType;
        TextView partsRemark;
        View addTv;

        public GroupPartViewHolder(View view) {
            super(view);
            partsPositionView = view.findViewById(R.id.parts_position);
            partsNoView = view.findViewById(R.id.parts_no);
            partsLabelView = view.findViewById(R.id.parts_label);
            view.setOnClickListener(this);
            view.findViewById(R.id.iv_copy).setOnClickListener(this);
            partsType = view.findViewById(R.id.parts_type);
            partsRemark = view.findViewById(R.id.parts_remark);
            addTv = view.findViewById(R.id.add_tv);
            addTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, every click is ignored, including the copy icon.
            if (mListener != null) {
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or rebound, so there is no part to
                // hand out.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PartsEntity.PartsBean part = mFilterData.get(position);
                switch (v.getId()) {
                    case R.id.add_tv:
                        mListener.onOfferClick(position, part, v);
                        // notifyDataSetChanged rebinds every row, and the bind step works out the
                        // enabled state again from sAccuratePart. The button stays disabled only
                        // if the listener added this pid to that list.
                        addTv.setEnabled(false);
                        notifyDataSetChanged();
                        break;
                    case R.id.iv_copy:
                        // This copies the formatted text from the parts_no string resource, not
                        // the raw pid.
                        CopyUtil.copyText(partsNoView.getText());
                        ToastUtil.showToast("复制成功");
                        break;
                    // Any click on the row itself, outside the add button and the copy icon,
                    // arrives here.
                    default:
                        mListener.onItemClick(position, part);
                        break;
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();

                List<PartsEntity.PartsBean> result;
                // An empty query restores the full list by reference instead of a copy.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    List<PartsEntity.PartsBean> filteredList = new ArrayList<>();
                    for (PartsEntity.PartsBean part : mData) {
                        // The match is exact and case-sensitive against num. A part with a null
                        // num never matches a non-empty query.
                        if (charString.equals(part.num)) {
                            filteredList.add(part);
                        }
                    }
                    // mFilterData is assigned only in publishResults on the UI thread.
                    result = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After this, positions passed to the listener index into the filtered list, not
                // into mData.
                mFilterData = (List<PartsEntity.PartsBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnPartClickListener {

        void onOfferClick(int position, PartsEntity.PartsBean part, View view);

        void onItemClick(int position, PartsEntity.PartsBean part);
    }
}
