/*
 * Resolves the color52B4FE resource against the stored context and returns it as an Integer,
 * because Function0 returns Object.
 */
package view.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.BrabeToShowImageView;

public final class ThemeColorSupplier implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public ThemeColorSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int brabeToShowImageViewInt = BrabeToShowImageView.DEFAULT_FLAG;
        // ContextCompat.getColor resolves the color through the context's theme on platform
        // versions that support it.
        return Integer.valueOf(ContextCompat.getColor(context, R.color.color52B4FE));
    }
}
