/*
 * Shows a list of voice clips as bars whose width grows with clip length, and reports taps on a
 * bar to a listener. The constructor reads the screen width once to fix the narrowest and widest
 * bar sizes. Each view holder sizes and labels its bar from an AudioBean when bound. On click, it
 * passes the bar's position, bean and left-hand drawable to the OnItemClickListener set through
 * setOnItemClickLIstener. setData replaces the whole list and redraws every row.
 */
package com.bellabex.autopart.ui.inquiry.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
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

public class AudioDetailAdapter extends RecyclerView.Adapter<AudioDetailAdapter.AudioViewHolder> {

    /**
     * Holds the list setData was given, not a copy; setData(null) is allowed and makes
     * getItemCount report 0.
     */
    private List<AudioBean> mData = new ArrayList<>();
    private final int maxItemWidth;
    private final int minItemWidth;
    private OnItemClickListener mListener;

    public AudioDetailAdapter() {
        WindowManager wm = (WindowManager) UiUtil.getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Bar widths come from the screen width in pixels: on a 1080-pixel-wide screen the minimum
        // is 216 and the maximum 486.
        minItemWidth = (int) (outMetrics.widthPixels * 0.2f);
        maxItemWidth = (int) (outMetrics.widthPixels * 0.45f);
    }

    @NonNull
    @Override
    public AudioDetailAdapter.AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio, parent, false);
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

    public void setData(List<AudioBean> data) {
        mData = data;
        notifyDataSetChanged();

    }

    public void setOnItemClickLIstener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView audioTv;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            audioTv = (TextView) itemView.findViewById(R.id.audio_tv);
            View deleteIv = itemView.findViewById(R.id.delete_iv);
            deleteIv.setVisibility(View.GONE);
            audioTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) during a pending layout change, so
            // such taps are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AudioBean audioBean = mData.get(position);
            if (view.getId() == R.id.audio_tv) {
                // Index 0 of getCompoundDrawables is the left drawable, or null when the text view
                // has none; the listener gets it so it can animate it during playback.
                Drawable drawable = audioTv.getCompoundDrawables()[0];
                if (mListener != null) {
                    mListener.onPlayAudioClick(position, audioBean, drawable);
                }
            }
        }

        public void updateUi(AudioBean audioBean) {
            if (audioBean == null) {
                audioTv.setBackgroundResource(R.drawable.shape_gray_dark_solid_corner5);
                ViewGroup.LayoutParams params = audioTv.getLayoutParams();
                // With no bean the bar is sized as a 30-second clip: on a 1080-pixel screen 216 +
                // 486 / 60 * 30 = 459 pixels; the text is left as it was.
                params.width = (int) (minItemWidth + (maxItemWidth / 60f) * 30);
                audioTv.setLayoutParams(params);
            } else {
                audioTv.setBackgroundResource(R.drawable.shape_gray_stroke_corner5);
                ViewGroup.LayoutParams params = audioTv.getLayoutParams();
                // A time text such as "12″" loses its double-prime mark and spaces, so
                // Float.valueOf gets "12"; text that is still not a number throws
                // NumberFormatException. Width is min plus max / 60 per second: 12 s on a
                // 1080-pixel screen gives 216 + 8.1 * 12 = 313 pixels. 60 s reaches min + max, and
                // nothing caps longer clips.
                float time = Float.valueOf(audioBean.time.replace("\u2033", "").trim());
                params.width = (int) (minItemWidth + (maxItemWidth / 60f) * time);
                audioTv.setLayoutParams(params);
                audioTv.setText(audioBean.time);
            }
        }
    }

    /**
     * Receives bar taps; drawable is the tapped bar's left compound drawable and may be null.
     */
    public interface OnItemClickListener {
        void onPlayAudioClick(int position, AudioBean audioBean, Drawable drawable);
    }
}
