// Stand-in for the support library's Fragment (com.android.support:support-fragment 28), which
// arouter-api 1.5.2 tests a fragment route's instance against (the app's fragments are androidx ones,
// so no instance is ever one of these). Called members only.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
