// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app), which no registry serves. It starts the
// system's image picker (ACTION_GET_CONTENT), the camera app (ACTION_IMAGE_CAPTURE) or, for several images,
// the app's gallery screen (photo.GalleryActivity, the app's copy of MultipleImageSelect's album screen:
// "limit" in, "images" out), and turns the result into a TResult of file paths. A picked content Uri is
// copied to a file in the cache folder. There is no crop screen (a pick with crop gives the whole image)
// and no shrinking (see TImage).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.darsh.multipleimageselect.models.Image;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_MULTIPLE = 1008;
    private static final int RC_PICK_FROM_GALLERY = 1006;
    private static final int RC_PICK_FROM_CAPTURE = 1003;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private boolean compress;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this(TContextWrap.of(activity), listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this(TContextWrap.of(fragment), listener);
    }

    private TakePhotoImpl(TContextWrap contextWrap, TakeResultListener listener) {
        this.contextWrap = contextWrap;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        Activity activity = contextWrap.getActivity();
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + ".photo.GalleryActivity");
        start(intent.putExtra("limit", limit), RC_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        // outPutUri and options are ignored: nothing is written to outPutUri, and the result holds
        // the picked image's own path or its cache copy, while the library writes the cropped
        // image to outPutUri.
        onPickFromGallery();
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromCapture(outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // Only whether a config was given counts; showCompressDialog is ignored, so no progress
        // dialog appears, unlike the library, which shows one while compressing when it is true.
        compress = config != null;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            compress = savedInstanceState.getBoolean("compress");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putBoolean("compress", compress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_MULTIPLE && requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_PICK_MULTIPLE) {
                ArrayList<Image> picked = data.getParcelableArrayListExtra("images");
                for (Image image : picked) {
                    images.add(image(image.path));
                }
            } else if (requestCode == RC_PICK_FROM_GALLERY) {
                images.add(image(toFile(data.getData())));
            } else {
                images.add(image(toFile(outPutUri)));
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.toString());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }

    private TImage image(String path) {
        TImage image = TImage.of(path);
        if (compress) {
            image.setCompressPath(path);
        }
        return image;
    }

    /** The file behind a file Uri, or a cache-folder copy of a content Uri. */
    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Activity activity = contextWrap.getActivity();
        File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private void start(Intent intent, int requestCode) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }
}
