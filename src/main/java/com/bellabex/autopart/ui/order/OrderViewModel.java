/*
 * Supplies the order screens with server data through LiveData: a paged order list, header counts,
 * order and after-sale details, logistics, contacts and one-shot order actions. Each method
 * fetches through the OrderClient or ShoppingCarClient singleton and pushes the result into a
 * LiveData that views observe. Screen-wide results go into the shared fields, while per-call
 * actions return a fresh MutableLiveData. The two list methods build one Paging pipeline and share
 * mLiveData and mPageKeyedDataSource. That pipeline expands each server order into header, item
 * and footer rows and reports load state through mOrderListStatusData. Most failure paths surface
 * as null, zero or a status code rather than as an exception reaching the caller.
 */
package com.bellabex.autopart.ui.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.GoodsLogBean;
import com.bellabex.autopart.model.bean.GoodsLogisticsBean;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.model.bean.OrderHeadCountBean;
import com.bellabex.autopart.model.bean.SellerContactBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.bean.vo.OrderListVO;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Every handler below writes with setValue, which LiveData only allows on the main thread, so the
 * client streams must deliver their results there.
 */
public class OrderViewModel extends BaseViewModel {

    /**
     * Built once by whichever list method runs first, then returned as is. Later calls to either
     * list method get this same list and their arguments go unused while the field stays set.
     */
    public LiveData<PagedList<OrderListVO>> mLiveData;
    /**
     * Points at the newest source made by the factory. Calling invalidate() on it makes
     * LivePagedListBuilder ask the factory for a fresh source, which reloads from the first page
     * with the arguments captured at build time.
     */
    public PageKeyedDataSource<Integer, OrderListVO> mPageKeyedDataSource;

