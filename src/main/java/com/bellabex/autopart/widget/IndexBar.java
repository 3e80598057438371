package com.bellabex.autopart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter column beside a list: draws the letters given and tells the listener which one the
 * finger is on.
 */
public class IndexBar extends View {

    public interface OnTouchingLetterChangeListener {
        void onTouchingStart(String letter);

        void onTouchingLetterChanged(String letter);

        void onTouchingEnd(String letter);
    }

    private List<String> mNavigators = new ArrayList<>();
    private OnTouchingLetterChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list is kept as given, not copied.
     */
    public void setNavigators(ArrayList<String> navigators) {
        mNavigators = navigators;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNavigators.isEmpty()) return;
        // Every letter gets an equal slice of the height.
        float cell = getHeight() * 1f / mNavigators.size();
        for (int i = 0; i < mNavigators.size(); i++) {
            // The baseline sits a third of the text size below the slice centre, which roughly
            // centres the glyph vertically.
            canvas.drawText(mNavigators.get(i), getWidth() / 2f, cell * i + cell / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false with no letters, so the touch is left to other views.
        if (mNavigators.isEmpty()) return false;
        // Clamped because a finger dragged past the top or bottom still sends events. For example,
        // height 260, 26 letters and y 135 give index 13.
        int index = Math.max(0, Math.min(mNavigators.size() - 1, (int) (event.getY() / getHeight() * mNavigators.size())));
        String letter = mNavigators.get(index);
        if (mListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouchingStart(letter);
                    mListener.onTouchingLetterChanged(letter);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // mIndex holds the letter of the previous event, so a move within the same
                    // letter is not reported again.
                    if (index != mIndex) mListener.onTouchingLetterChanged(letter);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mListener.onTouchingEnd(letter);
                    break;
            }
        }
        // Updated even without a listener, so a listener set later compares against the latest
        // letter.
        mIndex = index;
        return true;
    }
}
