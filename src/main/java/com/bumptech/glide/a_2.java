/*
 * Supplies the request-manager factory that RequestManagerRetriever uses, so each manager it asks
 * for is created as a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import image.GlideRequestManager;
import lifecycle.LifecycleListener;
import lifecycle.RequestManagerRetriever;
import lifecycle.RequestManagerTreeNode;

public final class a_2 implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public final n_2 a(@NonNull c glide, @NonNull LifecycleListener lifecycleListener, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        // Passes all four arguments through unchanged, in the order they arrive.
        return new GlideRequestManager(glide, lifecycleListener, requestManagerTreeNode, context);
    }
}
