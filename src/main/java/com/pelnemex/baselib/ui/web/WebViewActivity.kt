/*
 * Shows a web page whose title and URL arrive in the launch intent, hosted by AgentWeb inside the
 * binding's container. Lifecycle callbacks and key presses are forwarded to AgentWeb, so the page
 * pauses, resumes and is torn down together with the activity. A global layout listener pads the
 * root view by the soft keyboard's height.
 */
package com.pelnemex.baselib.ui.web

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.databinding.ActivityWebViewBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import unnamed.R

class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    private var agentWeb: AgentWeb? = null

    private var flag = 0

    companion object {
        const val KEY_WEB_TITLE = "key_web_title"
        const val KEY_WEB_URL = "key_web_url"
        private const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no extras, no page is loaded, and only the back button and keyboard handling are
        // set up.
        intent?.extras?.let { bundle ->
            binding.titleTv.text = bundle.getString(KEY_WEB_TITLE)
            val url = bundle.getString(KEY_WEB_URL)

            // Passing -1 for both LayoutParams dimensions means MATCH_PARENT, so the web view
            // fills the container.
            this.agentWeb = AgentWeb.with(this)
                // 指定父容器 Parent 并添加LayoutParams
                .setAgentWebParent(binding.container, ViewGroup.LayoutParams(-1, -1))
                // 指定进度条颜色及高度
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary), 2)
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                // 拦截找不到相关页面的Scheme
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
        }

        binding.backIv.setOnClickListener {
            finish()
        }

        val decorView: View = window.decorView
        val rootView = findViewById<View>(R.id.rootView) as ViewGroup
        // 软键盘弹出时抬高内容布局
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // The visible frame's bottom rises when the keyboard opens. For example, a decor
            // height of 2000 and a visible bottom of 1200 give 800 px of bottom padding, while a
            // non-positive difference resets the padding to 0.
            val keyboardHeight = decorView.height - rect.bottom
            rootView.setPadding(0, 0, 0, if (keyboardHeight > 0) keyboardHeight else 0)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb consumes the key (for example Back while the page has history), the
        // activity's default handling, which would finish the activity, is skipped.
        return if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }
}
