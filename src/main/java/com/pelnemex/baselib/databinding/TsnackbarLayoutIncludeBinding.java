/*
 * Implements ViewBinding with only getRoot and declares no view fields of its own.
 */
package com.pelnemex.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TsnackbarLayoutIncludeBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
