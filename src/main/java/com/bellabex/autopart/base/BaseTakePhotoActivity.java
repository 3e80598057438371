package com.bellabex.autopart.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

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
import com.bellabex.autopart.fileprovider.MyFileProvider;
import com.bellabex.autopart.util.ToastUtil;

import java.io.File;

/**
 * activity基类: 拍照或从相册选图. The subclass gets the pictures in takeSuccess; configLimit, configCrop
 * and configCompress set how many may be picked, the crop and the compression.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            configCompress();
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * How many pictures one pick may return.
     */
    protected int configLimit() {
        return 1;
    }

    protected CropOptions configCrop() {
        return new CropOptions.Builder().create();
    }

    protected void configCompress() {
        CompressConfig config = new CompressConfig.Builder().setMaxSize(200 * 1024).create();
        getTakePhoto().onEnableCompress(config, false);
    }

    /**
     * Where the camera app writes the photo: a file in the cache, handed over through the app's
     * FileProvider.
     */
    private Uri captureUri() {
        File file = new File(getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        return MyFileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    /**
     * 拍照或选一张图
     */
    public void openPickImageDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                getTakePhoto().onPickFromCapture(captureUri());
            } else {
                getTakePhoto().onPickFromGallery();
            }
        }).show();
    }

    /**
     * 拍照或选多张图 (at most configLimit())
     */
    public void openPickMoreImageDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                getTakePhoto().onPickFromCapture(captureUri());
            } else {
                getTakePhoto().onPickMultiple(configLimit());
            }
        }).show();
    }

    /**
     * 拍照或选一张图, then crop it (configCrop())
     */
    public void openPickImageCropDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                getTakePhoto().onPickFromCaptureWithCrop(captureUri(), configCrop());
            } else {
                getTakePhoto().onPickFromGalleryWithCrop(captureUri(), configCrop());
            }
        }).show();
    }
}
