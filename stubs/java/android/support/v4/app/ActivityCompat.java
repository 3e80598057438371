// Stand-in for the support library's ActivityCompat (com.android.support:support-compat 28), which
// arouter-api 1.5.2 calls to start an activity and which the build leaves out (the app is on androidx;
// Gradle's Jetifier would point arouter at androidx.core.app.ActivityCompat instead). Called members
// only, each handing over to androidx's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
