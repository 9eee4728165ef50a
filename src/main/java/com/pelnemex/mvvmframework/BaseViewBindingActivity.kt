/*
 * Base activity that inflates its layout from the ViewBinding class given as its type argument,
 * sets it as content, applies the status-bar settings, then calls initViewModel, initView and
 * initData in that order. A subclass picks its binding only through the generic parameter, and the
 * hooks isFitSystem, isStatusBarTranslucent and isStatusBarDark steer setStatusBar. A new intent
 * re-runs initView and initData on the same binding.
 */
package com.pelnemex.mvvmframework

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * MVVM 封装
 */
abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {


    /**
     * Set only after inflation succeeds; when inflation fails the activity finishes and the field
     * stays uninitialized.
     */
    lateinit var viewBinding: T

    abstract fun initData()

    abstract fun initView()

    open fun isStatusBarDark(): Boolean {
        return true
    }

    open fun isStatusBarTranslucent(): Boolean {
        return false
    }

    open fun isFitSystem(): Boolean {
        return false
    }

    open fun setStatusBar() {
        //1 设置view是否适应fitsSystem
        val isFitSystem = isFitSystem()
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        if (contentView.childCount > 0) {
            val firstChildView = contentView.getChildAt(0) as ViewGroup?
            firstChildView?.fitsSystemWindows = isFitSystem
        }

        //2 如果沉浸式状态栏则设置相应值
        if (isStatusBarTranslucent()) {
            // Lets content draw under a transparent status bar. This assignment replaces the
            // earlier flags, and step 3 then adds the icon flag on top of it.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        //3设置状态栏字体颜色
        val isDark = isStatusBarDark()
        val view = window.decorView
        if (view != null) {
            var vis = view.systemUiVisibility
            vis = if (isDark) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status-bar icons, so isStatusBarDark
                // returning true means dark icons, and false clears just that bit.
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            if (view.systemUiVisibility != vis) {
                view.systemUiVisibility = vis
            }
        }

        // Called last so that subclass changes override the defaults set above.
        initStatusBar()
    }

    open fun initStatusBar() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity.onCreate has already run initVariables with the intent before the binding
        // is inflated.
        super.onCreate(savedInstanceState)
        val type = this.javaClass.genericSuperclass
        val parameterizedType = if (type is ParameterizedType) {
            type
        } else {
            var superType = type
            var resultType: ParameterizedType? = null
            // Walks up the superclasses until one is parameterized. For example, with class B :
            // A() and A : BaseViewBindingActivity<XBinding>(), the walk stops at A; subclasses
            // must bind T to a concrete class or the cast fails.
            while (resultType == null) {
                val loopType = (superType as Class<*>).genericSuperclass
                if (loopType is ParameterizedType) {
                    resultType = loopType
                } else {
                    superType = loopType
                }
            }
            resultType
        }
        // Only the first type argument is used, and it must be a binding class with a static
        // inflate(LayoutInflater) method.
        val clazz = parameterizedType.actualTypeArguments.getOrNull(0) as Class<*>?

        var binding: T? = null
        try {
            val inflate =
                clazz?.getDeclaredMethod("inflate", LayoutInflater::class.java)
            binding = inflate?.invoke(null, layoutInflater) as T
            setContentView(binding.root)
            // After setContentView, so the content view's first child is the binding's root.
            setStatusBar()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // An inflation failure ends the activity here, so initViewModel, initView and initData
        // never run without a binding.
        if (binding == null) {
            finish()
            return
        }
        viewBinding = binding
        initViewModel()
        initView()
        initData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The binding is not re-inflated, so initView and initData run again on the existing
        // views.
        initView()
        initData()
    }

    abstract fun initViewModel()
}
