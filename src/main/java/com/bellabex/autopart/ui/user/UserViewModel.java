/*
 * Loads and changes user, staff, invoice, message and order-count data through UserClient,
 * ConfigClient and OrderClient, subscribing with BaseObserver. Some methods return a fresh
 * MutableLiveData for each call, which receives a success flag or the server message. Others write
 * into the shared public LiveData fields that the screens observe. getStaffList builds one cached
 * paged staff list keyed by page number, starting at 1, and reports empty, shown or failed states
 * through mListStatusData.
 */
package com.bellabex.autopart.ui.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.InvoiceVindicateInfoBean;
import com.bellabex.autopart.model.bean.MessageTypeResponse;
import com.bellabex.autopart.model.bean.OrderHeadCountBean;
import com.bellabex.autopart.model.bean.RoleBean;
import com.bellabex.autopart.model.bean.StaffBean;
import com.bellabex.autopart.model.bean.UploadingBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.UserManager;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UserViewModel extends BaseViewModel {

    public UserViewModel(Application context) {
        super(context);
    }

    /**
     * Shared result fields, overwritten by each call of the matching load method; for the fields
     * set in onError, a null value means the last request failed.
     */
    public final MutableLiveData<ArrayList<RoleBean>> mRoleData = new MutableLiveData<>();
    public final MutableLiveData<UserInfoBean> mInfoData = new MutableLiveData<>();
    public final MutableLiveData<StaffBean> mStaffBeanData = new MutableLiveData<>();
    public final MutableLiveData<InvoiceVindicateInfoBean> mInvoiceBeanData = new MutableLiveData<>();
    public final MutableLiveData<MessageTypeResponse> mMessageType = new MutableLiveData<>();
    public final MutableLiveData<OrderHeadCountBean> mOrderListCountData = new MutableLiveData<>();
    /**
     * Cached so every getStaffList call returns the same LiveData instead of starting a new paging
     * pipeline.
     */
    private LiveData<PagedList<StaffBean>> mLiveData;
    /**
     * Reassigned every time the factory's create() runs, so it always refers to the newest data
     * source.
     */
    public PageKeyedDataSource<Integer, StaffBean> mPageKeyedDataSource;
    /**
     * 0 = list shown, 1 = no staff, 2 = first page failed to load, as set in loadInitial and
     * loadAfter.
     */
    public final MutableLiveData<Integer> mListStatusData = new MutableLiveData<>();

    /**
     * Each call returns its own LiveData, which gets 1 when the request succeeds or 0 after
     * BaseObserver's own error handling has run.
     */
    public MutableLiveData<Integer> logout() {
       final MutableLiveData<Integer> data = new MutableLiveData<>();
        UserClient.getInstance().postLogout().subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                data.setValue(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(0);
            }
        });
        return data;
    }

    public void getUserInfo() {
        UserClient.getInstance().getUserInfo().subscribe(new BaseObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mInfoData.setValue(userInfoBean);
                // The LiveData is updated first, then UserManager gets the same object; on error
                // only the LiveData is set, to null, and UserManager keeps its old value.
                UserManager.setUserInfo(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mInfoData.setValue(null);
            }
        });
    }

    /**
     * Two chained requests: the image upload returns an UploadingBean whose url is passed to
     * uploadAvatar, and flatMap starts the second request only after the first succeeds. A failure
     * in either step ends in onError and yields 0.
     */
    public MutableLiveData<Integer> uploadAvatarPic(String filePath) {
        final MutableLiveData<Integer> data = new MutableLiveData<>();
        ConfigClient.getInstance().uploadingPic(filePath).flatMap(new Function<UploadingBean, Observable<HttpResponse>>() {
            @Override
            public Observable<HttpResponse> apply(UploadingBean uploadingBean) throws Exception {
                return UserClient.getInstance().uploadAvatar(uploadingBean.url);
            }
        }).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                data.setValue(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(0);
            }
        });
        return data;
    }

    /**
     * Arguments are passed through unchanged in the same order; the returned LiveData gets the
     * server's msg on success or null on failure, so callers use null to detect errors.
     */
    public MutableLiveData<String> createEmployee(String name, String phone, String job_code,
                                                  String email, String password, String remark) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().createEmployee(name, phone, job_code, email, password, remark).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(httpResponse.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Same contract as createEmployee: msg on success, null on failure.
     */
    public MutableLiveData<String> updateEmployee(String name, String phone, String job_code,
                                                  String email, String password, String remark) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().updateEmployee(name, phone, job_code, email, password, remark).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(httpResponse.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    public void getRoleList() {
        UserClient.getInstance().getRoleList().subscribe(new BaseObserver<ArrayList<RoleBean>>() {
            @Override
            public void onNext(ArrayList<RoleBean> roleBeans) {
                mRoleData.setValue(roleBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRoleData.setValue(null);
            }
        });
    }

    /**
     * Config example: with pageSize 20, prefetch distance 20 / 4 = 5, so scrolling within 5 items
     * of the loaded end triggers loadAfter. Placeholders are off, so the list only grows as pages
     * arrive and the total count need not be known.
     */
    public LiveData<PagedList<StaffBean>> getStaffList() {
        if (mLiveData == null) {
            int pageSize = 20;
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setPrefetchDistance(pageSize / 4)
                    .setInitialLoadSizeHint(pageSize)
                    .setEnablePlaceholders(false)
                    .build();
            DataSource.Factory<Integer, StaffBean> factory = new DataSource.Factory<Integer, StaffBean>() {
                @NonNull
                @Override
                public DataSource<Integer, StaffBean> create() {
                    // Page keys are server page numbers; the first load always asks for page 1 and
                    // ignores the size hint in params.
                    mPageKeyedDataSource = new PageKeyedDataSource<Integer, StaffBean>() {
                        @Override
                        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, StaffBean> callback) {
                            UserClient.getInstance().getStaffList(1).subscribe(new BaseObserver<ArrayList<StaffBean>>() {
                                @Override
                                public void onNext(ArrayList<StaffBean> staffBeans) {
                                    // The status is set before onResult so the screen can switch
                                    // between the list and the empty view based on the first page.
                                    if (staffBeans == null || staffBeans.isEmpty()) {
                                        //暂无员工
                                        mListStatusData.setValue(1);
                                    } else {
                                        //正常显示员工列表
                                        mListStatusData.setValue(0);
                                    }
                                    // The previous key is null, so loadBefore is never called; the
                                    // next key 2 is passed to the first loadAfter.
                                    callback.onResult(staffBeans, null, 2);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    //加载失败
                                    mListStatusData.setValue(2);
                                }
                            });
                        }

                        @Override
                        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, StaffBean> callback) {

                        }

                        @Override
                        public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, StaffBean> callback) {
                            // Example: key 2 requests page 2 and passes 3 as the next key, so the
                            // key always equals the page number being loaded.
                            UserClient.getInstance().getStaffList(params.key).subscribe(new BaseObserver<ArrayList<StaffBean>>() {
                                @Override
                                public void onNext(ArrayList<StaffBean> staffBeans) {
                                    callback.onResult(staffBeans, params.key + 1);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // On failure the callback is never called, so the paging
                                    // library receives no result for this key. The pages
                                    // already listed stay, so status 0 keeps the empty view hidden.
                                    mListStatusData.setValue(0);
                                }
                            });
                        }
                    };
                    return mPageKeyedDataSource;
                }
            };

            // The built LiveData creates a data source through the factory when it first becomes
            // active and starts loadInitial from there.
            mLiveData = new LivePagedListBuilder<Integer, StaffBean>(factory, config).build();
        }
        return mLiveData;
    }

    /**
     * Writes the detail into mStaffBeanData, or null on failure, so observers must handle null.
     */
    public void getStaffDetail(String staff_id) {
        UserClient.getInstance().getStaffDetail(staff_id).subscribe(new BaseObserver<StaffBean>() {
            @Override
            public void onNext(StaffBean staffBean) {
                mStaffBeanData.setValue(staffBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mStaffBeanData.setValue(null);
            }
        });
    }

    /**
     * Returns the server's msg on success or null on failure, in a LiveData created for this call.
     */
    public MutableLiveData<String> deleteStaff(String staffId) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().deleteStaff(staffId).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(httpResponse.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Same msg-or-null contract as deleteStaff, for the staff password request.
     */
    public MutableLiveData<String> passwordStaff(String staffId) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        UserClient.getInstance().passwordStaff(staffId).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(httpResponse.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Writes the invoice info into the shared field, or null on failure.
     */
    public void invoiceInfo() {
        UserClient.getInstance().invoiceInfo().subscribe(new BaseObserver<InvoiceVindicateInfoBean>() {
            @Override
            public void onNext(InvoiceVindicateInfoBean invoiceVindicateInfoBean) {
                mInvoiceBeanData.setValue(invoiceVindicateInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mInvoiceBeanData.setValue(null);
            }
        });
    }

    /**
     * onError is not overridden here, so after a failed request mMessageType keeps its previous
     * value and observers get no update.
     */
    public void getMessage(){
        UserClient.getInstance().getMessage().subscribe(new BaseObserver<MessageTypeResponse>() {
            @Override
            public void onNext(MessageTypeResponse response) {
                mMessageType.setValue(response);
            }
        });
    }

    /**
     * Like getMessage, a failed request leaves mOrderListCountData unchanged; only a successful
     * response updates it.
     */
    public void orderListCount(){
        OrderClient.getInstance().orderListCount().subscribe(new BaseObserver<OrderHeadCountBean>() {
            @Override
            public void onNext(OrderHeadCountBean countBean) {
                mOrderListCountData.setValue(countBean);
            }
        });
    }
}
