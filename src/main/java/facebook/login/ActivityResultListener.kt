package facebook.login

import android.content.Intent

interface ActivityResultListener {
    /**
     * Groups the three onActivityResult arguments into one value; data may be null.
     */
    data class ActivityResultParameters(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
    )

    /**
     * Handle a result from ActivityResult.
     * @param requestCode The request code from the activity result.
     * @param resultCode The result code from the activity result.
     * @param data The intent from the activity result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
