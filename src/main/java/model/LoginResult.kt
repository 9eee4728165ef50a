/*
 * Local name in model for user.model.BaseUserInfo.
 */
package model

typealias LoginResult = user.model.BaseUserInfo
