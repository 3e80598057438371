/*
 * Copies the asset named after UserIdUtils.UserID plus ".lic" into the app's external cache
 * directory under the same name, in 1024-byte chunks. Any exception raised while opening or
 * copying is caught and ignored, so the method returns normally either way.
 */
package com.bellabex.autopart.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEmpowerFileUtils {
    public static void copyDataBase(Activity activity) throws IOException {
        String path = activity.getExternalCacheDir().getPath() + "/" + UserIdUtils.UserID + ".lic";
        File file = new File(path);
        if (file.exists()) {
            activity.deleteFile(file.getName());
        }
        try {
            InputStream is = activity.getAssets().open(UserIdUtils.UserID + ".lic");
            OutputStream os = new FileOutputStream(path);
            byte temp[] = new byte[1024];
            int i;
            while ((i = is.read(temp)) > 0) {
                os.write(temp, 0, i);
            }
            os.flush();
            os.close();
            is.close();

        } catch (Exception e) {

        }
    }
}
