package com.zalvilor.theme.nature;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    static final String PACKAGE = "com.zalvilor.theme.nature";
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Resources res;

    public ThemeTest() throws Exception {
        res = pm.getResourcesForApplication(PACKAGE);
    }

    @Test
    public void labelIsAppName() throws Exception {
        assertEquals("Nature", pm.getApplicationLabel(pm.getApplicationInfo(PACKAGE, 0)).toString());
    }
}
