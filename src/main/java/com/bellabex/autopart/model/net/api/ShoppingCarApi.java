/*
 * Describes the api/shoppingcar calls as Retrofit form POSTs that read the cart and its item count
 * and add, delete or change cart entries. getShoppingCarList parses the whole body into
 * ShoppingCarBean2 rather than into the HttpResponse wrapper.
 */
package com.bellabex.autopart.model.net.api;

import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shopping cart endpoints.
 */
public interface ShoppingCarApi {

    @FormUrlEncoded
    @POST("api/shoppingcar/getShoppingCarList")
    Observable<ShoppingCarBean2> getShoppingCarList(@Field("placeholder") String placeholder);

    /**
     * addCartBeans is the JSON array of the AddCartBean list.
     */
    @FormUrlEncoded
    @POST("api/shoppingcar/createCart")
    Observable<HttpResponse> createCart(@Field("addCartBeans") String addCartBeans);

    @FormUrlEncoded
    @POST("api/shoppingcar/deleteCart")
    Observable<HttpResponse> deleteCart(@Field("goodsIds") String goodsIds);

    /**
     * quantity is a String here, so the caller must turn a count such as 2 into "2".
     */
    @FormUrlEncoded
    @POST("api/shoppingcar/updateCart")
    Observable<HttpResponse> updateCart(@Field("goodsId") String goodsId, @Field("quantity") String quantity);

    /**
     * The count arrives as a boxed Integer, so a missing value reaches the caller as null, not 0.
     */
    @FormUrlEncoded
    @POST("api/shoppingcar/getShoppingCarNumber")
    Observable<HttpResponse<Integer>> getShoppingCarNumber(@Field("placeholder") String placeholder);
}
