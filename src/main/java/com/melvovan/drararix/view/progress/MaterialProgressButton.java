/*
 * Combines a button and a circular progress indicator into one FrameLayout, driven by three
 * fields: enabled, processing and label text. The constructor inflates the bound layout, reads
 * initial values from XML attributes and applies them. The setters for enabled and processing
 * change a field and then call updateState, which maps the fields onto the child views.
 */
package com.melvovan.drararix.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvovan.drararix.R;
import com.melvovan.drararix.databinding.LayoutMaterialProgressButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ButtonClickListener;
import unnamed.DimensionUtils;
import unnamed.OnProgressButtonClickListener;

public final class MaterialProgressButton extends FrameLayout {

    public static final int DEFAULT_FLAGS =
            0;

    /**
     * Kept apart from the button's shown text so the label can be restored after processing mode
     * has blanked it.
     */
    public boolean buttonEnabled;
    public boolean processing;
    public String buttonText;
    public OnProgressButtonClickListener clickListener;
    public final LayoutMaterialProgressButtonBinding binding;

    public MaterialProgressButton(@NonNull Context context) {
        this(context, null);
    }

    public MaterialProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These defaults are overwritten below, where the enabled attribute falls back to false
        // rather than true.
        buttonEnabled = true;
        buttonText = "";
        // Inflated unattached and added explicitly a few lines below as the only child of this
        // layout.
        LayoutMaterialProgressButtonBinding layoutBinding = LayoutMaterialProgressButtonBinding.inflate(LayoutInflater.from(context), this, false);
        Intrinsics.checkNotNullExpressionValue(layoutBinding, "inflate(LayoutInflater.from(context), this, false)");
        this.binding = layoutBinding;
        // Lets the child views draw beyond this layout's bounds.
        setClipChildren(false);
        addView(this.binding.getRoot());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialProgressButton);
        // Indices 2, 1 and 0 are positions in the MaterialProgressButton styleable array for text,
        // processing and enabled; a missing text becomes an empty string.
        String string = typedArray.getString(2);
        if (string == null) {
            string = "";
        }
        buttonText = string;
        processing = typedArray.getBoolean(1, false);
        buttonEnabled = typedArray.getBoolean(0, false);
        // The TypedArray must be recycled once all values have been read.
        typedArray.recycle();
        // Applies the attribute-derived state so the first draw already matches it.
        updateState();
        // Click handling is delegated to a ButtonClickListener built around this view.
        this.binding.button.setOnClickListener(new ButtonClickListener(this));
    }

    /**
     * Disabled shows the label with the indicator hidden; enabled and processing hides the label
     * and shows the indicator; enabled and idle shows the label only. For example, on an enabled
     * button setProcessing(true) blanks the text and setProcessing(false) puts buttonText back.
     */
    public final void updateState() {
        this.binding.button.setEnabled(buttonEnabled);
        if (buttonEnabled) {
            if (processing) {
                CircularProgressIndicator indicator = this.binding.indicator;
                Intrinsics.checkNotNullExpressionValue(indicator, "binding.indicator");
                DimensionUtils.setVisible(indicator, true);
                this.binding.button.setText("");
            } else {
                CircularProgressIndicator indicator = this.binding.indicator;
                Intrinsics.checkNotNullExpressionValue(indicator, "binding.indicator");
                DimensionUtils.setVisible(indicator, false);
                this.binding.button.setText(buttonText);
            }
        } else {
            this.binding.button.setText(buttonText);
            CircularProgressIndicator indicator = this.binding.indicator;
            Intrinsics.checkNotNullExpressionValue(indicator, "binding.indicator");
            DimensionUtils.setVisible(indicator, false);
        }
    }

    public final void setButtonEnable(boolean enabled) {
        buttonEnabled = enabled;
        updateState();
    }

    public final void setProcessing(boolean processing) {
        this.processing = processing;
        updateState();
    }

    /**
     * Stores the text for later updateState calls and sets the label right away, without checking
     * the processing state.
     */
    public final void setButtonText(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        buttonText = text;
        binding.button.setText(text);
    }

    /**
     * Holds a single listener, so each call replaces the previous one.
     */
    public final void setOnProgressButtonClickListener(@NonNull OnProgressButtonClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        clickListener = listener;
    }
}
