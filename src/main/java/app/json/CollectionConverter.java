/*
 * Converter for Collection types. serialize flattens any Iterable into an ArrayList of
 * serializable values. deserialize picks a concrete collection for the requested type, then fills
 * it by converting each a_2 item to the first type argument through JsonDeserializer.convert.
 * Deserializing requires a parameterized target type.
 */
package app.json;

import org.json.alipay.a_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionConverter implements JsonConverter, JsonTypeConverter {
	@Override
	public final boolean supports(Class<?> clazz) {
		return Collection.class.isAssignableFrom(clazz);
	}

	@Override
	public final Object serialize(Object object) {
		List list = new ArrayList();
		Iterator iterator = ((Iterable)object).iterator();

		while(iterator.hasNext()) {
			Object value = iterator.next();
			list.add(JsonSerializer.toSerializable(value));
		}

		return list;
	}

	@Override
	public final Object deserialize(Object source, Type type) {
		if(source.getClass().equals(a_2.class)) {
			a_2 jsonarray = (a_2)source;
			Type ref = type;

			Collection col;
			// Unwraps ParameterizedType layers until a raw Class remains, so List<String> yields
			// List; any other Type kind, such as a wildcard, throws.
			for(; !(ref instanceof Class); ref = ((ParameterizedType)ref).getRawType()) {
				if(!(ref instanceof ParameterizedType)) {
					throw new IllegalArgumentException("TODO");
				}
			}

			Class<?> rawType = (Class<?>)ref;

			// The checks run in order and the first match wins. Collection and Set are assignable
			// from HashSet, so they get a HashSet. SortedSet first matches TreeSet. List first
			// matches ArrayList.
			if(rawType == AbstractCollection.class) {
				col = new ArrayList();
			} else if(rawType.isAssignableFrom(HashSet.class)) {
				col = new HashSet();
			} else if(rawType.isAssignableFrom(LinkedHashSet.class)) {
				col = new LinkedHashSet();
			} else if(rawType.isAssignableFrom(TreeSet.class)) {
				col = new TreeSet();
			} else if(rawType.isAssignableFrom(ArrayList.class)) {
				col = new ArrayList();
			} else if(rawType.isAssignableFrom(EnumSet.class)) {
				// EnumSet needs the element class, which comes from the first type argument.
				Type cl = Object.class;
				if(type instanceof ParameterizedType) {
					cl = ((ParameterizedType)type).getActualTypeArguments()[0];
				}

				col = EnumSet.noneOf((Class)cl);
			} else {
				try {
					// Any other class is built with its no-argument constructor; any failure
					// becomes an IllegalArgumentException naming the class.
					col = (Collection)rawType.newInstance();
				} catch (Exception ex) {
					throw new IllegalArgumentException("create instane error, class " + rawType.getName());
				}
			}

			if(type instanceof ParameterizedType) {
				// Elements are converted to the first type argument, so a Set<Date> target turns
				// each item into a Date.
				type = ((ParameterizedType)type).getActualTypeArguments()[0];

				for(int i = 0; i < jsonarray.a(); ++i) {
					Object item = JsonDeserializer.convert(jsonarray.a(i), type);
					col.add(item);
				}

				return col;
			} else {
				throw new IllegalArgumentException("Does not support the implement for generics.");
			}
		} else {
			// A source that is not a_2 yields null, so the next converter can be tried.
			return null;
		}
	}
}
