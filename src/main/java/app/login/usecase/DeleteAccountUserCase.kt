/*
 * Wraps account deletion in a cold Flow, so the request runs only when the flow is collected.
 * Dispatchers.IO is handed to FlowUseCase.
 */
package app.login.usecase

import account.param.DeleteAccountParam
import app.flow.FlowUseCase
import app.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAccountUserCase : FlowUseCase<DeleteAccountParam, Boolean>(Dispatchers.IO) {
    override fun execute(parameters: DeleteAccountParam): Flow<Resource<Boolean>> {
        return flow {
            deleteAccountExecute(parameters)
        }
    }
}
