package app.account.delete

import ab.c_2

/**
 * Both fields are nullable, so either may be left null.
 */
data class DeleteAccountParam(
    @c_2("userId")
    val userId: String?,
    @c_2("password")
    val password: String?
)
