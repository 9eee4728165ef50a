/*
 * A Gson TypeToken that keeps the List<? extends String> element type for JSON conversion.
 */
package app.cutout.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {}
