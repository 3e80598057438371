/*
 * Applies one page of vehicle results to the fragment's mPartDetailVO and refreshes its adapter.
 * Page 1 replaces the vehicle list, and later pages append to it. An empty later page steps mPage
 * back by one, so the next scroll to the end requests that page again, and shows a toast. An empty
 * first page clears the list.
 */
package com.bellabex.autopart.maintenance;

import androidx.lifecycle.Observer;
import androidx.annotation.Nullable;

import com.bellabex.autopart.model.bean.maintenance.PartDetailVehicleEntity;
import com.bellabex.autopart.util.ToastUtil;

import java.util.List;

class VehicleListObserver implements Observer<List<PartDetailVehicleEntity>> {
    final PartDetailsFragment fragment;

    VehicleListObserver(PartDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable List<PartDetailVehicleEntity> data) {
        if (data.isEmpty()) {
            // On page 1 an empty result still replaces the list, so a filter with no matches
            // leaves it empty.
            if (fragment.mPage == 1) {
                fragment.mPartDetailVO.vehicleEntities.clear();
                fragment.mPartDetailVO.vehicleEntities.addAll(data);
            } else {
                // Undoing the increment made by the scroll listener keeps mPage on the last page
                // that returned data.
                fragment.mPage--;
                ToastUtil.showToast("没有更多信息了");
            }
            fragment.mAdapter.setData(fragment.mPartDetailVO);
            fragment.mAdapter.notifyDataSetChanged();
        } else {
            if (fragment.mPage == 1) {
                fragment.mPartDetailVO.vehicleEntities.clear();
                fragment.mPartDetailVO.vehicleEntities.addAll(data);
            } else {
                // For example, with mPage 3 the rows are added after those from pages 1 and 2.
                fragment.mPartDetailVO.vehicleEntities.addAll(data);
            }
            fragment.mAdapter.setData(fragment.mPartDetailVO);
            fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
