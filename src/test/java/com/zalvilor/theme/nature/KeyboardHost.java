package com.zalvilor.theme.nature;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Stands in for the keyboard app that applies this theme, which can't be had here:
// under Robolectric, it reads the theme package's label and each resource named in -Dnames by its name.
@RunWith(RobolectricTestRunner.class)
public class KeyboardHost {
    static final String PACKAGE = "com.zalvilor.theme.nature";

    @Test
    public void apply() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        System.out.println("label: " + pm.getApplicationLabel(pm.getApplicationInfo(PACKAGE, 0)));
        Resources res = pm.getResourcesForApplication(PACKAGE);
        for (String name : System.getProperty("names", "").split(",")) {
            String[] part = name.trim().split("/");
            int id = part.length == 2 ? res.getIdentifier(part[1], part[0], PACKAGE) : 0;
            if (id == 0) {
                System.out.println(name + ": not in the theme");
            } else if (part[0].equals("string")) {
                System.out.printf("%s 0x%08x %s%n", name, id, res.getString(id));
            } else if (part[0].equals("color")) {
                System.out.printf("%s 0x%08x #%08X%n", name, id, res.getColor(id, null));
            } else if (part[0].equals("dimen")) {
                System.out.printf("%s 0x%08x %spx%n", name, id, res.getDimension(id));
            } else {
                System.out.printf("%s 0x%08x %s%n", name, id, res.getDrawable(id, null).getClass().getSimpleName());
            }
        }
    }
}
