/*
 * Implements ViewBinding with no view fields, and its getRoot returns null.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotoFolderBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
