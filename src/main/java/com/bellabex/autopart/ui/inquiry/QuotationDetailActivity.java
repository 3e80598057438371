/*
 * Shows one inquiry's supplier quotes as two linked lists: parts on the left, and each part's
 * quotes on the right. It lets the user select quotes, see running totals, add them to the cart,
 * or go on to order them. One request to InquiryViewModel.quoteDetail feeds the single observer
 * set up in initRecyclerView, which passes each response to handleData; handleData rebuilds
 * recyclerViewLeftList and recyclerViewRightList in step, one entry per part. Selection flags on
 * the quote beans are the shared state. Adapter callbacks, the select-all box, the lowest-price
 * button and the tax switch all change those flags, then call calculatePrice to refresh the totals
 * and the left-side counts.
 */
package com.bellabex.autopart.ui.inquiry;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.session.SessionHelper;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.callback.RecycleViewItemCallback;
import com.bellabex.autopart.callback.RecycleViewItemListenerAddCallback;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.QuotationRVLeftBean;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;
import com.bellabex.autopart.model.bean.QuoteDetailBean;
import com.bellabex.autopart.model.bean.SupplierBean;
import com.bellabex.autopart.ui.dialog.ConfirmQuotationDialogFragment;
import com.bellabex.autopart.ui.vin.dialog.QualityBottomSheetDialog;
import com.bellabex.autopart.ui.vin.dialog.SupplierBottomSheetDialog;
import com.bellabex.autopart.util.HandlePriceUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in fields shared by callbacks, and the order of setup matters: initView must
 * run initRecyclerView, which creates mViewModel and both adapters, before initData or any click
 * handler uses them.
 */
public class QuotationDetailActivity extends BaseActivity {

    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;

    @BindView(R.id.tv_low_price)
    TextView tvLowPrice;

    @BindView(R.id.tv_total_price)

    TextView tvTotalPrice;

    @BindView(R.id.btn_add_shopping_car)
    Button btnAddShoppingCar;

