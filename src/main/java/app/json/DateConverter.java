/*
 * Converter that writes a Date as its epoch-millisecond Long and turns that Long back into a new
 * Date; a source of any other type throws ClassCastException.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements JsonConverter, JsonTypeConverter {
	@Override
	public final boolean supports(Class<?> clazz) {
		return Date.class.isAssignableFrom(clazz);
	}

	@Override
	public final Object serialize(Object object) {
		return Long.valueOf(((Date)object).getTime());
	}

	@Override
	public final Object deserialize(Object source, Type type) {
		return new Date(((Long)source).longValue());
	}
}
