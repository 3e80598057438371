/*
 * The fragment form of BaseTakePhotoActivity, built on BaseFragment, with the same TakePhoto
 * lifecycle forwarding, permission handshake through invoke and chooser dialogs. It reuses the
 * activity's package-level showPickDialog and newCaptureUri with getContext(). When a permission
 * result comes back, it hands getActivity() to PermissionManager.
 */
package com.bellabex.autopart.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bellabex.autopart.util.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 带拍照/相册选图的fragment基类：子类在takeSuccess中取得图片
 */
public abstract class BaseTakePhotoFragment extends BaseFragment
        implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored into TakePhoto before BaseFragment's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded so that TakePhoto can call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam is handed over together with the host activity; it stays null if
        // invoke never answered WAIT.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The check is made for the fragment itself, wrapped by TContextWrap; on WAIT the call is
        // kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhoto is created on first use, at the latest in onCreate, and wrapped so
            // that its calls pass through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 多选时最多可选的张数
     */
    protected int configLimit() {
        return 1;
    }

    /**
     * 裁剪参数
     */
    protected CropOptions configCrop() {
        return new CropOptions.Builder().create();
    }

    /**
     * 压缩参数，选图前设置
     */
    protected void configCompress() {
        // This is the same 614400 limit as the activity uses (300 << 11), and it is set at the
        // start of each open method.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(300 << 11).create(), false);
    }

    /**
     * 拍照或从相册选多张图
     */
    public void openPickMoreImageDialog() {
        configCompress();
        // getContext() is read again when an item is chosen, inside the lambdas, and not when the
        // dialog opens.
        BaseTakePhotoActivity.showPickDialog(getContext(),
                () -> getTakePhoto().onPickFromCapture(BaseTakePhotoActivity.newCaptureUri(getContext())),
                () -> getTakePhoto().onPickMultiple(configLimit()));
    }

    /**
     * 拍照或从相册选一张图并裁剪
     */
    public void openPickImageCropDialog() {
        configCompress();
        BaseTakePhotoActivity.showPickDialog(getContext(),
                () -> getTakePhoto().onPickFromCaptureWithCrop(BaseTakePhotoActivity.newCaptureUri(getContext()), configCrop()),
                () -> getTakePhoto().onPickFromGalleryWithCrop(BaseTakePhotoActivity.newCaptureUri(getContext()), configCrop()));
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick shows TakePhoto's message as a toast.
        ToastUtil.showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
