/*
 * JSON-mapped description of objects and values to build by reflection. FieldBinding.getValue
 * either parses a typed literal (one value, or a list when elementType is set) or creates an
 * instance of className and recursively fills its fields from child bindings. ArgSpec.getValues
 * collects one such value per entry into an argument array. The isEmpty checks report whether
 * nothing was set.
 */
package com.kwad.sdk.reflect;

import app.diagnostics.errors.support.format.trace.ErrorFormatter;
import com.u.boh.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

@KsJson
public class ReflectModel extends BaseModel {
	@NonNull
	public String label;
	public ReflectModel parent;
	public String key;
	public String path;
	public ArgSpec args;
	public Object value;
	public boolean required;

	public final static String TAG = StringDecoder.decode(new byte[]{}, 11) + ReflectModel.class.getSimpleName();

	/**
	 * 判断是否为空
	 *
	 * @return 是否为空
	 */
	public final boolean isEmpty() {
		// A model counts as empty only when every field and its whole parent chain are unset;
		// required is not considered.
		boolean isValueEmpty = value == null;
		boolean isKeyEmpty = TextUtils.isEmpty(key);
		boolean isPathEmpty = TextUtils.isEmpty(path);
		boolean isLabelEmpty = TextUtils.isEmpty(label);
		boolean isArgsEmpty = args == null || args.isEmpty();
		// Recurses up the parent chain, so a non-empty ancestor makes this model non-empty.
		boolean isParentEmpty = parent == null || parent.isEmpty();
		return isValueEmpty && isKeyEmpty && isPathEmpty && isLabelEmpty && isArgsEmpty && isParentEmpty;
	}

	@KsJson
	public static class ArgSpec extends BaseModel {
		public String name;
		public List<FieldBinding> entries;
		public Object[] values;
		public boolean optional;

		public final boolean isEmpty() {
			// values counts as set when it is non-null, so even an empty array makes the spec
			// non-empty.
			return TextUtils.isEmpty(name) && (entries == null || entries.isEmpty()) && values == null;
		}

		/**
		 * Builds the result from entries rather than returning the values field; returns null for
		 * no entries, and an entry that resolves to null keeps its slot so positions match
		 * entries.
		 */
		public final Object[] getValues() {
			if (entries == null || entries.isEmpty()) {
				return null;
			} else {
				Object[] arr = new Object[entries.size()];
				for (int i = 0; i < entries.size(); i++) {
					arr[i] = entries.get(i).getValue();
				}
				return arr;
			}
		}
	}

	@KsJson
	public static class FieldBinding extends BaseModel {
		public String className;
		/**
		 * Starts as an empty list, so a binding without children has no fields to set after
		 * instantiation.
		 */
		public List<FieldBinding> children = new ArrayList<>();
		public Object target;
		public String valueType;
		public String rawValue;
		public String elementType;
		public List<String> rawValues;
		public List<Object> elements;
		public String fieldName;

		/**
		 * Returns null when className is empty or creation throws. A child whose value or field
		 * assignment throws is logged and skipped, so the instance may come back only partly
		 * filled.
		 */
		private Object instantiate() {
			Object instance = null;
			try {
				if (TextUtils.isEmpty(className)) {
					Logger2.w(TAG, StringDecoder.decode(new byte[]{}, 11));
					return null;
				} else {
					instance = ReflectUtils.newInstance(className);
					Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 93) + className + StringDecoder.decode(new byte[]{}, 175) + instance);
					if (children != null && !children.isEmpty()) {
						for (FieldBinding c : children) {
							// Each child records the new instance as its target before its own
							// value is computed, and that computation may recurse into a nested
							// instance.
							c.target = instance;
							Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 24) + c.target);
							try {
								Object fieldValue = c.getValue();
								ReflectUtils.setField(c.target, c.fieldName, fieldValue);
							} catch (Exception exception) {
								Logger2.d(TAG, ErrorFormatter.getStackTraceString(exception));
							}
						}
					}
				}
			} catch (Exception exception) {
				Logger2.d(TAG, ErrorFormatter.getStackTraceString(exception));
			}
			Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 150) + instance);
			return instance;
		}

		/**
		 * Without elementType, parses rawValue as valueType; with it, parses each raw string and
		 * drops null results, so "1", "x", "3" as java.lang.Integer give [1, 3].
		 */
		private Object resolve() {
			if (TextUtils.isEmpty(elementType)) {
				return parseValue(valueType, rawValue);
			}
			elements = new ArrayList<>();
			for (String val : rawValues) {
				Object parsed = parseValue(elementType, val);
				if (parsed != null) {
					elements.add(parsed);
				}
			}
			return elements;
		}

		/**
		 * type must be a fully qualified class name such as java.lang.Integer. Unsupported classes
		 * give null, and a bad name or unparsable value is logged and gives null. For Boolean, any
		 * text other than "true" in any case gives false.
		 */
		private static Object parseValue(String type, String value) {
			Object result = null;
			try {
				Class<?> cls = Class.forName(type);
				// 当前仅支持基本类型和字符串
				if (cls == Integer.class)
					result = Integer.parseInt(value);
				else if (cls == Long.class)
					result = Long.parseLong(value);
				else if (cls == Float.class)
					result = Float.parseFloat(value);
				else if (cls == Boolean.class)
					result = Boolean.parseBoolean(value);
				else if (cls == String.class)
					result = value;
				else if (cls == Double.class)
					result = Double.parseDouble(value);
				else
					result = null;
			} catch (Exception exception) {
				Logger2.w(TAG, ErrorFormatter.getStackTraceString(exception));
			}
			return result;
		}

		public final Object getValue() {
			// When both types are empty the binding describes an object to create; otherwise it is
			// a literal.
			final boolean isSimple = TextUtils.isEmpty(valueType) && TextUtils.isEmpty(elementType);
			return isSimple ? instantiate() : resolve();
		}
	}
}
