/*
 * Converter for Java arrays. serialize copies each element through JsonSerializer.toSerializable
 * into an ArrayList. deserialize builds an array typed by the target's component class and fills
 * it from an a_2 source, item by item, using JsonDeserializer.convert.
 */
package app.json;

import org.json.alipay.a_2;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayConverter implements JsonConverter, JsonTypeConverter {

	@Override
	public final boolean supports(Class<?> clazz) {
		return clazz.isArray();
	}

	@Override
	public final Object serialize(Object object) {
		Object arrays = object;
		ArrayList list = new ArrayList();
		Object item = arrays;
		// java.lang.reflect.Array also handles primitive arrays, so int[] and String[] go through
		// the same loop.
		int len = Array.getLength(arrays);

		for(int i = 0; i < len; ++i) {
			Object element = Array.get(item, i);
			list.add(JsonSerializer.toSerializable(element));
		}

		return list;
	}

	@Override
	public final Object deserialize(Object source, Type type) {
		// Sources that are not a_2 return null, which lets JsonDeserializer.convert go on to later
		// converters.
		if(source.getClass().equals(a_2.class)) {
			a_2 jsonarray = (a_2)source;
			// Only plain Class array types are handled; a generic array type such as T[] is
			// rejected.
			if(type instanceof GenericArrayType) {
				throw new IllegalArgumentException("Does not support generic array!");
			}

			Class clazz = (Class)type;
			Class com = clazz.getComponentType();
			int size = jsonarray.a();
			Object array = Array.newInstance(com, size);

			for(int i = 0; i < size; ++i) {
				Object o = JsonDeserializer.convert(jsonarray.a(i), com);
				Array.set(array, i, o);
			}

			return array;
		} else {
			return null;
		}
	}
}
