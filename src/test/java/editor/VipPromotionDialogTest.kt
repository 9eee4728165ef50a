/*
 * Checks the VIP promotion dialog's countdown. It feeds VipManager a promotion whose start lies
 * just under 100 hours back and expects the days, hours and minutes left to the next 72-hour mark.
 */
package editor

import android.view.View
import app.model2.PromotionData
import app.vip.VipManager
import com.google.gson.Gson
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import com.melvovan.drararix.module.vip.provider.VipService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipPromotionDialogTest {

    @Test
    fun countdownShowsTheTimeToThePromotionsNextThreeDayMark() {
        // began 100 hours less a minute ago: the next 72-hour mark is 44 hours and a minute away
        val now = System.currentTimeMillis() / 1000
        val art = picture("promotion.png", 93, 111)
        // Once any time has passed since now was taken, a little under 44 h 1 min remains, which
        // splits into 1 day, 20 hours and 0 whole minutes.
        val promotion = "{promote_id: 5, countdown_switch: 1, start_time: ${now - 100 * 3600 + 60}," +
            " end_time: ${now + 999_999}, image_url_default: '$art'}"
        VipManager.getInstance().goodsList = listOf(Gson().fromJson(promotion, PromotionData::class.java))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Promotion id 5 matches the promote_id in the JSON, so the dialog picks this promotion.
        val dialog = VipService().requestVipPurchase(activity, 5, null)
        // The seconds text is filled last, so a non-empty one means the countdown has been drawn.
        idleUntil { dialog.isViewAvailable() && dialog.binding.secondTv.text.isNotEmpty() }

        val b = dialog.binding
        assertEquals(listOf("01", "20", "00"), listOf(b.dayTv, b.hourTv, b.minuteTv).map { it.text.toString() })
        // With a one-day count, the day label is expected to be visible.
        assertEquals(View.VISIBLE, b.dayText.visibility)
    }
}
