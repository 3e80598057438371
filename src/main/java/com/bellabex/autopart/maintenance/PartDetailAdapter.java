/*
 * Lays out a part's details as one list of up to five sections: price, replacement, brand,
 * component and vehicle, always in that order. A section is shown only when its list is non-empty,
 * and a title row heads it. setData takes the lists from a PartDetailVO, and calculateItemCount
 * turns them into three parallel per-row tables plus a map from title-row position to its heading.
 * The tables hold each row's view type, its section ordinal, and its index into the section list
 * (-1 for titles). getItemViewType and onBindViewHolder read these tables, and the public getters
 * expose them so a caller can match a row to its section.
 */
package com.bellabex.autopart.maintenance;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.maintenance.holder.PartBrandViewHolder;
import com.bellabex.autopart.maintenance.holder.PartCarViewHolder;
import com.bellabex.autopart.maintenance.holder.PartComponentViewHolder;
import com.bellabex.autopart.maintenance.holder.PartReplacementViewHolder;
import com.bellabex.autopart.maintenance.holder.PriceViewHolder;
import com.bellabex.autopart.maintenance.holder.TitleViewHolder;
import com.bellabex.autopart.model.bean.maintenance.PartDetailBrandEntity;
import com.bellabex.autopart.model.bean.maintenance.PartDetailComponentEntity;
import com.bellabex.autopart.model.bean.maintenance.PartDetailPriceEntity;
import com.bellabex.autopart.model.bean.maintenance.PartDetailReplacementEntity;
import com.bellabex.autopart.model.bean.maintenance.PartDetailVO;
import com.bellabex.autopart.model.bean.maintenance.PartDetailVehicleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartDetailAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    public static final int ITEM_TITLE = 10;
    public static final int ITEM_PRICE = 2;
    public static final int ITEM_REPLACEMENT = 3;
    public static final int ITEM_BRAND = 4;
    public static final int ITEM_COMPONENT = 5;
    public static final int ITEM_VEHICLE = 8;

    private List<PartDetailPriceEntity> mPriceEntities;
    private List<PartDetailReplacementEntity> mReplacementEntities;
    private List<PartDetailBrandEntity> mDetailBrandEntities;
    private List<PartDetailComponentEntity> mComponentEntities;
    private List<PartDetailVehicleEntity> mVehicleEntities;
    /**
     * Maps the adapter position of each title row to the heading text bound into it; callers get
     * it through getList.
     */
    private Map<Integer, String> list = new HashMap<>();

    private PartDetailVO mData;

    /**
     * These three lists hold one entry per row, indexed by adapter position, and are replaced with
     * new lists on every rebuild.
     */
    private ArrayList<Integer> mType;
    private ArrayList<Integer> mTabIndex;
    private ArrayList<Integer> mDataPosition;
    /**
     * Equals the size of the row tables after a rebuild, and stays 0 until setData runs.
     */
    private int mCount;
    private OnPartClickListener mListener;

    /**
     * Section ordinal of row i, counting only non-empty sections: with an empty replacement list,
     * brand rows get 1, not 2.
     */
    public int getHeadNameIndex(int i) {
        return mTabIndex.get(i);
    }

    /**
     * Returns -1 before any rebuild and for title rows; otherwise the index into that row's
     * section list.
     */
    public int getModelPosition(int i) {
        if (mDataPosition == null || mDataPosition.isEmpty()) {
            return -1;
        }
        return mDataPosition.get(i);
    }

    /**
     * The lists are kept by reference, so the VO and this adapter share them; all five must be
     * non-null because calculateItemCount reads their sizes, and no notify call is made here.
     */
    public void setData(PartDetailVO data) {
        mData = data;
        mPriceEntities = data.priceEntities;
        mReplacementEntities = data.replacementEntities;
        mDetailBrandEntities = data.detailBrandEntities;
        mComponentEntities = data.componentEntities;
        mVehicleEntities = data.vehicleEntities;

        calculateItemCount();
    }

    private void calculateItemCount() {
        int priceCount = mPriceEntities.size();
        int replacementCount = mReplacementEntities.size();
        int brandCount = mDetailBrandEntities.size();
        int componentCount = mComponentEntities.size();
        int vehicleCount = mVehicleEntities.size();

        mType = new ArrayList<>();
        mTabIndex = new ArrayList<>();
        mDataPosition = new ArrayList<>();
        mCount = 0;
        // Raised once per non-empty section, so the first section shown gets ordinal 0.
        int index = -1;

        //价格
        if (priceCount > 0) {
            // Each block adds one title entry (ITEM_TITLE, position -1) and then one entry per
            // item with its list index. Example: 2 prices, no replacements and 1 brand give row 0
            // as a title, rows 1-2 as prices 0-1, row 3 as a title and row 4 as brand 0. That
            // makes mCount 5 and puts keys 0 and 3 in the map.
            mCount += priceCount;
            index++;
            // The put runs before the title entry is appended, so the current table size is
            // exactly the title row's position.
            list.put(mDataPosition.size(), "渠道价格");
            mCount += 1;
            mTabIndex.add(index);
            mType.add(ITEM_TITLE);
            mDataPosition.add(-1);
            for (int i = 0; i < priceCount; i++) {
                mTabIndex.add(index);
                mType.add(ITEM_PRICE);
                mDataPosition.add(i);
            }
        }

        //替换
        if (replacementCount > 0) {
            mCount += replacementCount;
            index++;
            list.put(mDataPosition.size(), "替换件");
            mCount += 1;
            mTabIndex.add(index);
            mType.add(ITEM_TITLE);
            mDataPosition.add(-1);
            for (int i = 0; i < replacementCount; i++) {
                mTabIndex.add(index);
                mType.add(ITEM_REPLACEMENT);
                mDataPosition.add(i);
            }
        }

        //品牌
        if (brandCount > 0) {
            mCount += brandCount;
            index++;
            list.put(mDataPosition.size(), "品牌件");
            mCount += 1;
            mTabIndex.add(index);
            mType.add(ITEM_TITLE);
            mDataPosition.add(-1);
            for (int i = 0; i < brandCount; i++) {
                mTabIndex.add(index);
                mType.add(ITEM_BRAND);
                mDataPosition.add(i);
            }
        }

        //组件
        if (componentCount > 0) {
            mCount += componentCount;
            index++;
            list.put(mDataPosition.size(), "组件");
            mCount += 1;
            mTabIndex.add(index);
            mType.add(ITEM_TITLE);
            mDataPosition.add(-1);
            for (int i = 0; i < componentCount; i++) {
                mTabIndex.add(index);
                mType.add(ITEM_COMPONENT);
                mDataPosition.add(i);
            }
        }

        //车型
        if (vehicleCount > 0) {
            // Vehicles come last, so growing only this list in setVehicleData leaves every earlier
            // row's position and heading key unchanged.
            mCount += vehicleCount;
            index++;
            list.put(mDataPosition.size(), "适用车型");
            mCount += 1;
            mTabIndex.add(index);
            mType.add(ITEM_TITLE);
            mDataPosition.add(-1);
            for (int i = 0; i < vehicleCount; i++) {
                mTabIndex.add(index);
                mType.add(ITEM_VEHICLE);
                mDataPosition.add(i);
            }
        }
    }

    /**
     * Adds to the list shared with the VO, so mData.vehicleEntities grows too, then rebuilds all
     * tables; data must be non-null and no notify call is made here.
     */
    public void setVehicleData(List<PartDetailVehicleEntity> data) {
        mVehicleEntities.addAll(data);
        calculateItemCount();
    }

    public Map<Integer, String> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (i) {
            case ITEM_TITLE:
                View view = inflater.inflate(R.layout.item_part_detail_title, viewGroup, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(view);
                holder = titleViewHolder;
                // The title row's filter control is shown only on the vehicle section.
                titleViewHolder.setOnFilterClickListener(mListener);
                break;
            case ITEM_PRICE://价格
                View viewPrice = inflater.inflate(R.layout.item_part_detail_price, viewGroup, false);
                holder = new PriceViewHolder(viewPrice);
                break;
            case ITEM_REPLACEMENT://替换件
                View viewReplacement = inflater.inflate(R.layout.item_part_detail_replacement, viewGroup, false);
                holder = new PartReplacementViewHolder(viewReplacement);
                break;
            case ITEM_BRAND://品牌件
                View viewPartBrand = inflater.inflate(R.layout.item_brand_query_part, viewGroup, false);
                holder = new PartBrandViewHolder(viewPartBrand);
                break;
            case ITEM_COMPONENT://组件
                View viewComponent = inflater.inflate(R.layout.item_part_detail_component, viewGroup, false);
                PartComponentViewHolder componentViewHolder = new PartComponentViewHolder(viewComponent);
                holder = componentViewHolder;
                // Of the item rows, only component rows receive the part listener.
                componentViewHolder.setOnPartClickListener(mListener);
                break;
            case ITEM_VEHICLE://适应车型
                View viewCar = inflater.inflate(R.layout.item_part_detail_car, viewGroup, false);
                holder = new PartCarViewHolder(viewCar);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);

        // For title rows this is -1 and goes unused; the other cases use it to index their section
        // list.
        int index = mDataPosition.get(i);
        switch (type) {
            case ITEM_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                // The heading comes from the map entry that the rebuild stored under this row's
                // position.
                String tab = list.get(i);
                titleViewHolder.titleTv.setText(tab);
                titleViewHolder.carFilterTv.setVisibility("适用车型".equals(tab) ? View.VISIBLE : View.GONE);
                break;
            case ITEM_PRICE://价格
                // Reads through mData, whose price list is the same object as mPriceEntities after
                // setData.
                PartDetailPriceEntity priceEntity = mData.priceEntities.get(index);
                PriceViewHolder priceViewHolder = (PriceViewHolder) viewHolder;

                priceViewHolder.priceExclusiveTax.setText(priceEntity.eot_price);
                priceViewHolder.priceIncludingTax.setText(priceEntity.cost_price);
                priceViewHolder.partTypeTv.setText(priceEntity.parttype);
                priceViewHolder.manufacturersTv.setText(priceEntity.mill);
                priceViewHolder.remarkTv.setText(priceEntity.remark);
                priceViewHolder.priceTv.setText(priceEntity.prices);
                priceViewHolder.regionTv.setText(priceEntity.location);
                priceViewHolder.inventoryTv.setText(priceEntity.amount);
                priceViewHolder.facilitatorTv.setText(priceEntity.supplier);
                break;
            case ITEM_REPLACEMENT://替换件
                PartDetailReplacementEntity entity = mReplacementEntities.get(index);
                PartReplacementViewHolder replacementViewHolder = (PartReplacementViewHolder) viewHolder;

                replacementViewHolder.brandTv.setText(entity.brandcn);
                replacementViewHolder.partNumTv.setText(entity.pid);
                replacementViewHolder.partNameTv.setText(entity.lable);
                replacementViewHolder.countTv.setText(entity.counts);
                replacementViewHolder.modelTypeTv.setText(entity.ptype);
                replacementViewHolder.priceTv.setText(entity.prices);
                break;
            case ITEM_BRAND://品牌件
                PartDetailBrandEntity brandEntity = mDetailBrandEntities.get(index);
                PartBrandViewHolder brandViewHolder = (PartBrandViewHolder) viewHolder;

                Glide.with(brandViewHolder.manufacturersLogoIv.getContext()).load(brandEntity.supplier_img_url).into(brandViewHolder.manufacturersLogoIv);
                brandViewHolder.manufacturersNameTv.setText(brandEntity.brandcn);
                // Only the first image is shown, and the placeholder covers loading.
                Glide.with(brandViewHolder.partPicIv.getContext()).load(brandEntity.imgs.isEmpty() ? "" : brandEntity.imgs.get(0))
                        .placeholder(R.drawable.icon_part_default)
                        .into(brandViewHolder.partPicIv);
                brandViewHolder.partNameTv.setText(brandEntity.lable);
                brandViewHolder.supplierNameTv.setText(brandEntity.brandcn);
                brandViewHolder.brandNumberTv.setText(brandEntity.pid);
                brandViewHolder.modelTv.setText(brandEntity.ptype);
                brandViewHolder.commentsTv.setText(brandEntity.advise);
                break;
            case ITEM_COMPONENT://组件
                PartDetailComponentEntity componentEntity = mComponentEntities.get(index);
                PartComponentViewHolder componentViewHolder = (PartComponentViewHolder) viewHolder;

                componentViewHolder.locationTv.setText(componentEntity.id);
                componentViewHolder.partNumTv.setText(componentEntity.pid);
                componentViewHolder.partNameTv.setText(componentEntity.label);
                componentViewHolder.modelTypeTv.setText(componentEntity.model);
                componentViewHolder.remarkTv.setText(componentEntity.remark);
                componentViewHolder.countTv.setText(componentEntity.num);
                break;
            case ITEM_VEHICLE://适应车型
                PartDetailVehicleEntity vehicleEntity = mVehicleEntities.get(index);
                PartCarViewHolder partCarViewHolder = (PartCarViewHolder) viewHolder;

                partCarViewHolder.carTypeTv.setText(vehicleEntity.cars_model);
                partCarViewHolder.carYearTv.setText(vehicleEntity.year);
                partCarViewHolder.carBrandTv.setText(vehicleEntity.brandname);
                // The arrow appears only when the VO's fromPart flag is set.
                partCarViewHolder.arrowRightIv.setVisibility(mData.fromPart ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the table built by calculateItemCount, which is valid for positions 0 to mCount -
        // 1.
        return mType.get(position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Must be set before rows are created, because onCreateViewHolder hands mListener to holders
     * once and earlier holders keep what they got.
     */
    public void setOnPartClickListener(OnPartClickListener listener) {
        mListener = listener;
    }

    public interface OnPartClickListener {
        /**
         * Passed to title and component holders when they are created.
         */
        void onShowFilter();
    }
}
