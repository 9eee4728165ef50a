/*
 * Checks that the material-clearing screen lists stored watermark materials newest first and that
 * a row's delete icon removes it from both the list and the database. The test resets the database
 * singleton, inserts three rows through the DAO, starts the activity and waits for the adapter to
 * hold them. It then lays out the recycler so view holders exist before tapping.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.view.View
import app.cutout4.WatermarkMaterial
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.db.AppDatabase
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearMaterialActivityTest {

    @Test
    fun listsStoredMaterialsNewestFirstAndDeletesTheTappedOne() {
        // The database is built for this test's application.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dao = AppDatabase.getInstance().watermarkDao()
        runBlocking {
            // The rows go in as 1000, 3000, 2000, so insertion order alone would not give the
            // order asserted below.
            dao.insert(WatermarkMaterial(0, "/old.png", "file:///old.png", 1000))
            dao.insert(WatermarkMaterial(0, "/new.png", "file:///new.png", 3000))
            dao.insert(WatermarkMaterial(0, "/mid.png", "file:///mid.png", 2000))
        }

        val activity = Robolectric.buildActivity(ClearMaterialActivity::class.java).setup().get()
        val recycler = activity.binding.recycler
        idleUntil { recycler.adapter?.itemCount == 3 }
        // The list is the table's query, newest first.
        val adapter = recycler.adapter as cutout.ui.WatermarkMaterialAdapter
        assertEquals(listOf("/new.png", "/mid.png", "/old.png"), adapter.materials.map { it.imagePath })

        // Without measure and layout the recycler has no child views, so
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        val first = recycler.findViewHolderForAdapterPosition(0)!!
        first.itemView.findViewById<View>(R.id.deleteIv).performClick()
        idleUntil { adapter.materials.size == 2 }

        // Deleting row 0 (/new.png) must reach the table, not only the adapter.
        assertEquals(listOf("/mid.png", "/old.png"), runBlocking { dao.getAll() }.map { it.filePath })
        assertEquals(View.GONE, activity.binding.emptyMsgTv.visibility)
    }
}
