/*
 * Spinner view that draws nine rounded bars in a ring around its centre and highlights the bar
 * whose index equals currentIndex. An infinite linear ValueAnimator counting from 0 to 8 reports
 * to a LoadingUpdateListener built around this view. The animator starts in the constructor,
 * starts again on attach and is cancelled on detach. Bar size, both colours and the cycle duration
 * come from layout attributes with defaults.
 */
package com.pelnemex.baselib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import unnamed.DimensionUtils;
import unnamed.LoadingUpdateListener;
import unnamed.ResIds;

public class LoadingView extends View {
    public final float viewWidth;
    public final float viewHeight;
    public final int defaultColor;
    public final int highlightColor;
    public final int animateDuration;
    public int currentIndex = 0;
    public Paint paint;
    public final RectF rect = new RectF();
    public ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResIds.LoadingView, defStyleAttr, 0);
        // Bar thickness; defaults to 4dp and also sets the corner radius, which is half of it.
        viewWidth = typedArray.getDimension(ResIds.LoadingView_viewWidth, DimensionUtils.dpToPx(4.0F));
        // Bar length measured inward from the ring's edge; defaults to 10dp.
        viewHeight = typedArray.getDimension(ResIds.LoadingView_viewHeight, DimensionUtils.dpToPx(10.0F));
        defaultColor = typedArray.getColor(ResIds.LoadingView_defaultColor, 0x4AFFFFFF);
        highlightColor = typedArray.getColor(ResIds.LoadingView_highlightColor, Color.WHITE);
        // Milliseconds for one pass of the animator from 0 to 8; defaults to 500.
        animateDuration = typedArray.getInt(ResIds.LoadingView_animateDuration, 500);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(defaultColor);
        // ofInt(0, 8) covers nine values, one per bar drawn in onDraw.
        animator = ValueAnimator.ofInt(0, 8);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(animateDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new LoadingUpdateListener(this));
        animator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling on detach stops updates for a view that is no longer shown;
            // onAttachedToWindow starts it again.
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side, so bars reach the edge without clipping; a 100x60 px view gives a
        // radius of 30.
        float mRadius = Math.min(getWidth(), getHeight()) * 1.0f / 2;

        canvas.translate(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2);

        canvas.save();
        // Nine cumulative 40-degree turns add up to 360, so bars are evenly spaced and bar i sits
        // at 40*(i+1) degrees. The restore undoes the rotations.
        for (int i = 0; i < 9; i++) {
            canvas.rotate(40);
            // After rotation, each bar runs from the outer edge (-mRadius) inward by viewHeight;
            // in the 60 px example with 10 px bars, it spans 30 to 20 px from the centre.
            rect.set(-viewWidth / 2, -mRadius, viewWidth / 2, -mRadius + viewHeight);
            if (currentIndex == i) {
                paint.setColor(highlightColor);
            } else {
                paint.setColor(defaultColor);
            }
            canvas.drawRoundRect(rect, viewWidth / 2, viewWidth / 2, paint);
        }
        canvas.restore();
    }
}
