/*
 * Calls static methods and reads or writes public static fields of classes named by a string,
 * through reflection; every failure is logged and turned into a null or false result.
 */
package com.quick.core.util.reflect;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

	/**
	 * 基于反射实现
	 */
	public static Object invokeMethod(String className, String method_name) {
		return invokeMethod(className, method_name, null, null);
	}

	public static Object invokeMethod(String className, String method_name,
			Class<?>[] params, Object[] values) {
		try {
			Class<?> cls = Class.forName(className);
			Method method = null;
			if (params == null) {
				method = cls.getMethod(method_name);
			} else {
				method = cls.getMethod(method_name, params);
			}
			if(values==null){
				// The Class object is passed as the receiver, which a static method ignores.
				return method.invoke(cls);
			}
			return method.invoke(cls, values);
		} catch (Exception e) {
			Log.e("invokeMethod", "Error occurred: " + e.getMessage(), e);
		}
		return null;
	}

	/**
	 * 基于反射实现
	 */
	public static Object getField(String className, String fieldName) {
		try {
			Class<?> cls = Class.forName(className);
			Field field = cls.getField(fieldName);
			// The name string is passed as the receiver, which a static field ignores.
			return field.get(fieldName);
		} catch (Exception e) {
			Log.e("getField", "Error occurred: " + e.getMessage(), e);
		}
		return null;
	}

	/**
	 * 基于反射实现
	 */
	public static boolean setField(String className, String fieldName,
			String value) {
		try {
			Class<?> cls = Class.forName(className);
			Field field = cls.getField(fieldName);
			// A field type without a public String constructor, such as int, makes the lookup
			// throw, so false is returned.
			Class<?>[] types = new Class<?>[] { field.getType() };
			// build the field's value from its String constructor
			Object fieldValue = types[0].getConstructor(String.class).newInstance(value);
			field.set(cls, fieldValue);
			return true;
		} catch (Exception e) {
			Log.e("setField", "Error occurred: " + e.getMessage(), e);
		}
		return false;
	}
}
