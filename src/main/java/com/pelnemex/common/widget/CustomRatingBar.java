/*
 * Draws a horizontal row of star images and keeps a float rating. The constructor reads the
 * styleable attributes, checks them, and builds one centred container per star, tagged with its
 * zero-based index. In the Enable state each container gets a click listener. A click turns the
 * tag into a one-based rating, redraws the stars through setRating, and then tells the listener if
 * one is set. setRating only touches the children built here, so it expects a rating no higher
 * than the star count.
 */
package com.pelnemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelnemex.common.util.DisplayUtil;
import com.pelnemex.common.view.R;

public class CustomRatingBar extends LinearLayout {
    private Drawable mStarFullDrawable;
    private Drawable mStarEmptyDrawable;
    private Drawable mStarHalfDrawable;
    private int mStarTotal;
    private float mRating;
    private float mStarWidth, mStarHeight, mStarPadding;
    private RatingStatus mRatingStatus;
    private CustomRatingBar.OnRatingChangeListener mOnRatingChangeListener;

    /**
     * getStatus treats only 0 as Disable; any other value, such as 2 or -1, becomes Enable.
     */
    public enum RatingStatus {
        Disable(0), Enable(1);
        public int mStatus;

        RatingStatus(int status) {
            mStatus = status;
        }

        public static RatingStatus getStatus(int status) {
            return status == Disable.mStatus ? Disable : Enable;
        }

    }

    public CustomRatingBar(Context context) {
        this(context, null);
    }


    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Wraps an ImageView sized mStarWidth × mStarHeight, rounded to whole pixels, in a container
     * 16dp wider that fills the parent height and centres the star, which enlarges the tap area.
     * The last star gets no right margin, so there is no trailing gap.
     */
    private LinearLayout createStar(int i, boolean isLast) {
        ImageView star = new ImageView(getContext());
        star.setImageDrawable(mStarEmptyDrawable);
        LayoutParams layoutParams = new LayoutParams(Math.round(mStarWidth), Math.round(mStarHeight));
        layoutParams.setMargins(0, 0, isLast ? 0 : Math.round(mStarPadding), 0);
        star.setLayoutParams(layoutParams);

        LinearLayout container = new LinearLayout(getContext());
        LayoutParams layoutParams1 = new LayoutParams(Math.round(mStarWidth + DisplayUtil.dip2px(getContext(),16)), ViewGroup.LayoutParams.MATCH_PARENT);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(layoutParams1);
        container.addView(star);

        if (mRatingStatus == RatingStatus.Enable) {
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the zero-based index, so tapping the third star (tag 2) sets a
                    // rating of 3 and reports 3.0.
                    Integer integer = (Integer) view.getTag();
                    setRating(integer + 1);
                    if (mOnRatingChangeListener == null) {
                        return;
                    }
                    mOnRatingChangeListener.onRatingChanged(integer + 1);
                }
            });
        }

        container.setTag(i);

        return container;
    }


    private void init(AttributeSet attrs) {

        setOrientation(HORIZONTAL);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);

        // Without this attribute the bar is Disable, and no click listeners are attached.
        mRatingStatus = RatingStatus.getStatus(ta.getInt(R.styleable.CustomRatingBar_ratingStatus, RatingStatus.Disable.mStatus));

        mStarFullDrawable = ta.getDrawable(R.styleable.CustomRatingBar_starImgFullSrc);
        mStarEmptyDrawable = ta.getDrawable(R.styleable.CustomRatingBar_starImgEmptySrc);
        mStarHalfDrawable = ta.getDrawable(R.styleable.CustomRatingBar_starImgHalfSrc);

        // Only the full and empty drawables are required; the half drawable may be null.
        if (null == mStarFullDrawable || null == mStarEmptyDrawable) {
            throw new IllegalArgumentException("StarRating Error: You must declare starFullResource and starEmptyResource!");
        }

        // These defaults for getDimension are raw pixels, not dp, so without attributes a star is
        // 24×24 px with 4 px spacing.
        mStarWidth = ta.getDimension(R.styleable.CustomRatingBar_starImgWidth, 24);
        mStarHeight = ta.getDimension(R.styleable.CustomRatingBar_starImgHeight, 24);
        mStarPadding = ta.getDimension(R.styleable.CustomRatingBar_starImgPadding, 4);
        mStarTotal = ta.getInt(R.styleable.CustomRatingBar_starTotalNum, 5);

        if (mStarTotal <= 0) {
            throw new IllegalArgumentException("StarRating Error: starTotal must be positive!");
        }

        // The rating is only stored here; the stars built below all start with the empty drawable
        // until setRating is called.
        mRating = ta.getFloat(R.styleable.CustomRatingBar_currentRating, 5.0f);

        ta.recycle();

        for (int i = 0; i < mStarTotal; i++) {
            addView(createStar(i, mStarTotal - 1 == i));
        }

    }

    /**
     * The two loops overlap for fractional values. With 2.5 the first loop fills stars 0, 1 and 2
     * (since i < 2.5), and the second starts at (int) 2.5 = 2 and empties star 2 again, leaving
     * two full stars. With 3.0, stars 0–2 end full and the rest empty. This method never calls the
     * listener.
     */
    public void setRating(float mRating) {
        this.mRating = mRating;

        for (int i = 0; i < mRating; i++) {
            ((ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0)).setImageDrawable(mStarFullDrawable);
        }

        for (int i = (int) mRating; i < mStarTotal; i++) {
            ((ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0)).setImageDrawable(mStarEmptyDrawable);
        }
    }

    public float getRating() {
        return mRating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener mOnRatingChangeListener) {
        this.mOnRatingChangeListener = mOnRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rate);
    }

}
