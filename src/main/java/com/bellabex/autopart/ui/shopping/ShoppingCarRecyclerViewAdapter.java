/*
 * Shows a shopping cart as a list of seller groups, each group row holding a checkbox and a stack
 * of product rows that are built by hand from that group's goods. Selection state lives in the
 * data beans. Each group and each product carries a complete flag and an edit flag, and a status
 * flag on the bean picks which of the two is read and written. A group click pushes its state down
 * to all of its products. A product click recomputes its group through changeCheckBoxState. Both
 * paths end with a scan of every group that reports a select-all state to the callback, which also
 * receives clamped quantity edits and row clicks.
 */
package com.bellabex.autopart.ui.shopping;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.callback.RecycleViewItemListenerCheckBoxCallback;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarRecyclerViewAdapter extends RecyclerView.Adapter<ShoppingCarRecyclerViewAdapter.MyViewHolder> {
    /**
     * A weak reference does not by itself keep the context alive. Each bind reads it once and uses
     * it for drawables and image loading.
     */
    private WeakReference<Context> weakReference;
    /**
     * Seller groups in display order. Click handlers write beans back at fixed indices into this
     * list, and the callback receives those same indices.
     */
    private List<ShoppingCarBean2.DataBean> list;
    /**
     * true : 含税
     * false : 不含税
     */
    private boolean mTax;
    /**
     * Receives the select-all state, quantity changes, row clicks and long presses. It must be
     * non-null, because every handler calls it without a check.
     */
    private RecycleViewItemListenerCheckBoxCallback recycleViewItemListenerCheckBoxCallback;
    /**
     * Used only for product rows; group rows are inflated from the parent's context in
     * onCreateViewHolder.
     */
    private LayoutInflater layoutInflater;


    /**
     * Starts with an empty list, so the cart shows no rows until setList is called.
     */
    public ShoppingCarRecyclerViewAdapter(Context context, boolean tax, RecycleViewItemListenerCheckBoxCallback recycleViewItemListenerCheckBoxCallback) {
        this.weakReference = new WeakReference<>(context);
        this.mTax = tax;
        this.list = new ArrayList<>();
        this.recycleViewItemListenerCheckBoxCallback = recycleViewItemListenerCheckBoxCallback;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it appear on screen only
     * after the adapter is notified.
     */
    public List getList() {
        return list;
    }

    /**
     * Adopts the caller's list without copying and rebinds every row. The click handlers later
     * mutate this same list in place.
     */
    public void setList(List<ShoppingCarBean2.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shopping_car, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Read once here and captured by every click handler created for this row and its product
        // rows.
        final Context context = weakReference.get();
        ShoppingCarBean2.DataBean resultBean = list.get(position);
        //公司名称
        String companyName = resultBean.getSeller_name();
        holder.tvCompany.setText(companyName);

        // This one goods list object is shared by the group click handler and by every product row
        // built for this group, so each of them sees the others' writes.
        ArrayList<ShoppingCarBean2.DataBean.GoodsBean> goodsDetailBeanList = resultBean.getGoods();
        //配件单位的选中状态
        boolean waiCurrentStatus = resultBean.isWaiCurrentStatus();
        boolean waiCompleteSeleted = resultBean.isWaiCompleteSeleted();
        boolean waiEditSelected = resultBean.isWaiEditSelected();
        // The group's status flag picks which flag drives its checkbox: when the flag is set, the
        // complete flag is shown; otherwise the edit flag is.
        if (waiCurrentStatus) {
            if (waiCompleteSeleted) {
                holder.checkboxSelect.setChecked(true);
                holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
            } else {
                holder.checkboxSelect.setChecked(false);
                holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
            }
        } else {
            if (waiEditSelected) {
                holder.checkboxSelect.setChecked(true);
                holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
            } else {
                holder.checkboxSelect.setChecked(false);
                holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
            }
        }
        // Clicking the group area toggles its checkbox and copies the new state to every product
        // of this group, in the flag pair that is currently active. It then rescans all groups for
        // the select-all state and rebuilds the product rows.
        holder.rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again at click time, because the status flag may have changed since the row
                // was bound.
                boolean waiCurrentStatus = resultBean.isWaiCurrentStatus();
                if (waiCurrentStatus) {
                    if (holder.checkboxSelect.isChecked()) {
                        holder.checkboxSelect.setChecked(false);
                        resultBean.setWaiCompleteSeleted(false);
                        holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                        // Products are changed in place. The set calls write back the same
                        // objects, so the list keeps its order and size.
                        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
                            ShoppingCarBean2.DataBean.GoodsBean goodsDetailBean = goodsDetailBeanList.get(i);
                            goodsDetailBean.setCompleteSeleted(false);
                            goodsDetailBeanList.set(i, goodsDetailBean);
                        }
                        resultBean.setGoods(goodsDetailBeanList);
                        list.set(position, resultBean);
                    } else {
                        holder.checkboxSelect.setChecked(true);
                        resultBean.setWaiCompleteSeleted(true);
                        holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
                            ShoppingCarBean2.DataBean.GoodsBean goodsDetailBean = goodsDetailBeanList.get(i);
                            goodsDetailBean.setCompleteSeleted(true);
                            goodsDetailBeanList.set(i, goodsDetailBean);
                        }
                        resultBean.setGoods(goodsDetailBeanList);
                        list.set(position, resultBean);
                    }
                    // The scan sends true for each fully selected group and sends false at the
                    // first group that is not, then stops, so the last call is the result. For
                    // groups [selected, unselected, selected] the callback receives true and then
                    // false. With an empty list it is not called at all.
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarBean2.DataBean resultBean = list.get(i);
                        boolean waiCompleteSeleted = resultBean.isWaiCompleteSeleted();
                        if (resultBean.isWaiCurrentStatus()) {
                            if (!waiCompleteSeleted) {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                                break;
                            } else {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
                            }
                        } else {
                            boolean waiEditSelected = resultBean.isWaiEditSelected();
                            if (!waiEditSelected) {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                                break;
                            } else {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
                            }
                        }
                    }
                } else {
                    // Without the status flag the same toggle runs on the edit flags, and the
                    // complete flags stay untouched.
                    if (holder.checkboxSelect.isChecked()) {
                        holder.checkboxSelect.setChecked(false);
                        resultBean.setWaiEditSelected(false);
                        holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
                            ShoppingCarBean2.DataBean.GoodsBean goodsDetailBean = goodsDetailBeanList.get(i);
                            goodsDetailBean.setEditSelected(false);
                            goodsDetailBeanList.set(i, goodsDetailBean);
                        }
                        resultBean.setGoods(goodsDetailBeanList);
                        list.set(position, resultBean);
                    } else {
                        holder.checkboxSelect.setChecked(true);
                        resultBean.setWaiEditSelected(true);
                        holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
                            ShoppingCarBean2.DataBean.GoodsBean goodsDetailBean = goodsDetailBeanList.get(i);
                            goodsDetailBean.setEditSelected(true);
                            goodsDetailBeanList.set(i, goodsDetailBean);
                        }
                        resultBean.setGoods(goodsDetailBeanList);
                        list.set(position, resultBean);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarBean2.DataBean resultBean = list.get(i);
                        boolean waiCompleteSeleted = resultBean.isWaiCompleteSeleted();
                        if (resultBean.isWaiCurrentStatus()) {
                            if (!waiCompleteSeleted) {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                                break;
                            } else {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
                            }
                        } else {
                            boolean waiEditSelected = resultBean.isWaiEditSelected();
                            if (!waiEditSelected) {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                                break;
                            } else {
                                recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
                            }
                        }
                    }
                }
                //更改子条目的选中状态
                childLayout(context, holder, position, resultBean, goodsDetailBeanList);
            }
        });

        // Product rows are rebuilt on every bind, and again after each group click, so that their
        // checkboxes follow the group's state.
        childLayout(context, holder, position, resultBean, goodsDetailBeanList);
    }

    /**
     * 动态布局
     */
    private void childLayout(final Context context, final MyViewHolder holder, int position, final ShoppingCarBean2.DataBean resultBean, final ArrayList<ShoppingCarBean2.DataBean.GoodsBean> goodsDetailBeanList) {
        // Clearing first is required because a recycled or re-clicked group row still holds the
        // product rows from its previous build. Without it, rows would pile up.
        holder.linearLayout.removeAllViews();
        // The group index is fixed when the rows are built. The handlers below write to and report
        // this index even if list changes later.
        final int parentPosition = position;
        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
            final ShoppingCarBean2.DataBean.GoodsBean goodsDetailBean = goodsDetailBeanList.get(i);
            // Captured by the handlers as this product's index within its group's goods list.
            final int childPosition2 = i;
            final boolean completeSeleted = goodsDetailBean.isCompleteSeleted();
            final boolean currentStatus = goodsDetailBean.isCurrentStatus();
            final boolean editSeleted = goodsDetailBean.isEditSelected();

            final String partName = goodsDetailBean.getPart_name();
            final String img = goodsDetailBean.getImg();
            final double price = goodsDetailBean.getTax();
            final double priceHan = goodsDetailBean.getNo_tax();
            final String inventory = goodsDetailBean.getInventory();
            final String shangpeixin = goodsDetailBean.getModel();
            final String ylcorigin = goodsDetailBean.getValid_time();
            final String show = goodsDetailBean.show;
            final String tvBaojia = goodsDetailBean.getCart_type_str();
            final String pid = goodsDetailBean.getPid();
            final int count = goodsDetailBean.getNumber();


            // Each product row is a freshly inflated view with its own ViewHolderProduct; no
            // product views are reused between builds.
            View view = layoutInflater.inflate(R.layout.layout_shoppong_car, null);
            final ViewHolderProduct viewHolder = new ViewHolderProduct(view);
            holder.linearLayout.addView(view);

            viewHolder.etShopNumber.setText(count + "");
            viewHolder.tvPartName.setText(partName);
            viewHolder.tvOE.setText("OE:" + pid);
            viewHolder.tvYuanChang.setText(show);
            // The stock label is hidden when inventory is null or empty, so no blank badge is
            // shown.
            viewHolder.tvXianHuo.setVisibility(TextUtils.isEmpty(inventory) ? View.GONE : View.VISIBLE);
            viewHolder.tvXianHuo.setText(inventory);
            viewHolder.tvBrand.setText(shangpeixin);
            viewHolder.tvUnuseless.setText(ylcorigin);

            // mTax picks which price is shown large. With tax 110.0 and no_tax 100.0, true shows
            // 110.0 and a secondary line with the no-tax label and ¥100.0. False shows 100.0 and a
            // secondary line with the tax label and ¥110.0.
            if (mTax) {
                viewHolder.tvHanShui.setText("含税");
                viewHolder.tvPrice.setText(String.valueOf(price));
                viewHolder.tvBuhanPrice.setText("不含税¥" + priceHan);
            } else {
                viewHolder.tvHanShui.setText("不含税");
                viewHolder.tvPrice.setText(String.valueOf(priceHan));
                viewHolder.tvBuhanPrice.setText("含税¥" + price);
            }
            // Cart types 1 and 2 share one text colour and background; every other value gets the
            // other style. The label text is the bean's cart type string in both cases.
            if (goodsDetailBean.cart_type == 1 || goodsDetailBean.cart_type == 2) {
                viewHolder.tvBaoJia.setTextColor(UiUtil.getColor(R.color.color_45A1FE));
                viewHolder.tvBaoJia.setBackground(context.getResources().getDrawable(R.drawable.shape_miaobao_bg));
                viewHolder.tvBaoJia.setText(tvBaojia);
            } else {
                viewHolder.tvBaoJia.setBackground(context.getResources().getDrawable(R.drawable.shape_baojia_bg));
                viewHolder.tvBaoJia.setTextColor(UiUtil.getColor(R.color.color_FF001F));
                viewHolder.tvBaoJia.setText(tvBaojia);
            }

            // Glide loads the image from the bean's img value into the row asynchronously, scoped
            // to the adapter's context.
            Glide.with(context).load(img).into(viewHolder.ivImage);

            // Same choice between the two flags as for the group checkbox, but driven by the
            // product's own status flag rather than the group's.
            if (currentStatus) {
                if (completeSeleted) {
                    viewHolder.checkBoxSelect.setChecked(true);
                    viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                } else {
                    viewHolder.checkBoxSelect.setChecked(false);
                    viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                }
            } else {
                if (editSeleted) {
                    viewHolder.checkBoxSelect.setChecked(true);
                    viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                } else {
                    viewHolder.checkBoxSelect.setChecked(false);
                    viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));

                }
            }
            // A product click flips only that product's active flag, writes the product back
            // through its group into list, and then lets changeCheckBoxState recompute the group
            // checkbox and the select-all state.
            viewHolder.rlSelect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (currentStatus) {
                        if (viewHolder.checkBoxSelect.isChecked()) {
                            viewHolder.checkBoxSelect.setChecked(false);
                            viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                            goodsDetailBean.setCompleteSeleted(false);
                        } else {
                            viewHolder.checkBoxSelect.setChecked(true);
                            viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                            goodsDetailBean.setCompleteSeleted(true);
                        }
                    } else {
                        if (viewHolder.checkBoxSelect.isChecked()) {
                            viewHolder.checkBoxSelect.setChecked(false);
                            viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                            goodsDetailBean.setEditSelected(false);
                        } else {
                            viewHolder.checkBoxSelect.setChecked(true);
                            viewHolder.checkBoxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                            goodsDetailBean.setEditSelected(true);
                        }
                    }
                    goodsDetailBeanList.set(childPosition2, goodsDetailBean);
                    resultBean.setGoods(goodsDetailBeanList);
                    list.set(parentPosition, resultBean);
                    //更改选中的状态
                    changeCheckBoxState(context, holder, resultBean, parentPosition, goodsDetailBeanList);
                }
            });
            // Every setText on this field runs afterTextChanged again, including those from the
            // plus and minus buttons and the clamps below. Only text that parses to a value from 0
            // to 99 is forwarded to the callback.
            viewHolder.etShopNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text becomes 1, 150 becomes 99 and -3 becomes 0. Each replacement
                    // re-enters this method with the new text, which then passes the checks and is
                    // reported, so the callback sees 1, 99 or 0 instead of the raw input.
                    if (!TextUtils.isEmpty(s)) {
                        int currentValue = Integer.parseInt(s.toString());
                        if (currentValue > 99) {
                            ToastUtil.showToast("请不要输入大于99的数");
                            viewHolder.etShopNumber.setText("99");
                            return;
                        } else if (currentValue < 0) {
                            ToastUtil.showToast("请不要输入小于0的数");
                            viewHolder.etShopNumber.setText("0");
                            return;
                        }
                    } else {
                        viewHolder.etShopNumber.setText("1");
                        return;
                    }

                    // Passes the text rather than the parsed number, together with the group and
                    // product indices captured when this row was built.
                    recycleViewItemListenerCheckBoxCallback.changeNumber(parentPosition, childPosition2, s.toString());
                }
            });
            viewHolder.constraintLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the click listener below when the finger lifts.
                    recycleViewItemListenerCheckBoxCallback.onLongClickListener(view, parentPosition, childPosition2);
                    return false;
                }
            });
            viewHolder.constraintLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the product's index within its group is passed; the group position is
                    // not part of this call.
                    recycleViewItemListenerCheckBoxCallback.onClickPosition(childPosition2);
                }
            });

            //购物车单个数量增加
            viewHolder.ivJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The base for the step is the current text, not the bean's number, so a count
                    // typed by hand is included.
                    String shopNumberString = viewHolder.etShopNumber.getText().toString().trim();
                    viewHolder.ivJian.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jiankedian));
                    int shopNumberInt = Integer.parseInt(shopNumberString);
                    // At 99 or above the count is pinned to 99 and the plus icon switches to its
                    // disabled drawable; otherwise 5 becomes 6, for example. The setText runs the
                    // text watcher, which reports the new count to the callback.
                    if (shopNumberInt >= 99) {
                        ToastUtil.showToast("数量不能大于99");
                        viewHolder.etShopNumber.setText("99");
                        viewHolder.ivJia.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jiabukedian));
                    } else {
                        shopNumberInt += 1;
                        viewHolder.etShopNumber.setText(String.valueOf(shopNumberInt));
                        viewHolder.ivJia.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jiakedian));
                    }
                    // The bean is updated here as well, so a rebuild of the product rows shows the
                    // new count.
                    goodsDetailBean.setNumber(shopNumberInt);
                }
            });
            //购物车单个数量减小
            viewHolder.ivJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shopNumberString = viewHolder.etShopNumber.getText().toString().trim();
                    int shopNumberInt = Integer.parseInt(shopNumberString);
                    // The plus icon is reset to its enabled drawable on every minus press.
                    viewHolder.ivJia.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jiakedian));
                    // At 1 or below nothing is decremented and the minus icon shows its disabled
                    // drawable. A count of 0 typed by hand stays 0, and the bean is still set to
                    // that value.
                    if (shopNumberInt <= 1) {
                        ToastUtil.showToast("数量不能在小了");
                        viewHolder.ivJian.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jianbukedian));
                    } else {
                        shopNumberInt -= 1;
                        viewHolder.etShopNumber.setText(String.valueOf(shopNumberInt));
                        viewHolder.ivJian.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jiankedian));
                    }
                    goodsDetailBean.setNumber(shopNumberInt);
                }
            });
        }
    }

    /**
     * Recomputes a group's checkbox from its products by walking them in order. After each
     * selected product it marks the group selected; at the first unselected product it marks the
     * group unselected and stops. For products [selected, unselected] the group is set selected,
     * then unselected; for [selected, selected] it ends selected. Each product's own status flag
     * chooses between the complete and edit flags, and every step rescans all groups through
     * notifySelectAll. An empty goods list changes nothing.
     */
    private void changeCheckBoxState(Context context, MyViewHolder holder, ShoppingCarBean2.DataBean resultBean, int parentPosition, List<ShoppingCarBean2.DataBean.GoodsBean> goodsDetailBeanList) {
        for (int i = 0; i < goodsDetailBeanList.size(); i++) {
            ShoppingCarBean2.DataBean.GoodsBean goodsDetailBean = goodsDetailBeanList.get(i);
            boolean currentStatus = goodsDetailBean.isCurrentStatus();
            if (currentStatus) {
                //配件单位的子条目的状态
                boolean waiCompleteSeleted = goodsDetailBean.isCompleteSeleted();
                if (!waiCompleteSeleted) {
                    resultBean.setWaiCompleteSeleted(false);
                    goodsDetailBean.setCompleteSeleted(false);
                    goodsDetailBeanList.set(i, goodsDetailBean);
                    resultBean.setGoods(goodsDetailBeanList);
                    list.set(parentPosition, resultBean);
                    holder.checkboxSelect.setChecked(false);
                    holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                    notifySelectAll(context, holder, resultBean, parentPosition, goodsDetailBeanList);
                    return;
                } else {
                    goodsDetailBean.setCompleteSeleted(true);
                    goodsDetailBeanList.set(i, goodsDetailBean);
                    resultBean.setWaiCompleteSeleted(true);
                    resultBean.setGoods(goodsDetailBeanList);
                    list.set(parentPosition, resultBean);
                    holder.checkboxSelect.setChecked(true);
                    holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                }
                notifySelectAll(context, holder, resultBean, parentPosition, goodsDetailBeanList);
            } else {
                boolean editSeleted = goodsDetailBean.isEditSelected();
                if (!editSeleted) {
                    //修改的状态
                    goodsDetailBean.setEditSelected(false);
                    goodsDetailBeanList.set(i, goodsDetailBean);
                    resultBean.setWaiEditSelected(false);
                    resultBean.setGoods(goodsDetailBeanList);
                    list.set(parentPosition, resultBean);
                    holder.checkboxSelect.setChecked(false);
                    holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_unselected));
                    notifySelectAll(context, holder, resultBean, parentPosition, goodsDetailBeanList);
                    return;
                } else {
                    goodsDetailBean.setEditSelected(true);
                    goodsDetailBeanList.set(i, goodsDetailBean);
                    resultBean.setWaiEditSelected(true);
                    resultBean.setGoods(goodsDetailBeanList);
                    list.set(parentPosition, resultBean);
                    holder.checkboxSelect.setChecked(true);
                    holder.checkboxSelect.setBackground(context.getResources().getDrawable(R.drawable.icon_selected));
                }
                notifySelectAll(context, holder, resultBean, parentPosition, goodsDetailBeanList);
            }
        }
    }

    /**
     * Derives the select-all state from every group in list, using each group's status flag to
     * choose between its complete and edit flags. It sends true for each fully selected group and
     * returns right after the first false. The last call is therefore the answer: true only when
     * every group is selected.
     */
    private void notifySelectAll(Context context, MyViewHolder holder, ShoppingCarBean2.DataBean resultBean, int parentPosition, List<ShoppingCarBean2.DataBean.GoodsBean> goodsDetailBeanList) {
        //更改复选框的状态
        for (int i = 0; i < list.size(); i++) {
            ShoppingCarBean2.DataBean resultBean2 = list.get(i);
            boolean waiCurrentStatus = resultBean2.isWaiCurrentStatus();
            resultBean2.getGoods();
            if (waiCurrentStatus) {
                boolean waiCompleteSeleted = resultBean2.isWaiCompleteSeleted();
                if (!waiCompleteSeleted) {
                    recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                    return;
                } else {
                    recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
                }
            } else {
                boolean waiEditSelected = resultBean2.isWaiEditSelected();
                if (!waiEditSelected) {
                    recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(false);
                    return;
                } else {
                    recycleViewItemListenerCheckBoxCallback.onCheckBoxListener(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts seller groups only. Product rows live inside each group row and are not separate
        // adapter items.
        return list.size();
    }

    /**
     * Holds one seller group row: the seller name, the checkbox with its click area, and the
     * linear layout that childLayout fills with product rows. ButterKnife fills the fields in the
     * constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.checkbox_select)
        CheckBox checkboxSelect;
        @BindView(R.id.constrainLayout)
        ConstraintLayout constraintLayout;
        @BindView(R.id.rl_check)
        RelativeLayout rlCheck;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置是否含税并刷新
     */
    public void setTax(boolean isTax) {
        // Flipping the flag rebinds every group, and through childLayout every product row, so all
        // prices swap between the tax and no-tax figures.
        this.mTax = isTax;
        notifyDataSetChanged();
    }

    /**
     * Plain holder for one product row built in childLayout. It is not a RecyclerView holder; it
     * stays reachable through the listeners that capture it. ButterKnife fills its fields from the
     * row view in the constructor.
     */
    static class ViewHolderProduct {
        @BindView(R.id.constrainLayout_content)
        ConstraintLayout constraintLayoutContent;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.checkbox_select)
        CheckBox checkBoxSelect;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_OE)
        TextView tvOE;
        @BindView(R.id.tv_yuanchang)
        TextView tvYuanChang;
        @BindView(R.id.tv_xianhuo)
        TextView tvXianHuo;
        @BindView(R.id.tv_baojia)
        TextView tvBaoJia;
        @BindView(R.id.tv_hanshui)
        TextView tvHanShui;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_buhan_price)
        TextView tvBuhanPrice;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_jian)
        ImageView ivJian;
        @BindView(R.id.iv_jia)
        ImageView ivJia;
        @BindView(R.id.et_shop_number)
        EditText etShopNumber;
        @BindView(R.id.tv_unuseless)
        TextView tvUnuseless;

        ViewHolderProduct(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
