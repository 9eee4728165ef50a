/*
 * Callback for changes to the current user info; the user may be null.
 */
package app.user

import app.model2.UserInfo

interface UserInfoListener {
        fun onUserInfoChanged(user: UserInfo?)
    }
