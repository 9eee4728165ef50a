/*
 * Deletes cache subdirectories and wraps streams and sockets in hn types, and also supplies an
 * instance for ServiceLoaderCompat. Each socket helper takes one hn.c_2 from `in`.l_2, then hands
 * it both to the wrapped stream and to the final sink or source call.
 */
package app.core

import java.io.File
import java.io.IOException
import java.io.InputStream
import com.google.android.gms.internal.measurement.gc_2

object IoUtils : ServiceLoaderCompat {

    @JvmStatic
    fun deleteDirectoryContents(cacheDirPath: String?) {
        if (cacheDirPath.isNullOrEmpty()) return
        val cacheDir = File(cacheDirPath)
        if (!cacheDir.exists()) return
        // Only subdirectories are considered, so plain files directly under cacheDir stay. If
        // listFiles returns null, the method ends.
        val subDirs = cacheDir.listFiles()?.filter { it.isDirectory }
        if (subDirs.isNullOrEmpty()) return
        (ol.v_2.w(subDirs.sortedByDescending { it.lastModified() }, 10) as Iterable<File>)
            .forEach { dir -> dir.deleteRecursively() }
    }


    @JvmStatic
    fun File.deleteRecursively(): Unit {
        // Children are deleted before their parent because File.delete cannot remove a non-empty
        // directory; its false return value is ignored.
        if (!exists()) return
        if (isDirectory()) {
            listFiles()?.forEach { child -> child.deleteRecursively() }
        }
        try {
            delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun InputStream.bufferedSource(): hn.v_2 = hn.v_2(this, hn.o0_2())

    @JvmStatic
    @Throws(IOException::class)
    fun java.net.Socket.openSink(): hn.m0_2 {
        val timeout: hn.c_2 = `in`.l_2(this)
        val outputStream = getOutputStream()
        return timeout.sink(hn.e0_2(outputStream, timeout))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun java.net.Socket.openSource(): hn.n0_2 {
        val timeout: hn.c_2 = `in`.l_2(this)
        val inputStream = getInputStream()
        return timeout.source(hn.v_2(inputStream, timeout))
    }

    @JvmStatic
    fun hn.n0_2.wrapSource(): hn.i0 = hn.i0(this)

    @JvmStatic
    fun hn.m0_2.wrapSink(): hn.h0_2 = hn.h0_2(this)

    override fun getInstance(): Any {
        val flags = FlagRegistry.flags
        return gc_2.b.get().zza()
    }
}
