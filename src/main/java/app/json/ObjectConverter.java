/*
 * Fallback converter that maps any object to and from its fields by reflection. serialize walks
 * the class and its superclasses up to Object and puts each non-static, non-null field value into
 * a TreeMap keyed by field name, so keys come out sorted. deserialize creates an instance with the
 * no-argument constructor and sets fields from a b_2 source. Checked reflection errors escape
 * unchanged through rethrow.
 */
package app.json;

import org.json.alipay.b_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.TreeMap;

public final class ObjectConverter implements JsonConverter, JsonTypeConverter {
	@Override
	public final boolean supports(Class<?> clazz) {
		// Accepts every class, so it must be the last converter consulted.
		return true;
	}

	@Override
	public final Object serialize(Object object) {
		try {
			TreeMap map = new TreeMap();
			Class ref = object.getClass();

			while(true) {
				Field[] fields = ref.getDeclaredFields();
				// Stops at Object, so the fields of Object itself are never read.
				if(ref.equals(Object.class)) {
					return map;
				}

				if(fields != null) {
					int len = fields.length;
					if(len > 0) {
						Field[] item = fields;
						int i = 0;

						for(int size = fields.length; i < size; ++i) {
							Field field = item[i];
							Object value = null;
							if(field != null) {
								String name = field.getName();
								// Skips static fields and the this$0 reference an inner class
								// holds to its enclosing instance, which would otherwise be
								// serialized as well.
								if("this$0".equals(name) || Modifier.isStatic(field.getModifiers())) {
									continue;
								}

								boolean isAccessible = field.isAccessible();
								field.setAccessible(true);
								Object obj = field.get(object);
								if(obj != null) {
									field.setAccessible(isAccessible);
									value = JsonSerializer.toSerializable(obj);
								}
							}

							// Null fields are left out of the map instead of being written as
							// null.
							if(value != null) {
								// A superclass field with the same name as a subclass field shares
								// its key, and a non-null superclass value, read later, replaces
								// the subclass one.
								map.put(field.getName(), value);
							}
						}
					}
				}

				ref = ref.getSuperclass();
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public final Object deserialize(Object source, Type type) {
		try {
			if(source.getClass().equals(b_2.class)) {
				b_2 jsonobject = (b_2)source;
				// The target must be a plain Class; a ParameterizedType here fails the cast.
				Class cl = (Class)type;
				Object object = cl.newInstance();

				for(Field[] fields = null; !cl.equals(Object.class); cl = cl.getSuperclass()) {
					fields = cl.getDeclaredFields();
					if(fields != null) {
						int len = fields.length;
						if(len > 0) {
							Field[] field_items = fields;
							int field_len = fields.length;

							for(int field_i = 0; field_i < field_len; ++field_i) {
								Field field = field_items[field_i];
								String key = field.getName();
								Type reftype = field.getGenericType();
								// Fields that this check skips keep the values the constructor
								// gave them.
								if(jsonobject.b(key)) {
									field.setAccessible(true);
									Object fieldvalue = jsonobject.a(key);
									// Each value is converted with the field's generic type, so a
									// List<Date> field gets Date elements.
									Object fieldobject = JsonDeserializer.convert(fieldvalue, reftype);
									field.set(object, fieldobject);
								}
							}
						}
					}
				}

				return object;
			} else {
				// Sources that are not b_2 give null.
				return null;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	// Rethrows checked reflection exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
		// RuntimeException return type only lets callers write throw.
		throw (T)thrown;
	}
}
