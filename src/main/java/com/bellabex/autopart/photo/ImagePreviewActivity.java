/*
 * Full-screen pager over image paths taken from the "img" intent extra. It opens at the "position"
 * extra and shows a current/total counter in the title. When "showDelete" is true, the right
 * button removes the image on screen. Deleting when only one image remains instead returns
 * RESULT_OK with an "img" extra of 1 and closes.
 */
package com.bellabex.autopart.photo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.pic_vp)
    ViewPager picVp;
    private ArrayList<String> mImg;
    private BigImageAdapter mAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mImg = getIntent().getStringArrayListExtra("img");
        // Defaults to the first image. For example, index 2 with 5 paths gives the title "3/5" and
        // opens on the third page.
        int index = getIntent().getIntExtra("position", 0);
        boolean showDelete = getIntent().getBooleanExtra("showDelete", false);
        // The adapter shares mImg, so removing an entry here changes the pager after
        // notifyDataSetChanged.
        mAdapter = new BigImageAdapter(mImg);
        right.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        picVp.setAdapter(mAdapter);
        title.setText((index+1) + "/" + mImg.size());
        picVp.setCurrentItem(index);

    }

    @Override
    protected void initListener() {
        picVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes; mImg.size() already reflects any
                // deletions.
                title.setText((position + 1) + "/" + mImg.size());
            }
        });
    }

    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // With one image or fewer, the list is left untouched and the caller learns of the
                // deletion only through the result.
                if (mAdapter.getCount() <= 1) {
                    // 最后一张图片被删除了
                    Intent intent = new Intent();
                    intent.putExtra("img", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    int currentItem = picVp.getCurrentItem();
                    mImg.remove(currentItem);
                    // The adapter answers POSITION_NONE for every page, so all pages are rebuilt
                    // and the pager shows a neighbouring image in the removed one's place.
                    mAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_image_preview;
    }
}
