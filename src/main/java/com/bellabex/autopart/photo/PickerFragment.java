/*
 * Hosts the image picker grid for one folder and reports the images the user chose. initView
 * builds the adapter and grid. initData then reads the folder from the arguments, observes
 * PhotoViewModel's data and asks it to load that folder. Each new list replaces the adapter's data
 * and scrolls to the last item. The preview button opens a routed preview screen with the selected
 * paths, and save hands the selected images to the hosting context.
 */
package com.bellabex.autopart.photo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.darsh.multipleimageselect.models.Image;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PickerFragment extends BaseFragment implements PickerAdapter.OnImageSelectListener {

    /**
     * Bundle key under which newInstance stores the folder path that initData reads back.
     */
    private static final String EXTRA_FOLDER_DIR = "extra_folder_dir";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.preview_tv)
    TextView previewTv;
    @BindView(R.id.save_tv)
    TextView saveTv;

    @BindInt(R.integer.picker_span_count)
    int mSpanCount;

    private OnPickedListener mListener;
    private PhotoViewModel mViewModel;
    private PickerAdapter mAdapter;
    private GridLayoutManager mLayout;

    public PickerFragment() {
    }

    public interface OnPickedListener {
        void onPicked(ArrayList<Image> image);

        void onUpTitle(String title);
    }

    /**
     * Passes the folder through arguments rather than a constructor argument, so initData can read
     * it back with getArguments.
     */
    public static PickerFragment newInstance(String folderDir) {
        PickerFragment fragment = new PickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FOLDER_DIR, folderDir);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_picker;
    }

    @Override
    protected void initView() {
        mAdapter = new PickerAdapter();
        mLayout = new GridLayoutManager(getContext(), mSpanCount);
        mRecyclerView.setLayoutManager(mLayout);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnImageSelectListener(this);
    }

    @Override
    protected void initData() {
        // getArguments is assumed non-null, which holds when the fragment was created through
        // newInstance.
        String folderDir = getArguments().getString(EXTRA_FOLDER_DIR);
        mViewModel = ViewModelProviders.of(this).get(PhotoViewModel.class);
        // The observer uses mAdapter and mLayout, so initView must have run before any data
        // arrives. With 30 images it scrolls to index 29 at offset 0.
        mViewModel.data.observe(this, new Observer<List<Image>>() {
            @Override
            public void onChanged(List<Image> images) {
                mAdapter.setData(images);
                mLayout.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
            }
        });
        mViewModel.loadImages(folderDir);
    }

    /**
     * Needs initData to have run, because mViewModel is only set there. The save label is cleared
     * here, and the observer later replaces the adapter data, which resets the adapter's count to
     * 0.
     */
    public void updateFolder(String folderDir) {
        mViewModel.loadImages(folderDir);
        saveTv.setText(null);
    }

    @OnClick({R.id.preview_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preview_tv:
                ArrayList<Image> result = mAdapter.getSelected();

                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    paths.add(result.get(i).path);
                }
                // Opens the preview route with the selected paths, starting at index 0 and with no
                // delete option. With nothing selected, the path list is empty.
                ARouter.getInstance().build("/auto_part/image/preview")
                        .withStringArrayList("img", paths)
                        .withInt("position", 0)
                        .withBoolean("showDelete", false)
                        .navigation();

                break;
            case R.id.save_tv:
                // Reuses the result variable declared in the preview case, since both cases share
                // the switch block's scope.
                result = mAdapter.getSelected();
                if (mListener != null) {
                    mListener.onPicked(result);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is set only when the host implements OnPickedListener. Otherwise save
        // collects the selection but reports it nowhere.
        if (context instanceof OnPickedListener) {
            mListener = (OnPickedListener) context;
        }
    }

    @Override
    public void onImageSelect(int count, Image image, boolean isSelected) {
        // A count of 0 clears the label. A count of 3 shows the fixed label followed by the count
        // in full-width parentheses.
        if (count == 0) {
            saveTv.setText(null);
        } else {
            saveTv.setText("完成（" + count + "）");
        }
    }
}
