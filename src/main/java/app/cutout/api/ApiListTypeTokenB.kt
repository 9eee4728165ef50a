package app.cutout.api

import app.main.export.TaltaLixTemplateData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<TaltaLixTemplateData> available to Gson at runtime despite erasure.
 */
class ApiListTypeTokenB : TypeToken<List<TaltaLixTemplateData>>()
