/*
 * Local name in model for app.ai.model.AiPaintingParams.
 */
package model

typealias PaintingRequest = app.ai.model.AiPaintingParams
