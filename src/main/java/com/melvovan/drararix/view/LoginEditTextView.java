/*
 * A compound input field that inflates LayoutLoginEditTextBinding into itself and reads styled
 * attributes for backgrounds, tips, hint, input type, suffix mode, editability, length limit and
 * IME action. It then wires focus, text, editor-action and click listeners, each built with this
 * view. The fields hold the configured state that later setters consult: setErrorState reads
 * stickyTips and the three background ids, and setProcessing reads inputType to restore the
 * keyboard type. The suffix area shows at most one of a visibility toggle, a get-code text or a
 * time counter, picked by suffixMode.
 */
package com.melvovan.drararix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelnemex.baselib.view.CheckableImageView;
import com.melvovan.drararix.R;
import com.melvovan.drararix.databinding.LayoutLoginEditTextBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.DimensionUtils;
import unnamed.EditActionListener;
import unnamed.EditorActionListener;
import unnamed.GetCodeClickListener;
import unnamed.InputFocusListener;
import unnamed.InputTextWatcher;
import unnamed.VisibilityClickListener;

public final class LoginEditTextView extends FrameLayout {
    public static final int DEFAULT_INPUT_TYPE = 0;
    @NotNull
    public final LayoutLoginEditTextBinding binding;
    public CountDownTimer countDownTimer;
    public boolean editable;
    public EditActionListener editActionListener;
    public boolean errorState;
    public int errorBackgroundRes;
    public int focusBackgroundRes;
    public String hint;
    public int imeAction;
    public int inputType;
    public int maxLength;
    public int normalBackgroundRes;
    public boolean resetOnFocus;
    public boolean stickyTips;
    public int suffixMode;
    public String tipsText;

    public LoginEditTextView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoginEditTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoginEditTextView(@NotNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.tipsText = "";
        this.imeAction = 1;
        this.hint = "";
        this.suffixMode = -1;
        this.editable = true;
        this.maxLength = 100;
        LayoutLoginEditTextBinding inflate = LayoutLoginEditTextBinding.inflate(LayoutInflater.from(context), this, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, false)");
        this.binding = inflate;
        addView(inflate.getRoot());
        // Attributes are read by styleable index, and each getter's second argument is the value
        // used when the layout omits that attribute.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LoginEditTextView);
        int i2 = R.drawable.shape_login_edit_normal;
        this.normalBackgroundRes = obtainStyledAttributes.getResourceId(7, i2);
        this.focusBackgroundRes = obtainStyledAttributes.getResourceId(1, R.drawable.shape_login_edit_focus);
        this.errorBackgroundRes = obtainStyledAttributes.getResourceId(0, R.drawable.shape_login_edit_error);
        this.stickyTips = obtainStyledAttributes.getBoolean(11, false);
        this.errorState = obtainStyledAttributes.getBoolean(9, false);
        this.resetOnFocus = obtainStyledAttributes.getBoolean(10, false);
        // getString returns null for a missing attribute, so both the tips text and the hint fall
        // back to an empty string.
        String string = obtainStyledAttributes.getString(12);
        if (string == null) {
            string = "";
        }
        this.tipsText = string;
        String string2 = obtainStyledAttributes.getString(2);
        if (string2 == null) {
            string2 = "";
        }
        this.hint = string2;
        this.inputType = obtainStyledAttributes.getInteger(4, 0);
        this.suffixMode = obtainStyledAttributes.getInteger(8, -1);
        this.editable = obtainStyledAttributes.getBoolean(5, true);
        // The attribute default of 254 replaces the 100 set above whenever the layout gives no
        // length.
        this.maxLength = obtainStyledAttributes.getInteger(6, 254);
        setEditInputType(this.inputType);
        this.imeAction = obtainStyledAttributes.getInteger(3, 1);
        // IME action 0 gives the keyboard a Next action (5), and any other value, including the
        // default 1, gives Done (6).
        if (this.imeAction == 0) {
            inflate.inputEdit.setImeOptions(5);
        } else {
            inflate.inputEdit.setImeOptions(6);
        }
        // Recycled once every attribute has been read and before the setters below, which only use
        // the copied fields.
        obtainStyledAttributes.recycle();
        setErrorState(this.errorState);
        setSuffixVisible(this.suffixMode);
        // A non-editable field starts in the processing state, so editable false leads to
        // setProcessing(true) and disables input.
        setProcessing(!this.editable);
        inflate.textVisibilityIv.setChecked(false);
        inflate.inputEdit.setHint(this.hint);
        inflate.tipsTv.setText(this.tipsText);
        // The length filter caps both typed and set text at maxLength characters, which is 254
        // unless the layout says otherwise.
        inflate.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        // Each of these listeners is constructed with this view, giving it access to the binding
        // and the public state fields such as editActionListener and errorState.
        inflate.inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
        TextView textView = inflate.inputEdit;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.inputEdit");
        textView.addTextChangedListener(new InputTextWatcher(this));
        inflate.inputEdit.setOnEditorActionListener(new EditorActionListener(this));
        inflate.textVisibilityIv.setOnClickListener(new VisibilityClickListener(this));
        inflate.getCodeTv.setOnClickListener(new GetCodeClickListener(this));
    }

