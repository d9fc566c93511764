/*
 * Robolectric test of the FDdictionaryStorage singleton, which maps string keys to display labels
 * within a named dictionary type and back again. queryValue goes from key to label, queryKey from
 * label to key, getName also gives the label, and getData lists a type's labels in order.
 */
package com.taobao.selvodor.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FDdictionaryStorageTest {

    @Test
    public void keysAndLabelsMapBothWaysWithinTheirType() {
        FDdictionaryStorage dict = FDdictionaryStorage.getInstance();
        assertArrayEquals(new String[]{"轻体力劳动", "中体力劳动", "重体力劳动"}, dict.getData("work_strength"));
        // Key "2" of work_strength gives the second listed label, 中体力劳动, and queryKey turns that
        // label back into "2".
        assertEquals("中体力劳动", dict.queryValue("work_strength", "2"));
        assertEquals("2", dict.queryKey("work_strength", "中体力劳动"));
        assertEquals("2型糖尿病", dict.getName("diabetes_type", "2"));
        // the same key means another thing in another type; unknown keys, labels and types give null
        assertEquals("口服降糖药", dict.queryValue("treatment_manner", "2"));
        // Lookups stay inside their type: a work_strength label is not found under diabetes_type.
        assertNull(dict.queryKey("diabetes_type", "中体力劳动"));
        assertNull(dict.queryValue("work_strength", "9"));
        // A null key gives null rather than throwing.
        assertNull(dict.queryValue("work_strength", null));
        assertNull(dict.getData("no_such_type"));
    }
}
