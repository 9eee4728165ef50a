package media.convert;

import com.pelnemex.WXMedia.MediaConvert;

/**
 * Process-wide holder for the current native conversion and its handle.
 */
public final class MediaConverter {
    public static final Companion Companion = new Companion();
    /**
     * Volatile so the unlocked first read in getInstance sees a fully constructed instance.
     */
    public static volatile MediaConverter instance;
    public MediaConvert converter;
    public long convertHandle;

    public void stopConvert() {
        try {
            long handle = this.convertHandle;
            // A handle of zero or less means nothing is running, so the call returns early.
            if (handle <= 0L) {
                return;
            }

            MediaConvert converterInstance = this.converter;
            if (converterInstance != null) {
                converterInstance.StopConvert(handle);
                converterInstance.DestroyConvert(handle);
            }

            // The handle is destroyed above, as the polling loop reads the cleared handle and can no
            // longer destroy it. Clearing the handle makes a repeated stop return early instead of
            // stopping the same handle again.
            this.convertHandle = 0L;
            this.converter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the shared instance using double-checked locking.
     */
    public static final class Companion {
        public final MediaConverter getInstance() {
            MediaConverter existingInstance = instance;

            if (existingInstance == null) {
                synchronized (this) {
                    MediaConverter currentInstance = instance;
                    if (currentInstance == null) {
                        MediaConverter newInstance = new MediaConverter();
                        instance = newInstance;
                        return newInstance;
                    }
                    return currentInstance;
                }
            }
            return existingInstance;
        }
    }
}
