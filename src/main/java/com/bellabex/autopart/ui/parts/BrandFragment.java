/*
 * Shows car brands in a four-column grid grouped by initial letter, with a full-width header row
 * before each group and a side index bar for jumping. BrandViewModel loads the brands. When its
 * data arrives, the list is sorted, headers are inserted and their positions recorded in
 * mHeaderList, and then the adapter and index bar are updated. Touching a letter scrolls the grid
 * to that header. Tapping a brand passes its code, name and image to the host activity, which must
 * implement InquiryListener.
 */
package com.bellabex.autopart.ui.parts;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.CarsBrandEntity;
import com.bellabex.autopart.ui.listener.InquiryListener;
import com.bellabex.autopart.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class BrandFragment extends BaseFragment {
    /**
     * Set in onAttach from the host activity.
     */
    private InquiryListener mListener;

    @BindView(R.id.brand_rv)
    RecyclerView brandRv;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar mIndexBar;

    private BrandViewModel mViewModel;
    private GridLayoutManager mGridLayoutManager;
    private BrandGridAdapter mBrandAdapter;
    /**
     * Maps each header's list position to its letter in list order, so the index bar shows letters
     * in grid order and a touched letter can be turned back into a position.
     */
    private LinkedHashMap<Integer, String> mHeaderList;

    public static BrandFragment newInstance() {
        return new BrandFragment();
    }


    @Override
    protected void initView() {
        mViewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        mHeaderList = new LinkedHashMap<>();

        mBrandAdapter = new BrandGridAdapter();
        mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Header rows (itemType 1) span all 4 columns; brand rows take one column each.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mBrandAdapter != null ? (mBrandAdapter.getBrands().get(position).itemType == 1 ?
                        mGridLayoutManager.getSpanCount() :
                        1) : 1;
            }
        });
        brandRv.setLayoutManager(mGridLayoutManager);
        brandRv.addItemDecoration(new PinnedHeaderItemDecoration());
        brandRv.setAdapter(mBrandAdapter);

        // Requests the brand data; the result arrives through mBrandData, which initListener
        // observes.
        mViewModel.carBrand();
    }

    @Override
    protected void initListener() {
        // The observer is tied to this fragment's lifecycle, so updates stop once it is destroyed.
        mViewModel.mBrandData.observe(this, new Observer<List<CarsBrandEntity>>() {
            @Override
            public void onChanged(@Nullable List<CarsBrandEntity> list) {
                //数据排序
                Collections.sort(list, new Comparator<CarsBrandEntity>() {
                    @Override
                    public int compare(CarsBrandEntity o1, CarsBrandEntity o2) {
                        return o1.compareTo(o2);
                    }
                });
                // preOperation edits the list in place, so the adapter receives it with the
                // headers already inserted.
                preOperation(list);
                mBrandAdapter.setBrands(list);
                // The letters are passed in map insertion order, which matches their order in the
                // grid.
                mIndexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
                mIndexBar.requestLayout();
            }
        });

        mBrandAdapter.setOnBrandItemClickListener(new BrandGridAdapter.OnBrandItemClickListener() {
            @Override
            public void onBrandItemClick(List<CarsBrandEntity> data, int position) {
                CarsBrandEntity info = data.get(position);
                if (mListener != null) {
                    mListener.onSwitchTwo(info.brandcode, info.name, info.fullimg);
                }
            }
        });

        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // A linear search over the headers where the first matching letter wins; a letter
                // with no header leaves the scroll unchanged.
                for (int position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(str)) {
                        // Offset 0 puts the header row at the top of the grid.
                        mGridLayoutManager.scrollToPositionWithOffset(position, 0);
                        return;
                    }
                }

            }

            @Override
            public void onTouchingStart(String str) {

            }

            @Override
            public void onTouchingEnd(String str) {

            }
        });
    }


    /**
     * 对数据预处理,获取header，并往其数据列表中插入header数据
     */
    private void preOperation(List<CarsBrandEntity> list) {
        // Headers are inserted only if the first entry is not already a header, so a list
        // processed before does not get a second set.
        if (!list.isEmpty() && list.get(0).itemType != 1) {
            CarsBrandEntity headerBean = new CarsBrandEntity();
            headerBean.acronym = list.get(0).acronym;
            headerBean.itemType = 1;
            list.add(0, headerBean);

            // list.size() grows with each insert, so the loop still reaches the end. After an
            // insert at i, the next step compares the new header with the entry after it, and the
            // two share an acronym. E.g. acronyms A, A, B become header A, A, A, header B, B.
            for (int i = 1; i < list.size(); i++) {
                if (!list.get(i - 1).acronym.equalsIgnoreCase(list.get(i).acronym)) {
                    CarsBrandEntity header = new CarsBrandEntity();
                    header.acronym = list.get(i).acronym;
                    header.itemType = 1;
                    list.add(i, header);
                }
            }
        }
        // Header positions are rebuilt from the final list every time. Acronyms are compared
        // ignoring case, so a and A fall in one group.
        mHeaderList.clear();
        if (list.size() == 0) {
            return;
        }

        // For the example above this records {0: A, 3: B}.
        addHeaderToList(0, list.get(0).acronym);
        for (int i = 1; i < list.size(); i++) {
            if (!list.get(i - 1).acronym.equalsIgnoreCase(list.get(i).acronym)) {
                addHeaderToList(i, list.get(i).acronym);
            }
        }

    }

    /**
     * 添加头
     */
    private void addHeaderToList(int index, String acronym) {
        mHeaderList.put(index, acronym);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement InquiryListener; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof InquiryListener) {
            mListener = (InquiryListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.brand_fragment;
    }
}
