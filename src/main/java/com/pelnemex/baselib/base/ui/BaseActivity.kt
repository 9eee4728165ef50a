/*
 * Base activity that builds its screen from a data-binding layout produced by the constructor's
 * inflater lambda. onCreate makes the system bars see-through, attaches the binding root, then
 * calls initView and afterCreate in that order. requestPermissions sorts the requested permissions
 * into two ordered sets and hands both to a PermissionRequest with default rationale and settings
 * handlers. Back presses and the toolbar Up button both go through DimensionUtils.finishActivity.
 */
package com.pelnemex.baselib.base.ui

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import unnamed.DefaultRationale
import unnamed.DefaultSettings
import unnamed.DimensionUtils
import unnamed.PermissionCallback
import unnamed.PermissionGroups
import unnamed.PermissionRequest

abstract class BaseActivity<V : ViewDataBinding>(
    val bindingInflater: (LayoutInflater) -> V,
) : AppCompatActivity() {

    companion object {
        const val defaultFlag = 0
    }

    val tag = javaClass.simpleName

    /**
     * Built on first read, which onCreate triggers in setContentView, so initView and afterCreate
     * use the same inflated instance.
     */
    val binding by lazy {
        bindingInflater(layoutInflater)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun afterCreate() {}
    open fun setStatusBarTransparent() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // On API 23 and above the light status bar flag makes the icons dark over the
            // transparent bar. Older versions get only the layout flags, which let content draw
            // under the status bar.
            decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.BLACK
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the content view is attached, so the window flags are already set when the
        // layout is first drawn.
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
        afterCreate()
    }

    override fun onBackPressed() {
        DimensionUtils.finishActivity(this)
    }

    fun requestPermissions(
        permissions: List<String>,
        onGranted: () -> Unit,
        onDeny: () -> Unit = {}
    ) {
        // LinkedHashSet drops duplicates and keeps caller order, so [CAMERA, CAMERA] yields one
        // entry.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()

        val osVersion = Build.VERSION.SDK_INT
        val targetVersion = applicationInfo.targetSdkVersion

        //过滤一下特殊权限
        for (i in permissions) {
            if (PermissionGroups.specialPermissions.contains(i)) {
                specialPermissions.add(i)
            } else {
                normalPermissions.add(i)
            }
        }
        // On API 29, or on API 30 with target SDK below 30, background location moves to the
        // normal set. For example, API 30 with target 29 moves it, while target 30 or API 31 keeps
        // it special.
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (osVersion == 29 || (osVersion == 30 && targetVersion < 30)) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        PermissionRequest(
            this,
            null,
            permissionsCore = normalPermissions,
            permissionSpecials = specialPermissions
        ).apply {
            rationaleHandler = DefaultRationale.INSTANCE
            settingsHandler = DefaultSettings.INSTANCE
            // onDeny defaults to a no-op, so callers may pass only onGranted.
            request(PermissionCallback(onGranted, onDeny, this@BaseActivity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                DimensionUtils.finishActivity(this)
            }
        }
        // Even after finishing on Home, the result of super is returned rather than true.
        return super.onOptionsItemSelected(item)
    }

}
