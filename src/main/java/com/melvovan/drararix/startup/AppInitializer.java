/*
 * Sets up key-value storage and shared file paths when the app starts, through androidx.startup.
 * create initializes MMKV, stores its default instance on the KeyValueStoreManager singleton, then
 * fills PathConfig's static picture, log and cache paths under the app's external files directory.
 * dependencies makes ContextInitializer run before create.
 */
package com.melvovan.drararix.startup;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.startup.Initializer;

import com.pelnemex.baselib.common.manager.KeyValueStoreManager;
import com.pelnemex.baselib.startup.ContextInitializer;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

import unnamed.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import unnamed.PathConfig;
import kotlin.Unit;

@Metadata
public final class AppInitializer implements Initializer<Unit> {
    @Override
    public Unit create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyValueStoreManager manager = KeyValueStoreManager.getInstance();
        // MMKV.initialize has to run before defaultMMKV, which relies on the library's root
        // directory being set up.
        MMKV.initialize(context);
        manager.mmkv = MMKV.defaultMMKV();
        String rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        // Below Android 10 (API 29), pictures go to the public DCIM folder; on Q and later
        // PathConfig.picPath keeps whatever value it already holds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PathConfig.picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        }
        Log.d("AppInitializer", "rootPath:" + rootPath + ",picPath:" + PathConfig.picPath + ",android " + Build.VERSION.RELEASE);
        // Both paths end with a separator, e.g. rootPath "/x/files" gives logPath "/x/files/Logs/"
        // and cachePath "/x/files/Cache/".
        String logPath = rootPath + File.separator + "Logs" + File.separator;
        PathConfig.logPath = logPath;
        PathConfig.cachePath = rootPath + File.separator + "Cache" + File.separator;
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Listing ContextInitializer here makes androidx.startup initialize it first.
        List<Class<? extends Initializer<?>>> mutableListOf = CollectionUtils.mutableListOf(
                ContextInitializer.class
        );
        return mutableListOf;
    }

}
