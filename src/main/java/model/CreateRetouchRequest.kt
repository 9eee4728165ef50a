/*
 * Local name in model for app.ai.model.RetouchTaskParam.
 */
package model

typealias CreateRetouchRequest = app.ai.model.RetouchTaskParam
