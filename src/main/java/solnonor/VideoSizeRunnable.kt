/*
 * Posted as a Runnable after layout, it reads the video view's measured height and gives the card,
 * video and cover that height, with a width kept at 1080:1774, so the three stay one box.
 */
package solnonor

/** Sizes the guide page's card, video and cover to the video's measured height. */
class VideoSizeRunnable(private val fragment: SolnoNorFragment) : Runnable {
    override fun run() {
        // The posted run may come after the binding is gone; then nothing is resized.
        if (!fragment.isBindingActive) return
        val remeasuredHeight = fragment.binding.videoView.measuredHeight
        // Multiplying before dividing keeps integer precision: height 1774 gives 1080, and height
        // 1000 gives 608 (truncated from 608.8).
        val newWidth = (remeasuredHeight * 1080) / 1774
        val layoutParams = fragment.binding.cardView.layoutParams
        layoutParams.width = newWidth
        layoutParams.height = remeasuredHeight
        // Assigning the params back, not only editing them, makes the view lay itself out again.
        fragment.binding.cardView.layoutParams = layoutParams

        val videoViewLayoutParams = fragment.binding.videoView.layoutParams
        videoViewLayoutParams.width = newWidth
        videoViewLayoutParams.height = remeasuredHeight
        fragment.binding.videoView.layoutParams = videoViewLayoutParams

        val coverImageLayoutParams = fragment.binding.coverImage.layoutParams
        coverImageLayoutParams.width = newWidth
        coverImageLayoutParams.height = remeasuredHeight
        fragment.binding.coverImage.layoutParams = coverImageLayoutParams
    }
}
