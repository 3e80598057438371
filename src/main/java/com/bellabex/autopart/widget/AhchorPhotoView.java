package com.bellabex.autopart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bellabex.autopart.model.bean.MapPoint;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零件图：在图片上框出选中热点（热点坐标为图片自身像素）
 */
public class AhchorPhotoView extends PhotoView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MapPoint> mPoints = new ArrayList<>();

    public AhchorPhotoView(Context context) {
        this(context, null);
    }

    public AhchorPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.RED);
    }

    public void drawAhchor(MapPoint point) {
        List<MapPoint> points = new ArrayList<>();
        points.add(point);
        drawAhchor(points);
    }

    public void drawAhchor(List<MapPoint> points) {
        mPoints = points != null ? points : new ArrayList<MapPoint>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MapPoint point : mPoints) {
            RectF rect = new RectF(point.mMinXPx, point.mMinYPx, point.mMaxXPx, point.mMaxYPx);
            getImageMatrix().mapRect(rect);
            canvas.drawRect(rect, mPaint);
        }
    }
}
