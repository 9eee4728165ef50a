/*
 * Carries the nullable user id and password, each serialized under its own property name.
 */
package account.param

import json.JsonName

data class DeleteAccountParam(
    @JsonName("userId")
    val userId: String?,
    @JsonName("password")
    val password: String?
)
