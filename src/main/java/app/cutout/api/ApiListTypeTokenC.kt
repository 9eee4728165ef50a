/*
 * Captures List<CutoutTemplateData> as a runtime type for Gson parsing.
 */
package app.cutout.api

import app.main.export.CutoutTemplateData
import com.google.gson.reflect.TypeToken

class ApiListTypeTokenC : TypeToken<List<CutoutTemplateData>>()
