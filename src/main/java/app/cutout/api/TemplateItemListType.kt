/*
 * Lets Gson see List<TemplateItem> at runtime despite generic erasure.
 */
package app.cutout.api

import com.google.gson.reflect.TypeToken
import com.melvovan.drararix.module.main.export.data.TemplateItem

class TemplateItemListType : TypeToken<List<TemplateItem>>()
