/*
 * Turns JSON text, or values already parsed, into Java objects of a requested Type. parseJson
 * trims the text, wraps bracketed text in a_2 and braced text in b_2, then passes the result to
 * convert. convert asks each registered converter in list order for a non-null value.
 */
package app.json;

import org.json.alipay.a_2;
import org.json.alipay.b_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsonDeserializer {
	/**
	 * Order matters: ObjectConverter supports every class, so it must stay last or it would hide
	 * the more specific converters.
	 */
	public static final ArrayList<JsonConverter> converters;

	static {
		converters = new ArrayList();
		converters.add(new StringConverter());
		converters.add(new EnumConverter());
		converters.add(new DateConverter());
		converters.add(new MapConverter());
		converters.add(new PrimitiveConverter());
		converters.add(new CollectionConverter());
		converters.add(new ArrayConverter());
		converters.add(new ObjectConverter());
	}

	public static Object parseJson(String source, Type type) {
		// Null or empty text returns null without parsing.
		if(source != null && source.length() != 0) {
			Object jsonobject;
			source = source.trim();
			if(source.startsWith("[") && source.endsWith("]")) {
				jsonobject = new a_2(source);
			} else if(source.startsWith("{") && source.endsWith("}")) {
				jsonobject = new b_2(source);
			} else {
				// Text that is neither bracketed nor braced, such as a bare number, is converted
				// as the String itself.
				return convert(source, type);
			}

			return convert(jsonobject, type);
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T convert(Object source, Type type) {
		Iterator iterator = converters.iterator();

		while(true) {
			JsonConverter jsonConverter;
			Type ref;
			Class<?> rawType;
			do {
				if(!iterator.hasNext()) {
					return null;
				}

				jsonConverter = (JsonConverter)iterator.next();

				// The raw class is worked out again for each converter, so List<String> is matched
				// as List.
				for(ref = type; !(ref instanceof Class); ref = ((ParameterizedType)ref).getRawType()) {
					if(!(ref instanceof ParameterizedType)) {
						throw new IllegalArgumentException("TODO");
					}
				}

				rawType = (Class<?>)ref;
			} while(!jsonConverter.supports(rawType));

			T obj = (T)jsonConverter.deserialize(source, type);
			// A null result means the converter declined, so the search goes on; if no converter
			// yields a value, convert returns null.
			if(obj != null) {
				return obj;
			}
		}
	}
}
