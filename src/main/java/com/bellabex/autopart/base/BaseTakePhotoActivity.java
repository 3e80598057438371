/*
 * Adds TakePhoto camera and gallery picking to BaseActivity. The activity forwards its create,
 * save-state, activity-result and permission-result callbacks to a lazily built TakePhoto, which
 * reports back through takeSuccess, takeFail and takeCancel. The open*Dialog methods first set
 * compression, then show a two-item chooser; the choice starts either a capture into a new
 * FileProvider Uri or a gallery pick. Permission checks run through invoke, and a WAIT answer
 * stores the pending InvokeParam so that onRequestPermissionsResult can hand it back to
 * PermissionManager.
 */
package com.bellabex.autopart.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bellabex.autopart.fileprovider.MyFileProvider;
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

import java.io.File;

/**
 * 带拍照/相册选图的activity基类：子类在takeSuccess中取得图片
 */
public abstract class BaseTakePhotoActivity extends BaseActivity
        implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state first, before super.onCreate runs the init hooks that
        // may already use it.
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
        // TakePhoto reads the camera, gallery or crop result and then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This uses the invokeParam that invoke saved when the check answered WAIT; it stays null
        // if no request was pending.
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

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler routes its calls through invoke,
            // this activity's InvokeListener, for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 多选时最多可选的张数
     */
    protected int configLimit() {
        // The default is 1; subclasses override it to allow more pictures in
        // openPickMoreImageDialog.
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
        // 300 << 11 is 300 × 2048 = 614400, the maximum size handed to the compressor.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(300 << 11).create(), false);
    }

    /**
     * 拍照或从相册选一张图
     */
    public void openPickImageDialog() {
        configCompress();
        showPickDialog(this, () -> getTakePhoto().onPickFromCapture(newCaptureUri(this)),
                () -> getTakePhoto().onPickFromGallery());
    }

    /**
     * 拍照或从相册选多张图
     */
    public void openPickMoreImageDialog() {
        configCompress();
        showPickDialog(this, () -> getTakePhoto().onPickFromCapture(newCaptureUri(this)),
                () -> getTakePhoto().onPickMultiple(configLimit()));
    }

    /**
     * 拍照或从相册选一张图并裁剪
     */
    public void openPickImageCropDialog() {
        configCompress();
        // Both the camera crop and the gallery crop get a new cache Uri as their output.
        showPickDialog(this, () -> getTakePhoto().onPickFromCaptureWithCrop(newCaptureUri(this), configCrop()),
                () -> getTakePhoto().onPickFromGalleryWithCrop(newCaptureUri(this), configCrop()));
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure shows TakePhoto's message as a toast; success and cancel do nothing until a
        // subclass overrides them.
        ToastUtil.showToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    static void showPickDialog(Context context, Runnable camera, Runnable gallery) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Item 0 is 拍照 (camera); any other index, here only 1, picks from the gallery.
                    if (which == 0) {
                        camera.run();
                    } else {
                        gallery.run();
                    }
                })
                .show();
    }

    static Uri newCaptureUri(Context context) {
        // Each call names a new file by the current time in milliseconds, as
        // images/<milliseconds>.jpg in the external cache.
        File file = new File(context.getExternalCacheDir(), "images/" + System.currentTimeMillis() + ".jpg");
        // The images folder may not exist yet; mkdirs creates it and does nothing if it already
        // exists.
        file.getParentFile().mkdirs();
        // the camera app gets the file through the app's FileProvider (a file:// Uri may not leave the app)
        return MyFileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
