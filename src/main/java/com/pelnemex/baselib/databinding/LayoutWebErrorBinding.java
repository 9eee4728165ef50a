/*
 * Implements ViewBinding with only a getRoot method and declares no view fields.
 */
package com.pelnemex.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWebErrorBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
