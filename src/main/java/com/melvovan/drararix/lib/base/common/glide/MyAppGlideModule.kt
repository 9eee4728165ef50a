/*
 * Glide app module that places the disk cache in a glide subfolder of the external cache
 * directory. When externalCacheDir is null, it uses the internal cache directory instead.
 */
package com.melvovan.drararix.lib.base.common.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.AppGlideModule
import java.io.File

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //设置磁盘缓存大小为200M
        val extCacheDir = context.externalCacheDir
        val cacheDirPath = extCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        val cacheDirectory = "${cacheDirPath}${File.separator}glide"
        // 200L * 1024L * 1024L = 209,715,200 bytes, and the Long literals keep this product in
        // Long arithmetic.
        builder.setDiskCache(DiskLruCacheFactory(cacheDirectory, 200L * 1024L * 1024L))
    }
}
