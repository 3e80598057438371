/*
 * Copies the views of an AppearanceTouchFragment layout into the fragment's fields and later
 * clears them. The constructor looks up each view by id under the given root and throws an
 * exception naming the field if the view is absent or, for typed lookups, of another class. unbind
 * nulls the same eight fields, so the fragment holds no views once its layout is gone.
 */
package com.bellabex.autopart.ui.intelligent.appearance;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.AnchorTouchImageView;

public class AppearanceTouchFragment_ViewBinding implements Unbinder {
  private AppearanceTouchFragment target;

  @UiThread
  public AppearanceTouchFragment_ViewBinding(AppearanceTouchFragment target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", AnchorTouchImageView.class);
    target.indexSb = Utils.findRequiredViewAsType(source, R.id.index_sb, "field 'indexSb'", SeekBar.class);
    target.mCarHintIv = Utils.findRequiredView(source, R.id.car_hint_iv, "field 'mCarHintIv'");
    target.flPart = Utils.findRequiredView(source, R.id.fl_part, "field 'flPart'");
    target.spHeight = Utils.findRequiredView(source, R.id.sp_height, "field 'spHeight'");
    target.noTouchLl = Utils.findRequiredView(source, R.id.no_touch_ll, "field 'noTouchLl'");
    target.appearanceRb = Utils.findRequiredViewAsType(source, R.id.appearance_rb, "field 'appearanceRb'", RadioButton.class);
    target.stateRg = Utils.findRequiredViewAsType(source, R.id.state_rg, "field 'stateRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppearanceTouchFragment target = this.target;
    // A binding can be cleared only once: a second unbind finds target null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before it clears the fragment's fields.
    this.target = null;

    target.imgIv = null;
    target.indexSb = null;
    target.mCarHintIv = null;
    target.flPart = null;
    target.spHeight = null;
    target.noTouchLl = null;
    target.appearanceRb = null;
    target.stateRg = null;
  }
}
