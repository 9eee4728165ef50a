/*
 * Copies each compliance result into the user manager's pendingRefresh flag, then into the view
 * model's vipState.
 */
package app.main.viewmodel

import app.user.UserManager

/**
 * 合规性验证状态结果处理：更新用户状态并写入 StateFlow
 */
internal class ComplianceVerifyCollector(private val viewModel: app.main.viewmodel.MainViewModel2) {

    suspend operator fun invoke(value: Boolean) {
        UserManager.instance.pendingRefresh = value
        viewModel.vipState.value = value
    }
}
