/*
 * Fetches car brands and a brand's model list through VinClient and publishes the results in
 * LiveData fields that fragments observe. carBrand fills mBrandData, while carModel fills
 * mBrandModelData and also collects results by index in mIndexModelData. On error each request
 * sets its fields to null, so observers must treat null as a failed request rather than as an
 * empty list.
 */
package com.bellabex.autopart.ui.vin.model;

import android.app.Application;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.CarsBrandEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.VinClient;

import java.util.ArrayList;
import java.util.List;

public class BrandViewModel extends BaseViewModel {
    /**
     * Brand list with each hot brand duplicated at the front; null after a failed request.
     */
    public final MutableLiveData<List<CarsBrandEntity>> mBrandData;
    public final MutableLiveData<List<BrandModelBean>> mBrandModelData;
    /**
     * Model lists keyed by the index passed to carModel, built up across calls that begin with
     * index 0.
     */
    public final MutableLiveData<SparseArray<List<BrandModelBean>>> mIndexModelData;

    public BrandViewModel(Application application) {
        super(application);
        mBrandData = new MutableLiveData<>();
        mBrandModelData = new MutableLiveData<>();
        mIndexModelData = new MutableLiveData<>();
    }

    public void carBrand(){
        VinClient.getInstance().carBrand()
                .map(carsBrandEntities -> {
                    // Hot copies go in first and the whole server list is appended after them. For
                    // example, brands A (hot), B, C (hot) give A, C, A, B, C, where only the
                    // leading A and C keep is_hot 1 and carry acronym "#".
                    List<CarsBrandEntity> list = new ArrayList<>();
                    for (CarsBrandEntity item : carsBrandEntities) {
                        if (item.is_hot == 1) {
                            CarsBrandEntity c = new CarsBrandEntity();
                            c.acronym = "#";
                            c.brandcode = item.brandcode;
                            c.name = item.name;
                            c.brandname = item.brandname;
                            c.areas_id = item.areas_id;
                            c.has_standard_model = item.has_standard_model;
                            c.maintenance = item.maintenance;
                            c.is_hot = 1;

                            // The original entry is cleared so the brand is flagged hot only once,
                            // on its copy; this changes the list received from the client in
                            // place.
                            item.is_hot = 0;

                            c.img = item.img;
                            c.uri = item.uri;
                            c.area_name = item.area_name;
                            c.fullimg = item.fullimg;
                            list.add(c);
                        }
                    }
                    list.addAll(carsBrandEntities);
                    return list;
                })
                .subscribe(new BaseObserver<List<CarsBrandEntity>>() {
                    @Override
                    public void onNext(List<CarsBrandEntity> carsBrandEntities) {
                        mBrandData.setValue(carsBrandEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBrandData.setValue(null);
                    }
                });
    }

    /**
     * 获取车型数据
     * @param brandCode 品牌编码
     * @param name  品牌名称
     */
    public void carModel(int index, String brandCode, String name){
        VinClient.getInstance().carModel(brandCode, name)
                .map(bean -> {
                    // The single response bean is wrapped in a list so it fits the List-typed
                    // LiveData that observers consume.
                    ArrayList<BrandModelBean> list = new ArrayList<>();
                    list.add(bean);
                    return list;
                })
                .subscribe(new BaseObserver<ArrayList<BrandModelBean>>() {
                    @Override
                    public void onNext(ArrayList<BrandModelBean> brandModelBeans) {
                        mBrandModelData.setValue(brandModelBeans);
                        // Index 0 starts a fresh map holding only this result. Any other index is
                        // added to the existing map, which is then republished. If no map exists
                        // yet, for example after an error or before any index-0 call, the result
                        // is not stored in a map.
                        if (index == 0) {
                            SparseArray<List<BrandModelBean>> sparseArray = new SparseArray<>();
                            sparseArray.append(index, brandModelBeans);
                            mIndexModelData.setValue(sparseArray);
                        } else if (mIndexModelData.getValue() != null) {
                            mIndexModelData.getValue().append(index, brandModelBeans);
                            // Setting the same mutated instance again is what notifies observers,
                            // since appending to the array alone does not.
                            mIndexModelData.setValue(mIndexModelData.getValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBrandModelData.setValue(null);
                        mIndexModelData.setValue(null);
                    }
                });
    }
}
