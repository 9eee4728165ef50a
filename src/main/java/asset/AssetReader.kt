package asset

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

object AssetReader {
    /**
     * 从 assets 目录读取文本文件内容
     * @param context 应用上下文
     * @param fileName assets 目录下的文件名
     * @return 文件文本内容
     */
    fun readAsset(context: Context, fileName: String): String {
        // Decodes as UTF-8, and use closes the stream even when reading throws.
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
