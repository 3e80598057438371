/*
 * Runs a parts inquiry as a series of fragments inside one container, R.id.content_fl, and moves
 * the three-node progress view as the fragments call back through InquiryListener. initView reads
 * the type extra and places the first fragment. onSwitchOne shows the brand step, onSwitchTwo
 * hides it and shows the no-VIN or glass input fragment, and onSwitchThird replaces everything
 * with the finish screen and posts OrderCreateEvent. The mType field, set in initView and
 * onNewIntent, decides which fragment onSwitchTwo shows. The mHasContent flag, set by the
 * fragments, decides whether going back asks for confirmation.
 */
package com.bellabex.autopart.ui.parts;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.events.OrderCreateEvent;
import com.bellabex.autopart.model.bean.AudioBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.PartInputEntity;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.listener.InquiryListener;
import com.bellabex.autopart.widget.NodeProgressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/auto_part/inquiry/parts_inquiry")
public class PartsInquiryActivity extends BaseActivity implements InquiryListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.node_progress)
    NodeProgressView nodeProgress;

    /**
     * 1 通过vin码查询 2 无vin码 3 玻璃询价 4 皮卡询价
     */
    public static final String TYPE_STR = "type";
    /**
     * vin码
     */
    public static final String VIN_STR = "vin";
    /**
     * These are the values read from the TYPE_STR extra; any other value, including the default 0
     * when the extra is missing, only sets the title and adds no fragment.
     */
    public static final int TYPE_VIN = 1;
    public static final int TYPE_NO_VIN = 2;
    public static final int TYPE_GLASS = 3;
    public static final int TYPE_PICKUP = 4;

    /**
     * Read from the "failed_img" extra and handed to the input fragment once in onSwitchTwo, then
     * set to null so later switches do not pass it again.
     */
    private String mFailedImg;
    private String mAuth;
    private int mType;
    /**
     * The fragments are kept in fields so onSwitchOne and onSwitchTwo can hide and show the same
     * instances, keeping what the user entered, instead of creating new ones.
     */
    private InquiryFragment mInquiryFragment;
    private InquiryNoVinFragment mInquiryNoVinFragment;
    private BrandFragment mBrandFragment;
    private GlassInquiryFragment mGlassFragment;
    /**
     * Set by the fragments through setHasPartContent and cleared in onSwitchThird; onBackPressed
     * reads it.
     */
    private boolean mHasContent;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_parts_query;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra(TYPE_STR, 0);
        mAuth = getIntent().getStringExtra("auth");
        String vin = getIntent().getStringExtra(VIN_STR);
        String brandCode = getIntent().getStringExtra("brandCode");
        String model_name = getIntent().getStringExtra("model_name");
        String fullimg = getIntent().getStringExtra("fullimg");
        mFailedImg = getIntent().getStringExtra("failed_img");
        // A VIN inquiry that arrives without a VIN falls back to the no-VIN flow, so type 1 with
        // an empty "vin" starts at brand selection.
        if (mType == TYPE_VIN && TextUtils.isEmpty(vin)) {
            mType = TYPE_NO_VIN;
        }
        switch (mType) {
            case TYPE_VIN:
                title.setText("配件询价");
                mInquiryFragment = InquiryFragment.newInstance(mAuth, vin, brandCode, model_name, fullimg);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, mInquiryFragment).commit();
                break;
            case TYPE_NO_VIN:
                title.setText("配件询价");
                // Node 0 is the brand step; invalidate is called after changing the node so the
                // view redraws.
                nodeProgress.setCurentNode(0);
                nodeProgress.invalidate();
                mBrandFragment = BrandFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, mBrandFragment).commit();
                break;
            case TYPE_GLASS:
                title.setText("玻璃询价");
                mGlassFragment = GlassInquiryFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, mGlassFragment).commit();
                break;
            case TYPE_PICKUP:
                title.setText("皮卡询价");
                // Pickup starts straight at the input fragment with empty auth, description and
                // series, and this instance is not kept in a field.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, InquiryNoVinFragment.newInstance("", "", "")).commit();
                break;
            default:
                title.setText("配件询价");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are read again because the activity is being reused; the values replace those
        // set in initView, and a "precise_query" of 1 switches the VIN fragment to precise mode.
        mType = intent.getIntExtra(TYPE_STR, 0);
        mAuth = intent.getStringExtra("auth");
        String vin = intent.getStringExtra(VIN_STR);
        String brandCode = intent.getStringExtra("brandCode");
        String model_name = intent.getStringExtra("model_name");
        String fullimg = intent.getStringExtra("fullimg");
        int precise_query = intent.getIntExtra("precise_query", -1);
        mFailedImg = intent.getStringExtra("failed_img");
        // Nothing happens unless the matching fragment already exists; without a VIN the flow goes
        // back to the brand step, and with one the new VIN data is pushed into the existing
        // fragment.
        if (mType == TYPE_GLASS) {
            if (mGlassFragment != null) {
                if (TextUtils.isEmpty(vin)) {
                    onSwitchOne(mGlassFragment);
                } else {
                    mGlassFragment.setVinArgs(vin, brandCode, model_name, fullimg);
                }
            }
        } else if (mInquiryFragment != null) {
            if (precise_query == 1) {

                mInquiryFragment.setPrecisePart();
            } else {
                if (TextUtils.isEmpty(vin)) {
                    // mType must change before the brand step opens, so that the next onSwitchTwo
                    // shows the no-VIN fragment rather than nothing.
                    mType = TYPE_NO_VIN;
                    onSwitchOne(mInquiryFragment);
                } else {
                    mInquiryFragment.setArgs(mAuth, vin, brandCode, model_name, fullimg);
                }
            }
        }

    }


    @Override
    public void onSwitchOne(@NonNull BaseFragment fragment) {

        nodeProgress.setCurentNode(0);
        nodeProgress.invalidate();
        if (mBrandFragment == null) {
            mBrandFragment = BrandFragment.newInstance();
        }
        // The calling fragment is hidden, not removed, so its state survives; the brand fragment
        // is added with its class name as tag on first use and only shown afterwards.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().hide(fragment);
        if (!mBrandFragment.isAdded()) {
            fragmentTransaction.add(R.id.content_fl, mBrandFragment, mBrandFragment.getClass().getSimpleName());
        } else {
            fragmentTransaction.show(mBrandFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onSwitchTwo(String auth, String description, String series) {
        BaseFragment showFragment = null;
        // Only the no-VIN and glass types choose a fragment; for any other type showFragment stays
        // null and the transaction only hides the brand step.
        if (mType == TYPE_NO_VIN) {
            if (mInquiryNoVinFragment == null) {
                // On first creation, parts, pictures and voice notes already entered in the VIN
                // fragment are copied over, so switching from the VIN flow keeps them; later calls
                // only update the arguments.
                List<PartInputEntity> exsistData = null;
                List<ImageBean> exsistPic = null;
                List<AudioBean> exsistVoice = null;
                if (mInquiryFragment != null) {
                    exsistData = mInquiryFragment.getExistPartData();
                    exsistPic = mInquiryFragment.getExistPicData();
                    exsistVoice = mInquiryFragment.getExistVoiceData();
                }
                mInquiryNoVinFragment = InquiryNoVinFragment.newInstance(auth, description, series);
                mInquiryNoVinFragment.setExitData(exsistData, exsistPic, exsistVoice, mFailedImg);
            } else {
                mInquiryNoVinFragment.setArgs(auth, description, series);
            }
            showFragment = mInquiryNoVinFragment;
        } else if (mType == TYPE_GLASS) {
            mGlassFragment.setArgs(auth, description, series, mFailedImg);
            showFragment = mGlassFragment;
        }
        // Cleared after the handoff so the same image is not given to a fragment again.
        mFailedImg = null;
        nodeProgress.setCurentNode(1);
        nodeProgress.invalidate();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mBrandFragment != null) {
            fragmentTransaction.hide(mBrandFragment);
        }
        if (showFragment != null) {
            if (!showFragment.isAdded()) {
                fragmentTransaction.add(R.id.content_fl, showFragment, showFragment.getClass().getSimpleName());
            } else {
                fragmentTransaction.show(showFragment);
            }
        }
        fragmentTransaction.commit();

    }

    @Override
    public void onSwitchThird() {
        // replace removes every fragment in the container, and clearing mHasContent lets back
        // leave the finish screen without the confirmation dialog.
        mHasContent = false;
        nodeProgress.setCurentNode(2);
        nodeProgress.invalidate();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, InquiryFinishFragment.newInstance()).commit();
        EventBus.getDefault().post(new OrderCreateEvent());
    }

    @Override
    public void onGoHome() {
        finish();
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

    @Override
    public void onBackPressed() {
        // With unsaved content, a dialog that cannot be dismissed by tapping outside asks first,
        // and only its confirm callback finishes the activity.
        if (mHasContent) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(0);
            dialogFragment.setMessage("询价信息将会清空,是否确认");
            dialogFragment.setCancelable(false);
            dialogFragment.setNegativeButton("留在当前");
            dialogFragment.setPositiveButton("确定退出");
            dialogFragment.setOnConfirmClickListener(()->{
                finish();
            });
            dialogFragment.show(getSupportFragmentManager(), "clear");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setHasPartContent(boolean hasContent) {
        mHasContent = hasContent;
    }
}
