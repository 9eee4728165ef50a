/*
 * Converter that stores an enum constant by name and reads it back with Enum.valueOf, which throws
 * IllegalArgumentException for an unknown name.
 */
package app.json;

import java.lang.reflect.Type;

public final class EnumConverter implements JsonConverter, JsonTypeConverter {
	@Override
	public final boolean supports(Class<?> clazz) {
		return Enum.class.isAssignableFrom(clazz);
	}

	@Override
	public final Object serialize(Object object) {
		return ((Enum)object).name();
	}

	@Override
	public final Object deserialize(Object source, Type type) {
		return Enum.valueOf((Class)type, source.toString());
	}
}
