/*
 * Turns Java objects into JSON text. toSerializable reduces a value to simple types, Lists and
 * Maps by asking the registered converters in order, and the converters call back into it for
 * nested values. toJson then wraps the reduced value in a_2 or b_2 and returns its text.
 */
package app.json;

import org.json.alipay.a_2;
import org.json.alipay.b_2;

import app.core.TypeChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonSerializer {
	/**
	 * ObjectConverter accepts every class, so it has to remain the final entry.
	 */
	public static final ArrayList<JsonTypeConverter> converters;

	static {
		converters = new ArrayList();
		converters.add(new StringConverter());
		converters.add(new EnumConverter());
		converters.add(new DateConverter());
		converters.add(new MapConverter());
		converters.add(new CollectionConverter());
		converters.add(new ArrayConverter());
		converters.add(new ObjectConverter());
	}

	public static String toJson(Object object) {
		if(object == null) {
			return null;
		} else {
			object = toSerializable(object);
			Class clazz = object.getClass();
			// Simple types, as judged by TypeChecker.isSimpleType, are converted from their
			// toString text.
			if(TypeChecker.isSimpleType(clazz)) {
				return b_2.c(object.toString());
			} else if(Collection.class.isAssignableFrom(clazz)) {
				// The cast to List holds for the ArrayList values that CollectionConverter and
				// ArrayConverter return.
				List list = (List)object;
				return new a_2(list).toString();
			} else if(Map.class.isAssignableFrom(clazz)) {
				Map map = (Map)object;
				return new b_2(map).toString();
			} else {
				throw new IllegalArgumentException("Unsupported Class : " + clazz);
			}
		}
	}

	public static Object toSerializable(Object object) {
		if(object == null) {
			return null;
		} else {
			Iterator iterator = converters.iterator();

			while(true) {
				JsonTypeConverter converter;
				do {
					if(!iterator.hasNext()) {
						// Throws when no converter supports the class, or when every supporting
						// converter returned null.
						throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
					}

					converter = (JsonTypeConverter)iterator.next();
				} while(!converter.supports(object.getClass()));

				Object next = converter.serialize(object);
				if(next != null) {
					return next;
				}
			}
		}
	}
}
