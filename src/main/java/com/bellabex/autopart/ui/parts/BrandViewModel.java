/*
 * Fetches the car brand list and republishes it with the hot brands repeated at the front, so the
 * brand screen can show them in their own section ahead of the regular list. The result is posted
 * to mBrandData, and UI code observes it.
 */
package com.bellabex.autopart.ui.parts;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.CarsBrandEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class BrandViewModel extends BaseViewModel {

    /**
     * Receives the list in its final order: hot copies first, then every brand as the server
     * returned it.
     */
    public final MutableLiveData<List<CarsBrandEntity>> mBrandData = new MutableLiveData<>();

    public BrandViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new request, and the result replaces whatever mBrandData already holds.
     */
    public void carBrand() {
        InquiryClient.getInstance().carBrand()
                .map(new Function<List<CarsBrandEntity>, List<CarsBrandEntity>>() {
                    @Override
                    public List<CarsBrandEntity> apply(List<CarsBrandEntity> carsBrandEntities) throws Exception {
                        // Example: the input [A(hot), B, C(hot)] becomes [A#, C#, A, B, C]. The
                        // copies are new objects, so setting their acronym to "#" leaves the
                        // originals unchanged. itemType is not copied onto them.
                        List<CarsBrandEntity> dest = new ArrayList<>();
                        for (CarsBrandEntity carsBrandEntity : carsBrandEntities) {
                            if (carsBrandEntity.is_hot == 1) {
                                CarsBrandEntity entity = new CarsBrandEntity();
                                // "#" is the acronym the brand adapter turns into the hot-query
                                // heading text and icon.
                                entity.acronym = "#";
                                entity.brandcode = carsBrandEntity.brandcode;
                                entity.name = carsBrandEntity.name;
                                entity.brandname = carsBrandEntity.brandname;
                                entity.areas_id = carsBrandEntity.areas_id;
                                entity.has_standard_model = carsBrandEntity.has_standard_model;
                                entity.maintenance = carsBrandEntity.maintenance;
                                entity.is_hot = carsBrandEntity.is_hot;
                                entity.img = carsBrandEntity.img;
                                entity.uri = carsBrandEntity.uri;
                                entity.area_name = carsBrandEntity.area_name;
                                entity.fullimg = carsBrandEntity.fullimg;
                                dest.add(entity);
                            }
                        }
                        // The originals come after the copies and keep their server order, so a
                        // hot brand appears twice in the list.
                        dest.addAll(carsBrandEntities);
                        return dest;
                    }
                })
                .subscribe(new BaseObserver<List<CarsBrandEntity>>() {
                    @Override
                    public void onNext(List<CarsBrandEntity> carsBrandEntities) {
                        // setValue is used, which LiveData permits only on the main thread.
                        mBrandData.setValue(carsBrandEntities);
                    }
                });
    }
}
