/*
 * Draws a scan-window overlay. Four translucent black bands cover everything outside a window that
 * spans 32% to 40% of the view's height and is inset 20dp from each side. An app-colored stroke
 * outlines the window.
 */
package com.bellabex.autopart.widget.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;

public class VinScanRectView extends View {
    private Rect rectTop   ;
    private Rect rectBottom;
    private Rect rectLeft  ;
    private Rect rectRight ;
    private Paint paintLine;
    private Paint paintCorner;
    public VinScanRectView(Context context) {
        this(context,null);
    }

    public VinScanRectView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VinScanRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The rects are created once and reset in onDraw, so drawing allocates none.
        rectTop = new Rect(0,0,0,0);
        rectBottom = new Rect(0,0,0,0);
        rectLeft = new Rect(0,0,0,0);
        rectRight = new Rect(0,0,0,0);

        int rectWidth = (int) getResources().getDimension(R.dimen.dp_2);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(UiUtil.getColor(R.color.color_APP));
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(rectWidth); // 线的宽度

        paintCorner = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCorner.setColor(Color.parseColor("#66000000"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // For a 1080x2000 view at 3x density: padding is 60, top 640 and bottom 800, so the window
        // spans x 60..1020 and y 640..800.
        int paddingDP20 = UiUtil.dip2px(20);
        int top = (int) (height * 0.32);
        int right = width - paddingDP20;
        int bottom = (int) (height * 0.4);
        // The top and bottom bands span the full width, while the left and right bands fill only
        // the window's height, so the four bands do not overlap.
        rectTop.set(0,0,width,top);
        canvas.drawRect(rectTop ,paintCorner);
        rectBottom.set(0,bottom,width,height);
        canvas.drawRect(rectBottom ,paintCorner);
        rectLeft.set(0,top,paddingDP20,bottom);
        canvas.drawRect(rectLeft ,paintCorner);
        rectRight.set(right,top,width,bottom);
        canvas.drawRect(rectRight ,paintCorner);
        // The stroke is centered on the window edge, so half its width lies over the dark bands.
        canvas.drawRect(paddingDP20, top, right, bottom ,paintLine);
    }

}
