/*
 * Connects the inquiry screen's views to PartsInquiryActivity with ButterKnife: the constructor
 * looks each view up by id under a source view, stores it in the activity's matching field and,
 * for clickable ones, attaches a debouncing listener that forwards to the activity's single
 * onViewClicked handler. Each clickable view is also kept in a private field so unbind can detach
 * its listener. unbind is meant to run once; afterwards the activity's view fields are null and a
 * second call throws.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.MoreNestedScrollView;

public class PartsInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private PartsInquiryActivity target;

  /**
   * Views that received a click listener here, kept only so unbind can remove it; five of them
   * (left, et_input_part, tv_add_part, tv_switch_car, iv_recording_delete) are not stored on the
   * activity at all.
   */
  private View ivGouwucheClick;
  private View tvQualityClick;
  private View tvIntelligentClick;
  private View tvMaintainClick;
  private View tvFinishClick;
  private View llTopClick;
  private View btnTemporaryInquiryClick;
  private View btnPostInquiryClick;
  private View tvStartRecordingClick;
  private View tvRecordingTimeClick;
  private View leftClick;
  private View etInputPartClick;
  private View tvAddPartClick;
  private View tvSwitchCarClick;
  private View ivRecordingDeleteClick;

  @UiThread
  public PartsInquiryActivity_ViewBinding(PartsInquiryActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsInquiryActivity_ViewBinding(PartsInquiryActivity target, View source) {
    // Lookups run in the order below; the first missing id throws and leaves every later field
    // unset.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.nsvRoot = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'nsvRoot'", MoreNestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Reused as a scratch variable for each clickable lookup.
    View view;
    // For a clickable view with a field, the view is fetched once, cast for the field, and that
    // same instance gets the listener and goes into the matching private field.
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
    ivGouwucheClick = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click on this screen goes to the same handler, which receives the clicked view as
        // its argument.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are bound straight into the activity with a type check only.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'ivBrand'", ImageView.class);
    target.brandPreciseTv = Utils.findRequiredViewAsType(source, R.id.brand_precise_tv, "field 'brandPreciseTv'", TextView.class);
    target.brandDetailTv = Utils.findRequiredViewAsType(source, R.id.brand_detail_tv, "field 'brandDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quality, "field 'tvQuality' and method 'onViewClicked'");
    target.tvQuality = Utils.castView(view, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    tvQualityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intelligent, "field 'tvIntelligent' and method 'onViewClicked'");
    // Stored without castView, so the activity field only needs to hold a View; tvMaintain below
    // is handled the same way.
    target.tvIntelligent = view;
    tvIntelligentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintain, "field 'tvMaintain' and method 'onViewClicked'");
    target.tvMaintain = view;
    tvMaintainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound with neither a type check nor a click listener.
    target.llAddPart = Utils.findRequiredView(source, R.id.ll_add_part, "field 'llAddPart'");
    target.rlModel3Indicator = Utils.findRequiredView(source, R.id.rl_model3_indicator, "field 'rlModel3Indicator'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", RecyclerView.class);
    target.ivGoLeft = Utils.findRequiredView(source, R.id.iv_go_left, "field 'ivGoLeft'");
    target.ivGoRight = Utils.findRequiredView(source, R.id.iv_go_right, "field 'ivGoRight'");
    // Clickable views keep the same pattern as ivGouwuche: lookup, cast into the field, private
    // reference, debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputPart = Utils.findRequiredViewAsType(source, R.id.ll_input_part, "field 'llInputPart'", LinearLayout.class);
    target.rvPart = Utils.findRequiredViewAsType(source, R.id.rv_part, "field 'rvPart'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.tvTopCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_car_info, "field 'tvTopCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both inquiry buttons route to onViewClicked as well, so the handler sees them only through
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_temporary_inquiry, "field 'btnTemporaryInquiry' and method 'onViewClicked'");
    target.btnTemporaryInquiry = Utils.castView(view, R.id.btn_temporary_inquiry, "field 'btnTemporaryInquiry'", Button.class);
    btnTemporaryInquiryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post_inquiry, "field 'btnPostInquiry' and method 'onViewClicked'");
    target.btnPostInquiry = Utils.castView(view, R.id.btn_post_inquiry, "field 'btnPostInquiry'", Button.class);
    btnPostInquiryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More plain bindings with a type check and no listener.
    target.rvModelPart = Utils.findRequiredViewAsType(source, R.id.rv_model_part, "field 'rvModelPart'", RecyclerView.class);
    target.rvModel3Part = Utils.findRequiredViewAsType(source, R.id.rv_model3_part, "field 'rvModel3Part'", RecyclerView.class);
    target.llPicCarTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_car_title, "field 'llPicCarTitle'", LinearLayout.class);
    target.picCarRv = Utils.findRequiredViewAsType(source, R.id.pic_car_rv, "field 'picCarRv'", RecyclerView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    // The recording start and time views are both clickable; llRecording after them is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_recording, "field 'tvStartRecording' and method 'onViewClicked'");
    target.tvStartRecording = Utils.castView(view, R.id.tv_start_recording, "field 'tvStartRecording'", TextView.class);
    tvStartRecordingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording_time, "field 'tvRecordingTime' and method 'onViewClicked'");
    target.tvRecordingTime = Utils.castView(view, R.id.tv_recording_time, "field 'tvRecordingTime'", TextView.class);
    tvRecordingTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'llRecording'", LinearLayout.class);
    // From here on views get a click listener only; no activity field is set, so the private
    // reference is the only one held.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input_part, "method 'onViewClicked'");
    etInputPartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_part, "method 'onViewClicked'");
    tvAddPartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_car, "method 'onViewClicked'");
    tvSwitchCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recording_delete, "method 'onViewClicked'");
    ivRecordingDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set; a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartsInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step fails the binding counts as
    // released.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // lives on.
    target.rootView = null;
    target.nsvRoot = null;
    target.title = null;
    target.ivGouwuche = null;
    target.tvNumber = null;
    target.ivBrand = null;
    target.brandPreciseTv = null;
    target.brandDetailTv = null;
    target.tvQuality = null;
    target.tvIntelligent = null;
    target.tvMaintain = null;
    target.llAddPart = null;
    target.rlModel3Indicator = null;
    target.magicIndicator = null;
    target.ivGoLeft = null;
    target.ivGoRight = null;
    target.tvFinish = null;
    target.llInputPart = null;
    target.rvPart = null;
    target.tvEmpty = null;
    target.remarkEt = null;
    target.textCount = null;
    target.tvTopCarInfo = null;
    target.llTop = null;
    target.btnTemporaryInquiry = null;
    target.btnPostInquiry = null;
    target.rvModelPart = null;
    target.rvModel3Part = null;
    target.llPicCarTitle = null;
    target.picCarRv = null;
    target.picRv = null;
    target.tvStartRecording = null;
    target.tvRecordingTime = null;
    target.llRecording = null;

    // Each listener captured the activity, so removing it stops the views keeping the activity
    // reachable; the private reference is then dropped too.
    ivGouwucheClick.setOnClickListener(null);
    ivGouwucheClick = null;
    tvQualityClick.setOnClickListener(null);
    tvQualityClick = null;
    tvIntelligentClick.setOnClickListener(null);
    tvIntelligentClick = null;
    tvMaintainClick.setOnClickListener(null);
    tvMaintainClick = null;
    tvFinishClick.setOnClickListener(null);
    tvFinishClick = null;
    llTopClick.setOnClickListener(null);
    llTopClick = null;
    btnTemporaryInquiryClick.setOnClickListener(null);
    btnTemporaryInquiryClick = null;
    btnPostInquiryClick.setOnClickListener(null);
    btnPostInquiryClick = null;
    tvStartRecordingClick.setOnClickListener(null);
    tvStartRecordingClick = null;
    tvRecordingTimeClick.setOnClickListener(null);
    tvRecordingTimeClick = null;
    leftClick.setOnClickListener(null);
    leftClick = null;
    etInputPartClick.setOnClickListener(null);
    etInputPartClick = null;
    tvAddPartClick.setOnClickListener(null);
    tvAddPartClick = null;
    tvSwitchCarClick.setOnClickListener(null);
    tvSwitchCarClick = null;
    // Last of the fifteen stored click views; after this the binding holds no views.
    ivRecordingDeleteClick.setOnClickListener(null);
    ivRecordingDeleteClick = null;
  }
}
