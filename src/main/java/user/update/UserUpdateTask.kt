/*
 * Reads the saved login record and runs the migration only when the token splits on commas into at
 * least two parts and the first part is v1. Exceptions from the migration are printed and logged,
 * not rethrown.
 */
package user.update

import com.pelnemex.common.logger.Logger
import kotlin.Unit
import app.datastore.LoginStore
import app.functional.Function0

class UserUpdateTask : Function0<Unit> {
    override operator fun invoke(): Unit {
        val userInfo = LoginStore.loginStore.value ?: return Unit
        val token = userInfo.api_token
        val oldTokenParts = token?.split(",")?.toTypedArray()

        // A token without a comma gives one part, for example "abc" gives [abc], and is skipped,
        // as is a null token.
        if (oldTokenParts == null || oldTokenParts.size <= 1) return Unit

        // Only tokens in the old "v1,..." format are migrated
        if ("v1" != oldTokenParts[0]) return Unit
        try {
            UserDataMigrator.migrateUserData(userInfo.api_token)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Logger.e(e, "UserUpdateManager startUpdate")
        }
        return Unit
    }
}
