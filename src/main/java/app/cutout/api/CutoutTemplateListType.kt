/*
 * Lets Gson see List<CutoutTemplate> at runtime despite generic erasure.
 */
package app.cutout.api

import com.google.gson.reflect.TypeToken
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

class CutoutTemplateListType : TypeToken<List<CutoutTemplate>>()
