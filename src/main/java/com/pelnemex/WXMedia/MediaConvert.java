/*
 * Loads the MediaConvert native library when the class first initializes and exposes its calls;
 * CreateConvert returns a long handle that every other method takes as its first argument.
 */
package com.pelnemex.WXMedia;

public class MediaConvert {
    static {
        System.loadLibrary("MediaConvert");
    }

    public native long CreateConvert();
    public native void DestroyConvert(long handle);
    public native int InitSource(long handle, String input_file_path, String output_file_path, int[] args, int convert_type);
    public native void StartConvert(long handle);
    public native void StopConvert(long handle);
    public native int GetConvertProgress(long handle);
}
