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
        cbDebug.isChecked = AppConfig.meta().isDebug
        cbControl.isChecked = false
        cbCN.isChecked = true
        cbSandBox.isChecked = AppConfig.meta().isDebug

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

    private fun sendEvent(
        cbDebug: CheckBox,
        cbControl: CheckBox,
        cbCN: CheckBox,
        cbSandBox: CheckBox
    ) {
        val bundle = Bundle()
        bundle.putBoolean("isTest", cbDebug.isChecked)
        bundle.putBoolean("isEggControl", cbControl.isChecked)
        bundle.putBoolean("isCN", cbCN.isChecked)

        val bundle1 = Bundle()
        bundle1.putBoolean("isTest", cbDebug.isChecked)
        bundle1.putBoolean("isSandBox", cbSandBox.isChecked)
        LiveEventBus.get().with("AccountShellEgg").postValue(bundle)
        LiveEventBus.get().with("PaymentShellEgg").postValue(bundle1)
    }
}
