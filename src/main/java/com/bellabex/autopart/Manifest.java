/*
 * Holds custom permission names as string constants, each prefixed with the app's package, so code
 * can refer to them by name.
 */
package com.bellabex.autopart;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.bellabex.autopart.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.bellabex.autopart.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.bellabex.autopart.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.bellabex.autopart.permission.RECEIVE_MSG";
    }
}