    /**
     * Holds the last counts from orderListCount and keeps them when a later request fails.
     */
    public final MutableLiveData<OrderHeadCountBean> mOrderListCountData = new MutableLiveData<>();
    /**
     * Shared by every orderDetail call, so each new response replaces what observers saw before;
     * null marks a failed request.
     */
    public final MutableLiveData<OrderListVO> mOrderDetailData = new MutableLiveData<>();
    public final MutableLiveData<OrderAfterDetailBean> mOrderAfterDetailData = new MutableLiveData<>();
    /**
     * Load state of the first page: 0 when rows arrived or a later page failed, 1 when the first
     * page came back with no orders, 2 when the first request failed.
     */
    public final MutableLiveData<Integer> mOrderListStatusData = new MutableLiveData<>();
    public MutableLiveData<Integer> mShoppingCarData = new MutableLiveData<>();

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A failed count request is published as 0, so observers get a number in both cases. Unlike
     * the other handlers, this one does not call super.onError.
     */
    public void getShoppingCarNumber() {
        ShoppingCarClient.getInstance()
                .getShoppingCarNumber()
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        mShoppingCarData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShoppingCarData.setValue(0);
                    }
                });
    }

    /**
     * Builds, on first use only, a paged list for one order status. Paging requests page 1 through
     * loadInitial, then pages 2, 3 and so on through loadAfter as the user nears the end. Each
     * server page is flattened into display rows before it reaches the list.
     */
    public LiveData<PagedList<OrderListVO>> getOrderList(int order_status) {
        if (mLiveData == null) {
            // These sizes are hints only: loadInitial and loadAfter ignore the requested counts
            // and fetch a whole page by number. The real row count per load therefore depends on
            // the server and on the row expansion below. The prefetch distance of 5 counts
            // flattened rows, not orders.
            int pageSize = 20;
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(pageSize)                  //配置分页加载的数量
                    .setPrefetchDistance(5)
                    .setInitialLoadSizeHint(pageSize)       //初始化加载的数量
                    .setEnablePlaceholders(false)           //可以设置item为null时是否显示占位
                    .build();
            // Paging calls this factory once when the list is built and again after each
            // invalidation. Each call replaces mPageKeyedDataSource.
            DataSource.Factory<Integer, OrderListVO> dataFactory
                    = new DataSource.Factory<Integer, OrderListVO>() {

                @Override
                public DataSource<Integer, OrderListVO> create() {
                    // Page keys are server page numbers that start at 1.
                    mPageKeyedDataSource = new PageKeyedDataSource<Integer, OrderListVO>() {

                        @Override
                        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, OrderListVO> callback) {
                            // Always requests page 1, whatever params holds, so a reload after
                            // invalidation restarts from the top. The page is streamed item by
                            // item, wrapped as OrderListVO, and gathered back into one list so the
                            // whole page can be expanded at once.
                            OrderClient.getInstance()
                                    .orderList(order_status, 1)
                                    .flatMap(Observable::fromIterable)
                                    .map(OrderListVO::new)
                                    .toList()
                                    .toObservable()
                                    .map(new Function<List<OrderListVO>, List<OrderListVO>>() {
                                        @Override
                                        public List<OrderListVO> apply(@NonNull List<OrderListVO> orderListBeans) throws Exception {

                                            // Expands each order into a header row of type 1, one
                                            // row of type 2 per order_list entry with order set to
                                            // that entry, and a footer row of type 3. For example,
                                            // two orders with 3 and 1 entries give 5 + 3 = 8 rows,
                                            // grouped as header, items, footer for each order. An
                                            // order with an empty order_list still yields a header
                                            // and a footer.
                                            ArrayList<OrderListVO> datas_temp = new ArrayList<>();
                                            for (int i = 0; i < orderListBeans.size(); i++) {
                                                OrderListVO model = orderListBeans.get(i);
                                                // The header row is the server object itself,
                                                // changed in place. The item and footer rows are
                                                // clones taken after this, so they start out with
                                                // type 1 and the status, and then get their own
                                                // values.
                                                model.type = 1;
                                                model.request_order_status = order_status;
                                                datas_temp.add(model);

                                                // order_list must not be null here; if it is, size()
                                                // throws inside the map and the stream ends in
                                                // onError.
                                                for (int j = 0; j < model.order_list.size(); j++) {
                                                    OrderListVO clone = model.clone();
                                                    clone.type = 2;
                                                    clone.request_order_status = order_status;
                                                    clone.order = model.order_list.get(j);
                                                    datas_temp.add(clone);
                                                }

                                                // Reassigning model only swaps the local reference,
                                                // so the header already added to datas_temp keeps
                                                // type 1.
                                                model = model.clone();
                                                model.type = 3;
                                                model.request_order_status = order_status;
                                                datas_temp.add(model);
                                            }
                                            return datas_temp;
                                        }
                                    })
                                    .subscribe(new BaseObserver<List<OrderListVO>>() {
                                        @Override
                                        public void onNext(List<OrderListVO> result) {
                                            // Any order adds at least two rows, so an empty result
                                            // can only mean the server returned no orders.
                                            if (result.isEmpty()){
                                                mOrderListStatusData.setValue(1);
                                            }else {
                                                mOrderListStatusData.setValue(0);
                                            }
                                            // A null previous key means Paging never calls
                                            // loadBefore. Next key 2 makes the first loadAfter
                                            // fetch page 2.
                                            callback.onResult(result, null, 2);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // The callback is not invoked on failure, so no rows
                                            // are delivered for this load.
                                            mOrderListStatusData.setValue(2);
                                        }
                                    });
                        }

                        // Never called, because loadInitial passes a null previous key.
                        @Override
                        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OrderListVO> callback) {

                        }

                        @Override
                        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OrderListVO> callback) {
                            // params.key is the next key handed back by the prior load: 2 after
                            // the first page, then 3, and so on.
                            OrderClient.getInstance()
                                    .orderList(order_status, params.key)
                                    .flatMap(Observable::fromIterable)
                                    .map(OrderListVO::new)
                                    .toList()
                                    .toObservable()
                                    .map(new Function<List<OrderListVO>, List<OrderListVO>>() {
                                        @Override
                                        public List<OrderListVO> apply(@NonNull List<OrderListVO> orderListBeans) throws Exception {

                                            ArrayList<OrderListVO> datas_temp = new ArrayList<>();
                                            for (int i = 0; i < orderListBeans.size(); i++) {
                                                OrderListVO model = orderListBeans.get(i);
                                                model.type = 1;
                                                model.request_order_status = order_status;
                                                datas_temp.add(model);

                                                for (int j = 0; j < model.order_list.size(); j++) {
                                                    OrderListVO clone = model.clone();
                                                    clone.type = 2;
                                                    clone.request_order_status = order_status;
                                                    clone.order = model.order_list.get(j);
                                                    datas_temp.add(clone);
                                                }

                                                model = model.clone();
                                                model.type = 3;
                                                model.request_order_status = order_status;
                                                datas_temp.add(model);
                                            }
                                            return datas_temp;
                                        }
                                    })
                                    .subscribe(new BaseObserver<List<OrderListVO>>() {
                                        @Override
                                        public void onNext(List<OrderListVO> result) {

                                            // A null next key would end paging, but this code
                                            // always passes key + 1. For example, key 2 yields
                                            // next key 3.
                                            callback.onResult(result, params.key + 1);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // The list already shown stays as it is, so status 0
                                            // keeps the empty view hidden.
                                            mOrderListStatusData.setValue(0);
                                        }
                                    });
                        }
                    };

                    // Stored so that callers can reach and invalidate the live source.
                    return mPageKeyedDataSource;
                }
            };

            // LivePagedListBuilder runs the first load once the returned LiveData has an active
            // observer, not at this line.
            mLiveData = new LivePagedListBuilder<>(dataFactory, config).build();
        }
        return mLiveData;
    }

    /**
     * There is no onError override here, so a failed request leaves the previous counts in
     * mOrderListCountData.
     */
    public void orderListCount() {
        OrderClient.getInstance()
                .orderListCount()
                .subscribe(new BaseObserver<OrderHeadCountBean>() {
                    @Override
                    public void onNext(OrderHeadCountBean response) {
                        mOrderListCountData.setValue(response);
                    }
                });
    }

    /**
     * Each call returns a new LiveData that gets one value: the server message on success, or null
     * on failure. Callers must observe the returned object; no field holds it.
     */
    public MutableLiveData<String> cancelOrder(String order_id) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .cancelOrder(order_id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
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
     * The response is wrapped with the OrderListVO constructor, so the detail screen gets the same
     * type as the list rows.
     */
    public void orderDetail(String order_id) {
        OrderClient.getInstance()
                .orderDetail(order_id)
                .map(OrderListVO::new)
                .subscribe(new BaseObserver<OrderListVO>() {
                    @Override
                    public void onNext(OrderListVO response) {
                        mOrderDetailData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mOrderDetailData.setValue(null);
                    }
                });
    }

    /**
     * Like orderDetail, the result lands in the shared mOrderAfterDetailData, and null marks
     * failure.
     */
    public void orderAfterDetail(String order_id) {
        OrderClient.getInstance()
                .orderAfterDetail(order_id)
                .subscribe(new BaseObserver<OrderAfterDetailBean>() {
                    @Override
                    public void onNext(OrderAfterDetailBean response) {
                        mOrderAfterDetailData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mOrderAfterDetailData.setValue(null);
                    }
                });
    }

    /**
     * Same one-shot pattern as cancelOrder: a new LiveData per call, holding the server message or
     * null.
     */
    public MutableLiveData<String> cancelGoods(String order_id) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .cancelGoods(order_id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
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
     * Same one-shot pattern. Two overlapping calls write to separate LiveData objects, so their
     * results never overwrite each other.
     */
    public MutableLiveData<String> confirmGoods(String order_id) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .confirmGoods(order_id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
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
     * Delivers the server list as it arrives. Null means the request failed, which is different
     * from an empty list.
     */
    public MutableLiveData<List<GoodsLogBean>> goodsLog(String order_id) {
        final MutableLiveData<List<GoodsLogBean>> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .goodsLog(order_id)
                .subscribe(new BaseObserver<List<GoodsLogBean>>() {
                    @Override
                    public void onNext(List<GoodsLogBean> response) {
                        data.setValue(response);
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
     * A fresh LiveData per call, holding the logistics bean on success or null on failure.
     */
    public MutableLiveData<GoodsLogisticsBean> goodsLogistics(String order_id) {
        final MutableLiveData<GoodsLogisticsBean> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .goodsLogistics(order_id)
                .subscribe(new BaseObserver<GoodsLogisticsBean>() {
                    @Override
                    public void onNext(GoodsLogisticsBean response) {
                        data.setValue(response);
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
     * Same one-shot message pattern as the other order actions.
     */
    public MutableLiveData<String> confirmOrder(String order_id) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .confirmOrder(order_id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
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
     * Same one-shot message pattern. This method leaves the paged list alone; any refresh has to
     * come from the caller.
     */
    public MutableLiveData<String> deleteOrder(String order_id) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .deleteOrder(order_id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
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
     * Same one-shot message pattern as the other order actions.
     */
    public MutableLiveData<String> afterOrderConfirm(String order_id) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .afterOrderConfirm(order_id)
                .subscribe(new BaseObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse response) {
                        data.setValue(response.msg);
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
     * Returns the contact list for one order, or null if the request failed.
     */
    public MutableLiveData<List<SellerContactBean>> getOrderContact(String order_id) {
        final MutableLiveData<List<SellerContactBean>> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .getOrderContact(order_id)
                .subscribe(new BaseObserver<List<SellerContactBean>>() {
                    @Override
                    public void onNext(List<SellerContactBean> response) {
                        data.setValue(response);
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
     * Returns the IM info for one order, or null if the request failed.
     */
    public MutableLiveData<UserInfoBean.ImInfoBean> getContactIm(String order_id) {
        final MutableLiveData<UserInfoBean.ImInfoBean> data = new MutableLiveData<>();
        OrderClient.getInstance()
                .getContactIm(order_id)
                .subscribe(new BaseObserver<UserInfoBean.ImInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean.ImInfoBean response) {
                        data.setValue(response);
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
     * Same paging pipeline as getOrderList, filtered by order_status, start_time, end_time,
     * part_name and vin_model. The filters are captured when the list is first built.
     */
    public LiveData<PagedList<OrderListVO>> orderSearchList(int order_status, String start_time, String end_time, String part_name, String vin_model) {
        // Shares mLiveData with getOrderList, so if either list was built first, this returns that
        // list unchanged.
        if (mLiveData == null) {
            int pageSize = 20;
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(pageSize)                  //配置分页加载的数量
                    .setPrefetchDistance(5)
                    .setInitialLoadSizeHint(pageSize)       //初始化加载的数量
                    .setEnablePlaceholders(false)           //可以设置item为null时是否显示占位
                    .build();
            DataSource.Factory<Integer, OrderListVO> dataFactory
                    = new DataSource.Factory<Integer, OrderListVO>() {

                @Override
                public DataSource<Integer, OrderListVO> create() {
                    mPageKeyedDataSource = new PageKeyedDataSource<Integer, OrderListVO>() {

                        @Override
                        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, OrderListVO> callback) {
                            // One search request with no page number; its rows are delivered as
                            // the initial load.
                            OrderClient.getInstance()
                                    .orderSearchList(order_status, start_time, end_time, part_name, vin_model)
                                    .flatMap(Observable::fromIterable)
                                    .map(OrderListVO::new)
                                    .toList()
                                    .toObservable()
                                    .map(new Function<List<OrderListVO>, List<OrderListVO>>() {
                                        @Override
                                        public List<OrderListVO> apply(@NonNull List<OrderListVO> orderListBeans) throws Exception {

                                            // Uses the same header, item and footer expansion as
                                            // getOrderList, with the same row types and counts.
                                            ArrayList<OrderListVO> datas_temp = new ArrayList<>();
                                            for (int i = 0; i < orderListBeans.size(); i++) {
                                                OrderListVO model = orderListBeans.get(i);
                                                model.type = 1;
                                                model.request_order_status = order_status;
                                                datas_temp.add(model);

                                                for (int j = 0; j < model.order_list.size(); j++) {
                                                    OrderListVO clone = model.clone();
                                                    clone.type = 2;
                                                    clone.request_order_status = order_status;
                                                    clone.order = model.order_list.get(j);
                                                    datas_temp.add(clone);
                                                }

                                                model = model.clone();
                                                model.type = 3;
                                                model.request_order_status = order_status;
                                                datas_temp.add(model);
                                            }
                                            return datas_temp;
                                        }
                                    })
                                    .subscribe(new BaseObserver<List<OrderListVO>>() {
                                        @Override
                                        public void onNext(List<OrderListVO> result) {
                                            // The same status codes as the unfiltered list: 1 for
                                            // no orders, 0 for rows, 2 on failure below.
                                            if (result.isEmpty()){
                                                mOrderListStatusData.setValue(1);
                                            }else {
                                                mOrderListStatusData.setValue(0);
                                            }
                                            callback.onResult(result, null, 2);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            mOrderListStatusData.setValue(2);
                                        }
                                    });
                        }

                        // Never called, because the initial load passes a null previous key.
                        @Override
                        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OrderListVO> callback) {

                        }

                        @Override
                        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OrderListVO> callback) {

                        }
                    };

                    return mPageKeyedDataSource;
                }
            };

            // Assigned to the field shared with getOrderList, which binds both methods to this
            // search from now on.
            mLiveData = new LivePagedListBuilder<>(dataFactory, config).build();
        }
        return mLiveData;
    }

}
