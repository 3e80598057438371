/*
 * Holds the LiveData behind the VIN screens and fills it from VinClient and ConfigClient RxJava
 * calls. Each public method starts one request and writes its outcome into a field, except
 * uploadPic, which returns a new LiveData per call. Most failure paths post null or a synthetic
 * value so that observers still get an answer. searchVin parses the raw JSON reply itself and
 * turns each server code into a different SearchVinVO variant for the screen to branch on.
 */
package com.bellabex.autopart.ui.vin;

import android.app.Application;
import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.event.UserInfoEvent;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.model.bean.InsuranceBean;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.SearchVinEntity;
import com.bellabex.autopart.model.bean.SearchVinVO;
import com.bellabex.autopart.model.bean.UploadingBean;
import com.bellabex.autopart.model.bean.VinCornetSelectEntity;
import com.bellabex.autopart.model.bean.VinHistoryBean;
import com.bellabex.autopart.model.bean.VinQuerySelectModelEntity;
import com.bellabex.autopart.model.bean.VinSeriesBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.VinClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VinViewModel extends BaseViewModel {

    /**
     * Past VIN searches, observed by VinQueryDialogFragment and filled by vinHistory.
     */
    public final MutableLiveData<List<VinHistoryBean>> mHistoryData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<QualityBean>> mQualityData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<InsuranceBean>> mInsuranceData = new MutableLiveData<>();
    public final MutableLiveData<List<BrandModelDataBean>> mSeriesData = new MutableLiveData<>();
    /**
     * Not final, unlike the fields above, so assigning a new instance would cut off observers
     * still registered on the old one.
     */
    public MutableLiveData<SearchVinVO> mSearchVinData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse<String>> picVinMutableLiveData = new MutableLiveData<>();

    public VinViewModel(Application application) {
        super(application);
    }

    public void vinHistory() {
        // No onError override here, so on failure mHistoryData keeps its previous value, or stays
        // null if it was never set.
        VinClient.getInstance().vinHistory().subscribe(new BaseObserver<List<VinHistoryBean>>() {

            @Override
            public void onNext(List<VinHistoryBean> s) {
                mHistoryData.setValue(s);
            }
        });
    }

    public void getQuality() {
        // Marks every returned quality entry as selected before posting, changing the list in
        // place; an empty list passes through unchanged.
        ConfigClient.getInstance().getQuality().map(qualityBeans -> {
            int count = qualityBeans.size();
            for (int i = 0; i < count; i++) {
                qualityBeans.get(i).isSelected = true;
            }
            return qualityBeans;
        }).subscribe(new BaseObserver<ArrayList<QualityBean>>() {

            @Override
            public void onNext(ArrayList<QualityBean> s) {
                mQualityData.setValue(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null tells observers the request failed, as distinct from an empty list.
                mQualityData.setValue(null);
            }
        });
    }

    /**
     * brand is passed to the server and also copied into the 4003 and 4005 results, so a follow-up
     * selection can search again with it.
     */
    public void searchVin(String type, String vin, String brand) {
        VinClient.getInstance().searchVin(type, vin, brand)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Posted for every reply that reaches onNext, before the body is parsed
                        // and whatever its code.
                        EventBus.getDefault().post(new UserInfoEvent());
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt falls back to -1 when "code" is missing or not numeric; -1
                            // matches no branch below, so it ends in the else branch and is posted
                            // as code 0 with msg.
                            int code = jsonObject.optInt("code", -1);
                            String msg = jsonObject.optString("msg");
                            // optString gives the "data" value as text, so a nested object or
                            // array comes back as JSON text for Gson to parse again; a missing key
                            // gives an empty string.
                            String result = jsonObject.optString("data");
                            Gson gson = new Gson();
                            if (code == 1) {
                                //查询成功
                                int support3d = jsonObject.optInt("3d_support", 0);
                                int chassis = jsonObject.optInt("chassis_support", 0);
                                int engine = jsonObject.optInt("engine_support", 0);
                                SearchVinEntity searchVinEntity = gson.fromJson(result,
                                        SearchVinEntity.class);
                                mSearchVinData.setValue(new SearchVinVO(1, support3d, chassis,
                                        engine, searchVinEntity));
                            } else if (code == 4003) {//Vin查询，需要二次选择车型
                                // For 4003 "data" holds a list of models to choose from; the cast
                                // to ArrayList holds because Gson builds an ArrayList for a List
                                // type.
                                List<VinCornetSelectEntity> list = gson.fromJson(result,
                                        new com.google.gson.reflect.TypeToken<List<VinCornetSelectEntity>>() {
                                        }
                                                .getType());
                                mSearchVinData.setValue(new SearchVinVO(4003, (ArrayList<VinCornetSelectEntity>) list, brand));
                            } else if (code == 4005) {//4005 VIN多选
                                // For 4005 the choices arrive as two top-level keys, "title" and
                                // "select_data", each holding a JSON array.
                                String title = jsonObject.optString("title");
                                String selectData = jsonObject.optString("select_data");
                                ArrayList<String> titleList = gson.fromJson(title,
                                        new TypeToken<ArrayList<String>>() {
                                        }.getType());
                                ArrayList<VinQuerySelectModelEntity> selectList =
                                        gson.fromJson(selectData,
                                                new TypeToken<ArrayList<VinQuerySelectModelEntity>>() {
                                                }
                                                        .getType());
                                mSearchVinData.setValue(new SearchVinVO(4005, vin, brand, titleList,
                                        selectList));
                            } else if (code == 4007) {
                                // Codes 4007 and 406 carry only the message, tagged with their own
                                // codes so the screen can tell them apart.
                                mSearchVinData.setValue(new SearchVinVO(4007, msg));
                            } else if (code == 406) {
                                mSearchVinData.setValue(new SearchVinVO(406, msg));
                            } else if (code == 601) {//选择车型
                                VinSeriesBean vinSeriesBean =
                                        gson.fromJson(result,
                                                VinSeriesBean.class);
                                // For 601 "data" is a single VinSeriesBean, posted with the VIN so
                                // a series can be chosen for it.
                                mSearchVinData.setValue(new SearchVinVO(601, vin, vinSeriesBean));
                            } else {
                                // Any other code, including the -1 fallback above, collapses to 0
                                // with the server's msg.
                                mSearchVinData.setValue(new SearchVinVO(0, msg));
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object ends here, and nothing is posted,
                            // so observers get no value for this search.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Code -1 marks a request that failed before a reply was parsed, apart
                        // from code 0, which is used for replies the server rejected.
                        mSearchVinData.setValue(new SearchVinVO(-1, "服务器开小差了"));
                    }
                });
    }

    /**
     * Each path is uploaded through flatMap, and toList gathers the URLs in the order the uploads
     * finish, which need not be the order of local; one failed upload posts null for the whole
     * batch, and an empty list posts an empty list.
     */
    public MutableLiveData<List<String>> uploadPic(List<String> local) {
        final MutableLiveData<List<String>> data = new MutableLiveData<>();
        Observable.fromIterable(local).flatMap(new Function<String, Observable<UploadingBean>>() {
            @Override
            public Observable<UploadingBean> apply(String s) throws Exception {
                return ConfigClient.getInstance().uploadingPic(s);
            }
        }).map(new Function<UploadingBean, String>() {
            @Override
            public String apply(UploadingBean uploadingBean) throws Exception {
                return uploadingBean.url;
            }
        }).toList().toObservable().subscribe(new BaseObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                data.setValue(strings);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    public void uploadPicVin(String local) {
        ConfigClient.getInstance().upLoadPicVin(local).subscribe(new BaseObserver<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                picVinMutableLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure a response with code 0 is built and given the local path as its data,
                // so the observer can tell which file failed.
                HttpResponse<String> httpResponse = new HttpResponse<>();
                httpResponse.code = 0;
                httpResponse.data = local;
                picVinMutableLiveData.setValue(httpResponse);
            }
        });
    }

    public void carModel(String speCode, String groupCode) {
        VinClient.getInstance().carModel(speCode, groupCode).map(new Function<BrandModelBean,
                List<BrandModelDataBean>>() {
            @Override
            public List<BrandModelDataBean> apply(BrandModelBean response) throws Exception {
                // The cast is unchecked, so a data value of another type fails when it is first
                // used as a list, in the next map, and reaches onError.
                return (List<BrandModelDataBean>) response.data;
            }
        }).map(new Function<List<BrandModelDataBean>, List<BrandModelDataBean>>() {
            @Override
            public List<BrandModelDataBean> apply(List<BrandModelDataBean> list) throws Exception {
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    // Each item gets a Spannable copy of its name in field s, made in place before
                    // the list is posted.
                    list.get(i).s = SpannableString.valueOf(list.get(i).name);
                }

                return list;
            }
        }).subscribe(new BaseObserver<List<BrandModelDataBean>>() {
            @Override
            public void onNext(List<BrandModelDataBean> bean) {
                mSeriesData.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null tells observers the model request failed.
                mSeriesData.setValue(null);
            }
        });
    }


}
