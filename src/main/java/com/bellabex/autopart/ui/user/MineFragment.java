/*
 * Builds the user's profile tab, which shows the profile, order counts per status and a
 * customer-service number, and routes taps to other screens. initData attaches observers to a
 * UserViewModel and requests user info. initListener registers with EventBus and sets up
 * pull-to-refresh. onResume refills the profile from the UserManager cache and requests order
 * counts and messages. When user info arrives, the views are updated and the NIM messaging SDK
 * logs in with the returned account and token, then applies notification settings. Tapping the
 * avatar opens the base class's pick-and-crop dialog, and the picture it returns through
 * takeSuccess is uploaded.
 */
package com.bellabex.autopart.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jph.takephoto.model.TResult;
import com.netease.nim.DemoCache;
import com.netease.nim.config.preference.Preferences;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoFragment;
import com.bellabex.autopart.event.UserInfoEvent;
import com.bellabex.autopart.event.WalletEvent;
import com.bellabex.autopart.model.bean.MessageTypeResponse;
import com.bellabex.autopart.model.bean.OrderHeadCountBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.util.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseTakePhotoFragment {

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;

  @BindView(R.id.tv_no_pay_num)
  TextView tvNoPayNum;
  @BindView(R.id.tv_no_send_num)
  TextView tvNoSendNum;
  @BindView(R.id.tv_no_receive_num)
  TextView tvNoReceiveNum;
  @BindView(R.id.tv_received_num)
  TextView tvReceivedNum;
  @BindView(R.id.tv_after_sale_num)
  TextView tvAfterSaleNum;
  @BindView(R.id.tv_customer_service)
  TextView tvCustomerService;

  @BindView(R.id.tv_staff)
  TextView tvStaff;

  @BindView(R.id.tv_version)
  TextView tvVersion;

  /**
   * Created in initData; the observers, the refresh listener, the event handlers, takeSuccess and
   * onResume all dereference it, so none of them may run before initData.
   */
  private UserViewModel mViewModel;

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  protected int findLayoutId() {
    return R.layout.fragment_mine;
  }

  @Override
  protected void initView() {
    String version = "2.0.1";
    // The version shown is the fixed string above formatted into R.string.version, not a value
    // read from the installed package.
    tvVersion.setText(getString(R.string.version, version));
  }

  @Override
  protected void initData() {
    mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    // The observer is tied to the fragment's lifecycle rather than its view's, so mRefreshLayout
    // is null-checked before the refresh spinner is stopped.
    mViewModel.mInfoData.observe(this, userInfoBean -> {
      if (mRefreshLayout != null) {
        mRefreshLayout.finishRefresh();
      }
      hideLoading();
      // For a null bean the spinner and loading dialog have already been dismissed above, so
      // returning keeps the previous profile on screen and skips the messaging login.
      if (userInfoBean == null) {
        return;
      }
      // Every info load that returns a bean repeats the messaging login, including loads from
      // pull-to-refresh and from the two events.
      updateInfo(userInfoBean);

      //登录云信
      loginIm(userInfoBean.im_info.accid, userInfoBean.im_info.token);
    });
    mViewModel.mMessageType.observe(this, new Observer<MessageTypeResponse>() {
      @Override
      public void onChanged(MessageTypeResponse response) {
        int totalNum = response.total_num;
      }
    });
    // Fed by orderListCount, which onResume calls, so the badges refresh each time the fragment
    // comes back to the foreground.
    mViewModel.mOrderListCountData.observe(this, new Observer<OrderHeadCountBean>() {
      @Override
      public void onChanged(OrderHeadCountBean orderHeadCountBean) {
        // statusCount1 to 5 line up in order with unpaid, unsent, unreceived, received and after-sale.
        // A count of 0 hides its badge entirely.
        tvNoPayNum.setText(String.valueOf(orderHeadCountBean.statusCount1));
        tvNoSendNum.setText(String.valueOf(orderHeadCountBean.statusCount2));
        tvNoReceiveNum.setText(String.valueOf(orderHeadCountBean.statusCount3));
        tvReceivedNum.setText(String.valueOf(orderHeadCountBean.statusCount4));
        tvAfterSaleNum.setText(String.valueOf(orderHeadCountBean.statusCount5));
        // Example: a statusCount2 of 3 shows "3" on tvNoSendNum and makes it visible; a
        // statusCount2 of 0 still sets the text "0" but hides the view.
        tvNoPayNum.setVisibility(orderHeadCountBean.statusCount1 == 0 ? View.GONE : View.VISIBLE);
        tvNoSendNum.setVisibility(orderHeadCountBean.statusCount2 == 0 ? View.GONE : View.VISIBLE);
        tvNoReceiveNum.setVisibility(orderHeadCountBean.statusCount3 == 0 ? View.GONE : View.VISIBLE);
        tvReceivedNum.setVisibility(orderHeadCountBean.statusCount4 == 0 ? View.GONE : View.VISIBLE);
        tvAfterSaleNum.setVisibility(orderHeadCountBean.statusCount5 == 0 ? View.GONE : View.VISIBLE);
      }
    });
    // Only the info observer above calls hideLoading, so this dialog closes once mInfoData emits.
    showLoading();
    mViewModel.getUserInfo();
  }

  @Override
  protected void initListener() {
    // EventBus throws if the same subscriber registers twice, so initListener may run only once
    // before onDestroy unregisters.
    EventBus.getDefault().register(this);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner started by the pull gesture is stopped in the info observer, not here, so it
        // stays up until mInfoData emits.
        showLoading();
        mViewModel.getUserInfo();
      }
    });
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * tvCustomerService's text is read back later as the number to dial; the avatar shows the
   * placeholder while Glide loads and is cropped to a circle.
   */
  private void updateInfo(UserInfoBean bean) {
    tvCustomerService.setText(bean.customer_phone);
    tvName.setText(bean.username);
    tvPhone.setText(bean.phone);
    tvCompany.setText(bean.company);
    Glide.with(this)
      .load(bean.avatar)
      .placeholder(R.drawable.img_touxiang)
      .transform(new CircleCrop())
      .into(ivAvatar);
  }


  private void loginIm(final String account, final String token) {
    // On success the account and token are stored in DemoCache and Preferences before notification
    // setup; onFailed and onException do nothing, so a failed login leaves no messaging until the
    // next info load.
    NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
      @Override
      public void onSuccess(LoginInfo param) {
        LogUtil.i("nim_login", "login success");
        DemoCache.setAccount(account);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
        //登录成功过后进行必要操作
        initNotificationConfig();
      }

      @Override
      public void onFailed(int code) {
      }

      @Override
      public void onException(Throwable exception) {
      }
    });
  }

  /**
   * 初始化消息提醒配置
   */
  private void initNotificationConfig() {
    // 初始化消息提醒配置
    NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
    // 加载状态栏配置
    StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
    // When no status-bar config is stored yet, DemoCache's config is used and saved, so later
    // logins find a stored one.
    if (statusBarNotificationConfig == null) {
      statusBarNotificationConfig = DemoCache.getNotificationConfig();
      UserPreferences.setStatusConfig(statusBarNotificationConfig);
    }
    // 更新配置
    NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
  }

  /**
   * Both events only trigger a user-info reload, and the info observer then redraws the whole
   * profile.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserInfoEvent(UserInfoEvent event) {
    mViewModel.getUserInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWalletEvent(WalletEvent event) {
    mViewModel.getUserInfo();
  }

  @OnClick({R.id.tv_staff, R.id.iv_avatar, R.id.tv_setting, R.id.tv_address, R.id.all_order_tv,
    R.id.no_pay_tv, R.id.no_send_tv, R.id.no_receive_tv, R.id.received_tv, R.id.after_sale_tv,
    R.id.tv_coupon, R.id.tv_customer_service})
  public void onViewClicked(View view) {
    // The order entries open the same order list route with an index from 0 for all orders up to 5
    // for after-sale, in the order no_pay 1, no_send 2, no_receive 3, received 4.
    switch (view.getId()) {
      case R.id.tv_setting:
        ARouter.getInstance().build("/auto_part/user/setting").navigation();
        break;
      case R.id.iv_avatar:
        openPickImageCropDialog();
        break;
      case R.id.tv_address:
        ARouter.getInstance().build("/auto_part/user/address").navigation();
        break;
      case R.id.all_order_tv:
        ARouter.getInstance().build("/auto_part/inquiry/order_list").withInt("index", 0).navigation();
        break;
      case R.id.no_pay_tv:
        ARouter.getInstance().build("/auto_part/inquiry/order_list").withInt("index", 1).navigation();
        break;
      case R.id.no_send_tv:
        ARouter.getInstance().build("/auto_part/inquiry/order_list").withInt("index", 2).navigation();
        break;
      case R.id.no_receive_tv:
        ARouter.getInstance().build("/auto_part/inquiry/order_list").withInt("index", 3).navigation();
        break;
      case R.id.received_tv:
        ARouter.getInstance().build("/auto_part/inquiry/order_list").withInt("index", 4).navigation();
        break;
      case R.id.after_sale_tv:
        ARouter.getInstance().build("/auto_part/inquiry/order_list").withInt("index", 5).navigation();
        break;
      case R.id.tv_coupon:
        ARouter.getInstance().build("/auto_part/user/coupon").navigation();
        break;
      case R.id.tv_customer_service:
        // Dials the number that updateInfo last put into tvCustomerService; ACTION_DIAL only opens
        // the dialer with it filled in and places no call.
        String phoneNumber = tvCustomerService.getText().toString().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
        break;
      case R.id.tv_staff:
        ARouter.getInstance().build("/auto_part/user/staff").navigation();
        break;
      default:
        break;
    }
  }

  @Override
  public void takeSuccess(TResult result) {
    // The same compressed path is uploaded and, on success, loaded straight into the avatar, so
    // the new picture shows without a user-info reload.
    final String path = result.getImage().getCompressPath();
    showLoading();
    mViewModel.uploadAvatarPic(path).observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        hideLoading();
        // Only a result of 1 counts as success; any other value just hides the loading dialog and
        // keeps the old avatar.
        if (integer == 1) {
          Glide.with(MineFragment.this)
            .load(path)
            .transform(new CircleCrop())
            .into(ivAvatar);
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    //try read user info from cache
    UserInfoBean bean = UserManager.getUserInfo();
    if (bean != null) {
      updateInfo(bean);
    }
    // These two requests run on every resume, unlike getUserInfo, which only initData,
    // pull-to-refresh and the two events trigger.
    mViewModel.orderListCount();
    mViewModel.getMessage();
  }
}
