/*
 * Image view that keeps a checked flag, shows it through the platform's checked drawable state,
 * and reports changes to one optional listener. Clicks are routed to a CheckableClickListener
 * built around this view. Layout attributes supply the initial checked value and a flag that makes
 * the view ignore touches. setChecked updates the flag and refreshes the drawable before calling
 * the listener, and it suppresses nested callbacks.
 */
package com.pelnemex.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.CheckableClickListener;
import unnamed.Keep;
import unnamed.ResIds;

@Keep
public final class CheckableImageView extends AppCompatImageView implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public boolean checked;
    public boolean disableTouch;
    /**
     * True while the listener runs; a setChecked call made from inside the listener still changes
     * the state and drawable but triggers no second callback.
     */
    public boolean notifying;
    public OnCheckedChangeListener onCheckedChangeListener;

    public CheckableImageView(Context context) {
        this(context, null, 0);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(new CheckableClickListener(this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResIds.CheckableImageView);

        if (typedArray != null) {
            // Runs during construction, before any listener can be set, so only the drawable state
            // is refreshed.
            this.setChecked(typedArray.getBoolean(ResIds.CheckableImageView_isImageChecked, false));
            this.disableTouch = typedArray.getBoolean(ResIds.CheckableImageView_disableTouch, false);
            typedArray.recycle();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot reserves room that mergeDrawableStates fills with state_checked when the
        // view is checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        boolean isChecked = this.isChecked();
        if (isChecked) mergeDrawableStates(drawableState, CheckableImageView.CHECKED_STATE_SET);
        return drawableState;
    }

    @Override
    @SuppressLint(value = {"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // With disableTouch set, the normal touch handling is skipped, so taps never reach the
        // click listener and the event is reported as not consumed.
        boolean isReturn = this.disableTouch;
        return isReturn ? false : super.onTouchEvent(event);
    }

    @Override
    public void setChecked(boolean checked) {
        // Despite the name, this is true when the new value differs; an equal value returns
        // without refreshing or notifying.
        boolean isSameChecked = this.checked == checked ? false : true;

        if (isSameChecked) {
            this.checked = checked;
            this.refreshDrawableState();
            // Guard against re-entrant notifications from inside the listener
            if (this.notifying) {
                return;
            }

            this.notifying = true;
            OnCheckedChangeListener listener = this.onCheckedChangeListener;
            if (listener != null) {
                listener.onCheckedChanged(this, this.checked);
            }

            this.notifying = false;
        }
    }

    public final void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so the drawable refresh and listener callback happen as for any
        // change.
        this.setChecked(this.checked ? false : true);
    }

    @Keep
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageView view, boolean isChecked);
    }
}
