// Stand-in for DataStatusLayout (com.mumu.datastatuslayout), which no registry serves: a FrameLayout
// around the content that shows the content, or instead a line for the loading / empty / error states.
// The app's status codes: 256 loading, 257 content, 258 empty, 259 data error, 260 network error.
package com.mumu.datastatuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DataStatusLayout extends FrameLayout {

    private static final int STATUS_LOADING = 256;
    private static final int STATUS_CONTENT = 257;
    private static final int STATUS_EMPTY = 258;
    private static final int STATUS_NET_ERROR = 260;

    private final TextView statusView;

    public DataStatusLayout(Context context) {
        this(context, null);
    }

    public DataStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStatus(Integer status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
            }
        }
        statusView.setVisibility(status == STATUS_CONTENT ? GONE : VISIBLE);
        statusView.setText(status == STATUS_LOADING ? "加载中…" : status == STATUS_EMPTY ? "暂无数据"
                : status == STATUS_NET_ERROR ? "网络错误" : "加载失败");
    }
}
