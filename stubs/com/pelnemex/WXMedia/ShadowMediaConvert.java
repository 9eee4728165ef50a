// Stand-in for libMediaConvert (native): a Robolectric shadow of MediaConvert that "converts" by copying
// the source file to the output path; progress is 100 when the copy is done, -1 when it failed.
package com.pelnemex.WXMedia;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MediaConvert.class, isInAndroidSdk = false)
public class ShadowMediaConvert {
    private static final AtomicLong NEXT = new AtomicLong();
    private static final Map<Long, String[]> JOBS = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> PROGRESS = new ConcurrentHashMap<>();

    @Implementation
    protected long CreateConvert() {
        long h = NEXT.incrementAndGet();
        PROGRESS.put(h, 0);
        return h;
    }

    @Implementation
    protected void DestroyConvert(long handle) {
        JOBS.remove(handle);
        PROGRESS.remove(handle);
    }

    @Implementation
    protected int InitSource(long handle, String in, String out, int[] args, int type) {
        if (!PROGRESS.containsKey(handle) || in == null || out == null || !new File(in).isFile()) return -1;
        JOBS.put(handle, new String[]{in, out});
        return 1;
    }

    @Implementation
    protected void StartConvert(long handle) {
        String[] job = JOBS.get(handle);
        if (job == null) {
            PROGRESS.put(handle, -1);
            return;
        }
        try {
            Files.copy(new File(job[0]).toPath(), new File(job[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            PROGRESS.put(handle, 100);
        } catch (Exception e) {
            PROGRESS.put(handle, -1);
        }
    }

    @Implementation
    protected void StopConvert(long handle) {
        JOBS.remove(handle);
    }

    @Implementation
    protected int GetConvertProgress(long handle) {
        Integer p = PROGRESS.get(handle);
        return p == null ? -1 : p;
    }
}
