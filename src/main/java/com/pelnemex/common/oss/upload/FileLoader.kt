package com.pelnemex.common.oss.upload

import android.net.Uri

/**
 * 功能描述:文件加载接口
 */
interface FileLoader {

    /**
     * 加载文件数据
     *
     * @param path 文件路径
     */
    fun loadFile(path: String): ByteArray?

    /**
     * 加载文件数据
     *
     * @param uri 文件Uri
     */
    fun loadFile(uri: Uri): ByteArray?
}
