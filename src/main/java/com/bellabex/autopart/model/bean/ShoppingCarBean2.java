/*
 * Models the cart answer as HttpResponse data: a list of DataBean sellers, each with GoodsBean
 * lines. Besides the server fields, both levels carry client-side flags for the cart's two modes,
 * buy and edit, so each seller and each line keeps its own selection in both modes. The seller
 * flags and the line flags are set separately, through their own setters.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart as the server answers it: one DataBean per seller, each holding that seller's goods.
 * The client keeps the whole response (code, msg, data). Both levels are Serializable because the
 * chosen goods travel to the confirm-order screen as an extra.
 */
public class ShoppingCarBean2 extends HttpResponse<ArrayList<ShoppingCarBean2.DataBean>> {

    /**
     * No constructor sets the three wai* flags, so they start false.
     */
    public static class DataBean implements Serializable {
        public String seller_id;
        public String seller_name;
        public ArrayList<GoodsBean> goods;
        /**
         * true: the cart is in its normal (buy) state and the complete-selected flags count;
         * false: the edit (delete) state and the edit-selected flags count.
         */
        private boolean waiCurrentStatus;
        /**
         * The seller's tick in edit mode, read when waiCurrentStatus is false.
         */
        private boolean waiEditSelected;
        /**
         * The seller's tick in buy mode, read when waiCurrentStatus is true.
         */
        private boolean waiCompleteSeleted;

        public String getSeller_name() {
            return seller_name;
        }

        /**
         * Returns the list itself, so edits made by the caller change the cart held here.
         */
        public ArrayList<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * The argument must be an ArrayList at run time; any other List makes the cast throw
         * ClassCastException.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = (ArrayList<GoodsBean>) goods;
        }

        public boolean isWaiCurrentStatus() {
            return waiCurrentStatus;
        }

        public void setWaiCurrentStatus(boolean waiCurrentStatus) {
            this.waiCurrentStatus = waiCurrentStatus;
        }

        public boolean isWaiEditSelected() {
            return waiEditSelected;
        }

        public void setWaiEditSelected(boolean waiEditSelected) {
            this.waiEditSelected = waiEditSelected;
        }

        public boolean isWaiCompleteSeleted() {
            return waiCompleteSeleted;
        }

        public void setWaiCompleteSeleted(boolean waiCompleteSeleted) {
            this.waiCompleteSeleted = waiCompleteSeleted;
        }

        /**
         * One cart line: a quoted part of this seller with its quantity and both prices.
         */
        public static class GoodsBean implements Serializable {
            public String cart_id;
            public int cart_type;
            public String cart_type_str;
            public String quote_id;
            public String quote_part_id;
            public String part_name;
            public String pid;
            public String img;
            public String model;
            public String show;
            public String inventory;
            public String valid_time;
            /**
             * The prices arrive as numbers, with and without tax, unlike the String prices in
             * QuotationRVRightBean.
             */
            public double tax;
            public double no_tax;
            /**
             * The line's quantity; it is public, so it can be changed directly as well as through
             * setNumber.
             */
            public int number;
            /**
             * The line-level counterparts of the seller's wai* flags. isCurrentStatus picks the
             * mode, and isEditSelected and isCompleteSeleted hold the tick in edit mode and buy
             * mode.
             */
            private boolean isCurrentStatus;
            private boolean isEditSelected;
            private boolean isCompleteSeleted;

            public String getCart_type_str() {
                return cart_type_str;
            }

            public String getPart_name() {
                return part_name;
            }

            public String getPid() {
                return pid;
            }

            public String getImg() {
                return img;
            }

            public String getModel() {
                return model;
            }

            public String getInventory() {
                return inventory;
            }

            public String getValid_time() {
                return valid_time;
            }

            public double getTax() {
                return tax;
            }

            public double getNo_tax() {
                return no_tax;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                // Any int is stored; no bound, such as a minimum of 1, is checked here.
                this.number = number;
            }

            public boolean isCurrentStatus() {
                return isCurrentStatus;
            }

            public void setCurrentStatus(boolean currentStatus) {
                isCurrentStatus = currentStatus;
            }

            public boolean isEditSelected() {
                return isEditSelected;
            }

            public void setEditSelected(boolean editSelected) {
                isEditSelected = editSelected;
            }

            public boolean isCompleteSeleted() {
                return isCompleteSeleted;
            }

            public void setCompleteSeleted(boolean completeSeleted) {
                isCompleteSeleted = completeSeleted;
            }
        }
    }
}
