/*
 * Shows recorded voice clips as rows whose width grows with clip length, plus a placeholder row
 * while recording. startVoice appends a null entry that renders as the recording row; endVoice
 * removes it and appends the finished clip if it has a source. deleteVoice removes a row by index.
 * Taps on a row's text or delete icon go to the listener with the row position and clip.
 */
package com.bellabex.autopart.ui.parts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.AudioBean;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    /**
     * Used here only as the starting capacity of the list; nothing in this class caps the number
     * of entries.
     */
    public final static int MAX_COUNT = 3;

    /**
     * A null entry stands for the clip currently being recorded.
     */
    private List<AudioBean> mData;
    private final int minItemWidth;
    private final int maxItemWidth;

    public AudioAdapter() {
        mData = new ArrayList<>(MAX_COUNT);
        // Widths are fixed once, from the display width: the minimum is 20% and the extra range
        // 45%. For example, 1080 px gives 216 px and 486 px.
        WindowManager wm = (WindowManager) UiUtil.getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        minItemWidth = (int) (dm.widthPixels * .2f);
        maxItemWidth = (int) (dm.widthPixels * 0.45f);
    }

    public List<AudioBean> getData() {
        return mData;
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio,
                parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /***
     * 删除录音
     */
    public void deleteVoice(int postion) {
        // The index must be valid for mData; notifyItemRemoved updates only that row.
        mData.remove(postion);
        notifyItemRemoved(postion);
    }

    /***
     * 开始接收数据
     */
    public void startVoice() {
        // updateUi draws the appended null entry as the recording placeholder, and the whole list
        // is refreshed.
        mData.add(null);
        notifyDataSetChanged();
    }

    /***
     * 接收数据结束，本次操作无效或回调值错误，删除
     */
    public void endVoice(AudioBean info) {
        // remove(Object) takes out only the first null entry, so each startVoice is matched by one
        // endVoice.
        mData.remove(null);
        // A clip with an empty or null src is dropped, which leaves the list as it was before
        // startVoice.
        if (!TextUtils.isEmpty(info.src)) {
            mData.add(info);
        }
        notifyDataSetChanged();
    }

    class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView audioTv;
        View deleteIv;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            audioTv = itemView.findViewById(R.id.audio_tv);
            deleteIv = itemView.findViewById(R.id.delete_iv);

            audioTv.setOnClickListener(this);
            deleteIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while the row has no adapter position, e.g. during its removal.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            AudioBean info = mData.get(position);
            switch (v.getId()) {
                case R.id.audio_tv:
                    // Index 0 of getCompoundDrawables is the left drawable, which is passed on
                    // with the play tap.
                    Drawable drawable = audioTv.getCompoundDrawables()[0];
                    if (mListener != null) {
                        mListener.onPlayAudioClick(position, info, drawable);
                    }
                    break;
                case R.id.delete_iv:
                    if (mListener != null) {
                        mListener.onDeleteClick(position, info);
                    }
                    break;
            }

        }

        /**
         * item 布局显示
         */
        public void updateUi(AudioBean info) {
            // While recording, the row uses a fixed length of 20 seconds, e.g. 216 + 486 / 60 × 20
            // = 378 px on a 1080 px display.
            if (info == null) {
                // 正在录音状态
                audioTv.setBackgroundResource(R.drawable.shape_gray_dark_solid_corner5);
                ViewGroup.LayoutParams lp1 = audioTv.getLayoutParams();
                float second = 20;
                lp1.width = (int) (minItemWidth + maxItemWidth / 60f * second);
                audioTv.setLayoutParams(lp1);
                return;
            }
            audioTv.setBackgroundResource(R.drawable.shape_gray_stroke_corner5);
            ViewGroup.LayoutParams lp1 = audioTv.getLayoutParams();
            // time must parse as a number once the ″ marks and spaces are removed. For example,
            // "10″" gives 10 seconds and a width of 216 + 81 = 297 px at 1080 px.
            float second = Float.valueOf(info.time.replace("″", "").trim());
            lp1.width = (int) (minItemWidth + maxItemWidth / 60f * second);
            audioTv.setLayoutParams(lp1);
            audioTv.setText(info.time);
        }
    }

    /**
     * Null until setOnItemClickLIstener is called; until then taps do nothing.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickLIstener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onDeleteClick(int position, AudioBean info);

        void onPlayAudioClick(int position, AudioBean info, Drawable drawable);
    }
}
