/*
 * Collects two uploaded images and a code, then submits the application through CreditViewModel.
 * Tapping either image opens the picker and records which side it is for. takeSuccess uploads the
 * compressed file and stores the returned url in the matching field. The submit tap checks the
 * stored urls and the typed code in order, and on success posts UserInfoEvent and closes.
 */
package com.bellabex.autopart.ui.user.credit.apply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.event.UserInfoEvent;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.ui.user.login.CodeCountdown;
import com.bellabex.autopart.ui.user.credit.CreditViewModel;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UserManager;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 申请额度: the two sides of the legal representative's ID card are uploaded, a code
 * is sent to the company phone, and the application goes out with both image urls and the code.
 */
public class ApplyCreditActivity extends BaseTakePhotoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;

    private CreditViewModel mViewModel;
    /**
     * Created in initView on codeTv; it enables the button again when the sixty seconds end.
     */
    private CodeCountdown codeCountdown;
    /**
     * Which side the next picked picture is for: the front when true.
     */
    private boolean mPickFront;
    private String mFrontUrl;
    private String mBackUrl;
    /**
     * Taken from the saved user info; it stays null when none is saved, which blocks sending a
     * code.
     */
    private String mPhone;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_apply_credit;
    }

    @Override
    protected void initView() {
        title.setText("申请额度");
        UserInfoBean info = UserManager.getUserInfo();
        if (info != null) {
            mPhone = info.phone;
            tvPhone.setText(mPhone);
        }
        codeCountdown = new CodeCountdown(codeTv);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file is both uploaded and shown locally, so the preview needs no
        // download.
        final String path = result.getImage().getCompressPath();
        // Copied now because another tap may change mPickFront before the upload answers; the
        // result goes to the side picked at tap time.
        final boolean front = mPickFront;
        showLoading();
        mViewModel.uploadPic(path).observe(this, url -> {
            hideLoading();
            // A null url means the upload failed; that side stays unset and its old preview is
            // kept.
            if (url == null) {
                return;
            }
            if (front) {
                mFrontUrl = url;
            } else {
                mBackUrl = url;
            }
            Glide.with(this).load(path).into(front ? ivFront : ivBack);
        });
    }

    @OnClick({R.id.left, R.id.iv_front, R.id.iv_back, R.id.code_tv, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.iv_front:
            case R.id.iv_back:
                // Both image ids share this branch; the comparison turns the tapped id into the
                // side flag.
                mPickFront = view.getId() == R.id.iv_front;
                openPickImageDialog();
                break;
            case R.id.code_tv:
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showToast("请先登录");
                    return;
                }
                // The button is disabled before the request, and only CodeCountdown's finish
                // enables it again, so codes can be requested at most once per minute even if
                // sending fails.
                codeCountdown.start();
                codeTv.setEnabled(false);
                mViewModel.sendSms(mPhone).observe(this, msg -> ToastUtil.showToast(msg));
                break;
            case R.id.btn_submit:
                String code = codeEt.getText().toString().trim();
                // Checks run front, back, then code, and only the first missing one is shown as a
                // toast.
                if (TextUtils.isEmpty(mFrontUrl)) {
                    ToastUtil.showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(mBackUrl)) {
                    ToastUtil.showToast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("验证码不能为空");
                    return;
                }
                showLoading();
                mViewModel.applyCredit(mFrontUrl, mBackUrl, code).observe(this, msg -> {
                    hideLoading();
                    // A null message is taken as failure: loading hides and the screen stays open
                    // for another try.
                    if (msg != null) {
                        ToastUtil.showToast(msg);
                        // Posted before finish so listeners reload the user info after the
                        // application.
                        EventBus.getDefault().post(new UserInfoEvent());
                        finish();
                    }
                });
                break;
        }
    }
}
