/*
 * Builds the order confirmation screen from goods passed in the launching intent, then submits the
 * order. initData reads the source type and invoice choice, turns the goods into per-seller groups
 * for display (quotation items are grouped by seller first), and builds a per-seller order list
 * that it sends to the view model for pricing. The view model's LiveData streams (money, flights,
 * logistics, order creation) update the labels and open selection dialogs. Invoice, logistics
 * carrier and flight choices are kept in fields and in label text, and the submit click reads them
 * back. EventBus is registered in initListener and unregistered in onDestroy so that address
 * changes reach onAddressChangeEvent.
 */
package com.bellabex.autopart.ui.order.create;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.AddressEvent;
import com.bellabex.autopart.event.CartEvent;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.ConfirmOrderGoodsBean;
import com.bellabex.autopart.model.bean.FlightsBean;
import com.bellabex.autopart.model.bean.InsuranceBean;
import com.bellabex.autopart.model.bean.OrderMoneyBean;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.ui.dialog.SelectInvoiceDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectedLogisticsDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectedLogisticsFlightsAdapter;
import com.bellabex.autopart.ui.dialog.SelectedLogisticsFlightsDialogFragment;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistics_flights)
    TextView tvLogisticsFlights;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_event_discount_money)
    TextView tvEventDiscountMoney;
    @BindView(R.id.tv_actual_pay_money)
    TextView tvActualPayMoney;
    @BindView(R.id.tv_tax_tag)
    TextView tvTaxTag;

    /**
     * Created on first use and reused, so a dialog keeps its state between openings.
     */
    private SelectInvoiceDialogFragment invoiceDialogFragment;
    private SelectedLogisticsDialogFragment logisticsDialogFragment;

    /**
     * Created in initView; initData calls setData on it, so initView has to run first.
     */
    private ConfirmOrderGoodsAdapter adapter;
    /**
     * Id of the chosen delivery address; submit refuses to proceed while it is empty.
     */
    private String addrId;
    private ConfirmOrderViewModel mViewModel;
    /**
     * Goods grouped by seller, one DataBean per seller, each holding its goods list; this is what
     * the adapter shows.
     */
    private ArrayList<ShoppingCarBean2.DataBean> mGoods;
    /**
     * Order payload built from mGoods, with one entry per seller; it is sent both to compute
     * prices and to create the order.
     */
    private ArrayList<ConfirmOrderGoodsBean> mOrderList;

    /**
     * 1 means the intent carries cart DataBeans as they are; any other value (0 when the extra is
     * missing) means quotation items that need grouping.
     */
    private int mSourceType;
    /**
     * Set only from the logistics dialog; flights cannot be requested while it is empty.
     */
    private String mLogisticsCode;
    /**
     * Cleared whenever the carrier selection changes, because flights are fetched for one carrier
     * code.
     */
    private FlightsBean mFlights;
    /**
     * 0 or 1, taken from the invoice label each time computeMoney runs, and sent with the order.
     */
    private int mInvoice;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        title.setText("订单确认");

        tvLogistics.setHint("请选择期望物流");
        tvLogisticsFlights.setHint("请选择物流班次");

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfirmOrderGoodsAdapter();
        rvGoods.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel.class);
        // Fills the address block from the default address; a null value is ignored, and a later
        // AddressEvent overwrites these views.
        mViewModel.getDefaultAddress().observe(this, addressBean -> {
            if (addressBean == null) return;
            addrId = addressBean.addr_id;
            tvName.setText(addressBean.name);
            tvPhone.setText(addressBean.mobile);
            tvAddress.setText(getString(R.string.address, addressBean.province, addressBean.city, addressBean.area, addressBean.address));
        });

        mViewModel.mMoneyData.observe(this, new Observer<OrderMoneyBean>() {
            @Override
            public void onChanged(OrderMoneyBean orderMoneyBean) {
                // Ends the loading shown by computeMoney, even when the result is null.
                hideLoading();
                if (orderMoneyBean == null) return;
                tvTotalMoney.setText("¥" + orderMoneyBean.commodity_total);
                tvEventDiscountMoney.setText("¥" + orderMoneyBean.total_discount);
                // The payable amount is shown without the currency sign that the two lines above
                // add.
                tvActualPayMoney.setText(orderMoneyBean.order_amount);
            }
        });

        // Each emission builds a new flights dialog from the returned list, and picking a flight
        // stores it and shows its name.
        mViewModel.mFlightsData.observe(this, new Observer<ArrayList<FlightsBean>>() {
            @Override
            public void onChanged(ArrayList<FlightsBean> flightsBeans) {
                hideLoading();
                if (flightsBeans == null) return;

                SelectedLogisticsFlightsDialogFragment f = SelectedLogisticsFlightsDialogFragment.newInstance(flightsBeans);
                f.setListener(new SelectedLogisticsFlightsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, FlightsBean bean) {
                        mFlights = bean;
                        tvLogisticsFlights.setText(bean.name);
                        f.dismiss();
                    }
                });
                f.show(getSupportFragmentManager(), "flights");
            }
        });

        mSourceType = getIntent().getIntExtra("source_type", 0);
        // Defaults to needing an invoice, which also selects the tax-inclusive tag.
        boolean invoice = getIntent().getBooleanExtra("invoice", true);
        if (invoice) {
            tvInvoice.setText("需要发票");
            tvTaxTag.setText("(含税)");
        } else {
            tvInvoice.setText("不要发票");
            tvTaxTag.setText("(不含税)");
        }

        // Cart goods already arrive grouped by seller, so they are used directly.
        if (mSourceType == 1) {
            mGoods = (ArrayList<ShoppingCarBean2.DataBean>) getIntent().getSerializableExtra("goods");
        } else {
            // 报价，配件转中间bean
            ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> list = (ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean>) getIntent().getSerializableExtra("goods");
            mGoods = new ArrayList<>();

            // Maps seller_uid to that seller's index in mGoods so that each seller gets one group
            // in order of first appearance. For sellers A, B, A, the first A item creates group 0,
            // B creates group 1, and the second A item is appended to group 0's goods, giving two
            // groups.
            HashMap<String, Integer> position = new HashMap<>();
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                QuotationRVRightBean.ResultBean.GoodsDetailBean bean = list.get(i);
                if (!position.containsKey(bean.seller_uid)) {
                    position.put(bean.seller_uid, count++);

                    ShoppingCarBean2.DataBean ware = new ShoppingCarBean2.DataBean();
                    ware.seller_id = bean.seller_uid;
                    ware.seller_name = bean.company_name;

                    ArrayList<ShoppingCarBean2.DataBean.GoodsBean> beans = new ArrayList<>();
                    ShoppingCarBean2.DataBean.GoodsBean child = new ShoppingCarBean2.DataBean.GoodsBean();
                    child.img = bean.img;
                    child.part_name = bean.part_name;
                    child.pid = bean.pid;
                    child.show = bean.show;
                    child.inventory = bean.inventory;
                    // An empty or null price string is replaced with "0" before parsing, and that
                    // change is also written back to the quotation bean.
                    if (TextUtils.isEmpty(bean.no_tax)) {
                        bean.no_tax = "0";
                    }
                    child.no_tax = Double.parseDouble(bean.no_tax);
                    if (TextUtils.isEmpty(bean.tax)) {
                        bean.tax = "0";
                    }
                    child.tax = Double.parseDouble(bean.tax);
                    child.number = bean.number;
                    child.quote_id = bean.quote_id;
                    child.quote_part_id = bean.quote_part_id;
                    beans.add(child);
                    ware.goods = beans;

                    mGoods.add(ware);
                } else {
                    // Seller already has a group: build the same child copy and append it to that
                    // group instead of creating a new one.
                    int targetIndex = position.get(bean.seller_uid);
                    ShoppingCarBean2.DataBean.GoodsBean child = new ShoppingCarBean2.DataBean.GoodsBean();
                    child.img = bean.img;
                    child.part_name = bean.part_name;
                    child.pid = bean.pid;
                    child.show = bean.show;
                    child.inventory = bean.inventory;
                    if (TextUtils.isEmpty(bean.no_tax)) {
                        bean.no_tax = "0";
                    }
                    child.no_tax = Double.parseDouble(bean.no_tax);
                    if (TextUtils.isEmpty(bean.tax)) {
                        bean.tax = "0";
                    }
                    child.tax = Double.parseDouble(bean.tax);
                    child.number = bean.number;
                    child.quote_id = bean.quote_id;
                    child.quote_part_id = bean.quote_part_id;
                    mGoods.get(targetIndex).goods.add(child);
                }
            }
        }
        adapter.setData(mGoods);

        mOrderList = new ArrayList<>();
        int totalNumber = 0;
        // Each seller group becomes one ConfirmOrderGoodsBean; its parts carry cart_id, quote_id,
        // quote_part_id and the quantity as a string.
        for (int i = 0; i < mGoods.size(); i++) {
            ShoppingCarBean2.DataBean dataBean = mGoods.get(i);
            ConfirmOrderGoodsBean orderGoodsBean;

            ArrayList<ConfirmOrderGoodsBean.PartBean> beans = new ArrayList<>();
            List<ShoppingCarBean2.DataBean.GoodsBean> goodsBeans = dataBean.goods;
            for (int j = 0; j < goodsBeans.size(); j++) {
                ShoppingCarBean2.DataBean.GoodsBean bean = goodsBeans.get(j);
                // Adds up quantities across all sellers; groups with 1 and 3 items plus another
                // with 2 give "共计6件".
                totalNumber += bean.number;
                ConfirmOrderGoodsBean.PartBean part = new ConfirmOrderGoodsBean.PartBean(bean.cart_id, bean.quote_id, String.valueOf(bean.number), bean.quote_part_id);
                beans.add(part);
            }

            orderGoodsBean = new ConfirmOrderGoodsBean(dataBean.seller_id, beans);
            mOrderList.add(orderGoodsBean);
        }
        tvTotalNumber.setText("共计" + totalNumber + "件");

        // Prices are requested only after mOrderList is complete, because it is the request
        // payload.
        computeMoney();
    }

    private void computeMoney() {
        // The invoice state is read back from the label text: only the exact no-invoice text gives
        // 0, and any other text gives 1.
        String text = tvInvoice.getText().toString().trim();
        mInvoice = TextUtils.equals("不要发票", text) ? 0 : 1;
        // Switches the adapter's tax display before requesting, so rows match the flag sent to the
        // server.
        adapter.taxSwitch(mInvoice == 1);
        // Matched by hideLoading in the mMoneyData observer.
        showLoading();
        mViewModel.computeOrder(mSourceType, mInvoice, mOrderList);
    }

    @Override
    protected void initListener() {
        // Needed for onAddressChangeEvent to receive AddressEvent; balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the current text length, so 12 characters show "12/100"; the listener
                // does not itself limit the length.
                int length = remarkEt.getText().length();
                textCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.left, R.id.ll_address, R.id.tv_invoice, R.id.tv_logistics, R.id.tv_logistics_flights, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Opens the address screen with from_type 1.
                ARouter.getInstance().build("/auto_part/user/address")
                        .withInt("from_type", 1)
                        .navigation();
                break;
            case R.id.tv_invoice:
                if (invoiceDialogFragment == null) {
                    invoiceDialogFragment = SelectInvoiceDialogFragment.newInstance();
                    // The current label seeds the selection only when the dialog is first created,
                    // since the instance is reused afterwards.
                    invoiceDialogFragment.setSelected(tvInvoice.getText().toString().trim());
                    invoiceDialogFragment.setListener(new SelectInvoiceDialogFragment.OnInvoiceListener() {
                        @Override
                        public void onPickInvoice(String invoice) {
                            tvInvoice.setText(invoice);
                            // The tax tag and prices are recomputed from the new label, so the
                            // label must be set before computeMoney reads it.
                            tvTaxTag.setText(TextUtils.equals("不要发票", tvInvoice.getText().toString().trim()) ? "(不含税)" : "(含税)");
                            computeMoney();
                            invoiceDialogFragment.dismiss();
                        }
                    });
                }
                invoiceDialogFragment.show(getSupportFragmentManager(), "invoice");
                break;
            case R.id.tv_logistics:
                if (logisticsDialogFragment == null) {
                    // On the first tap the observer is registered and the carrier list fetched;
                    // the dialog is built from the result, and later taps only show that dialog
                    // again.
                    mViewModel.mLogisticsData.observe(this, new Observer<ArrayList<InsuranceBean>>() {
                        @Override
                        public void onChanged(ArrayList<InsuranceBean> insuranceBeans) {
                            hideLoading();
                            if (insuranceBeans == null) return;
                            logisticsDialogFragment = SelectedLogisticsDialogFragment.newInstance(insuranceBeans);
                            // A null pick clears the carrier; in either case the chosen flight is
                            // cleared, because it belonged to the previous carrier.
                            logisticsDialogFragment.setListener(bean -> {
                                if (bean != null) {
                                    mLogisticsCode = bean.code;
                                    tvLogistics.setText(bean.name);
                                } else {
                                    mLogisticsCode = null;
                                    tvLogistics.setText(null);
                                }
                                mFlights = null;
                                tvLogisticsFlights.setText(null);
                                logisticsDialogFragment.dismiss();
                            });
                            logisticsDialogFragment.show(getSupportFragmentManager(), "logistics");
                        }
                    });
                    showLoading();
                    mViewModel.getLogistics();
                } else {
                    logisticsDialogFragment.show(getSupportFragmentManager(), "logistics");
                }
                break;
            case R.id.tv_logistics_flights:
                // Flights depend on a carrier code, so the request stops here with a toast when
                // none is chosen.
                if (TextUtils.isEmpty(mLogisticsCode)) {
                    ToastUtil.showToast(this, "请选择物流");
                    return;
                }
                showLoading();
                // The result arrives through the mFlights Data observer in initData, which hides
                // loading and opens the dialog.
                mViewModel.getFlights(mLogisticsCode);
                break;
            case R.id.btn_submit:
                // The carrier's displayed name is sent, not mLogisticsCode.
                String logistics = tvLogistics.getText().toString().trim();
                String remark = remarkEt.getText().toString().trim();

                String commodity_total, total_discount, order_amount;
                // Amounts come from the last price computation; before one has arrived, all three
                // are null.
                OrderMoneyBean value = mViewModel.mMoneyData.getValue();
                if (value != null) {
                    commodity_total = value.commodity_total;
                    total_discount = value.total_discount;
                    order_amount = value.order_amount;
                } else {
                    commodity_total = total_discount = order_amount = null;
                }

                // The address check runs before loading is shown, so an early return leaves no
                // spinner running.
                if (TextUtils.isEmpty(addrId)) {
                    ToastUtil.showToast("请选择地址");
                    return;
                }

                showLoading();
                // createOrder returns its own LiveData; a non-empty string is treated as the new
                // order id.
                mViewModel.createOrder(addrId, logistics, mFlights, remark, mInvoice, commodity_total, total_discount,
                        order_amount, mOrderList, mSourceType, "")
                        .observe(this, str -> {
                            hideLoading();
                            if (!TextUtils.isEmpty(str)) {
                                // 通知购物车更新
                                EventBus.getDefault().post(new CartEvent());
                                // Checkout is opened with scene_code 10, the order id, and the
                                // payable amount read before the request.
                                ARouter.getInstance().build("/auto_part/pay/checkstand")
                                        .withInt("scene_code", 10)
                                        .withString("order_id", str)
                                        .withString("amount", order_amount)
                                        .navigation();
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Runs on the main thread so the views can be updated directly; it replaces the address chosen
     * so far, including the default one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChangeEvent(AddressEvent event) {
        AddressBean addressBean = event.address;

        addrId = addressBean.addr_id;
        tvName.setText(addressBean.name);
        tvPhone.setText(addressBean.mobile);
        tvAddress.setText(getString(R.string.address, addressBean.province, addressBean.city, addressBean.area, addressBean.address));
    }
}
