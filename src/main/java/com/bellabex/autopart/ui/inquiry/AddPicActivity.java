/*
 * Lets the user add extra photos to the inquiry whose number arrives in the "order_no" intent
 * extra. initView builds a three-column grid backed by PicturesAdapter, and the adapter's
 * add-picture callback opens the multi-image picker. takeSuccess uploads the picked images through
 * InquiryViewModel and appends each returned URL to the adapter. configLimit caps how many more
 * images the picker may return, and the save button sends the adapter's whole list as JSON
 * together with the order number.
 */
package com.bellabex.autopart.ui.inquiry;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.ui.mine.client.PicturesAdapter;
import com.bellabex.autopart.ui.parts.InquiryViewModel;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/auto_part/inquiry/inquiry_add_pic")
public class AddPicActivity extends BaseTakePhotoActivity {

    private PicturesAdapter mPicAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;

    private InquiryViewModel mViewModel;
    private String mOrderNo;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_add_pic;
    }

    @Override
    protected void initView() {
        title.setText("补充照片");
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);
        mOrderNo = getIntent().getStringExtra("order_no");
        mPicAdapter = new PicturesAdapter();
        // An ImageBean with an empty URL is added before anything is uploaded, so the adapter
        // never starts empty.
        ImageBean imageBean = new ImageBean("");
        mPicAdapter.addImage(imageBean);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(decoration);
        picRv.setAdapter(mPicAdapter);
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

    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed path of each picked image is collected, so the upload sends the
        // compressed files.
        List<String> fileList = new ArrayList<>();
        for (TImage tImage : result.getImages()) {
            fileList.add(tImage.getCompressPath());
        }
        // The loading indicator stays up until the upload's LiveData emits, and the observer hides
        // it whether or not URLs came back.
        showLoading();
        mViewModel.uploadPic(fileList).observe(this, new Observer<String[]>() {
            @Override
            public void onChanged(@Nullable String[] urls) {
                hideLoading();
                // A null result leaves the grid unchanged, so a failed upload adds nothing.
                if(urls != null){
                    for (String url : urls) {
                        ImageBean imageBean = new ImageBean(url);
                        mPicAdapter.addImage(imageBean);
                    }
                }
            }
        });
    }

    @Override
    protected int configLimit(){
        // Every entry returned by getImages counts toward the nine, so with four entries the
        // picker allows five more.
        return 9 - mPicAdapter.getImages().size();
    }

    @OnClick({R.id.left, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.save_tv:
                showLoading();
                List<ImageBean> images = mPicAdapter.getImages();
                Gson gson = new Gson();
                // The whole image list is serialized as one JSON array string and passed to addImg
                // with the order number.
                String s = gson.toJson(images);
                mViewModel.addImg(mOrderNo,s).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        hideLoading();
                        // A null or empty response keeps the screen open with loading hidden, so
                        // the user can press save again.
                        if(!TextUtils.isEmpty(s)){
                            ToastUtil.showToast("添加成功");
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
