/*
 * Local name in model for app.ai.model.RetouchTaskResult.
 */
package model

typealias ImageTaskResponse = app.ai.model.RetouchTaskResult
