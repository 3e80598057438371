/*
 * Holds a growing list of part entries where the last row is always an editable input row and
 * every earlier row is a finished row with a quantity and a delete control. Text watchers write
 * typed text straight into the backing entities, so getData and getContentData reflect edits
 * without any save step. When the soft keyboard closes while the input row has text, setSoftShow
 * appends a new empty entity, which turns the former input row into a finished row. The list
 * starts with one empty entity from the instance initializer, so an input row is present from the
 * start.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.PartInputEntity;
import com.bellabex.autopart.util.SoftKeyboardStateHelper;

import java.util.ArrayList;
import java.util.List;

public class PartInputAdapter extends RecyclerView.Adapter {
    /**
     * Set by the input row's watcher on every text change and read by setSoftShow to decide
     * whether to append a row.
     */
    private boolean mIsNotTextEmpty;
    /**
     * The two values only need to differ, since they serve only as view type keys.
     */
    public static final int TYPE_FINISH = 0x13;
    public static final int TYPE_DEFAULT = 0x12;

    private List<PartInputEntity> mData = new ArrayList<>();

    {
        mData.add(new PartInputEntity());
    }

    public List<PartInputEntity> getData() {
        return mData;
    }

    /**
     * Returns the same entity objects, minus any whose name is null or empty, such as a trailing
     * blank input row.
     */
    public List<PartInputEntity> getContentData(){
        List<PartInputEntity> list = new ArrayList<>();
        for (PartInputEntity mDatum : mData) {
            if (!TextUtils.isEmpty(mDatum.name)){
                list.add(mDatum);
            }
        }
        return list;
    }

    /**
     * Suppose the list holds one entity and "filter" has been typed. On keyboard close the size
     * becomes 2, row 1 is announced as inserted, and row 0 is rebound, now as a finished row
     * because it is no longer last. The final call rebinds the current last row whether or not a
     * row was added.
     */
    public void setSoftShow(boolean soft) {
        if (!soft && mIsNotTextEmpty) {
            mData.add(new PartInputEntity());
            notifyItemInserted(mData.size() - 1);
            notifyItemChanged(mData.size() - 2);
        }
        notifyItemChanged(mData.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_FINISH: {
                View view = inflater.inflate(R.layout.item_part_finish, parent, false);
                viewHolder = new FinishViewHolder(view);
                break;
            }

            case TYPE_DEFAULT:
            default: {
                View view = inflater.inflate(R.layout.item_part_default, parent, false);
                viewHolder = new DefaultViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed here rather than read from the holder. It matches the holder
        // because both come from getItemViewType at the same position.
        switch (getItemViewType(position)) {
            case TYPE_FINISH: {
                PartInputEntity entity = mData.get(position);
                ((FinishViewHolder) holder).updateUi(entity);
                break;
            }
            case TYPE_DEFAULT: {
                PartInputEntity entity = mData.get(position);
                ((DefaultViewHolder) holder).updateUi(entity);
                break;
            }
            default:
        }

    }

    /**
     * The type depends on list size, so with three entries positions 0 and 1 are finished rows and
     * 2 is the input row. Adding or removing an entry can therefore change a neighbour's type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mData.size() - 1) {
            return TYPE_DEFAULT;
        } else {
            return TYPE_FINISH;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Edits act on the entity found through the current adapter position, not on one captured at
     * bind time.
     */
    class FinishViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {

        EditText partInfoEt;
        ImageView countSubtractIv;
        TextView countTv;
        ImageView countAddIv;
        ImageView deleteIv;

        /**
         * Refreshed on each text change, so they only reflect the latest edit.
         */
        private PartInputEntity mEntity;
        private int mPosition;

        public FinishViewHolder(View itemView) {
            super(itemView);
            partInfoEt = itemView.findViewById(R.id.part_info_et);
            countSubtractIv = itemView.findViewById(R.id.count_subtract_iv);
            countTv = itemView.findViewById(R.id.count_tv);
            countAddIv = itemView.findViewById(R.id.count_add_iv);
            deleteIv = itemView.findViewById(R.id.delete_iv);

            countSubtractIv.setOnClickListener(this);
            countAddIv.setOnClickListener(this);
            deleteIv.setOnClickListener(this);
            partInfoEt.addTextChangedListener(this);

            // Subtraction starts disabled and is enabled only by an add click below.
            countSubtractIv.setEnabled(false);
        }

        public void updateUi(PartInputEntity entity) {
            // setText fires this holder's own watcher, where the equality check avoids rewriting
            // the name with the same value.
            partInfoEt.setText(entity.name);
            countTv.setText(entity.num);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            PartInputEntity entity = mData.get(position);
            // The count is parsed from the displayed text, not from the entity, and that text is
            // written back into entity.num after each change.
            int count = Integer.parseInt(countTv.getText().toString().trim());
            switch (v.getId()) {
                case R.id.count_subtract_iv: {
                    // A quantity never drops below 1. From 2, a subtract click shows 1, stores it,
                    // and then disables the button.
                    if (count > 1) {
                        countTv.setText(String.valueOf(--count));
                        entity.num = countTv.getText().toString().trim();
                    }
                    if (count <= 1) {
                        countSubtractIv.setEnabled(false);
                    }
                    break;
                }

                case R.id.count_add_iv: {
                    countTv.setText(String.valueOf(++count));
                    entity.num = countTv.getText().toString().trim();
                    countSubtractIv.setEnabled(true);
                    break;
                }

                case R.id.delete_iv: {
                    // The position comes from getAdapterPosition, checked above, and goes into
                    // remove(int).
                    mData.remove(position);
                    notifyItemRemoved(position);
                    break;
                }
                default:

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mPosition = getAdapterPosition();
            // This writes into whichever entity currently sits at this holder's position, so
            // typing updates the backing list directly.
            mEntity = mData.get(mPosition);
            if (!s.toString().equals(mEntity.name)) {
                mEntity.name = s.toString();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The single trailing input row. Its text goes into the last entity and drives
     * mIsNotTextEmpty.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        EditText partInfoEt;
        TextView textCount;
        TextView finishTv;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            partInfoEt = itemView.findViewById(R.id.part_info_et);
            textCount = itemView.findViewById(R.id.text_count);
            finishTv = itemView.findViewById(R.id.finish_tv);
            partInfoEt.addTextChangedListener(this);

            // Each input holder registers its own keyboard listener, which shows the finish label
            // only while the keyboard is open.
            SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(itemView);
            helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeight) {
                    finishTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSoftKeyboardClosed() {
                    finishTv.setVisibility(View.GONE);
                }
            });
        }

        public void updateUi(PartInputEntity entity) {
            partInfoEt.setText(entity.name);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The flag is adapter-wide, so the most recent change in any input row decides whether
            // setSoftShow appends.
            mIsNotTextEmpty = !TextUtils.isEmpty(s);
            PartInputEntity entity = mData.get(getAdapterPosition());
            entity.name = s.toString();
            // Shows the current length against 20, so 5 characters display as "5/20". Nothing in
            // this method enforces the limit.
            textCount.setText(s.length() + "/20");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
