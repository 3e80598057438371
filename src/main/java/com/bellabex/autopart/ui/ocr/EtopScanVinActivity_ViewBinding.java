/*
 * Connects the activity's views to it: finds the camera view and flashlight icon under a root view
 * and stores them in the activity's fields, and routes clicks on the five buttons to onViewClicked
 * through debouncing listeners. The button views are kept so unbind can detach their listeners and
 * clear the activity's fields, after which this binding cannot be used again.
 */
package com.bellabex.autopart.ui.ocr;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;
import com.bellabex.autopart.widget.ocr.VinCameraView;

public class EtopScanVinActivity_ViewBinding implements Unbinder {
    private EtopScanVinActivity target;

    private View viewFlashLight;

    private View viewLeft;

    private View viewTakePhoto;

    private View viewRight;

    private View viewInput;

    public EtopScanVinActivity_ViewBinding(EtopScanVinActivity target) {
        // Uses the window's decor view as the root, so every bound id must be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public EtopScanVinActivity_ViewBinding(final EtopScanVinActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when a required view is missing or of
        // the wrong type.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.aevs_vin_cameraview, "field 'cameraView'", VinCameraView.class);
        view = Utils.findRequiredView(source, R.id.aevs_iv_flashlight, "field 'mIvFlashLight' and method 'onViewClicked'");
        target.mIvFlashLight = Utils.castView(view, R.id.aevs_iv_flashlight, "field 'mIvFlashLight'", ImageView.class);
        viewFlashLight = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_photo_tv, "method 'onViewClicked'");
        viewTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EtopScanVinActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraView = null;
        target.mIvFlashLight = null;

        // Removing each listener drops the views' reference to the activity through the anonymous
        // classes.
        viewFlashLight.setOnClickListener(null);
        viewFlashLight = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewInput.setOnClickListener(null);
        viewInput = null;
    }
}
