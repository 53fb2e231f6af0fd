/*
 * Checks each generated resource id against the built APK's `aapt` resource dump, looking for the
 * id's hex form beside its type and name.
 */
package com.SyviRix.fer;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    static void assertPacked(Object id, String name) throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/fer.apk").start();
        // Dots become underscores so the package prefix and dotted resource names match their
        // field-style spelling.
        String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        assertTrue(name, dump.contains(String.format("0x%08x com_SyviRix_fer:%s:", id, name)));
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Styleable fields are skipped because they are arrays and indices, not ids.
        for (Class<?> type : R.class.getClasses())
            if (type != R.styleable.class)
                for (Field f : type.getFields())
                    assertPacked(f.get(null), type.getSimpleName() + "/" + f.getName());
    }

    @Test
    public void adsAttrsIndicesPointAtTheirAttrs() throws Exception {
        for (Field f : R.styleable.class.getFields())
            if (f.getName().startsWith("AdsAttrs_"))
                assertPacked(R.styleable.AdsAttrs[f.getInt(null)], "attr/" + f.getName().substring(9));
    }
}