    @BindView(R.id.btn_buy)
    Button btnBuy;

    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.left)
    ImageView ivLeft;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.rl_check_detail)
    RelativeLayout rlCheckDetail;
    @BindView(R.id.tv_inquiry_number)
    TextView tvInquiryNumber;
    @BindView(R.id.tv_inquiry_time)
    TextView tvInquiryTime;
    @BindView(R.id.tv_inquiry_time_out)
    TextView tvInquriyTimeOut;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_suppler)
    TextView tvSuppler;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    /**
     * Its checked state and background drawable are always set together by hand, here and in
     * sorting and the adapter callback.
     */
    @BindView(R.id.checkbox_select_all)
    CheckBox checkBoxSelectAll;
    /**
     * Its opened state picks between tax and no_tax prices everywhere. That includes totals,
     * lowest-price selection, the confirm dialog and the order screen's invoice flag.
     */
    @BindView(R.id.swi_kaipiao)
    SwitchView swiKaipiao;
    /**
     * Container that the temporary flying icon in doAnimation is added to; animation coordinates
     * are measured relative to it.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Opens the cart screen, and serves as the end point of the add-to-cart animation.
     */
    @BindView(R.id.iv_gouwuche2)

    ImageView ivGouwuche2;
    /**
     * Cart count badge driven by mShoppingCarData in initData.
     */
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.rl_suppler)
    RelativeLayout rlSuppler;
    @BindView(R.id.rl_quality)
    RelativeLayout rlQualithy;

    /**
     * Built once in initRecyclerView around recyclerViewLeftList; refreshed with
     * notifyDataSetChanged after the list is changed in place.
     */
    private QuotationDetailRecyclerViewLeftAdapter leftAdapter;
    /**
     * Built once around recyclerViewRightList; handed the list again through setList after each
     * response.
     */
    private QuotationDetailRecyclerViewRightAdapter rightAdapter;
    /**
     * Read from the intent with default 0. Only 1 and 2 lead anywhere when the right title text is
     * tapped.
     */
    private int inquiryMethod;
    /**
     * Used for every quoteDetail request and passed on to the inquiry screens. It is null if the
     * intent carried no extra.
     */
    private String inquiry_id;
    private InquiryViewModel mViewModel;
    /**
     * Quality filter sent with quoteDetail. It is empty until the quality dialog turns it into a
     * JSON array of the chosen quality values.
     */
    String quality;
    /**
     * Supplier filter sent with quoteDetail. It is empty until the supplier dialog turns it into a
     * JSON array of the chosen company names.
     */
    String company_name;
    /**
     * True while the lowest-price button is on; changeAdapterState reads it to pick its branch.
     */
    private boolean isCurrentStatus;

    /**
     * Quality choices from the latest response's data bean. showBottomDialog builds the quality
     * dialog from it, and returns early while it is still null.
     */
    private List<QualityBean> quality_alias_list;
    /**
     * Supplier list from the latest response. It sets the supplier count label and seeds the
     * supplier dialog.
     */
    private List<QuoteDetailBean.SellerListBean> seller_list;
    private List<QuoteDetailBean.QualityListBean> quality_list;
    /**
     * Car details kept from the latest response so onPartDetail can pass vin, brandCode and mcid
     * along.
     */
    private QuoteDetailBean.DataBean.CarInfoBean car_info;

    /**
     * One entry per part, kept at the same index as its entry in recyclerViewRightList. Left
     * clicks and right scrolling use that index in both lists.
     */
    private List<QuotationRVLeftBean> recyclerViewLeftList;
    /**
     * One entry per part, each holding that part's quotes as GoodsDetailBean rows. The isSelected
     * flag on each row is the selection state for the whole screen.
     */
    private List<QuotationRVRightBean.ResultBean> recyclerViewRightList;
    /**
     * Rebuilt on every calculatePrice call; it holds only the selected rows, grouped by part.
     */
    private List<QuotationRVRightBean.ResultBean> selectList;

    /**
     * Created lazily on first use and then reused, so the choices made in it persist between
     * openings.
     */
    private QualityBottomSheetDialog mQualityDialog;
    private SupplierBottomSheetDialog mSupplierDialog;

    /**
     * The lists are created here, before any view is bound, because the adapters take these same
     * list objects and handleData later fills them in place.
     */
    public QuotationDetailActivity() {
        quality = "";
        company_name = "";
        isCurrentStatus = false;
        recyclerViewLeftList = new ArrayList<>();
        recyclerViewRightList = new ArrayList<>();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    /**
     * Reads the intent extras, sets up the title bar, starts loading, and wires the tax switch.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        inquiry_id = intent.getStringExtra("inquiry_id");
        inquiryMethod = intent.getIntExtra("inquiryMethod", 0);
        tvTitle.setText("报价详情");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("追加零件");
        ivGouwuche2.setVisibility(View.VISIBLE);
        // quality and company_name are still empty at this point, so the first request carries no
        // filters.
        initRecyclerView(inquiry_id, quality, company_name);
        swiKaipiao.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch is marked opened before calculatePrice runs, because calculatePrice
                // reads isOpened to choose the tax price.
                swiKaipiao.setOpened(true);
                calculatePrice();
                rightAdapter.setTax(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                swiKaipiao.setOpened(false);
                calculatePrice();
                rightAdapter.setTax(false);
            }
        });
        // The screen starts on untaxed prices, matching the isOpened value the right adapter was
        // built with.
        swiKaipiao.setOpened(false);
    }


    /**
     * Creates the view model and starts the first quote request, then builds the layout managers,
     * both adapters and the scroll sync. The request uses the inquiry_id field. This is the only
     * place the activity observes mQuoteDetailBeanData, so responses to the filter requests made
     * in showBottomDialog are handled here as well.
     */
    private void initRecyclerView(String inquiry_id, String quality, String company_name) {
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);
        mViewModel.quoteDetail(this.inquiry_id, quality, company_name);
        showLoading();
        mViewModel.mQuoteDetailBeanData.observe(this, new Observer<QuoteDetailBean>() {
            @Override
            public void onChanged(QuoteDetailBean quoteDetailBean) {
                // Loading is hidden for every response, including a null one, which leaves the
                // lists as they were.
                hideLoading();
                if (quoteDetailBean != null) {
                    quality_list = quoteDetailBean.getQuality_list();
                    seller_list = quoteDetailBean.getSeller_list();
                    QuoteDetailBean.DataBean dataBean = quoteDetailBean.getDataBean();
                    // Without a data bean, handleData is skipped and the screen keeps its previous
                    // contents.
                    if (dataBean != null) {
                        quality_alias_list = dataBean.getQuality_alias_list();
                        QuotationDetailActivity.this.handleData(quality_alias_list, seller_list, dataBean);
                    }
                }
            }
        });

        // Each RecyclerView needs its own LayoutManager instance, so two are created.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewLeft.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        recyclerViewRight.setLayoutManager(linearLayoutManager1);

        leftAdapter = new QuotationDetailRecyclerViewLeftAdapter(QuotationDetailActivity.this, recyclerViewLeftList, new RecycleViewItemCallback() {
            @Override
            public void onClickPosition(int position) {
                // scrollToPositionWithOffset with offset 0 pins the chosen part to the top of the
                // right list. Because handleData adds one left and one right entry per part, a
                // left position is also the right position. For example, tapping left item 3
                // brings part 3's quotes to the top.
                recyclerViewRight.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViewRight.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                // The highlight is set here at once, so it does not depend on the scroll listener
                // firing.
                leftAdapter.setSelectPosition(position);
                System.out.println("position111" + position);
            }
        });

        recyclerViewLeft.setAdapter(leftAdapter);
        rightAdapter = new QuotationDetailRecyclerViewRightAdapter(this, swiKaipiao.isOpened(), recyclerViewRightList, new RecycleViewItemListenerAddCallback() {
            @Override
            public void onCheckBoxListener(Boolean isSelected) {
                // Copies the adapter's flag into the select-all box and its drawable, then
                // recomputes totals, since a single row has changed.
                if (isSelected) {
                    checkBoxSelectAll.setChecked(true);
                    checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_selected));
                } else {
                    checkBoxSelectAll.setChecked(false);
                    checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_unselected));
                }
                calculatePrice();
            }


            @Override
            public void onClickPosition(int position) {
            }

            // resultPosition picks the part and detailPosition picks the quote within it. Only
            // that one quote is sent to addCart, as a single-item list.
            @Override
            public void addShoppingCar(final int resultPosition, final int detailPosition, ImageView view) {
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeans = recyclerViewRightList.get(resultPosition).getGoodsDetailBeanList();
                QuotationRVRightBean.ResultBean.GoodsDetailBean bean = goodsDetailBeans.get(detailPosition);
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsList = new ArrayList<>();
                goodsList.add(bean);
                showLoading();
                mViewModel.addCart(goodsList)
                        .observe(QuotationDetailActivity.this, message -> {
                            hideLoading();
                            // An empty or null message counts as no success: there is no toast, no
                            // badge refresh and no animation.
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtil.showToast(message);
                                mViewModel.getShoppingCarNumber();
                                doAnimation(view);
                            }
                        });
            }

            // Looks up the chat contact for the quote's seller_uid. A peer-to-peer session opens
            // only when the returned contact has a non-empty accid; otherwise a toast is shown.
            @Override
            public void onIm(int postion, int position_result, View view) {
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeans = recyclerViewRightList.get(postion).getGoodsDetailBeanList();
                QuotationRVRightBean.ResultBean.GoodsDetailBean bean = goodsDetailBeans.get(position_result);
                mViewModel.getContactIm(bean.seller_uid)
                        .observe(QuotationDetailActivity.this, contactBean -> {
                            if (contactBean != null && !TextUtils.isEmpty(contactBean.accid)) {
                                SessionHelper.startP2PSession(QuotationDetailActivity.this, contactBean.accid);
                            } else {
                                ToastUtil.showToast("还没有开启即时通讯");
                            }
                        });
            }

            // Opens the part group image screen using car identifiers from the latest response and
            // the part's mid, num, subgroup, pid and name. hide_add is set to true.
            @Override
            public void onPartDetail(int position) {
                QuotationRVRightBean.ResultBean bean = recyclerViewRightList.get(position);
                ARouter.getInstance().build("/auto_part/intelligent/part_group_img_detail")
                        .withString("vin", car_info.vin)
                        .withString("brandCode", car_info.brandCode)
                        .withString("mcid", car_info.mcid)
                        .withString("num", bean.num)
                        .withString("mid", bean.mid)
                        .withString("subgroup", bean.subgroup)
                        .withString("pid", bean.pid)
                        .withString("pname", bean.name)
                        .withBoolean("hide_add", true)
                        .navigation();
            }
        });

        recyclerViewRight.setAdapter(rightAdapter);


        // Keeps the left highlight on the part that is first visible in the right list while the
        // user scrolls.
        recyclerViewRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView
                        .getLayoutManager();
                if (layoutManager != null
                        && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int position = manager.findFirstVisibleItemPosition();
                    leftAdapter.setSelectPosition(position);
                }
            }
        });
    }


    /**
     * Recomputes the bottom total and each part's selected count from the isSelected flags on the
     * right list. The price is taken from getTax when the switch is opened, otherwise from
     * getNo_tax, after HandlePriceUtil.handlePrice, and summed as BigDecimal. For example, two
     * selected rows whose handled prices are "12.50" and "30" give the label with 2 items and
     * 42.50.
     */
    private void calculatePrice() {
        // selectList gets one bean per part even when none of that part's rows is selected, so its
        // size always equals the part count.
        selectList = new ArrayList<>();
        for (int i = 0; i < recyclerViewRightList.size(); i++) {
            QuotationRVRightBean.ResultBean bean = new QuotationRVRightBean.ResultBean();
            List<QuotationRVRightBean.ResultBean.GoodsDetailBean> beanList = new ArrayList<>();
            List<QuotationRVRightBean.ResultBean.GoodsDetailBean> test = recyclerViewRightList.get(i).getGoodsDetailBeanList();
            for (int j = 0; j < test.size(); j++) {
                QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean = test.get(j);
                if (goodsDetailBean.isSelected()) {
                    beanList.add(goodsDetailBean);
                }
            }
            bean.setGoodsDetailBeanList(beanList);
            selectList.add(bean);
        }
        BigDecimal totalPrice = new BigDecimal(0);
        int totalNumber = 0;

        // selectList is empty only when there are no parts at all; in that case the total stays at
        // zero.
        if (selectList.size() == 0) {
            totalNumber = 0;
        } else {
            for (int i = 0; i < selectList.size(); i++) {
                QuotationRVRightBean.ResultBean bean = selectList.get(i);
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> beanList = bean.getGoodsDetailBeanList();
                for (int j = 0; j < beanList.size(); j++) {
                    QuotationRVRightBean.ResultBean.GoodsDetailBean detailBean = beanList.get(j);
                    if (swiKaipiao.isOpened()) {
                        totalNumber++;
                        String str = HandlePriceUtil.handlePrice(detailBean.getTax());
                        // new BigDecimal throws NumberFormatException when the string is not a
                        // plain number, so handlePrice must yield a numeric string for every
                        // selected row.
                        totalPrice = totalPrice.add(new BigDecimal(str));
                    } else {
                        totalNumber++;
                        String str = HandlePriceUtil.handlePrice(detailBean.getNo_tax());
                        totalPrice = totalPrice.add(new BigDecimal(str));
                    }
                }
            }
        }
        // Each left bean's number becomes the count of selected rows in its quote list. This works
        // because handleData gave it the same list that was built for the right bean.
        for (int i = 0; i < recyclerViewLeftList.size(); i++) {
            QuotationRVLeftBean leftBean = recyclerViewLeftList.get(i);
            List<QuotationRVRightBean.ResultBean.GoodsDetailBean> list = leftBean.getGoodsDetailBeanList();
            int selectNumber = 0;
            for (int j = 0; j < list.size(); j++) {
                QuotationRVRightBean.ResultBean.GoodsDetailBean bean = list.get(j);
                if (bean.isSelected()) {
                    selectNumber++;
                }
            }
            leftBean.setNumber(selectNumber);
        }
        //更新左侧数字
        leftAdapter.notifyDataSetChanged();

        // BigDecimal.toString keeps the scale of the inputs, so 12.50 plus 30 prints as 42.50.
        tvTotalPrice.setText("共" + totalNumber + "件" + "，合计:￥" + totalPrice.toString());
    }


    /**
     * Rebuilds the whole screen from one response: the header fields, the supplier and quality
     * labels, and the two part lists in parallel. It then hands the right list to its adapter
     * again and refreshes the left adapter.
     */
    private void handleData(List<QualityBean> quality_alias_list, List<QuoteDetailBean.SellerListBean> seller_list, QuoteDetailBean.DataBean dataBean) {
        //清空数据防止重复添加
        recyclerViewLeftList.clear();
        // Both lists are cleared together so that left and right indexes stay aligned once they
        // are refilled.
        recyclerViewRightList.clear();
        //头布局
        //头布局数据
        String inquiry_id = dataBean.getInquiry_id();
        String create_time = dataBean.getCreate_time();
        String remain_time = dataBean.getRemain_time();
        tvInquiryNumber.setText("询价单号：" + inquiry_id);
        tvInquiryTime.setText("询价日期：" + create_time);
        tvInquriyTimeOut.setText("(" + remain_time + ")");
        // Kept in a field because onPartDetail reads it long after this response.
        car_info = dataBean.getCar_info();
        String brandCode = car_info.getBrandCode();
        String fullimg = car_info.getFullimg();
        String model_name = car_info.getModel_name();
        // Shows the fallback drawable when the image cannot be loaded.
        Glide.with(this).load(fullimg).error(R.drawable.icon_danzhangshangchuan).into(ivIcon);
        tvCarName.setText(model_name);
        List<QuoteDetailBean.DataBean.PartListBean> part_list = dataBean.getPart_list();
        // A null part list is counted as zero parts here.
        tvTotalNumber.setText("零件（" + (part_list == null ? 0 : part_list.size()) + "）");
        // The label is set only while empty. Once the supplier dialog writes its selected count,
        // later responses leave that text alone.
        if (TextUtils.isEmpty(tvSuppler.getText().toString().trim())) {
            if (seller_list == null || seller_list.size() == 0) {
                tvSuppler.setText("供应商");
            } else {
                tvSuppler.setText("供应商" + "(" + seller_list.size() + ")");
            }
        }

        // Joins the quality aliases with "/" and adds no leading separator, so aliases A and B
        // give "A/B".
        StringBuilder qualityStr = new StringBuilder();
        if (quality_alias_list != null) {
            for (QualityBean bean : quality_alias_list) {
                if (!TextUtils.isEmpty(qualityStr)) {
                    qualityStr.append("/");
                }
                qualityStr.append(bean.alias);
            }
        }

        // The label is filled only while empty, so the text written by the quality dialog survives
        // later responses.
        if (TextUtils.isEmpty(tvQuality.getText().toString().trim())) {
            tvQuality.setText(qualityStr);
        }
        if (part_list != null) {
            if (part_list.size() != 0) {
                // For each part, one right bean and one left bean are built from the same part
                // bean and added at the same index.
                for (int i = 0; i < part_list.size(); i++) {
                    QuoteDetailBean.DataBean.PartListBean partListBean = part_list.get(i);
                    List<QuoteDetailBean.DataBean.PartListBean.QuoteListBean> quote_list = partListBean.getQuote_list();

                    //右边拼接数据
                    QuotationRVRightBean.ResultBean rightBean1 = new QuotationRVRightBean.ResultBean();
                    rightBean1.setInquiry_part_id(partListBean.getInquiry_part_id());
                    rightBean1.setInquiry_part_status(partListBean.getInquiry_part_status());
                    rightBean1.setName(partListBean.getName());
                    rightBean1.setPart_img(partListBean.getPart_img());
                    rightBean1.setPart_model(partListBean.getPart_model());
                    rightBean1.setPart_remark(partListBean.getPart_remark());
                    rightBean1.setPid(partListBean.getPid());
                    rightBean1.setPrice_4s(partListBean.getPrice_4s());
                    //重点处理goodsDetailList数据
                    List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeanList = new ArrayList<>();
                    // mid, num and subgroup are copied so that onPartDetail can pass them on.
                    rightBean1.mid = partListBean.mid;
                    rightBean1.num = partListBean.num;
                    rightBean1.struct_img = partListBean.struct_img;
                    rightBean1.subgroup = partListBean.subgroup;

                    // A null or empty quote list becomes an empty list, so the loops in
                    // calculatePrice, sorting and the click handlers can iterate it.
                    if (quote_list != null && quote_list.size() != 0) {
                        for (int j = 0; j < quote_list.size(); j++) {
                            QuoteDetailBean.DataBean.PartListBean.QuoteListBean quoteListBeanOutside = quote_list.get(j);
                            goodsDetailBeanList.add(new QuotationRVRightBean.ResultBean.GoodsDetailBean(quoteListBeanOutside));
                        }
                    }
                    rightBean1.setGoodsDetailBeanList(goodsDetailBeanList);
                    recyclerViewRightList.add(rightBean1);


                    //左边拼接数据
                    QuotationRVLeftBean leftBean = new QuotationRVLeftBean();
                    leftBean.setInquiry_part_id(partListBean.getInquiry_part_id());
                    leftBean.setInquiry_part_status(partListBean.getInquiry_part_status());
                    leftBean.setName(partListBean.getName());
                    leftBean.setPart_img(partListBean.getPart_img());
                    leftBean.setPart_model(partListBean.getPart_model());
                    leftBean.setPart_remark(partListBean.getPart_remark());
                    leftBean.setPid(partListBean.getPid());
                    leftBean.setPrice_4s(partListBean.getPrice_4s());
                    //重点处理goodsDetailList数据
                    leftBean.setGoodsDetailBeanList(goodsDetailBeanList);
                    // Every left bean starts unselected; the highlight comes later from left taps
                    // and from right-list scrolling.
                    if (i == 0) {
                        leftBean.setSelected(false);
                    } else {
                        leftBean.setSelected(false);
                    }
                    recyclerViewLeftList.add(leftBean);
                }
            }
        }
        // Both adapters are refreshed on every response, so an empty part list clears them.
        rightAdapter.setList(recyclerViewRightList);
        // The left adapter wraps recyclerViewLeftList itself, so a notify is enough once the list
        // has been refilled in place.
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Observes the cart count and asks for it once. It relies on mViewModel having already been
     * set by initRecyclerView during initView.
     */
    @Override
    protected void initData() {
        mViewModel.mShoppingCarData.observe(this, integer -> {
            // A value of 0 hides the badge, and 1 to 98 show the number. Any other value,
            // including 99 itself, shows "99+".
            if (integer == 0) {
                tvNumber2.setVisibility(View.GONE);
            } else if (integer > 0 && integer < 99) {
                tvNumber2.setText(String.valueOf(integer));
                tvNumber2.setVisibility(View.VISIBLE);
            } else {
                tvNumber2.setVisibility(View.VISIBLE);
                tvNumber2.setText("99+");
            }
        });
        mViewModel.getShoppingCarNumber();
    }

    /**
     * One handler covers the title bar buttons, the filter rows, the cart icon, select-all, lowest
     * price, add-to-cart and buy.
     */
    @OnClick({R.id.btn_buy, R.id.rl_check_detail, R.id.iv_gouwuche2, R.id.rl_suppler, R.id.rl_quality,R.id.btn_add_shopping_car,R.id.tv_low_price,R.id.left, R.id.right, R.id.ll_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.right:
                // Method 1 opens the fast inquiry screen and method 2 the regular one, both for
                // this inquiry; any other value does nothing.
                if (inquiryMethod == 1) {
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_fast")
                            .withString("inquiry_id", inquiry_id)
                            .navigation();
                } else if (inquiryMethod == 2) {
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                            .withString("inquiry_id", inquiry_id)
                            .navigation();
                }
                break;
            case R.id.left:
                finish();
                break;
            case R.id.rl_check_detail: //点击查看原单
                ARouter.getInstance().build("/auto_part/inquiry/inquiry_detail")
                        .withString("id", inquiry_id)
                        .navigation();
                break;
            case R.id.rl_suppler:
                showBottomDialog("供应商");
                break;
            case R.id.rl_quality:
                showBottomDialog("品质");
                break;
            case R.id.iv_gouwuche2:
                ARouter.getInstance().build("/auto_part/shopping/shoppingCarActivity")
                        .navigation();
                break;
            // Flips the box by hand and pushes the new state to every quote row. It then
            // recomputes totals and puts the lowest-price button back to its plain look;
            // isCurrentStatus is left unchanged.
            case R.id.ll_select_all:
                if (checkBoxSelectAll.isChecked()) {
                    checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_unselected));
                    checkBoxSelectAll.setChecked(false);
                } else {
                    checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_selected));
                    checkBoxSelectAll.setChecked(true);
                }
                // The flags must change before calculatePrice runs, or the totals would show the
                // old selection.
                changeAdapterState(checkBoxSelectAll.isChecked());
                calculatePrice();
                //当全选和取消全选被点击时，要还原底部最低价状态
                tvLowPrice.setSelected(false);
                tvLowPrice.setTextColor(UiUtil.getColor(R.color.color_333333));
                tvLowPrice.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_solid_corner100));
                break;
            // Switching on selects the cheapest quote per part for the active price mode.
            // Switching off only hands the current list back to the adapter.
            case R.id.tv_low_price:
                if (tvLowPrice.isSelected()) {
                    tvLowPrice.setSelected(false);
                    tvLowPrice.setTextColor(UiUtil.getColor(R.color.color_333333));
                    tvLowPrice.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_solid_corner100));
                    isCurrentStatus = false;
                    sorting("origin");
                } else {
                    tvLowPrice.setSelected(true);
                    tvLowPrice.setTextColor(UiUtil.getColor(R.color.color_white));
                    tvLowPrice.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_solid_corner100));
                    isCurrentStatus = true;
                    sorting("low");
                }
                break;
            // Gathers every selected row across all parts. With none selected it shows a toast and
            // returns before any dialog is created.
            case R.id.btn_buy:
                ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> beanList = new ArrayList<>();
                for (int i = 0; i < recyclerViewRightList.size(); i++) {
                    List<QuotationRVRightBean.ResultBean.GoodsDetailBean> test = recyclerViewRightList.get(i).getGoodsDetailBeanList();
                    for (int j = 0; j < test.size(); j++) {
                        QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean = test.get(j);
                        if (goodsDetailBean.isSelected()) {
                            beanList.add(goodsDetailBean);
                        }
                    }
                }
                if (beanList.size() == 0) {
                    ToastUtil.showToast("请先选中商品");
                    return;
                }
                ConfirmQuotationDialogFragment confirmQuotationDialog
                        = ConfirmQuotationDialogFragment.newInstance(swiKaipiao.isOpened(), beanList);
                confirmQuotationDialog.setListener(new ConfirmQuotationDialogFragment.OnConfirmListener() {
                    @Override
                    public void onAddCart(ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> cacheGoodsList) {
                        showLoading();
                        mViewModel.addCart(cacheGoodsList)
                                .observe(QuotationDetailActivity.this, message -> {
                                    hideLoading();
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtil.showToast(message);
                                        mViewModel.getShoppingCarNumber();
                                    }
                                });
                    }

                    @Override
                    public void onBuy(ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> cacheGoodsList) {
                        // source_type 2, the invoice flag and the chosen rows go to the confirm
                        // order screen, and this screen then closes.
                        ARouter.getInstance().build("/auto_part/inquiry/confirm_order")
                                .withInt("source_type", 2)
                                .withBoolean("invoice", swiKaipiao.isOpened())
                                .withSerializable("goods", cacheGoodsList)
                                .navigation();
                        QuotationDetailActivity.this.finish();
                    }

                });
                confirmQuotationDialog.show(getSupportFragmentManager(), "confirm");
                break;

            // Adds every selected row to the cart in one call. Unlike the single-row path in the
            // adapter callback, it plays no animation.
            case R.id.btn_add_shopping_car :
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> cacheGoodsList = new ArrayList<>();
                for (int i = 0; i < recyclerViewRightList.size(); i++) {
                    List<QuotationRVRightBean.ResultBean.GoodsDetailBean> test = recyclerViewRightList.get(i).getGoodsDetailBeanList();
                    for (int j = 0; j < test.size(); j++) {
                        QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean = test.get(j);
                        if (goodsDetailBean.isSelected()) {
                            cacheGoodsList.add(goodsDetailBean);
                        }
                    }
                }
                if (cacheGoodsList.size() == 0) {
                    ToastUtil.showToast("请先选中商品");
                    return;
                }
                //选中的商品添加到购物车
                showLoading();
                mViewModel.addCart(cacheGoodsList)
                        .observe(QuotationDetailActivity.this, message -> {
                            hideLoading();
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtil.showToast(message);
                                mViewModel.getShoppingCarNumber();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Opens the quality or supplier filter sheet, building each one on first use from the latest
     * response. The confirm callback rebuilds the label and the JSON filter, then sends a new
     * quoteDetail request that keeps the other filter's current value. The shared observer in
     * initRecyclerView hides the loading indicator and redraws the lists.
     */
    private void showBottomDialog(String title) {
        if ("品质".equals(title)) {
            if (mQualityDialog == null) {
                // Nothing opens before the first response has supplied quality_alias_list.
                if (quality_alias_list == null) return;
                ArrayList<QualityBean> list = (ArrayList<QualityBean>) quality_alias_list;
                for (int i = 0; i < list.size(); i++) {
                    // All choices start checked when the dialog is first built. Because the dialog
                    // is then reused, later openings show the user's last choices.
                    list.get(i).isSelected = true;
                }
                mQualityDialog = new QualityBottomSheetDialog(
                        QuotationDetailActivity.this, list, () -> {
                    StringBuilder text = new StringBuilder();
                    ArrayList<String> selectedList = new ArrayList<>();
                    if (list != null) {
                        for (QualityBean data : list) {
                            if (data.isSelected) {
                                selectedList.add(data.quality);
                                if (!TextUtils.isEmpty(text)) {
                                    text.append("/");
                                }
                                text.append(data.alias);
                            }
                        }
                    }
                    tvQuality.setText(text);
                    // Gson writes the selected quality values as a JSON array; choosing "A" and
                    // "B" gives ["A","B"].
                    quality = new Gson().toJson(selectedList);
                    mViewModel.quoteDetail(inquiry_id, quality, company_name);
                    showLoading();
                });
            }
            mQualityDialog.show();
        } else if ("供应商".equals(title)) {
            if (mSupplierDialog == null) {
                // Nothing opens before the first response has supplied seller_list.
                if (seller_list == null) return;
                ArrayList<SupplierBean> supplierList = new ArrayList<>();
                for (int i = 0; i < seller_list.size(); i++) {
                    SupplierBean supplierBean = new SupplierBean();
                    QuoteDetailBean.SellerListBean sellerListBean = seller_list.get(i);
                    // The company name serves both as the display alias and as the filter value.
                    supplierBean.setAlias(sellerListBean.getCompany_name());
                    supplierBean.setSelected(true);
                    supplierBean.setQuality(sellerListBean.getCompany_name());
                    supplierList.add(supplierBean);
                }
                mSupplierDialog = new SupplierBottomSheetDialog(this, supplierList, () -> {
                    StringBuilder text = new StringBuilder();
                    ArrayList<String> selectedList = new ArrayList<>();
                    if (supplierList != null) {
                        for (SupplierBean data : supplierList) {
                            if (data.isSelected) {
                                selectedList.add(data.quality);
                                if (!TextUtils.isEmpty(text)) {
                                    text.append("/");
                                }
                                text.append(data.quality);
                            }
                        }
                    }
                    // The label shows how many suppliers are selected, for example 2 of 5 gives
                    // the count 2.
                    tvSuppler.setText("供应商" + "(" + selectedList.size() + ")");
                    company_name = text.toString();
                    // The filter sent with quoteDetail is the JSON array of selected company
                    // names, such as ["X","Y"].
                    company_name = new Gson().toJson(selectedList);
                    mViewModel.quoteDetail(inquiry_id, quality, company_name);
                    showLoading();
                });
            }
            mSupplierDialog.show();
        }
    }


    /**
     * 根据条件进行排序
     */
    private void sorting(String sortingRule) {

        // For each part with quotes, finds the lowest price in the active mode, clears all its
        // rows, and selects the first row at that price. Totals are then recomputed, and the
        // select-all box is synced. For example, untaxed prices 30, 12.5 and 12.5 select only the
        // row at index 1.
        if ("low".equals(sortingRule)) {
            //已开票选最低价和未开票选最低价区分
            for (int i = 0; i < recyclerViewRightList.size(); i++) {
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeanList = recyclerViewRightList.get(i).getGoodsDetailBeanList();
                if (goodsDetailBeanList != null && goodsDetailBeanList.size() != 0) {
                    // Both minimums start from the first quote, but only the one matching the
                    // switch is lowered in the loop below.
                    Double minPrice_tax = Double.parseDouble(HandlePriceUtil.handlePrice(goodsDetailBeanList.get(0).getTax()));
                    Double minPrice_no_tax = Double.parseDouble(HandlePriceUtil.handlePrice(goodsDetailBeanList.get(0).getNo_tax()));

                    for (int j = 0; j < goodsDetailBeanList.size(); j++) {
                        QuotationRVRightBean.ResultBean.GoodsDetailBean bean = goodsDetailBeanList.get(j);
                        if (swiKaipiao.isOpened()) {
                            double price = Double.parseDouble(HandlePriceUtil.handlePrice(bean.getTax()));
                            if (minPrice_tax > price) {
                                minPrice_tax = price;
                            }
                        } else {
                            double price = Double.parseDouble(HandlePriceUtil.handlePrice(bean.getNo_tax()));
                            if (minPrice_no_tax > price) {
                                minPrice_no_tax = price;
                            }
                        }
                    }
                    for (QuotationRVRightBean.ResultBean.GoodsDetailBean clearBean : goodsDetailBeanList) clearBean.setSelected(false);
                    for (int j = 0; j < goodsDetailBeanList.size(); j++) {
                        QuotationRVRightBean.ResultBean.GoodsDetailBean bean = goodsDetailBeanList.get(j);
                        //当前显示的是已开票
                        if (swiKaipiao.isOpened()) {
                            double price = Double.parseDouble(HandlePriceUtil.handlePrice(bean.getTax()));
                            // The minimum comes from the same parse of the same strings, so exact
                            // equality finds its row.
                            if (minPrice_tax == price) {
                                bean.setSelected(true);
                                rightAdapter.notifyDataSetChanged();
                                break;
                            } else {
                                bean.setSelected(false);
                                rightAdapter.notifyDataSetChanged();
                            }
                        } else {
                            double price = Double.parseDouble(HandlePriceUtil.handlePrice(bean.getNo_tax()));
                            if (minPrice_no_tax == price) {
                                bean.setSelected(true);
                                rightAdapter.notifyDataSetChanged();
                                break;
                            } else {
                                bean.setSelected(false);
                                // Only the first row holding the lowest price is selected, because
                                // every row was cleared before this scan and the break stops it
                                // at the match.
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // This call sits inside the part loop, so totals and left counts are recomputed
                // after each part is processed.
                calculatePrice();
            }
            // The box ends up checked only if every quote in every part with quotes is selected.
            // The first unselected row unchecks it and returns. So any part with two or more
            // quotes leaves it unchecked after lowest-price selection.
            for (int i = 0; i < recyclerViewRightList.size(); i++) {
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeans = recyclerViewRightList.get(i).getGoodsDetailBeanList();
                if (goodsDetailBeans == null || goodsDetailBeans.size() == 0) {
                    continue;
                } else {
                    for (int j = 0; j < goodsDetailBeans.size(); j++) {
                        QuotationRVRightBean.ResultBean.GoodsDetailBean detailBean = goodsDetailBeans.get(j);
                        if (detailBean.isSelected() == false) {
                            checkBoxSelectAll.setChecked(false);
                            checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_unselected));
                            return;
                        } else {
                            checkBoxSelectAll.setChecked(true);
                            checkBoxSelectAll.setBackground(getResources().getDrawable(R.drawable.icon_selected));
                        }
                    }

                }
            }
        } else if ("origin".equals(sortingRule)) {
            rightAdapter.setList(recyclerViewRightList);
        }
    }


    /**
     * Sets isSelected on every quote row whose quote_part_status is not 0, in every part; rows
     * with status 0 keep their flag. Only the branch used when the lowest-price button is off
     * skips parts with a null or empty quote list. Both branches end with a full refresh of the
     * right adapter.
     */
    private void changeAdapterState(boolean isSelected) {
        if (isCurrentStatus) {
            //状态如果选中最低价，则也改变状态
            for (int i = 0; i < recyclerViewRightList.size(); i++) {
                QuotationRVRightBean.ResultBean bean = recyclerViewRightList.get(i);
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> detailBeanList = bean.getGoodsDetailBeanList();
                for (int j = 0; j < detailBeanList.size(); j++) {
                    QuotationRVRightBean.ResultBean.GoodsDetailBean detailBean = detailBeanList.get(j);
                    // Rows with quote_part_status 0 are never changed by select-all.
                    if(detailBean.quote_part_status==0){
                        continue;
                    }
                    detailBean.setSelected(isSelected);
                    detailBeanList.set(j, detailBean);
                }
                bean.setGoodsDetailBeanList(detailBeanList);
            }
            rightAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < recyclerViewRightList.size(); i++) {
                QuotationRVRightBean.ResultBean bean = recyclerViewRightList.get(i);
                List<QuotationRVRightBean.ResultBean.GoodsDetailBean> detailBeanList = bean.getGoodsDetailBeanList();
                if(detailBeanList == null || detailBeanList.size()==0){
                    continue;
                }
                for (int j = 0; j < detailBeanList.size(); j++) {
                    QuotationRVRightBean.ResultBean.GoodsDetailBean detailBean = detailBeanList.get(j);
                    if(detailBean.quote_part_status==0){
                        continue;
                    }
                    detailBean.setSelected(isSelected);
                    detailBeanList.set(j, detailBean);
                }
                bean.setGoodsDetailBeanList(detailBeanList);
                recyclerViewRightList.set(i, bean);
            }
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 动画
     */
    private float[] mCurrentPosition = new float[2];


    /**
     * Flies a temporary 100 by 100 pixel cart icon along a quadratic curve over 500 ms at linear
     * speed. It starts at the centre of the tapped view and ends near the cart icon, and the
     * temporary view is removed when the animation ends.
     */
    private void doAnimation(ImageView view) {
        ImageView goods = new ImageView(this);
        goods.setImageDrawable(getResources().getDrawable(R.drawable.icon_tianjiagouwuche));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);

        // The icon is added with default layout params, so it sits at rl's top-left corner. Its
        // translation therefore equals a position relative to rl, which is why rl's window
        // location is subtracted below.
        rl.addView(goods, params);
        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        view.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];
        ivGouwuche2.getLocationInWindow(endLoc);
        //开始掉落的商品的起始点：商品起始点-布局起始点+该商品图片的一半
        float startX = startLoc[0] - parentLocation[0] + view.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + view.getHeight() / 2;

        //商品掉落后的终点坐标：购物车起始点-布局起始点+购物车图片的1/5
        float toX = endLoc[0] - parentLocation[0] + ivGouwuche2.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point lies halfway across in x at the start height, so the icon moves
        // sideways first and then drops. From (340,500) to (900,100), the control point is
        // (620,500).
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        //属性动画
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        // The animated value is the distance travelled along the path, from 0 to its full length;
        // getPosTan turns each distance into a point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // mCurrentPosition is a shared buffer that is written and read at once within each
                // update, on the animation thread.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the icon at the end keeps repeated adds from leaving stray views in rl.
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }



}
