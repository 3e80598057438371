/*
 * Fragment that shows the device's image folders in a vertical list with thin dividers. It fills
 * the list from PhotoViewModel's folder scan. When the hosting context implements the folder-click
 * callback, row taps go straight to that host.
 */
package com.bellabex.autopart.photo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.photo.ImageFolder;
import com.bellabex.autopart.widget.CustomDividerItemDecoration;

import java.util.List;

public class FolderFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private FolderAdapter.OnFolderClickListener mListener;
    private FolderAdapter mAdapter;
    private PhotoViewModel mViewModel;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the callback is used; otherwise mListener stays null and the
        // adapter ignores taps.
        if (context instanceof FolderAdapter.OnFolderClickListener) {
            mListener = (FolderAdapter.OnFolderClickListener) context;
        }
    }

    @Override
    protected void initView() {
        mAdapter = new FolderAdapter();
        // Rows are separated by a divider drawn in the color_F2F2F2 resource, and setHeight(1)
        // sets how thick it is.
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(RecyclerView.VERTICAL,new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_F2F2F2)));
        itemDecoration.setHeight(1);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // This hands over the listener captured in onAttach; a null value leaves rows without a
        // tap action.
        mAdapter.setOnFolderClickListener(mListener);
    }

    @Override
    protected void initData() {
        // The ViewModel is scoped to this fragment, so it is a separate PhotoViewModel instance
        // from any held by the activity or the picker.
        mViewModel = ViewModelProviders.of(FolderFragment.this).get(PhotoViewModel.class);
        // loadFolders scans synchronously and returns LiveData that already holds the result. The
        // observer therefore gets the full list once, as soon as the fragment is started.
        mViewModel.loadFolders().observe(this, new Observer<List<ImageFolder>>() {
            @Override
            public void onChanged(List<ImageFolder> folders) {
                mAdapter.setData(folders);
            }
        });
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_folder;
    }
}
