/*
 * Process-wide holder for the last CachedPromptInfo. getInstance uses double-checked locking on
 * the volatile field, so concurrent first calls create only one holder.
 */
package ui

class PromptCacheHolder {
    var promptInfo: CachedPromptInfo? = null

    companion object {
        @Volatile
        private var instance: PromptCacheHolder? = null

        fun getInstance(): PromptCacheHolder {
            return instance ?: synchronized(this) {
                instance ?: PromptCacheHolder().also { instance = it }
            }
        }
    }
}
