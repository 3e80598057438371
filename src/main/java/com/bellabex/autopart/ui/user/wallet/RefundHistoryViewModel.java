/*
 * Builds the refund-history paged list once and hands the same LiveData to every caller. A
 * DataSource.Factory creates a PageKeyedDataSource whose keys are page numbers. The first load
 * asks WalletClient for page 1 and names 2 as the next key, and each later load asks for its key
 * and names key + 1. Paging only moves forward, because no previous key is given and loadBefore
 * loads nothing.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.RefundBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.WalletClient;

import java.util.List;

/**
 * 退款历史: pages the refund list 20 rows at a time, as WalletViewModel pages the account flow.
 */
public class RefundHistoryViewModel extends BaseViewModel {

    /**
     * Created on the first refundList call and kept for the view model's lifetime, so a recreated
     * activity gets the list it already had.
     */
    private LiveData<PagedList<RefundBean>> mLiveData;

    public RefundHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<PagedList<RefundBean>> refundList() {
        if (mLiveData == null) {
            // Loads 20 rows per page and on the first load, and requests the next page once the
            // user is within 5 rows of the end. Placeholders are off, so the list holds only
            // loaded rows.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(20)
                    .setPrefetchDistance(5)
                    .setInitialLoadSizeHint(20)
                    .setEnablePlaceholders(false)
                    .build();
            DataSource.Factory<Integer, RefundBean> factory = new DataSource.Factory<Integer, RefundBean>() {
                @Override
                public DataSource<Integer, RefundBean> create() {
                    return new PageKeyedDataSource<Integer, RefundBean>() {
                        @Override
                        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, RefundBean> callback) {
                            WalletClient.getInstance().refundList(1)
                                    .subscribe(new BaseObserver<List<RefundBean>>() {
                                        @Override
                                        public void onNext(List<RefundBean> result) {
                                            // The null previous key means the list never pages
                                            // backward. For example, page 1 comes back here with
                                            // next key 2; loadAfter then fetches page 2 and passes
                                            // 3.
                                            callback.onResult(result, null, 2);
                                        }
                                    });
                        }

                        @Override
                        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, RefundBean> callback) {

                        }

                        @Override
                        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, RefundBean> callback) {
                            WalletClient.getInstance().refundList(params.key)
                                    .subscribe(new BaseObserver<List<RefundBean>>() {
                                        @Override
                                        public void onNext(List<RefundBean> result) {
                                            callback.onResult(result, params.key + 1);
                                        }
                                    });
                        }
                    };
                }
            };
            mLiveData = new LivePagedListBuilder<>(factory, config).build();
        }
        return mLiveData;
    }
}
