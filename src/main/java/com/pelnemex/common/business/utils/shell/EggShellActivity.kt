/*
 * Presents four check boxes for test settings and broadcasts their combined state over
 * LiveEventBus. The debug and sandbox boxes start from AppConfig.meta().isDebug, the control box
 * starts off and the CN box starts on. Any later toggle posts one account bundle and one payment
 * bundle built from all four boxes. Toggling the debug box also writes
 * ShellEggConfig.isDebugModel.
 */
package com.pelnemex.common.business.utils.shell

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.pelnemex.common.business.R
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.event.LiveEventBus

class EggShellActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_business__activity_shell_egg)
        initView()
    }

    private fun initView() {
        val backBtn = findViewById<TextView>(R.id.tv_back)
        val cbDebug = findViewById<CheckBox>(R.id.cb_test_env)
        val cbControl = findViewById<CheckBox>(R.id.cb_account_test_model)
        val cbCN = findViewById<CheckBox>(R.id.cb_account_cn)
        val cbSandBox = findViewById<CheckBox>(R.id.cb_payment_sandbox)

        backBtn.setOnClickListener { finish() }
        // These initial states are set before the listeners are attached, so they post no events.
        cbDebug.isChecked = AppConfig.meta().isDebug
        cbControl.isChecked = false
        cbCN.isChecked = true
        cbSandBox.isChecked = AppConfig.meta().isDebug

        // This is the only listener that updates ShellEggConfig; the other three only rebroadcast.
        cbDebug.setOnCheckedChangeListener { _, isChecked ->
            ShellEggConfig.isDebugModel = isChecked
            sendEvent(cbDebug, cbControl, cbCN, cbSandBox)
        }
        cbControl.setOnCheckedChangeListener { _, _ ->
            sendEvent(cbDebug, cbControl, cbCN, cbSandBox)
        }
        cbCN.setOnCheckedChangeListener { _, _ ->
            sendEvent(cbDebug, cbControl, cbCN, cbSandBox)
        }

        cbSandBox.setOnCheckedChangeListener { _, _ ->
            sendEvent(cbDebug, cbControl, cbCN, cbSandBox)
        }
    }

    /**
     * Reads every box on each call, so each event carries the full current state, not just the box
     * that changed. For example, with debug on, control off, CN on and sandbox off, account gets
     * isTest=true, isEggControl=false, isCN=true, and payment gets isTest=true, isSandBox=false.
     */
    private fun sendEvent(
        cbDebug: CheckBox,
        cbControl: CheckBox,
        cbCN: CheckBox,
        cbSandBox: CheckBox
    ) {
        val accountBundle = Bundle()
        accountBundle.putBoolean("isTest", cbDebug.isChecked)
        accountBundle.putBoolean("isEggControl", cbControl.isChecked)
        accountBundle.putBoolean("isCN", cbCN.isChecked)

        val paymentBundle = Bundle()
        paymentBundle.putBoolean("isTest", cbDebug.isChecked)
        paymentBundle.putBoolean("isSandBox", cbSandBox.isChecked)
        // Receivers must listen on exactly these channel names.
        LiveEventBus.get().with("AccountShellEgg").postValue(accountBundle)
        LiveEventBus.get().with("PaymentShellEgg").postValue(paymentBundle)
    }
}
