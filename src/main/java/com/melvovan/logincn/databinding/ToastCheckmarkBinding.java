/*
 * Implements the view-binding interface with a getRoot that returns null and no view fields.
 */
package com.melvovan.logincn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastCheckmarkBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
