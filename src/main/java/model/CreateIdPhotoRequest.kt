/*
 * Local name in model for app.ai.model.IDPhotoParams.
 */
package model

typealias CreateIdPhotoRequest = app.ai.model.IDPhotoParams
