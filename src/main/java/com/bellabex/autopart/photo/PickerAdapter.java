/*
 * Shows a grid of images and lets the user toggle each one's selection, up to Constants.limit at a
 * time. Each Image's isSelected flag holds its own state, while countSelected keeps a running
 * tally. The click handler checks that tally against the limit and passes it to the listener.
 * Binding and clicks run through the inner holder, which reads the outer adapter's mData and
 * counter directly, and getSelected rebuilds the chosen list by scanning the data.
 */
package com.bellabex.autopart.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.helpers.Constants;
import com.darsh.multipleimageselect.models.Image;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PickerAdapter extends SimpleBaseAdapter<Image, PickerAdapter.PickerViewHolder> {

    OnImageSelectListener mListener;
    /**
     * Running count of selected images. setData sets it to 0, each toggle moves it by one, and it
     * is compared with the limit only before a new selection.
     */
    private int countSelected;

    void setOnImageSelectListener(OnImageSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setData(List<Image> data) {
        super.setData(data);
        this.countSelected = 0;
    }

    /**
     * Walks mData in order and collects every image whose isSelected is true, so the result keeps
     * grid order and is empty, not null, when nothing is chosen.
     */
    public ArrayList<Image> getSelected() {
        ArrayList<Image> selection = new ArrayList<>();
        int count = mData.size();
        for (int i = 0; i < count; i++) {
            if (mData.get(i).isSelected) {
                Image image = mData.get(i);
                selection.add(image);
            }
        }
        return selection;
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new PickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        holder.onBind(mData.get(position));
    }

    interface OnImageSelectListener {
        void onImageSelect(int count, Image image, boolean isSelected);
    }

    class PickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.mask)
        ImageView maskView;

        public PickerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void onBind(Image image) {
            // The mask's selected state mirrors the image's flag on every bind, so a recycled row
            // shows its new image's state rather than the old one.
            Glide.with(itemView.getContext()).load(image.path).into(imageView);
            maskView.setSelected(image.isSelected);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to an item, so the click is ignored
            // instead of indexing mData with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Image image = mData.get(position);
            // Only new selections are capped. With a limit of 9 and 9 already chosen, tapping an
            // unselected image shows the limit toast and changes nothing, while tapping a selected
            // one still deselects it.
            if (!image.isSelected &&
                    countSelected >= Constants.limit) {
                Toast.makeText(UiUtil.getAppContext(), String.format(
                        UiUtil.getString(R.string.limit_exceeded), Constants.limit), Toast.LENGTH_SHORT
                ).show();
                return;
            }
            image.isSelected = !image.isSelected;
            maskView.setSelected(image.isSelected);
            if (image.isSelected) {
                countSelected++;
            } else {
                countSelected--;
            }
            // Only when a listener is set does it receive the new count, and only then is the
            // whole list rebound.
            if (mListener != null) {
                mListener.onImageSelect(countSelected, mData.get(position), image.isSelected);
                notifyDataSetChanged();
            }
        }
    }
}
