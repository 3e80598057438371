/*
 * Holds the data behind the message screens: the category list, the cart count, and a paged
 * message list for one category with its load status. getMessage and getShoppingCarNumber each
 * start a request and put its result into a MutableLiveData that the screens observe.
 * getMessageList builds, only once, a LivePagedListBuilder over a PageKeyedDataSource whose pages
 * are numbered from 1 and fetched through UserClient, and it reports on mMessageListStatusData how
 * the first page went.
 */
package com.bellabex.autopart.ui.user.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.MessageBean;
import com.bellabex.autopart.model.bean.MessageTypeResponse;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.client.UserClient;

import java.util.List;

public class MessageViewModel extends BaseViewModel {

    public final MutableLiveData<MessageTypeResponse> mMessageType = new MutableLiveData<>();

    public MutableLiveData<Integer> mShoppingCarData = new MutableLiveData<>();
    /**
     * Codes set here: 0 means rows are shown, 1 means the first page came back empty, 2 means the
     * first page failed.
     */
    public final MutableLiveData<Integer> mMessageListStatusData = new MutableLiveData<>();

    /**
     * Replaced by a new source each time the factory's create runs, for example after the current
     * one is invalidated.
     */
    public PageKeyedDataSource<Integer, MessageBean> mPageKeyedDataSource;

    /**
     * Set on the first getMessageList call and handed back unchanged on every later call.
     */
    private LiveData<PagedList<MessageBean>> mLiveData;

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMessage() {
        UserClient.getInstance().getMessage().subscribe(new BaseObserver<MessageTypeResponse>() {
            @Override
            public void onNext(MessageTypeResponse response) {
                // setValue is LiveData's main-thread setter, so this callback has to arrive on the
                // main thread.
                mMessageType.setValue(response);
            }
        });
    }

    public LiveData<PagedList<MessageBean>> getMessageList(final String type) {
        // Later calls return the cached LiveData whatever type they pass; only the first type is
        // ever queried.
        if (mLiveData == null) {
            // Pages hold 20 items and the first load also asks for 20; the next page is requested
            // when scrolling comes within 5 items of the loaded end, and with placeholders off the
            // list holds only loaded rows.
            PagedList.Config config = (new PagedList.Config.Builder()).setPageSize(20).setPrefetchDistance(5).setInitialLoadSizeHint(20).setEnablePlaceholders(false).build();

            DataSource.Factory<Integer, MessageBean> factory = new DataSource.Factory<Integer, MessageBean>() {

                @NonNull
                @Override
                public DataSource<Integer, MessageBean> create() {
                    // Every source this factory creates captures the same type, so a rebuilt
                    // source queries the same category.
                    mPageKeyedDataSource = new PageKeyedDataSource<Integer, MessageBean>() {

                        @Override
                        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MessageBean> callback) {
                            // The initial load ignores params and always asks for page 1.
                            UserClient.getInstance().getMessageList(type, 1).subscribe(new BaseObserver<List<MessageBean>>() {
                                @Override
                                public void onNext(List<MessageBean> result) {
                                    if (result.isEmpty()) {
                                        mMessageListStatusData.setValue(1);
                                    } else {
                                        mMessageListStatusData.setValue(0);
                                    }
                                    // A null previous key keeps paging from calling loadBefore,
                                    // and next key 2 makes the first loadAfter ask for page 2.
                                    callback.onResult(result, null, 2);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Status 2 tells MessageSubActivity to show its empty view.
                                    mMessageListStatusData.setValue(2);
                                }

                            });
                        }

                        // Left empty because loadInitial gives no previous key, so earlier pages
                        // are never requested.
                        @Override
                        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MessageBean> callback) {

                        }

                        @Override
                        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MessageBean> callback) {
                            UserClient.getInstance().getMessageList(type, (params.key)).subscribe(new BaseObserver<List<MessageBean>>() {
                                @Override
                                public void onNext(List<MessageBean> result) {
                                    // Each page hands on the next key: loading key 2 fetches page
                                    // 2 and returns 3, then key 3 fetches page 3 and returns 4.
                                    callback.onResult(result, params.key + 1);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // The pages already listed stay, so status 0 keeps the empty
                                    // view hidden.
                                    mMessageListStatusData.setValue(0);
                                }
                            });
                        }
                    };

                    return mPageKeyedDataSource;
                }
            };

            mLiveData = (new LivePagedListBuilder<>(factory, config)).build();
        }

        return mLiveData;
    }

    public void getShoppingCarNumber() {
        ShoppingCarClient.getInstance().getShoppingCarNumber().subscribe(new BaseObserver<Integer>() {

            @Override
            public void onNext(Integer integer) {
                mShoppingCarData.setValue(integer);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the list requests, this handler does not call super.onError; it posts 0
                // instead, and MessageFragment reads 0 as hide the badge.
                mShoppingCarData.setValue(0);
            }

        });
    }

}
