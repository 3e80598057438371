/*
 * Screen titled with the parts-inquiry label that returns to the main screen by itself after 2000
 * ms. The back key, the top-left button and the timer all go through onBackPressed, which opens
 * MainActivity and finishes this activity.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.ui.MainActivity;

public class InquiryFinishActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initView() {
        title.setText("配件询价");
        title.postDelayed(() -> {
            // Skips the delayed return once the activity has been destroyed, for example after the
            // user already left with the back button.
            if (!isDestroyed()) {
                onBackPressed();
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        MainActivity.startMainActivity(this);
        finish();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_inquiry_finish;
    }


    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
