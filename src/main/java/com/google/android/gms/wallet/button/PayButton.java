/*
 * Builds a pay button from XML attributes: every constructor chains to the three-argument one,
 * which copies theme and corner radius into a ButtonOptions instance. Only in edit mode does it
 * inflate a themed inner view with a rounded ripple background and add it as a child. Clicks on
 * that view come back through onClick to the listener stored by setOnClickListener.
 */
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.wallet.R;

/** A pay button view that forwards clicks on its inner button to the listener set on it. */
public final class PayButton extends FrameLayout implements View.OnClickListener {

  /**
   * Called from onClick with this PayButton, not the inner view, as its argument.
   */
  @Nullable
  public View.OnClickListener a;

  /**
   * Set only in the edit-mode branch and null otherwise; onClick forwards clicks only from this
   * view.
   */
  @Nullable
  public zzg b;

  public PayButton(@NonNull Context context) {
    this(context, null);
  }

  public PayButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PayButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    ButtonOptions.a_2 optionsBuilder = ButtonOptions.newBuilder();
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.PayButtonAttributes);
    // Defaults to 1 when the attribute is absent.
    int theme =
        typedArray.getInt(R.styleable.PayButtonAttributes_buttonTheme, 1);
    // The default radius is 100 dp in pixels, so at a system density of 2.0 it becomes 200 px.
    int radius =
        (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 100, Resources.getSystem().getDisplayMetrics());
    int cornerRadius = typedArray.getDimensionPixelSize(R.styleable.PayButtonAttributes_cornerRadius, radius);

    // The builder writes straight into the options instance it wraps.
    ButtonOptions options = optionsBuilder.this$0;
    options.zzb = theme;
    options.zzc = cornerRadius;
    // Set only when the XML gives a radius, even one equal to the default.
    if (typedArray.hasValue(R.styleable.PayButtonAttributes_cornerRadius)) {
      options.zze = true;
    }
    typedArray.recycle();

    options.zza = 1;

    // Create the button layout based off of the button options.
    if (isInEditMode()) {
      removeAllViews();
      // A getButtonTheme() of 2 picks the light style, and any other value picks the dark one.
      int styleResId =
          options.getButtonTheme() == 2
              ? R.style.PayButtonGenericLightTheme
              : R.style.PayButtonGenericDarkTheme;
      ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), styleResId);
      b = new zzg(themedContext, null);
      LayoutInflater.from(b.getContext())
          .inflate(R.layout.paybutton_generic, b, true);
      LinearLayout buttonLayout = (LinearLayout) b.findViewById(R.id.pay_button_view);
      Context context2 = b.getContext();
      int cornerRadius2 = options.getCornerRadius();
      // Look up the generic background drawable from the button's theme.
      TypedArray backgroundArray =
          context2.obtainStyledAttributes(new TypedValue().data, new int[] {R.attr.payButtonGenericBackground});
      Drawable background = backgroundArray.getDrawable(0);
      backgroundArray.recycle();
      if (background == null) {
        background = new GradientDrawable();
      }
      // Mutating keeps the radius change from reaching other users of the same resource drawable.
      // The cast needs the theme's drawable to be a GradientDrawable.
      background = background.mutate();
      ((GradientDrawable) background).setCornerRadius(cornerRadius2);
      TypedArray rippleArray =
          context2.obtainStyledAttributes(new TypedValue().data, new int[] {R.attr.payButtonGenericRippleColor});
      // A missing attribute gives 0, a transparent ripple.
      int rippleColor = rippleArray.getColor(0, 0);
      rippleArray.recycle();
      ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);
      buttonLayout.setBackground(new RippleDrawable(colorStateList, background, null));
      b.setContentDescription(b.getContext().getString(R.string.gpay_logo_description));
      addView(b);
      // Routes the inner view's clicks into onClick.
      b.setOnClickListener(this);
    }
  }

  @Override
  public final void onClick(@NonNull View view) {
    if (a != null && view == b) {
      a.onClick(this);
    }
  }

  /**
   * Does not call super, so the listener never sits on the frame itself and runs only through
   * onClick.
   */
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
    this.a = clickListener;
  }
}
