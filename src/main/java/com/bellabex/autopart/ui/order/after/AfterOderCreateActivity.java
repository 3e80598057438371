/*
 * Lets the user request a return for one part of an order. The order id and the part's details
 * arrive in the launching intent. The user picks a count, a reason and photos, and the request is
 * sent through OrderViewModel. initView reads the intent and builds the photo grid, and
 * initListener then hooks the grid's add action to the photo picker, so it relies on the adapter
 * that initView creates. Picked photos are uploaded at once and their returned URLs are appended
 * to the grid. Saving sends those images as JSON together with the part and the chosen count.
 */
package com.bellabex.autopart.ui.order.after;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.events.OrderAfterEvent;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.OrderBean;
import com.bellabex.autopart.ui.dialog.ReasonBottomSheetDialog;
import com.bellabex.autopart.ui.mine.client.PicturesAdapter;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/auto_part/order/after_order_create")
public class AfterOderCreateActivity extends BaseTakePhotoActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.reasons_tv)
    TextView reasonsTv;
    @BindView(R.id.num_explain_tv)
    TextView numExplainTv;
    @BindView(R.id.count_subtract_iv)
    ImageView countSubtractIv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.count_add_iv)
    ImageView countAddIv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    private OrderViewModel mViewModel;
    private PicturesAdapter mPicAdapter;
    private String mOrderId;
    /**
     * Largest count the user may return: the ordered quantity minus the amount already under
     * after-sale. For example, 5 ordered with 2 already returned gives 3.
     */
    private int mMaxNum;
    private String mPartId;
    /**
     * Unit price used for the refund total. It stays at its default of 0 when unit_price does not
     * parse, and totals then show 0.00.
     */
    private float mPrice;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_after_oder_create;
    }

    @Override
    protected void initView() {
        title.setText("申请退货");
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mOrderId = getIntent().getStringExtra("order_id");
        OrderBean.CommodityListBean entity = (OrderBean.CommodityListBean) getIntent().getSerializableExtra("entity");
        mMaxNum = Integer.parseInt(entity.num) - entity.after_sale_num;
        mPartId = entity.part_id;
        try {
            mPrice = Float.parseFloat(entity.unit_price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        nameTv.setText(entity.name);
        priceTv.setText("¥" + entity.unit_price);
        typeTv.setText(entity.parttype);
        numTv.setText("x" + entity.num);
        numExplainTv.setText("最多可退" + mMaxNum + "件");
        // With only one item returnable the count cannot change in either direction, so both
        // buttons are disabled up front.
        if (mMaxNum == 1) {
            countSubtractIv.setEnabled(false);
            countAddIv.setEnabled(false);
        }
        // The total starts as the raw unit price text and is only recalculated when the count
        // buttons are pressed.
        moneyTv.setText("¥" + entity.unit_price);


        mPicAdapter = new PicturesAdapter();
        mPicAdapter.addImage(new ImageBean(""));
        int space = UiUtil.dip2px(5);
        // Three columns with 5dp spacing, matching the span of the GridLayoutManager set below.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, space, false);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(decoration);
        picRv.setAdapter(mPicAdapter);
        // Makes the grid scroll with the page rather than on its own.
        picRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(ImageBean bean) {

            }
        });
    }

    /**
     * Receives the photos the picker returns and uploads all their compressed file paths in one
     * call. The loading indicator hides when the result arrives. Only a non-null list of URLs is
     * appended to the grid, in the order given.
     */
    @Override
    public void takeSuccess(TResult result) {
        List<String> picList = new ArrayList<>();
        for (TImage image : result.getImages()) {
            picList.add(image.getCompressPath());
        }
        showLoading();
        mViewModel.uploadPic(picList).observe(this, urls -> {
            hideLoading();
            if (urls != null) {
                for (String url : urls) {
                    mPicAdapter.addImage(new ImageBean(url));
                }
            }
        });
    }

    /**
     * Number of photos still allowed out of nine, based on what the adapter already holds. For
     * example, four held images allows five more.
     */
    @Override
    protected int configLimit() {
        return 9 - mPicAdapter.getImages().size();
    }

    @OnClick({R.id.count_subtract_iv, R.id.count_add_iv, R.id.left, R.id.save_tv, R.id.reasons_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count_subtract_iv:
                // The count is read back from its TextView, which is the only place it is stored.
                int count_sub = Integer.parseInt(countTv.getText().toString().trim());
                // Decrements only above one, so the count never goes below one. For example, 2
                // becomes 1, minus is then disabled, and plus is re-enabled because there is room
                // again.
                if (count_sub > 1) {
                    countTv.setText(String.valueOf(--count_sub));
                }
                if (count_sub <= 1) {
                    countSubtractIv.setEnabled(false);
                }
                countAddIv.setEnabled(true);
                // The total is the unit price times the count, formatted with two decimals. For
                // example, 12.5 × 3 gives 37.50.
                DecimalFormat df = new DecimalFormat("0.00");
                String subM = df.format(mPrice * count_sub);
                moneyTv.setText("¥" + subM);
                break;
            case R.id.count_add_iv:
                int count_add = Integer.parseInt(countTv.getText().toString().trim());
                // Increments only below mMaxNum, and reaching it disables plus. For example, with
                // a maximum of 3, going from 2 to 3 disables plus.
                if (count_add < mMaxNum) {
                    countTv.setText(String.valueOf(++count_add));
                }
                if (count_add >= mMaxNum) {
                    countAddIv.setEnabled(false);
                }
                countSubtractIv.setEnabled(true);
                DecimalFormat dfAdd = new DecimalFormat("0.00");
                String addM = dfAdd.format(mPrice * count_add);
                moneyTv.setText("¥" + addM);
                break;
            case R.id.left:
                finish();
                break;
            case R.id.save_tv:
                String reasons = reasonsTv.getText().toString().trim();
                String remark = remarkEt.getText().toString().trim();
                String num = countTv.getText().toString().trim();
                // A reason is required and is checked before the images, so a missing reason is
                // reported first.
                if (TextUtils.isEmpty(reasons)) {
                    ToastUtil.showToast("请选择退货原因");
                    return;
                }
                // Parts go out as a JSON array holding one object for this part. num is stored as
                // the count text, so it is a string.
                JSONArray parts =  new JSONArray();
                JSONObject json =new JSONObject();
                try {
                    json.put("part_id",mPartId);
                    json.put("num",num);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                parts.put(json);

                List<ImageBean> images = mPicAdapter.getImages();
                if (images.isEmpty()) {
                    ToastUtil.showToast("请添加图片");
                    return;
                }
                // Images are sent as a Gson JSON list of ImageBean objects.
                String imageStr = new Gson().toJson(images);
                // Any non-empty response counts as success: an OrderAfterEvent is posted on
                // EventBus, the finish screen opens and this screen closes. An empty or null
                // response leaves the user on this screen.
                mViewModel.afterOrderCreate(mOrderId, parts.toString(), reasons, remark, imageStr).observe(this, s -> {
                    if (!TextUtils.isEmpty(s)) {
                        EventBus.getDefault().post(new OrderAfterEvent());
                        ARouter.getInstance().build("/auto_part/order/after_order_finish").navigation();
                        finish();
                    }
                });
                break;
            case R.id.reasons_ll:
                // The chosen reason is written into reasonsTv, which is the value the save branch
                // reads and checks.
                ReasonBottomSheetDialog dialog = new ReasonBottomSheetDialog(this, new ReasonBottomSheetDialog.OnReasonListener() {
                    @Override
                    public void onReason(String reasonStr) {
                        reasonsTv.setText(reasonStr);
                    }
                });
                dialog.show();
                break;
        }
    }
}
