package watermark

/**
 * Told when the user taps the watermark that a picture shows to users without the subscription.
 */
interface RemoveWatermarkActionListener {
    fun onRemoveWatermarkClick()
}
