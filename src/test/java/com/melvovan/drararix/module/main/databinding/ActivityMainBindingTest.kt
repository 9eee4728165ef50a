package com.melvovan.drararix.module.main.databinding

import androidx.appcompat.app.AppCompatActivity
import com.melvovan.drararix.module.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityMainBindingTest {
    @Test
    fun bindsTheThreeTabsAndRoutesTheirClicks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        val clicked = mutableListOf<Int>()
        binding.setClickListener { clicked.add(it.id) }
        binding.executePendingBindings()
        listOf(binding.createTab, binding.aiToolsTab, binding.productStudioTab, binding.mineIv).forEach { it.performClick() }
        assertEquals(listOf(R.id.createTab, R.id.aiToolsTab, R.id.productStudioTab, R.id.mineIv), clicked)
        assertSame(binding.root, binding.rootLayout)
    }
}
