/*
 * Captures List<ToolsMenuData> as a runtime type for Gson parsing.
 */
package app.cutout.api

import app.main.export.ToolsMenuData
import com.google.gson.reflect.TypeToken

class ApiListTypeTokenG : TypeToken<List<ToolsMenuData>>()
