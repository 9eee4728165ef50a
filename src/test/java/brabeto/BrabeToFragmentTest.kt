/*
 * Robolectric tests of the BrabeTo tab on MainActivity and of the designer model list. The first
 * test makes an anonymous user and generates two pictures through CutoutSdk against the local
 * server. It then drives the tab's rows by laying the recycler out at 1080x1920 and clicking
 * action buttons by child index. It checks the input sheet, and that deletes reach both the
 * adapter and the server's history. The second test switches the process-wide distribution to
 * mainland and reads the Flux row's points before and after isVip is set. In a finally block it
 * resets the distribution by reflection.
 */
package brabeto

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.MainFragmentAdapter
import app.main.designer.DesignerModelAdapter
import app.main.viewmodel.MainViewModel
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.business.api.domain.Distribution
import com.pelnemex.common.business.cache.CommonCache
import cutout.CutoutSdk
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrabeToFragmentTest {
    @Test
    fun historyMessageIsEditedAgainAndDeletedFromTheTabAndTheServer() {
        LocalServer.start()
        // the anonymous user that the app makes once the terms are agreed, with two pictures made
        UserManager.getInstance().requestUserInfo()
        idleUntil { UserManager.getInstance().isLoggedIn() }
        val app = RuntimeEnvironment.getApplication()
        for (prompt in listOf("a red chair", "a blue lamp")) {
            // last() collects the flow to its end inside runBlocking, so each generation is
            // finished before the next prompt and before the tab loads.
            runBlocking { CutoutSdk.getInstance().generateImageFlow(emptyList(), prompt, "1k", 6, "1:1", app).last() }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 of the pager adapter's fragments is taken as the BrabeTo tab; the cast fails if
        // the order changes.
        val tab = (main.binding.viewPager.adapter as MainFragmentAdapter).fragments[1] as BrabeToFragment
        main.binding.aiToolsTab.performClick()
        // The history loads asynchronously, so the wait ends once both generated messages are in
        // the adapter, in generation order.
        idleUntil { tab.designerAdapter.itemCount == 2 }
        assertEquals(listOf("a red chair", "a blue lamp"), tab.designerAdapter.currentList.map { it.prompt })
        // findViewHolderForAdapterPosition returns a holder only after the recycler is measured
        // and laid out. In each row, child 2 is the action bar; within it, child 0 is edit again
        // and child 2 is delete.
        val recycler = tab.binding!!.designerRecycler
        // the row's edit again, continue editing and delete, laid out on a phone-sized list
        val actions = { position: Int ->
            recycler.measure(exactly(1080), exactly(1920))
            recycler.layout(0, 0, 1080, 1920)
            (recycler.findViewHolderForAdapterPosition(position)!!.itemView as LinearLayout).getChildAt(2) as LinearLayout
        }

        // Edit again: the input sheet opens with the message's prompt and model.
        actions(0).getChildAt(0).performClick()
        idleUntil { tab.childFragmentManager.fragments.any { it is BrabeToInputSheet } }
        val sheet = tab.childFragmentManager.fragments.filterIsInstance<BrabeToInputSheet>().single()
        // The first message's prompt and model type 6 are the values passed to generateImageFlow.
        assertEquals(listOf("a red chair", 6), listOf(sheet.prompt, sheet.modelType))
        // dismissNow removes the sheet at once, so the next click acts on the tab alone.
        sheet.dismissNow()

        // Delete: the message leaves the tab and the server's history; the last one leaves the empty prompt.
        actions(0).getChildAt(2).performClick()
        idleUntil { tab.designerAdapter.itemCount == 1 }
        assertEquals("a blue lamp", tab.designerAdapter.currentList.single().prompt)
        // A fresh MainViewModel reloads the history from the server, showing that the delete
        // reached the server and not only the adapter.
        val vm = MainViewModel()
        vm.loadBrabeToHistory()
        idleUntil { vm.brabeToHistoryFlow.value.size == 1 }
        assertEquals(listOf("a blue lamp"), vm.brabeToHistoryFlow.value.map { it.prompt })
        // The list is laid out again inside actions, so position 0 is now the one remaining row.
        actions(0).getChildAt(2).performClick()
        idleUntil { tab.designerAdapter.itemCount == 0 }
        assertEquals(View.VISIBLE, tab.binding!!.emptyTv.visibility)
    }

    @Test
    fun onTheMainlandTheModelListShowsTheFluxPriceOfTheChosenQuality() {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CommonCache.saveDistributionType(main, Distribution.DistributionType.MAINLAND)
        AppConfig.distribution().loadDistributionInfo(main)
        // The finally block puts the distribution back even when an assertion fails.
        try {
            // the input sheet's model list: Gemini Pro, Gemini, Flux (model 1, 10 points, 20 at "higher" quality)
            val adapter = DesignerModelAdapter(main) {}
            val recycler = RecyclerView(main)
            recycler.layoutManager = LinearLayoutManager(main)
            recycler.adapter = adapter
            main.setContentView(recycler)
            // Row position 2 is Flux, following the list order in the comment above; its points
            // are read from consumePointsTv.
            val flux = {
                recycler.measure(exactly(1080), exactly(1920))
                recycler.layout(0, 0, 1080, 1920)
                recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(MainR.id.consumePointsTv).text.toString()
            }
            assertEquals("10", flux())
            // the sheet's quality toggle set to "higher" (updateImageQualityText)
            adapter.isVip = true
            assertEquals("20", flux())
        } finally {
            // the distribution is process-wide: the other test runs outside the mainland
            Distribution::class.java.getDeclaredField("distributionType").apply { isAccessible = true }
                .set(AppConfig.distribution(), null)
        }
    }
}

/**
 * An EXACTLY measure spec makes the recycler take the full size, so it lays out enough rows to
 * bind the positions the tests read.
 */
private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
