package com.bellabex.autopart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step indicator of the inquiry form: three nodes joined by a line; the nodes up to the current one
 * are drawn in the highlight colour. The caller sets the node, then calls invalidate().
 */
public class NodeProgressView extends View {
    private static final int NODE_COUNT = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero-based. Node 0 is highlighted by default; a negative value highlights none, and 2 or
     * more highlights all three.
     */
    private int mCurentNode;

    public NodeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurentNode(int node) {
        mCurentNode = node;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Diameter is half the height. For example, 200x40 gives radius 10, step 90 and centres at
        // 10, 100 and 190.
        float radius = getHeight() / 4f;
        float cy = getHeight() / 2f;
        float step = (getWidth() - 2 * radius) / (NODE_COUNT - 1);
        mPaint.setStrokeWidth(radius / 2);
        for (int i = 0; i < NODE_COUNT; i++) {
            // The line leading into node i takes node i's colour, so each reached node's incoming
            // line is highlighted.
            mPaint.setColor(i <= mCurentNode ? Color.parseColor("#1890FF") : Color.parseColor("#CCCCCC"));
            float cx = radius + i * step;
            if (i > 0) {
                // The line is drawn before the circle, so the circle covers its end.
                canvas.drawLine(cx - step, cy, cx, cy, mPaint);
            }
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
