package data.cache

import androidx.room.TypeConverter
import com.google.gson.Gson

/** Room column converters of the template database: a list of strings is stored as JSON text. */
class Converters {
    @TypeConverter
    fun toStringList(value: String?): List<String>? = value?.let { Gson().fromJson(it, StringListType().type) }

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { Gson().toJson(it) }
}
