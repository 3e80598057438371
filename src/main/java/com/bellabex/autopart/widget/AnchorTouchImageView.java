package com.bellabex.autopart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bellabex.autopart.model.bean.PointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车模外观图：按锚定点区域选中部件，松手时回调选中区域的 tid（多个以逗号分隔，未选中为空串）
 */
public class AnchorTouchImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> mPath = new ArrayList<>();
    private List<PointEntity> mAnchors = new ArrayList<>();
    private OnTouchUpListener mListener;

    public AnchorTouchImageView(Context context) {
        this(context, null);
    }

    public AnchorTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.argb(96, 255, 102, 0));
    }

    public void setAllAnchor(List<PointEntity> anchors) {
        mAnchors = anchors != null ? anchors : new ArrayList<PointEntity>();
        clearPath();
    }

    public void clearPath() {
        mPath.clear();
        invalidate();
    }

    public void setOnTouchUpListener(OnTouchUpListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mPath.clear();
            StringBuilder tids = new StringBuilder();
            for (PointEntity anchor : mAnchors) {
                if (anchor.spot == null) {
                    continue;
                }
                for (PointEntity.SpotBean spot : anchor.spot) {
                    if (spot.onespot == null || spot.onespot.size() < 2) {
                        continue;
                    }
                    PointF a = spot.onespot.get(0);
                    PointF b = spot.onespot.get(1);
                    RectF rect = new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
                    if (rect.contains(event.getX(), event.getY())) {
                        mPath.add(rect);
                        if (("," + tids + ",").indexOf("," + anchor.tid + ",") < 0) {
                            tids.append(tids.length() > 0 ? "," : "").append(anchor.tid);
                        }
                    }
                }
            }
            invalidate();
            if (mListener != null) {
                mListener.onTouchUp(tids.toString());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF rect : mPath) {
            canvas.drawRect(rect, mPaint);
        }
    }

    public interface OnTouchUpListener {
        void onTouchUp(String tids);
    }
}