    /**
     * 1 is e-mail address text (33 = text class 1 + address variation 32). 2 is masked password
     * text (129 = text class 1 + password variation 128). 3 is numeric (2). Any other value is
     * plain text (1).
     */
    private final void setEditInputType(int i) {
        if (i == 1) {
            this.binding.inputEdit.setInputType(33);
        } else if (i == 2) {
            this.binding.inputEdit.setInputType(129);
        } else if (i != 3) {
            this.binding.inputEdit.setInputType(1);
        } else {
            this.binding.inputEdit.setInputType(2);
        }
    }

    public final void clearInputFocus() {
        this.binding.inputEdit.clearFocus();
    }

    @NotNull
    public final String getEditText() {
        // String.valueOf turns the current text into a String snapshot, so later edits do not
        // change the returned value.
        return String.valueOf(this.binding.inputEdit.getText());
    }

    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    public final void setEditActionListener(@NotNull EditActionListener editActionListener) {
        Intrinsics.checkNotNullParameter(editActionListener, "listener");
        this.editActionListener = editActionListener;
    }

    public final void setEditText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.binding.inputEdit.setText(str);
    }

    public final void setErrorState(boolean z) {
        this.errorState = z;
        // In error, the tips are shown in colorE00000 and the error background is used whether or
        // not the field has focus.
        if (z) {
            this.binding.tipsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorE00000));
            AppCompatTextView appCompatTextView = this.binding.tipsTv;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tipsTv");
            DimensionUtils.setVisible(appCompatTextView, true);
            this.binding.contentLayout.setBackgroundResource(this.errorBackgroundRes);
            return;
        }
        // Without an error, the tips use color8C8B99 and stay shown only when stickyTips is true,
        // so stickyTips false hides them.
        this.binding.tipsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color8C8B99));
        AppCompatTextView appCompatTextView2 = this.binding.tipsTv;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tipsTv");
        DimensionUtils.setVisible(appCompatTextView2, this.stickyTips);
        // The background follows the current focus. For example, with errorState false and the
        // field focused, focusBackgroundRes is applied.
        if (this.binding.inputEdit.hasFocus()) {
            this.binding.contentLayout.setBackgroundResource(this.focusBackgroundRes);
        } else {
            this.binding.contentLayout.setBackgroundResource(this.normalBackgroundRes);
        }
    }

    /**
     * Passing true disables editing, focus and touch focus. Passing false restores all three and
     * reapplies the input type stored in inputType.
     */
    public final void setProcessing(boolean z) {
        this.binding.inputEdit.setEnabled(!z);
        this.binding.inputEdit.setFocusable(!z);
        this.binding.inputEdit.setFocusableInTouchMode(!z);
        // Mode 2 keeps its password type 129 while processing, and every other mode is switched to
        // type 0, meaning no input type. For example, inputType 1 with true sets 0, and with false
        // sets 33 again.
        if (z && this.inputType != 2) {
            this.binding.inputEdit.setInputType(0);
        } else {
            setEditInputType(this.inputType);
        }
    }

    /**
     * Changes the tips visibility at once. This also applies in the error state, where
     * setErrorState would otherwise force the tips to show.
     */
    public final void setStickyTips(boolean z) {
        this.stickyTips = z;
        AppCompatTextView appCompatTextView = this.binding.tipsTv;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tipsTv");
        DimensionUtils.setVisible(appCompatTextView, this.stickyTips);
    }

    /**
     * Mode 0 shows only the visibility toggle, 1 only the get-code text, and 2 only the time
     * counter. Any other value, such as the default -1, hides all three.
     */
    public final void setSuffixVisible(int i) {
        boolean z = true;
        CheckableImageView checkableImageView = this.binding.textVisibilityIv;
        Intrinsics.checkNotNullExpressionValue(checkableImageView, "binding.textVisibilityIv");
        DimensionUtils.setVisible(checkableImageView, i == 0);
        AppCompatTextView appCompatTextView = this.binding.getCodeTv;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.getCodeTv");
        DimensionUtils.setVisible(appCompatTextView, i == 1);
        AppCompatTextView appCompatTextView2 = this.binding.timeCounterTv;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.timeCounterTv");
        if (i != 2) {
            z = false;
        }
        DimensionUtils.setVisible(appCompatTextView2, z);
    }

    /**
     * Updates both the stored tipsText and the displayed text, and leaves visibility to
     * setErrorState and setStickyTips.
     */
    public final void setTipsText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.tipsText = str;
        this.binding.tipsTv.setText(str);
    }
}
