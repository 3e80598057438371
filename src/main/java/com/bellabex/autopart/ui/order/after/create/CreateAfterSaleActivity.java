/*
 * Builds an after-sale request for one order part. initView reads the part from the intent, fixes
 * the returnable limit and the unit price, and sets up the picture grid; initData then starts the
 * reason request. The count stepper, the reason picker and the picture uploads fill the count
 * text, mReason and the adapter's images. The save click sends all of them in one afterOrderCreate
 * call. On a non-empty reply it posts an order event, opens the finish screen and closes itself.
 */
package com.bellabex.autopart.ui.order.after.create;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.event.OrderEvent;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.OrderListBean.OrderListContentBean.PartsListBean;
import com.bellabex.autopart.ui.vin.PicturesAdapter;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后: one part of an order ("goods" extra, from the order detail) is returned with a
 * reason from the server's reason list, a count up to the part's available number, a remark,
 * pictures and the return contact.
 */
public class CreateAfterSaleActivity extends BaseTakePhotoActivity implements View.OnClickListener {
    TextView title;
    TextView nameTv;
    TextView priceTv;
    TextView numTv;
    TextView reasonsTv;
    TextView numExplainTv;
    ImageView countSubtractIv;
    TextView countTv;
    ImageView countAddIv;
    TextView moneyTv;
    RadioGroup typeRg;
    EditText companyEt;
    EditText mobileEt;
    EditText remarkEt;
    RecyclerView picRv;
    private CreateAfterViewModel mViewModel;
    private PicturesAdapter mPicAdapter;
    /**
     * The part passed in the intent; initView reads its fields without a null check, so the
     * "goods" extra must be present.
     */
    private PartsListBean mGoods;
    /**
     * Upper bound of the count stepper, taken from the part's available number.
     */
    private int mMaxNum;
    /**
     * Unit price parsed from the part's price text; it stays 0 when the text is not a number, so
     * the money then shows ¥0.00.
     */
    private float mPrice;
    /**
     * Position in the reason list plus one; 0 while no reason is chosen.
     */
    private int mReason;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_create_after_sale;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        nameTv = findViewById(R.id.name_tv);
        priceTv = findViewById(R.id.price_tv);
        numTv = findViewById(R.id.num_tv);
        reasonsTv = findViewById(R.id.reasons_tv);
        numExplainTv = findViewById(R.id.num_explain_tv);
        countSubtractIv = findViewById(R.id.count_subtract_iv);
        countTv = findViewById(R.id.count_tv);
        countAddIv = findViewById(R.id.count_add_iv);
        moneyTv = findViewById(R.id.money_tv);
        typeRg = findViewById(R.id.type_rg);
        companyEt = findViewById(R.id.company_et);
        mobileEt = findViewById(R.id.mobile_et);
        remarkEt = findViewById(R.id.remark_et);
        picRv = findViewById(R.id.pic_rv);
        title.setText("申请售后");
        mGoods = (PartsListBean) getIntent().getSerializableExtra("goods");
        mMaxNum = mGoods.available_number;
        try {
            mPrice = Float.parseFloat(mGoods.price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        nameTv.setText(mGoods.part_name);
        priceTv.setText("¥" + mGoods.price);
        numTv.setText("x" + mGoods.parts_num);
        numExplainTv.setText("最多可退" + mMaxNum + "件");
        // The subtract arrow starts off; add starts on only when more than one piece can be
        // returned, so a limit of 1 leaves both arrows off.
        countSubtractIv.setEnabled(false);
        countAddIv.setEnabled(mMaxNum > 1);
        // The starting money is the price of a single piece, e.g. price "12.5" shows ¥12.50.
        moneyTv.setText("¥" + new DecimalFormat("0.00").format(mPrice));

        mPicAdapter = new PicturesAdapter();
        // Seeds the grid with one entry whose url is empty, ahead of any uploaded picture.
        mPicAdapter.addImage(new ImageBean(""));
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false));
        picRv.setAdapter(mPicAdapter);
        // Nested scrolling is off, so the three-column grid moves with the page instead of
        // scrolling on its own.
        picRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(CreateAfterViewModel.class);
        // Fires the reason request whose answer fills mReasons for the picker.
        mViewModel.getReasonList();
    }

    @Override
    protected void initListener() {
        // The five clickable ids share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.left, R.id.count_subtract_iv, R.id.count_add_iv, R.id.reasons_ll, R.id.save_tv}) {
            findViewById(id).setOnClickListener(this);
        }
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                // Opens the multi-pick dialog; how many pictures it allows comes from configLimit.
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(int pos, ImageBean bean) {

            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each picked image is sent by its compressed path, in pick order.
        List<String> picList = new ArrayList<>();
        for (TImage image : result.getImages()) {
            picList.add(image.getCompressPath());
        }
        showLoading();
        // All paths go up in one upload; the returned urls are appended to the grid, and a null
        // answer adds nothing but still hides the loading.
        mViewModel.uploadPic(picList).observe(this, urls -> {
            hideLoading();
            if (urls != null) {
                for (String url : urls) {
                    mPicAdapter.addImage(new ImageBean(url));
                }
            }
        });
    }

    @Override
    protected int configLimit() {
        // Picks allowed in the next dialog are 9 minus the entries the adapter already holds, e.g.
        // 4 entries leave 5.
        return 9 - mPicAdapter.getImages().size();
    }

    @Override
    public void onClick(View view) {
        // The shown count is read first on every click, because both the stepper and the save
        // branch use it.
        int count = Integer.parseInt(countTv.getText().toString().trim());
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.count_subtract_iv:
            case R.id.count_add_iv:
                // The count stays between 1 and the number still returnable.
                count = view.getId() == R.id.count_add_iv ? Math.min(count + 1, mMaxNum) : Math.max(count - 1, 1);
                countTv.setText(String.valueOf(count));
                // Each arrow is on only while a step in its direction can still change the count,
                // e.g. limit 3 and count 3 turn add off.
                countSubtractIv.setEnabled(count > 1);
                countAddIv.setEnabled(count < mMaxNum);
                // Money is unit price times count, e.g. 12.5 × 3 shows ¥37.50.
                moneyTv.setText("¥" + new DecimalFormat("0.00").format(mPrice * count));
                break;
            case R.id.reasons_ll:
                onReasonPicker();
                break;
            case R.id.save_tv:
                // A reason must be chosen before anything is sent.
                if (mReason == 0) {
                    ToastUtil.showToast("请选择退货原因");
                    return;
                }
                // The refund radio button sends type 2; any other checked button, or none, sends
                // 1.
                int type = typeRg.getCheckedRadioButtonId() == R.id.refund_rb ? 2 : 1;
                showLoading();
                // The request carries order id, part id, contact phone and company, type, reason
                // number, count, remark and the adapter's image list.
                mViewModel.afterOrderCreate(mGoods.so_id, mGoods.part_id,
                        mobileEt.getText().toString().trim(), companyEt.getText().toString().trim(),
                        type, mReason, count, remarkEt.getText().toString().trim(),
                        mPicAdapter.getImages()).observe(this, s -> {
                    hideLoading();
                    // A null or empty reply keeps the screen open with its inputs, so the user can
                    // send again.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    // OrderEvent(6) goes out on EventBus to listening order screens before the
                    // finish screen opens and this one closes.
                    EventBus.getDefault().post(new OrderEvent(6));
                    ARouter.getInstance().build("/auto_part/order/after_order_finish").navigation();
                    finish();
                });
                break;
            default:
                break;
        }
    }

    /**
     * The reasons come from the server list loaded in initData; nothing opens before it arrives.
     */
    private void onReasonPicker() {
        ArrayList<String> reasons = mViewModel.mReasons.getValue();
        // An absent or empty list leaves the picker closed and mReason unchanged.
        if (reasons == null || reasons.isEmpty()) {
            return;
        }
        OptionPicker picker = new OptionPicker(this, reasons.toArray(new String[0]));
        // Non-cycling wheel with weighted layout; the chosen row takes the app colour and the
        // others grey.
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setTopPadding(UiUtil.dip2px(10));
        picker.setTextColor(UiUtil.getColor(R.color.color_APP), UiUtil.getColor(R.color.color_666666));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // index + 1 leaves 0 free as the unchosen mark tested on save, so the first reason
                // is sent as 1.
                mReason = index + 1;
                reasonsTv.setText(item);
            }
        });
        picker.show();
    }
}
