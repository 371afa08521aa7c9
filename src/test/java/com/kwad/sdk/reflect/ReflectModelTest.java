/*
 * Tests ReflectModel.FieldBinding. It parses JSON naming a class and an array of field entries,
 * each entry holding a field name, a type name and a string value. getValue then builds that class
 * with each field set from its converted string. When an entry's type is java.lang.Object,
 * getValue gives null.
 */
package com.kwad.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.u.boh.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectModelTest {

    /**
     * Target is static, so reflection can create it without an outer instance, and its public
     * fields can be set by name.
     */
    public static class Target {
        public int count;
        public String name;
    }

    /**
     * One field entry: the name, the type name and the value as a string, under three keys.
     */
    private static JSONObject field(String name, String type, String value) throws Exception {
        return new JSONObject().put(StringDecoder.token(33), name).put(StringDecoder.token(13), type)
                .put(StringDecoder.token(194), value);
    }

    @Test
    public void aParsedBindingBuildsItsObjectWithTheTypedFieldValues() throws Exception {
        JSONObject json = new JSONObject()
                .put(StringDecoder.token(63), Target.class.getName())
                .put(StringDecoder.token(106), new JSONArray()
                        .put(field("count", "java.lang.Integer", "7"))
                        .put(field("name", "java.lang.String", "seven")));
        ReflectModel.FieldBinding binding = new ReflectModel.FieldBinding();
        binding.parseJson(json);

        Target target = (Target) binding.getValue();
        assertEquals(7, target.count);
        assertEquals("seven", target.name);
    }

    @Test
    public void aValueOfAnUnsupportedTypeIsLeftOut() throws Exception {
        ReflectModel.FieldBinding binding = new ReflectModel.FieldBinding();
        // A single entry is parsed directly rather than inside a class binding, with a type
        // outside those handled.
        binding.parseJson(field("x", "java.lang.Object", "1"));
        assertNull(binding.getValue());
    }
}
