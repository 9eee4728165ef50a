/*
 * Local name in model for app.ai.model.CutoutTaskResult.
 */
package model

typealias TaskUrlResponse = app.ai.model.CutoutTaskResult
