/*
 * Implements ViewBinding with just a getRoot method and holds no view fields.
 */
package com.pelnemex.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastDeleteBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
