/*
 * Checks that the feedback screen stays open when committed with only an e-mail, and that it
 * finishes once a report with content has been sent to the local server.
 */
package com.melvovan.drararix.module.main.ui.feedback

import android.content.Intent
import android.os.Looper
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun reportWithoutContentStays_withContentIsSentAndCloses() {
        LocalServer.start()
        // The feedback type extra is set to 1 for this report.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra("key_feedback_type", 1)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        activity.binding.emailEditTv.setText("user@example.com")
        activity.binding.commitBtn.performClick()
        // An empty content field keeps the commit from closing the screen.
        assertFalse(activity.isFinishing)

        activity.binding.contentEditTv.setText("spam in the template list")
        activity.binding.commitBtn.performClick()
        // Polls for up to 10 seconds in 50 ms steps. The sleep gives the send time off the main
        // thread, and each idle runs whatever it posted back that finishes the activity.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reaching this with the screen still open means the 10-second wait ran out.
        assertTrue(activity.isFinishing)
    }
}
