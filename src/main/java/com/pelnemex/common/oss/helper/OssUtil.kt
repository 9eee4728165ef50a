/*
 * Provides stateless helpers for preparing OSS uploads. They build random or deduplicated file
 * names and read extensions from paths. They also choose between alternative domain fields of
 * AuthData and assemble the authorization JSON and the callback query string. toAuthJson goes
 * through getBatches, so one authorization body names at most the first ten files.
 */
package com.pelnemex.common.oss.helper

import android.text.TextUtils

import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.UrlUtil
import com.pelnemex.common.oss.data.AuthData
import com.pelnemex.common.oss.data.PutRequestModel
import com.pelnemex.common.storage.FileUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.UUID

/**
 * Oss工具
 */
object OssUtil {
    /**
     * 最大一批处理数量
     */
    private const val MAX_PER_BATCH = 10

    /**
     * 获取一个随机文件名，拓展名必须要有
     * @param extensionName 拓展名
     * @return String 文件名
     */
    @JvmStatic
    fun createRandomFileName(extensionName: String): String {
        var suffix = extensionName
        // Gives the result exactly one leading dot: "jpg" becomes ".jpg", ".jpg" stays as it is,
        // and an empty value becomes ".unknown".
        if (TextUtils.isEmpty(suffix)) {
            suffix = ".unknown"
        } else {
            if (!suffix.startsWith(".")) {
                suffix = ".$suffix"
            }
        }
        return UUID.randomUUID().toString() + suffix
    }

    /**
     * 切分多份的请求对象
     * @param requestModelList 对象列表
     * @return List<List<PutRequestModel>>
     */
    @JvmStatic
    fun getBatches(requestModelList: List<PutRequestModel>): List<List<PutRequestModel>> {
        // Splits the list in order into lists of MAX_PER_BATCH. For example, 23 models give
        // batches of 10, 10 and 3, and an empty list gives no batches.
        return requestModelList.chunked(MAX_PER_BATCH)
    }

    /**
     * 获取文件的拓展名，无拓展名的文件，拓展名为空
     * @param filePath 文件路径
     * @return String 文件的拓展名
     */
    @JvmStatic
    fun getFileExtension(filePath: String): String {
        //文件最后的.
        val lastPointIndex = filePath.lastIndexOf('.')
        //是否存在.
        return if (lastPointIndex > -1 && lastPointIndex > filePath.lastIndexOf('/')) {
            // The dot is kept and must come after the last slash. So "/a.b/c" has no extension,
            // and "/a/c.tar.gz" gives ".gz".
            filePath.substring(lastPointIndex, filePath.length)
        } else ""
    }


    /**
     * 获取文件名
     * @param filePath 文件路径
     * @return String 文件名
     */
    @JvmStatic
    fun getFileName(filePath: String): String {
        val name = FileUtil.getNameFromFilepath(filePath)
        // An empty name from FileUtil is replaced by a random UUID with the .unknown suffix.
        return if (TextUtils.isEmpty(name)) UUID.randomUUID().toString() + ".unknown" else name
    }

    /**
     * 获取获取加速域名地址,加速域名地址  accelerateDomain->accelerate
     * @param ossConfig oss配置
     * @return String 加速域名地址
     */
    @JvmStatic
    fun getAccelerate(ossConfig: AuthData): String? {
        // Uses accelerateDomain when it is non-empty. Otherwise it returns accelerate, which may
        // itself be null or empty.
        return if (!ossConfig.accelerateDomain.isNullOrEmpty()) ossConfig.accelerateDomain else ossConfig.accelerate
    }

    /**
     * 获取上传域名地址
     * description:获取上传域名地址 direct_domain->endpoint
     * @param ossConfig oss配置
     * @return String 上传域名地址
     */
    @JvmStatic
    fun getEndpoint(ossConfig: AuthData): String? {
        // Follows the same rule as getAccelerate: directDomain wins when non-empty, otherwise
        // endpoint is returned.
        return if (!ossConfig.directDomain.isNullOrEmpty()) ossConfig.directDomain else ossConfig.endpoint
    }

    /**
     * 重名文件处理 fileName (n).ext
     * @param fileName 旧文件名
     * @param existingFileNameList 已存在的文件列表
     * @return String 新文件名
     */
    @JvmStatic
    fun renameDuplicates(fileName: String, existingFileNameList: List<String>): String {
        var newFileName = fileName
        var count = 1
        // Each candidate is rebuilt from the original fileName as name (count).ext, so only the
        // counter changes between tries. The loop stops at the first candidate not in the list.
        while (existingFileNameList.contains(newFileName)) {
            val name = FileUtil.getNameFromFilename(fileName)
            val ext = FileUtil.getExtFromFilename(fileName)
            newFileName = "$name ($count).$ext"
            count++
        }
        return newFileName
    }

    /**
     * 获取授权的json
     * @param requestModelList 请求集合
     * @param customParams 自定义的参数
     * @return String json格式
     */
    @JvmStatic
    fun toAuthJson(requestModelList: List<PutRequestModel>, customParams: Map<String, String>?): String {
        // Only the first batch goes into the body, so models after the tenth are left out. An
        // empty requestModelList has no first batch, so this index throws.
        val list = getBatches(requestModelList)[0]
        val array = JsonArray()
        list.forEach {
            array.add(it.fileName)
        }
        val jsonObject = JsonObject()
        jsonObject.add("filenames", array)
        jsonObject.addProperty("product_id", AppConfig.meta().proId)

        //添加自定义参数
        if (!customParams.isNullOrEmpty()) {
            for ((key, value) in customParams) {
                // Entries with an empty key or value are skipped. A custom key equal to filenames
                // or product_id replaces that field.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    //没有值的不添加
                    jsonObject.addProperty(key, value)
                }
            }
        }
        return jsonObject.toString()
    }

    /**
     * 添加自定义参数
     * @param callbackBody 原始字符串
     * @param customParams 自定义参数
     * @return String 输出
     */
    @JvmStatic
    fun addCustomParams(callbackBody: String, customParams: Map<String, String>?): String {
        if (customParams.isNullOrEmpty()) {
            return callbackBody
        }
        val callbackContent = StringBuilder(callbackBody)
        // Each pair is appended as &key=value with only the value URL-encoded. Keys are appended
        // as given, in the map's iteration order.
        for ((key, value) in customParams) {
            //拼接 "&key=value"
            callbackContent.append("&").append(key).append("=").append(
                UrlUtil.urlEncode(
                    value
                )
            )
        }
        return callbackContent.toString()
    }

    /**
     * 提取user_id
     * 字符串以 "," 分隔，取第二段
     *
     * @param userId 字符串
     * @return String 用户id
     */
    @JvmStatic
    fun captureUserId(userId: String?): String? {
        //"," 分隔符判断
        if (!userId.isNullOrEmpty() && userId.isNotEmpty()) {
            // For example, "1,42,x" yields "42" and "1," yields an empty string. A string without
            // a comma yields null.
            val strings = userId.split(",")
            if (strings.size > 1) {
                //第二个
                return strings[1]
            }
        }
        return null
    }
}
