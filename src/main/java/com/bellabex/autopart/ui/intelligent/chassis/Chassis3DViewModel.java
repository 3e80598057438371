/*
 * Backs the chassis 3D screen: it finds where the model file lives, downloads and unpacks it when
 * needed, and holds the list of labels for picked parts. postChassisCheck returns a fresh LiveData
 * on each call, set first with the server's answer and again with the local .ser file once it can
 * be used. postChassisLabels appends looked-up labels to mLabelData, which the fragment also edits
 * directly when parts are unpicked or cleared.
 */
package com.bellabex.autopart.ui.intelligent.chassis;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.bellabex.autopart.event.DownloadEvent;
import com.bellabex.autopart.model.bean.Chassis3DClassEntity;
import com.bellabex.autopart.model.bean.Chassis3DLabelEntity;
import com.bellabex.autopart.model.bean.Chassis3DVersionEntity;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.Engine;
import com.bellabex.autopart.model.net.client.MaintenanceClient;
import com.bellabex.autopart.util.DownloadManager;
import com.bellabex.autopart.util.FileUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.greenrobot.eventbus.EventBus;

public class Chassis3DViewModel extends ViewModel {

    /**
     * Shared with the fragment, which removes entries from this list and replaces it. Appends in
     * postChassisLabels change the current list in place.
     */
    public final MutableLiveData<List<Chassis3DLabelEntity>> mLabelData = new MutableLiveData<>();

    public MutableLiveData<Chassis3DVersionEntity> postChassisCheck(String auth, String vin, String brandCode) {
        MutableLiveData<Chassis3DVersionEntity> dataMlD = new MutableLiveData<>();
        MaintenanceClient.getInstance().postChassisCheck(auth, vin, brandCode)
                .subscribe(new BaseObserver<Chassis3DVersionEntity>() {
                    @Override
                    public void onNext(Chassis3DVersionEntity data) {
                        String url = data.img;
                        String filename = data.filename;
                        // Set before the file is known, so observers learn the download URL early.
                        dataMlD.setValue(data);
                        File filesDir = UiUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(filesDir, filename + ".ser");
                        // Rejects a server filename whose .ser or .zip would resolve outside the
                        // downloads folder, for example one containing "../".
                        if (!isInside(filesDir, file) || !isInside(filesDir, new File(filesDir, filename + ".zip"))) {
                            ToastUtil.showToast("数据异常");
                            return;
                        }
                        // 本地已有模型文件且未在下载中则直接使用
                        final boolean exist = file.exists() && !DownloadManager.getInstance().containsUrl(url);
                        if (exist) {
                            data.file = file;
                            dataMlD.setValue(data);
                        } else {
                            // addUrl reports whether the URL was newly registered; when it is
                            // false, no second download is started.
                            boolean b = DownloadManager.getInstance().addUrl(url);
                            if (b) {
                                Engine.getInstance().getDownloadApi().downloadFile(url)
                                        .subscribeOn(Schedulers.io())
                                        .map(responseBody -> FileUtil.saveImageZipFile(responseBody, filename + ".zip"))
                                        .subscribe(new BaseObserver<File>() {
                                            @Override
                                            public void onNext(File file1) {
                                                // 后台解压
                                                try {
                                                    // Extracts into the downloads folder, where the .ser
                                                    // checked above is expected to appear.
                                                    ZipFile zipFile = new ZipFile(file1, "123456".toCharArray());
                                                    zipFile.extractAll(filesDir.getAbsolutePath());
                                                } catch (ZipException e) {
                                                    e.printStackTrace();
                                                    // Sends zip failures through the same cleanup as
                                                    // download errors.
                                                    onError(e);
                                                    return;
                                                }
                                                // Lets the fragment hide its progress overlay.
                                                EventBus.getDefault().post(new DownloadEvent("unZip", 0, 0, true));
                                                DownloadManager.getInstance().removeUrl(url);
                                                data.file = file;
                                                // postValue is used because this observer runs on
                                                // the IO scheduler, where setValue would throw.
                                                dataMlD.postValue(data);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                String tempPath = filesDir.getAbsolutePath() + File.separatorChar + filename;
                                                FileUtil.deleteFile(new File(tempPath));
                                                // Removing the URL lets a later check start the
                                                // download again.
                                                DownloadManager.getInstance().removeUrl(url);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("数据异常");
                    }
                });
        return dataMlD;
    }

    private static boolean isInside(File base, File file) {
        // A null base falls back to the current working directory.
        File dir = base != null ? base : new File("");
        try {
            String basePath = dir.getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/files2 from matching the base
            // /data/files.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public void postChassisLabels(String vin, String auth, String brandCode, Chassis3DClassEntity data) {
        // The API takes a JSON array, and one picked part is sent per call.
        List<Chassis3DClassEntity> list = new ArrayList<>();
        list.add(data);
        String json = new Gson().toJson(list);
        MaintenanceClient.getInstance().postChassisLabels(vin, auth, brandCode, json)
                .subscribe(new BaseObserver<List<Chassis3DLabelEntity>>() {
                    @Override
                    public void onNext(List<Chassis3DLabelEntity> newData) {
                        List<Chassis3DLabelEntity> value = mLabelData.getValue();
                        int max = newData.size();
                        for (int i = 0; i < max; i++) {
                            Chassis3DLabelEntity entity = newData.get(i);
                            if (entity.pids != null) {
                                StringBuilder sb = new StringBuilder();
                                for (int j = 0; j < entity.pids.size(); j++) {
                                    if (j != 0) {
                                        // pids are joined with '、' into pidStr, so [A, B] becomes
                                        // "A、B".
                                        sb.append('、');
                                    }
                                    sb.append(entity.pids.get(j));
                                }
                                entity.pidStr = sb.toString();
                            }
                        }
                        // When labels already exist, the new ones are appended to that same list,
                        // so earlier entries are kept and duplicates are not filtered.
                        if (value != null) {
                            value.addAll(newData);
                            newData = value;
                        }
                        // Setting the value notifies observers even when it is the same list
                        // object.
                        mLabelData.setValue(newData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
