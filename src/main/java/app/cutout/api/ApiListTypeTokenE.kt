/*
 * Captures List<HomeTemplateData> as a runtime type for Gson parsing.
 */
package app.cutout.api

import app.main.export.HomeTemplateData
import com.google.gson.reflect.TypeToken

class ApiListTypeTokenE : TypeToken<List<HomeTemplateData>>()
