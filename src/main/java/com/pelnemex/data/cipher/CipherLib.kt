/*
 * Binds Kotlin declarations to functions in a native library loaded on first use; their bodies
 * live in native code, and GatewayApi forwards to them.
 */
package com.pelnemex.data.cipher

import android.content.Context
import android.content.res.AssetManager

internal object CipherLib {
    init {
        // Runs when the object is first accessed; if the library can't be loaded,
        // UnsatisfiedLinkError is thrown and no native call can work.
        System.loadLibrary("wxcipher");
    }

    external fun encrypt(plainText: String) : String

    external fun decrypt(cipherText: String) : String

    external fun init(context: Context) : Boolean

    external fun checkSignature(context: Context) : Boolean

    external fun initFlag1(flag1: Int, sign: String)

    external fun initKeyFromAssets(context: Context, assetManager: AssetManager) : Boolean

    external fun initKeyBySetting(context: Context,url: String, key: String) : Boolean

    external fun signature(
        path: String,
        method: String,
        data: String?,
        ts: String?
    ): String?
}
