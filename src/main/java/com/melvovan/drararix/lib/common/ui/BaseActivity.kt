/*
 * Base activity that inflates a data-binding layout on first use, makes it the content view and
 * runs a fixed start-up sequence for subclasses. The final onCreate sets up edge-to-edge drawing,
 * adds a fragment attach listener, calls super, sets the content view, then calls initView,
 * observeViewModel, an insets listener and onViewReady in that order. Subclasses change behavior
 * through the open hooks, not by overriding onCreate.
 */
package com.melvovan.drararix.lib.common.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BackPressCallback
import app.base.ui.ActivityFragmentAttachListener
import kotlinx.coroutines.launch
import app.providers.ActivityNavigator

abstract class BaseActivity<V : ViewDataBinding>(
    private val bindingInflater: (LayoutInflater) -> V,
) : AppCompatActivity() {

    val className: String = this::class.java.simpleName

    /**
     * Gives the property getter the JVM name binding(), because the default getBinding() would
     * clash with the getBinding() function declared below.
     */
    @get:JvmName("binding")
    val binding: V by lazy {
        bindingInflater.invoke(layoutInflater)
    }

    var bottomBarInset: Int = 0

    var statusBarInset: Int = 0

    var pendingMode: Int = 0

    var retryCount: Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Runs before super.onCreate so the window draws behind transparent system bars; the
     * light-appearance flags ask for dark bar icons.
     */
    open fun setupEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.isAppearanceLightStatusBars = true
        }
        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.isAppearanceLightNavigationBars = true
        }
    }

    fun launchCollect(block: suspend () -> Unit) {
        lifecycleScope.launch {
            block.invoke()
        }
    }

    /**
     * The block is cancelled whenever the activity falls below STARTED and started again when it
     * returns; launchCollect instead runs once until the scope ends.
     */
    fun launchCollectWithLifecycleStart(block: suspend () -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                block.invoke()
            }
        }
    }

    open fun onViewReady() {}

    open fun observeViewModel() {}

    open fun navigateBack() {
        ActivityNavigator.goBack(this)
    }

    fun getBinding(): V {
        return binding
    }

    open fun getBindingInflater(): (LayoutInflater) -> V {
        return bindingInflater
    }

    /**
     * By default the root is padded by the system bar insets so content stays clear of the bars.
     */
    open fun onWindowInsetsApplied(insets: Insets) {
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    open fun onFragmentAttached(fragment: Fragment) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        setupEdgeToEdge()
        // Set before super.onCreate, which attaches the fragments restored after recreation.
        supportFragmentManager.addFragmentOnAttachListener(ActivityFragmentAttachListener(this))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
        observeViewModel()
        // Hands the system bar insets to onWindowInsetsApplied
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            onWindowInsetsApplied(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
        onViewReady()
        // Bound to this activity as lifecycle owner, so the callback is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this as BaseActivity<ViewDataBinding>))
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes back through the navigator, but super still runs and its
        // result is returned.
        if (item.itemId == android.R.id.home) {
            ActivityNavigator.goBack(this)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
