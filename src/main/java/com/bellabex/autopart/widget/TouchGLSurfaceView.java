/*
 * Turns raw touches into four gesture callbacks. One finger past the slop rotates, two fingers
 * scale by their spread and pan by their midpoint, and a touch released without moving picks at
 * its point. Fields keep the previous event's point, pinch distance, midpoint and moved flag, and
 * each new event is compared with them. With no listener set, touches go to GLSurfaceView's
 * default handling; otherwise every event is consumed.
 */
package com.bellabex.autopart.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 三维底盘视图：单指拖动旋转、双指缩放与平移、轻点拾取，交给 OnTouchGLESListener
 */
public class TouchGLSurfaceView extends GLSurfaceView {

    /**
     * In pixels, compared per axis against the down point.
     */
    private static final int TOUCH_SLOP = 10;
    private OnTouchGLESListener mListener;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private float mLastDistance;
    private float mLastMidX;
    private float mLastMidY;
    private boolean mMoved;

    public TouchGLSurfaceView(Context context) {
        super(context);
    }

    public TouchGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchGLESListener(OnTouchGLESListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastDistance = distance(event);
                mLastMidX = (event.getX(0) + event.getX(1)) / 2;
                mLastMidY = (event.getY(0) + event.getY(1)) / 2;
                // A second finger rules out a pick on release.
                mMoved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    // Skips the ratio when the previous distance is 0, for example two fingers at
                    // one spot, to avoid dividing by zero; 100 px growing to 150 px gives
                    // onScale(1.5).
                    if (mLastDistance > 0) {
                        mListener.onScale(distance / mLastDistance);
                    }
                    mLastDistance = distance;
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    mListener.onTranslation(midX - mLastMidX, midY - mLastMidY, 0);
                    mLastMidX = midX;
                    mLastMidY = midY;
                } else {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    // Down at (100,100): moving to (105,100) stays inside the slop and does not
                    // rotate, then (112,100) exceeds it and rotates by dx=7, the step from the
                    // last event. Once set, mMoved stays true, so later small moves rotate too.
                    if (Math.abs(event.getX() - mDownX) > TOUCH_SLOP || Math.abs(event.getY() - mDownY) > TOUCH_SLOP) {
                        mMoved = true;
                    }
                    if (mMoved) {
                        mListener.onRotate(dx, dy);
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    mListener.onPicked((int) event.getX(), (int) event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public interface OnTouchGLESListener {
        void onScale(float scale);

        void onTranslation(float x, float y, float z);

        void onRotate(float dx, float dy);

        void onPicked(int x, int y);
    }
}
