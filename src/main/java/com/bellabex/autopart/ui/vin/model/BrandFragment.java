/*
 * Shows the brands from BrandViewModel.carBrand in a four-column grid grouped under letter header
 * rows, with an index bar for jumping between groups and a text box that filters by name. Every
 * load or filter goes through setData, which sorts the list in place, inserts header rows with
 * preOperation, records header positions in mHeaderList and hands the list to BrandGridAdapter and
 * the index bar. brandList is the search source and brandOriginList is restored when the search
 * text is cleared. A tapped brand goes to the BrandListener taken from the host in onAttach or set
 * through setBrandListener.
 */
package com.bellabex.autopart.ui.vin.model;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.event.OpenSearchBrandEvent;
import com.bellabex.autopart.model.bean.CarsBrandEntity;
import com.bellabex.autopart.widget.ClearWithIconEditText;
import com.bellabex.autopart.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandFragment extends BaseFragment {

    @BindView(R.id.car_type_et)
    ClearWithIconEditText carTypeEt;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar mIndexBar;
    @BindView(R.id.brand_rv)
    RecyclerView brandRv;

    private BrandListener mListener;
    private BrandViewModel mViewModel;
    private BrandGridAdapter mBrandAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Maps each header row's adapter position to its acronym in insertion order, which is
     * ascending position, so the index bar lists letters in display order.
     */
    private LinkedHashMap<Integer, String> mHeaderList;
    private List<CarsBrandEntity> brandList = new ArrayList<>();
    /**
     * setData sorts and adds header rows to whatever list it is given, so this list and
     * brandSearchList are changed in place when passed to it.
     */
    private List<CarsBrandEntity> brandOriginList = new ArrayList<>();
    private List<CarsBrandEntity> brandSearchList = new ArrayList<>();

    public static BrandFragment newInstance() {
        return new BrandFragment();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.brand_fragment;
    }

    @Override
    protected void initView() {
        mHeaderList = new LinkedHashMap<>();
        mBrandAdapter = new BrandGridAdapter();
        // Four columns; the span lookup below decides which rows fill the full width.
        mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mBrandAdapter != null) {
                    // Header rows and non-hot brands (VIEW_TYPE_ITEM_CONTENT1) take all four
                    // spans, so only hot brands share a row, up to four per line.
                    boolean isTitle = mBrandAdapter.getBrands().get(position).itemType == 1;
                    if (isTitle || mBrandAdapter.getItemViewType(position) == BrandGridAdapter.VIEW_TYPE_ITEM_CONTENT1)
                        return mGridLayoutManager.getSpanCount();
                    else
                        return 1;
                }
                return 1;
            }
        });
        brandRv.setLayoutManager(mGridLayoutManager);
        brandRv.addItemDecoration(new PinnedHeaderItemDecoration());
        brandRv.setAdapter(mBrandAdapter);

    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(BrandViewModel.class);
        mViewModel.mBrandData.observe(this, new Observer<List<CarsBrandEntity>>() {
            @Override
            public void onChanged(List<CarsBrandEntity> carsBrandEntities) {
                // Both lists are cleared before the null check, so a null result also empties the
                // search source and the reset list.
                hideLoading();
                brandList.clear();
                brandOriginList.clear();
                if (carsBrandEntities != null) {
                    brandList.addAll(carsBrandEntities);
                    brandOriginList.addAll(carsBrandEntities);
                    // The observed list itself is passed on, so it is sorted and gains header
                    // rows.
                    setData(carsBrandEntities);
                }
            }
        });
        // The loader shown here is hidden by the observer when the brand list arrives.
        showLoading();
        mViewModel.carBrand();
    }


    private void setData(List<CarsBrandEntity> carsBrandEntities) {
        // For a null or empty list the grid and the index bar are emptied; returning early also
        // keeps preOperation from reading data.get(0) on an empty list.
        if (carsBrandEntities == null || carsBrandEntities.size() == 0) {
            mBrandAdapter.setBrands(null);
            mHeaderList.clear();
            mIndexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
            mIndexBar.requestLayout();
            return;
        }
        // Sorted in place by CarsBrandEntity.compareTo; preOperation gives one header per group
        // only if entities sharing an acronym end up next to each other.
        Collections.sort(carsBrandEntities, new Comparator<CarsBrandEntity>() {
            @Override
            public int compare(CarsBrandEntity o1, CarsBrandEntity o2) {
                return o1.compareTo(o2);
            }
        });
        preOperation(carsBrandEntities);
        mBrandAdapter.setBrands(carsBrandEntities);
        // A new list of the header letters, in position order, becomes the index bar's entries.
        mIndexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        mIndexBar.requestLayout();
    }

    @Override
    protected void initListener() {
        mBrandAdapter.setOnBrandItemClickListener(new BrandGridAdapter.OnBrandItemClickListener() {
            @Override
            public void onBrandItemClick(List<CarsBrandEntity> entities, int position) {
                // entities is the adapter's current list, so position indexes the list as
                // displayed, header rows included.
                CarsBrandEntity entity = entities.get(position);
                if (mListener != null) {
                    mListener.onPickBrand(entity.brandcode, entity.name, entity.img);
                }
            }
        });
        carTypeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus posts OpenSearchBrandEvent on the default EventBus; losing focus
                // posts nothing.
                if (b) {
                    EventBus.getDefault().post(new OpenSearchBrandEvent());
                }
            }
        });
        carTypeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text restores the full brand list.
                if (TextUtils.isEmpty(s)) {
                    setData(brandOriginList);
                } else {
                    // Matching is a case-sensitive substring test on name with the trimmed key, so
                    // "Au" matches "Audi" but "au" does not; text of only spaces trims to an empty
                    // key, which every name contains.
                    String key = carTypeEt.getText().toString().trim();
                    brandSearchList.clear();
                    for (int i = 0; i < brandList.size(); i++) {
                        if (brandList.get(i).name.contains(key)) {
                            brandSearchList.add(brandList.get(i));
                        }
                    }
                    // brandSearchList is rebuilt from scratch on each change, so the header rows
                    // setData adds to it last time are dropped.
                    setData(brandSearchList);
                }

            }
        });
        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {

            @Override
            public void onTouchingStart(String letter) {

            }

            @Override
            public void onTouchingLetterChanged(String letter) {
                // Scans headers in position order and scrolls the first one whose acronym equals
                // the touched letter to the top; a letter with no group does nothing, and this
                // test is case-sensitive, unlike the grouping in preOperation.
                for (int key : mHeaderList.keySet()) {
                    if (mHeaderList.get(key).equals(letter)) {
                        mGridLayoutManager.scrollToPositionWithOffset(key, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingEnd(String letter) {

            }
        });
    }

    private void preOperation(List<CarsBrandEntity> data) {
        // Header rows are only inserted when the list does not already start with one
        if (data.get(0).itemType != 1) {
            CarsBrandEntity entity = new CarsBrandEntity();
            entity.acronym = data.get(0).acronym;
            entity.itemType = 1;
            data.add(0, entity);
            // Inserts a header before each element whose acronym differs, ignoring case, from the
            // one before it; the inserted header carries the new acronym, so the next step
            // compares equal and moves on, e.g. A,A,B becomes hA,A,A,hB,B.
            for (int i = 1; i < data.size(); i++) {
                CarsBrandEntity prevEntity = data.get(i - 1);
                CarsBrandEntity currEntity = data.get(i);
                if (!prevEntity.acronym.equalsIgnoreCase(currEntity.acronym)) {
                    CarsBrandEntity headerEntity = new CarsBrandEntity();
                    headerEntity.acronym = currEntity.acronym;
                    headerEntity.itemType = 1;
                    data.add(i, headerEntity);
                }
            }
        }
        // Records the position of every acronym change, which are exactly the header rows, e.g.
        // hA,A,A,hB,B gives {0:A, 3:B}.
        mHeaderList.clear();
        if (data.size() == 0) {
            return;
        }
        addHeaderToList(0, data.get(0).acronym);
        for (int sort = 1; sort < data.size(); sort++) {
            if (!data.get(sort - 1).acronym.equalsIgnoreCase(data.get(sort).acronym)) {
                addHeaderToList(sort, data.get(sort).acronym);
            }
        }

    }

    private void addHeaderToList(int sort, String header) {
        mHeaderList.put(sort, header);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements BrandListener; setBrandListener can
        // set or replace it later.
        if (context instanceof BrandListener) {
            mListener = (BrandListener) context;
        }
    }

    public void setBrandListener(BrandListener listener) {
        mListener = listener;
    }

    /**
     * 监听品牌选择
     */
    public interface BrandListener {
        void onPickBrand(String brandCode, String brand, String logoImg);
    }

}
