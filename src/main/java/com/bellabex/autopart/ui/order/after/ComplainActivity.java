/*
 * Collects a written complaint and up to nine pictures for an after-sale order and submits them.
 * initView seeds the picture adapter with one ImageBean whose url is empty and lays the pictures
 * out as a three-column grid. initData reads the order id and gets the view model that both
 * uploads pictures and sends the complaint. Picked photos come back through takeSuccess, are
 * uploaded, and the returned urls are appended to the adapter. The adapter's list then feeds both
 * the preview screen and the submission, and a successful submission broadcasts an OrderEvent and
 * closes the screen.
 */
package com.bellabex.autopart.ui.order.after;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.event.OrderEvent;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.ui.order.after.create.CreateAfterViewModel;
import com.bellabex.autopart.ui.vin.PicturesAdapter;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/auto_part/order/after_order_complain")
public class ComplainActivity extends BaseTakePhotoActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    /**
     * One view model serves both the picture uploads and the complaint request.
     */
    private CreateAfterViewModel mViewModel;
    private PicturesAdapter mPicAdapter;
    /**
     * Order id from the "order_id" intent extra, which AfterConfirmActivity supplies when it
     * routes here.
     */
    private String mOrderId;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initView() {
        title.setText("申诉");
        mPicAdapter = new PicturesAdapter();
        // The adapter starts with a single ImageBean whose url is empty before any upload has run.
        mPicAdapter.addImage(new ImageBean(""));
        // Three columns, matching the GridLayoutManager below, with 5dp spacing converted to
        // pixels.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.addItemDecoration(itemDecoration);
        rvPic.setAdapter(mPicAdapter);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        mViewModel = ViewModelProviders.of(this).get(CreateAfterViewModel.class);
    }

    @Override
    protected void initListener() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads the field's current text and shows its length over 100; for
                // example, 37 characters display as 37/100.
                Editable text = etRemark.getText();
                int length = text.length();
                tvTextCount.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPicAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                // Opens the picker; configLimit sets how many photos it allows.
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(int pos, ImageBean position) {
                // Every image url is passed to the preview in adapter order, with pos choosing the
                // first one shown and deletion turned off.
                List<ImageBean> images = mPicAdapter.getImages();
                ArrayList<String> urls = new ArrayList<>();
                for (ImageBean image : images) {
                    urls.add(image.url);
                }
                ARouter.getInstance().build("/auto_part/image/preview")
                        .withStringArrayList("img", urls)
                        .withInt("position", pos)
                        .withBoolean("showDelete", false)
                        .navigation();
            }
        });
    }

    @OnClick({R.id.left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_confirm:
                // The reason is trimmed, so leading and trailing spaces are not submitted. The
                // images sent are the adapter's current list.
                String remark = etRemark.getText().toString().trim();  //申诉理由
                List<ImageBean> images = mPicAdapter.getImages();
                showLoading();
                mViewModel.afterOrderComplain(mOrderId,remark,images).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hideLoading();
                        // A null or empty reply only hides the loading indicator and keeps the
                        // screen open; a non-empty reply is toasted and the screen finishes.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        EventBus.getDefault().post(new OrderEvent(6));
                        ToastUtil.showToast(ComplainActivity.this,s);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each picked image contributes its compressed file path, and the whole batch is uploaded
        // in one request.
        ArrayList<TImage> files = result.getImages();
        ArrayList<String> list = new ArrayList<>();
        for (TImage file : files) {
            list.add(file.getCompressPath());
        }
        showLoading();
        mViewModel.uploadPic(list).observe(this, strings -> {
            hideLoading();
            // A null result adds nothing; otherwise each returned url is appended to the adapter
            // in the order given.
            if (strings != null) {
                for (String url : strings) {
                    mPicAdapter.addImage(new ImageBean(url));
                }
            }
        });
    }

    @Override
    protected int configLimit() {
        // Allows only as many more pictures as keep the adapter at nine entries; for example, with
        // 4 entries already present the picker may return at most 5.
        return 9 - mPicAdapter.getImages().size();
    }
}
