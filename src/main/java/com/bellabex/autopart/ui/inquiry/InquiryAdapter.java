/*
 * Binds each InquiryBean to an item_inquiry row. A row shows a vehicle header, a part summary, the
 * creation time, and a status badge with an optional action button. The part summary uses part
 * names first, then pictures, then voice. Clicks on the row, the audio label and the action button
 * all go through the holder's onClick. It looks up the bean at the current adapter position and
 * forwards it to OnItemClickListener; with no listener set, clicks do nothing.
 */
package com.bellabex.autopart.ui.inquiry;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.AudioBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.ui.PictureShowAdapter;
import com.bellabex.autopart.util.UiUtil;

public class InquiryAdapter extends SimpleBaseAdapter<InquiryBean, InquiryAdapter.BankCardViewHolder> {

    /**
     * Both colors are resolved once here and shared by every holder: green for the status-0 label,
     * blue for the other labels and the status-0 button text.
     */
    private final int mBlueColor;
    private final int mGreenColor;
    /**
     * This field may be null. It is read on every click, so a listener set after binding still
     * takes effect.
     */
    private OnItemClickListener mListener;

    public InquiryAdapter() {
        mBlueColor = UiUtil.getColor(R.color.color_1890FF);
        mGreenColor = UiUtil.getColor(R.color.color_2FC25B);
    }

