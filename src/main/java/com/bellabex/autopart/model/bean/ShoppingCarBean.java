/*
 * Models a two-level list: ResultBean groups, each holding GoodsDetailBean items, with both levels
 * carrying the same three flags for button state, edit mode and selection. Unlike the other beans
 * here, its fields are private and reached through getters and setters. Group flags use a wai
 * prefix and item flags use an is prefix, so the item setters drop the prefix: setCurrentStatus
 * writes isCurrentStatus.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class ShoppingCarBean {


    /**
     * result : [{"waiCompleteSeleted":false,"waiCurrentStatus":false,"waiEditSelected":false,"goodsDetailBeanList":[{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false}]},{"waiCompleteSeleted":false,"waiCurrentStatus":false,"waiEditSelected":false,"goodsDetailBeanList":[{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false},{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false},{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false}]},{"waiCompleteSeleted":false,"waiCurrentStatus":false,"waiEditSelected":false,"goodsDetailBeanList":[{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false}]},{"waiCompleteSeleted":false,"waiCurrentStatus":false,"waiEditSelected":false,"goodsDetailBeanList":[{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false}]},{"waiCompleteSeleted":false,"waiCurrentStatus":false,"waiEditSelected":false,"goodsDetailBeanList":[{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false},{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false}]}]
     */

    private List<ResultBean> result;

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the reference as given; null is accepted, and getResult then returns null.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A group's flags are kept apart from its items' flags, and nothing here keeps them in step.
     * Code that selects a whole group must also set each GoodsDetailBean itself.
     */
    public static class ResultBean {
        /**
         * waiCompleteSeleted : false
         * waiCurrentStatus : false
         * waiEditSelected : false
         * goodsDetailBeanList : [{"isCompleteSeleted":false,"isCurrentStatus":false,"isEditSelected":false}]
         */

        /**
         * waiCurrentStatus : 标识当前组是编辑按钮还是完成按钮
         * waiEditSelected : 标识组中子项是编辑状态还是正常状态
         * waiCompleteSeleted : 组子项的选中状态
         */
        private boolean waiCurrentStatus;
        private boolean waiEditSelected;
        private boolean waiCompleteSeleted;
        /**
         * Has no initializer, so getGoodsDetailBeanList returns null until it is set.
         */
        private List<GoodsDetailBean> goodsDetailBeanList;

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

        public List<GoodsDetailBean> getGoodsDetailBeanList() {
            return goodsDetailBeanList;
        }

        public void setGoodsDetailBeanList(List<GoodsDetailBean> goodsDetailBeanList) {
            this.goodsDetailBeanList = goodsDetailBeanList;
        }

        /**
         * Carries the same three flags as ResultBean, one level down, for a single item.
         */
        public static class GoodsDetailBean {
            /**
             * isCompleteSeleted : false
             * isCurrentStatus : false
             * isEditSelected : false
             */

            /**
             * isCurrentStatus : 标识当前组是编辑按钮还是完成按钮
             * isEditSelected : 标识组中子项是编辑状态还是正常状态
             * isCompleteSeleted : 组子项的选中状态
             */
            private boolean isCurrentStatus;
            private boolean isEditSelected;
            private boolean isCompleteSeleted;

            public boolean isCurrentStatus() {
                return isCurrentStatus;
            }

            /**
             * The field is isCurrentStatus, but the accessors are isCurrentStatus and
             * setCurrentStatus, the JavaBeans form for a boolean property named currentStatus.
             */
            public void setCurrentStatus(boolean currentStatus) {
                isCurrentStatus = currentStatus;
            }

            public boolean isEditSelected() {
                return isEditSelected;
            }

            /**
             * Same naming pattern: it writes field isEditSelected from setEditSelected.
             */
            public void setEditSelected(boolean editSelected) {
                isEditSelected = editSelected;
            }

            public boolean isCompleteSeleted() {
                return isCompleteSeleted;
            }

            /**
             * Sets the item's own selection only; the owning group's waiCompleteSeleted is not
             * touched.
             */
            public void setCompleteSeleted(boolean completeSeleted) {
                isCompleteSeleted = completeSeleted;
            }
        }
    }
}
