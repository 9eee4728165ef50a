/*
 * Local name in model for app.ai.model.AiPaintingTaskResult.
 */
package model

typealias AiPaintingResult = app.ai.model.AiPaintingTaskResult