    @NonNull
    @Override
    public BankCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_inquiry, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankCardViewHolder holder, int position) {
        // mData is the list inherited from SimpleBaseAdapter, and onClick reads the same list.
        holder.updateUi(mData.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击item列表
         *
         * @param position 当前item位置
         * @param t        属性值
         */
        void onItemClick(int position, InquiryBean t);

        /**
         * Fired by the action button when the bean's status is 0.
         */
        void onSupplementClick(int position, InquiryBean t);

        /**
         * Fired by the action button for any status other than 0. The button is only shown for
         * statuses 1 and 4.
         */
        void onCheckClick(int position, InquiryBean t);

        /**
         * Receives the first voice entry's URL and the audio label's left drawable.
         */
        void onPlayAudioClick(int position, String url,Drawable drawable);
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView brandIv;
        TextView brandPreciseTv;
        TextView brandDetailTv;
        TextView partNameTv;
        RecyclerView picRv;
        TextView audioTv;
        /**
         * Each holder creates one picture adapter and reuses it across binds.
         */
        PictureShowAdapter mAdapter;
        TextView statusTv;
        TextView timeTv;
        TextView showTv;

        public BankCardViewHolder(View view) {
            super(view);
            brandIv = view.findViewById(R.id.brand_iv);
            brandPreciseTv = view.findViewById(R.id.brand_precise_tv);
            brandDetailTv = view.findViewById(R.id.brand_detail_tv);
            partNameTv = view.findViewById(R.id.part_name_tv);
            picRv = view.findViewById(R.id.pic_rv);
            audioTv = view.findViewById(R.id.audio_tv);
            statusTv = view.findViewById(R.id.status_tv);
            timeTv = view.findViewById(R.id.time_tv);
            showTv = view.findViewById(R.id.show_tv);

            // Clicks on the row, the audio label and the button share this handler. Any id other
            // than show_tv and audio_tv falls to the default case, which reports an item click.
            view.setOnClickListener(this);
            audioTv.setOnClickListener(this);
            showTv.setOnClickListener(this);
            picRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new PictureShowAdapter();
            picRv.setAdapter(mAdapter);
            // The fixed-size flag tells RecyclerView that changes to the picture list do not
            // change the strip's own size.
            picRv.setHasFixedSize(true);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // The position is NO_POSITION while the item is being removed or laid out. Returning
            // early avoids indexing mData with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            InquiryBean bean = mData.get(adapterPosition);
            int status = bean.status;
            if (mListener != null) {
                switch (view.getId()) {
                    case R.id.show_tv:
                        if (status == 0) {
                            mListener.onSupplementClick(adapterPosition, bean);
                        } else {
                            mListener.onCheckClick(adapterPosition, bean);
                        }
                        break;
                    case R.id.audio_tv:
                        // Index 0 of getCompoundDrawables is the left drawable (the order is left,
                        // top, right, bottom).
                        Drawable drawable = audioTv.getCompoundDrawables()[0];
                        // The audio label is made visible only when the bound bean's voice list is
                        // non-empty, so get(0) has an element whenever this click can occur.
                        mListener.onPlayAudioClick(adapterPosition,bean.voice.get(0).src,drawable);
                        break;
                    default:
                        mListener.onItemClick(adapterPosition, bean);
                        break;
                }
            }
        }

        public void updateUi(InquiryBean bean) {
            // A null or empty logo URL hides the logo view instead of loading it.
            if (TextUtils.isEmpty(bean.fullimg)) {
                brandIv.setVisibility(View.GONE);
            } else {
                brandIv.setVisibility(View.VISIBLE);
                Glide.with(brandIv.getContext()).load(bean.fullimg).into(brandIv);
            }
            // Without a VIN, the model goes on the main line and the detail line is hidden. With a
            // VIN, the VIN goes on top and the model below.
            if (TextUtils.isEmpty(bean.carvin)) {
                brandPreciseTv.setText(bean.carmodel);
                brandDetailTv.setVisibility(View.GONE);
            } else {
                brandDetailTv.setVisibility(View.VISIBLE);
                brandPreciseTv.setText(bean.carvin);
                brandDetailTv.setText(bean.carmodel);
            }

            // Part names take priority over pictures, and pictures over voice. If all lists are
            // empty, all three views are hidden.
            if (bean.partname.isEmpty() && bean.choicepart.isEmpty()) {
                // Each branch sets all three views' visibility because holders are recycled and
                // would otherwise keep a previous row's state.
                if (!bean.partimg.isEmpty()) {
                    partNameTv.setVisibility(View.GONE);
                    picRv.setVisibility(View.VISIBLE);
                    audioTv.setVisibility(View.GONE);
                    mAdapter.setData(bean.partimg);
                } else if (!bean.voice.isEmpty()) {
                    partNameTv.setVisibility(View.GONE);
                    picRv.setVisibility(View.GONE);
                    audioTv.setVisibility(View.VISIBLE);
                    AudioBean audioBean = bean.voice.get(0);
                    audioTv.setText(audioBean.time);
                } else {
                    partNameTv.setVisibility(View.GONE);
                    picRv.setVisibility(View.GONE);
                    audioTv.setVisibility(View.GONE);
                }
            } else {
                partNameTv.setVisibility(View.VISIBLE);
                picRv.setVisibility(View.GONE);
                audioTv.setVisibility(View.GONE);
                // Names from partname come first, then entries from choicepart. For example, names
                // "A","B" and choicepart ["C"] give "A,B,C". The emptiness check puts a comma only
                // between entries, including when partname is empty.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bean.partname.size(); i++) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",");
                    }
                    builder.append(bean.partname.get(i).name);
                }
                for (int i = 0; i < bean.choicepart.size(); i++) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",");
                    }
                    builder.append(bean.choicepart.get(i));
                }
                partNameTv.setText(builder);
            }
            timeTv.setText(bean.create_time);

            int status = bean.status;
            // Status 0 shows a green label with the supplement button. Statuses 1 and 4 show a
            // blue label with the view-quote button. Any other value shows the third label and
            // hides the button. Text color, icon and background are set in every branch because
            // holders are recycled.
            if (status == 0) {
                statusTv.setText("报价中");
                statusTv.setTextColor(mGreenColor);
                statusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dengdaibaojia, 0, 0, 0);
                showTv.setVisibility(View.VISIBLE);
                showTv.setText("补充照片");
                showTv.setTextColor(mBlueColor);
                showTv.setBackgroundResource(R.drawable.shape_blue_stroke_corner100);
            } else if (status == 1 || status == 4) {
                statusTv.setText("已报价");
                statusTv.setTextColor(mBlueColor);
                statusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yibaojia, 0, 0, 0);
                showTv.setVisibility(View.VISIBLE);
                showTv.setText("查看报价");
                showTv.setTextColor(Color.WHITE);
                showTv.setBackgroundResource(R.drawable.selector_blue_solid_corner100);
            } else {
                statusTv.setText("已下单");
                statusTv.setTextColor(mBlueColor);
                statusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yibaojia, 0, 0, 0);
                showTv.setVisibility(View.GONE);
            }
        }
    }
}
