/*
 * Draws a horizontal row of page dots and a selected pill that slides between them as a pager
 * scrolls. The constructor sets sizes in whole pixels from the screen density and picks the
 * colors. When the view is not given an exact size, onMeasure sizes it to fit the dots plus
 * padding. onDraw paints every dot in the unselected color, then one selected shape moved from the
 * current dot toward the next by the eased scroll fraction. setupViewPager2 reads the page count
 * once and registers a callback that writes currentPosition and positionOffset and redraws on
 * every scroll step.
 */
package com.melvovan.drararix.lib.base.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.base.R;

public class IndicatorView extends View {

    /**
     * Eases the slide so the pill moves quickly early in a swipe and slows near the next dot.
     */
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public final float radius;
    public final float radiusRatio;
    public final float selectedRadius;
    public final float selectedRadiusRatio;
    public final float spacing;
    public final RectF rect;
    public final Paint paint;
    /**
     * Index of the dot the pill starts from, kept in 0..pageCount-1 by the pager callback.
     */
    public int currentPosition;
    /**
     * Scroll fraction from the pager, 0 at currentPosition and rising toward 1 near the next page.
     */
    public float positionOffset;
    public int pageCount;
    /**
     * Both color defaults are replaced by resource colors in the constructor.
     */
    public int unselectedColor = Color.parseColor("#7FFFFFFF");
    public int selectedColor = Color.WHITE;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //init params
        radius = (int) (4 * getContext().getResources().getDisplayMetrics().density);
        radiusRatio = 1f;
        // Sizes are dp values cast to whole pixels, so density 2.625 gives 4*2.625=10.5 and a 10px
        // radius; with both ratios at 1 the scaled getters return these values unchanged.
        selectedRadius = (int) (4 * getContext().getResources().getDisplayMetrics().density);
        selectedRadiusRatio = 1f;
        spacing = (int) (8 * getContext().getResources().getDisplayMetrics().density);

        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        selectedColor = ContextCompat.getColor(context, R.color.color5555FF);
        unselectedColor = ContextCompat.getColor(context, R.color.colorDFDFE0);
        // Starts with four visible dots until a pager supplies the real count.
        setPageCount(4);
    }

    private float getRatioRadius() {
        return radius * radiusRatio;
    }

    private float getRatioSelectedRadius() {
        return selectedRadius * selectedRadiusRatio;
    }

    public final float getItemCenterX(int position) {
        float radius = getRatioRadius();
        // Dots sit 2*radius+spacing apart; at density 2 (radius 8, spacing 16) with no padding,
        // positions 0..3 are centred at 8, 40, 72 and 104.
        return getPaddingLeft() + radius + (2 * radius + spacing) * position;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // A single page or none hides the view and takes it out of layout.
        setVisibility(pageCount > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Also protects the remainder by pageCount below, which would throw on zero.
        if (pageCount == 0) {
            return;
        }

        float centerY = getHeight() / 2f;
        int colorStart = unselectedColor;
        paint.setColor(colorStart);

        for (int i = 0; i < pageCount; i++) {
            float centerX = getItemCenterX(i);

            rect.set(centerX - getRatioRadius(), centerY - radius, centerX + getRatioRadius(), centerY + radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        float centerX = getItemCenterX(currentPosition);
        // On the last page the remainder wraps the target to dot 0, so the pill heads back to the
        // first dot.
        float nextCenterX = getItemCenterX((currentPosition + 1) % pageCount);
        // This local shadows the field, so this.selectedRadius below refers to the unscaled field.
        float selectedRadius = getRatioSelectedRadius();

        float left = centerX - selectedRadius;
        float right = centerX + selectedRadius;

        // Both edges move by the same eased distance, so the pill slides without stretching;
        // offset 0.5 eases to 1-(0.5)^2=0.75, moving it 24px from dot 0 at 8 toward dot 1 at 40.
        float slidingLeft = left + interpolator.getInterpolation(positionOffset)
                * (nextCenterX - selectedRadius - left);
        float slidingRight = right + interpolator.getInterpolation(positionOffset)
                * (nextCenterX + selectedRadius - right);

        rect.set(slidingLeft, centerY - this.selectedRadius, slidingRight, centerY + this.selectedRadius);
        paint.setColor(selectedColor);
        canvas.drawRoundRect(rect, this.selectedRadius, this.selectedRadius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width, height;

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        float maxRadius = Math.max(radius, selectedRadius);

        switch (modeWidth) {
            case MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                // At density 2 with four pages and no padding: 8*4*1*2 + 3*16 = 112px, the right
                // edge of the last dot at 104+8.
                float radiusWidth = maxRadius * pageCount * radiusRatio * 2
                        + (pageCount - 1) * spacing
                        + getPaddingLeft()
                        + getPaddingRight();
                width = (int) radiusWidth;
            }
            case MeasureSpec.EXACTLY -> width = sizeWidth;
            default -> width = 0;
        }

        switch (modeHeight) {
            case MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                float radiusHeight = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
                height = (int) radiusHeight;
            }
            case MeasureSpec.EXACTLY -> height = sizeHeight;
            default -> height = 0;
        }
        setMeasuredDimension(width, height);
    }

    public void setupViewPager2(ViewPager2 viewPager2) {
        // The adapter must be attached before this call; its count is read only here, so later
        // data changes don't update the dots.
        setPageCount(viewPager2.getAdapter().getItemCount());
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position % pageCount;
                IndicatorView.this.positionOffset = positionOffset;
                invalidate();
            }
        });
    }
}
