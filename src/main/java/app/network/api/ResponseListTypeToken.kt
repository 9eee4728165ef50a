/*
 * Gson TypeToken subclass that captures List<PromotionData>, so the generic element type survives
 * erasure.
 */
package app.network.api

import app.model2.PromotionData
import com.google.gson.reflect.TypeToken

class ResponseListTypeToken : TypeToken<List<PromotionData>>()
