/*
 * Wraps the shopping cart endpoints as Observables through one shared ShoppingCarClient. Each call
 * goes to the ShoppingCarApi proxy built in the private constructor, and its result passes through
 * an inherited helper chosen by the return type wanted.
 */
package com.bellabex.autopart.model.net.client;

import com.google.gson.Gson;
import com.bellabex.autopart.model.bean.AddCartBean;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.ShoppingCarApi;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * =================================
 * <p>购物车的接口</p>
 * =================================
 */
public class ShoppingCarClient extends BaseClient {

    private ShoppingCarApi shoppingCarApi;

    private ShoppingCarClient() {
        shoppingCarApi = NetClient.getInstance().createApi(ShoppingCarApi.class);
    }

    public static ShoppingCarClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取购物车列表
     */
    public Observable<ShoppingCarBean2> getShoppingCarList() {
        // pretreatOrigin hands back ShoppingCarBean2 as the API call declares it, not a payload
        // unwrapped by request.
        return pretreatOrigin(shoppingCarApi.getShoppingCarList(""));
    }

    /**
     * 添加购物车商品
     *
     * @param addCartBeans 购买商品的所有信息
     */
    public Observable<HttpResponse> createCart(List<AddCartBean> addCartBeans) {
        // A new Gson is made for each call. The whole list is sent as one JSON array string, so
        // two items become a two-element array and an empty list becomes "[]".
        Gson gson = new Gson();
        String gsonString = gson.toJson(addCartBeans);
        return pretreatment(shoppingCarApi.createCart(gsonString));
    }

    /**
     * 删除购物车商品
     *
     * @param goodsIds 要删除的商品id
     */
    public Observable<HttpResponse> deleteCart(String goodsIds) {
        return pretreatment(shoppingCarApi.deleteCart(goodsIds));
    }

    /**
     * 更新购物车商品
     *
     * @param goodsId  商品id
     * @param quantity 商品购买数量
     */
    public Observable<HttpResponse> updateCart(String goodsId,
                                               String quantity) {
        // quantity is forwarded as a String without parsing, so no numeric check happens here.
        return pretreatment(shoppingCarApi.updateCart(goodsId, quantity));
    }

    /**
     * 获取购物车商品数量
     */
    public Observable<Integer> getShoppingCarNumber() {
        // request unwraps the count as an Integer payload, unlike the list call above, which keeps
        // its bean whole.
        return request(shoppingCarApi.getShoppingCarNumber(""));
    }


    // 获取单例
    private static class SingletonHolder {
        private static final ShoppingCarClient INSTANCE = new ShoppingCarClient();
    }
}
