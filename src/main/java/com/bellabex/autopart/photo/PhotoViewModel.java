/*
 * Reads the device's images through MediaStore and builds two results. One is a folder list with
 * one entry per bucket name, giving a cover image and a count of picture files. The other is a
 * list of Image entries for all images or for one bucket, published through the data LiveData.
 * Both scans run synchronously on the calling thread, query external storage ordered by date
 * added, and skip rows whose file no longer exists.
 */
package com.bellabex.autopart.photo;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.darsh.multipleimageselect.models.Album;
import com.darsh.multipleimageselect.models.Image;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.photo.ImageFolder;
import com.bellabex.autopart.util.UiUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能：照片
 */

public class PhotoViewModel extends BaseViewModel {
    /**
     * Columns for the folder scan: bucket name at index 0 and file path at index 1, read by those
     * indexes below.
     */
    private final String[] projectionDir = new String[]{
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA
    };
    /**
     * Columns for the image scan: id, display name and file path, read by indexes 0, 1 and 2.
     */
    private final String[] projectionPic = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA
    };
    /**
     * Holds the list from the latest loadImages call; it is set to an empty list when the query
     * returns no cursor.
     */
    public MutableLiveData<List<Image>> data = new MutableLiveData<>();

    public PhotoViewModel(Application application) {
        super(application);
    }

    /**
     * Each call returns a new LiveData already set to the scan's result, so observers get that one
     * value and no later updates. setValue must be called on the main thread.
     */
    public MutableLiveData<List<ImageFolder>> loadFolders() {
        MutableLiveData<List<ImageFolder>> liveData = new MutableLiveData<>();
        liveData.setValue(doLoadFolders());
        return liveData;
    }

    public List<ImageFolder> doLoadFolders() {
        List<ImageFolder> folders = new ArrayList<>();
        String state = Environment.getExternalStorageState();
        // Without mounted external storage, the folder list is returned empty.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Cursor cursor = UiUtil.getAppContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projectionDir, null, null, MediaStore.Images.Media.DATE_ADDED);
            if (cursor == null) {
                return folders;
            }
            // cache to keep buckets
            List<Album> albums = new ArrayList<>(cursor.getCount());
            // Bucket names already turned into folders. The sort order has no direction, so rows
            // come oldest first, and each folder's cover is the oldest existing image in its
            // bucket. For example, rows (Camera, a.jpg), (Camera, b.jpg), (Shots, c.png) give two
            // folders, with a.jpg as Camera's cover.
            Set<String> buckets = new HashSet<>();

            if (cursor.moveToFirst()) {
                do {
                    String bucket = cursor.getString(cursor.getColumnIndex(projectionDir[0]));
                    String data = cursor.getString(cursor.getColumnIndex(projectionDir[1]));

                    // file does not exists
                    if (!new File(data).exists()) continue;

                    // bucket exists
                    if (buckets.contains(bucket)) continue;

                    // load new item, add bucket item
                    albums.add(new Album(bucket, data));
                    buckets.add(bucket);

                    // folder
                    ImageFolder folder = new ImageFolder();
                    // The bucket display name becomes the dir, the same value loadImages compares
                    // against BUCKET_DISPLAY_NAME when given a folder.
                    folder.setDir(bucket);
                    folder.setFirstImagePath(data);
                    //get the parentFile
                    File parentFile = new File(data).getParentFile();
                    // A path with no parent directory still yields a folder, but its count is
                    // never set.
                    if (parentFile == null) {
                        folders.add(folder);
                        continue;
                    }
                    //Filter unwanted image format
                    int count = 0;
                    // The count is the number of .jpg, .png or .jpeg files in the cover image's
                    // directory, not the number of MediaStore rows in the bucket. Matching is
                    // case-sensitive, so a file named IMG.JPG is not counted.
                    String[] images = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"))
                                return true;
                            return false;
                        }
                    });
                    // File.list returns null when the directory cannot be listed, which leaves the
                    // count at 0.
                    if (images != null) count = images.length;
                    folder.setCount(count);
                    folders.add(folder);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return folders;
    }

    /**
     * An empty or null folder loads every image. Any other value loads only rows whose bucket
     * display name equals it.
     */
    public void loadImages(final String folder) {
        if (TextUtils.isEmpty(folder)) {
            Cursor cursor = UiUtil.getAppContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projectionPic, null, null, MediaStore.Images.Media.DATE_ADDED);
            if (cursor == null) {
                data.setValue(new ArrayList<Image>());
                return;
            }
            List<Image> images = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    // check whether the thread is interrupted
                    if (Thread.interrupted()) return;

                    long id = cursor.getLong(cursor.getColumnIndex(projectionPic[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projectionPic[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projectionPic[2]));

                    // the image file is not exists
                    if (!new File(path).exists()) continue;

                    images.add(new Image(id, name, path,false));
                } while (cursor.moveToNext());
            }

            cursor.close();
            data.setValue(images);
        } else {
            Cursor cursor = UiUtil.getAppContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projectionPic, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{folder}, MediaStore.Images.Media.DATE_ADDED);
            if (cursor == null) {
                data.setValue(new ArrayList<Image>());
                return;
            }
            List<Image> images = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    // check whether the thread is interrupted
                    if (Thread.interrupted()) return;

                    long id = cursor.getLong(cursor.getColumnIndex(projectionPic[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projectionPic[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projectionPic[2]));

                    // the image file is not exists
                    if (!new File(path).exists()) continue;

                    images.add(new Image(id, name, path,false));
                } while (cursor.moveToNext());
            }

            cursor.close();
            data.setValue(images);
        }
    }
}
