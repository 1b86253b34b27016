/*
 * Checks the theme package under Robolectric by reading it through the Resources that the
 * constructor fetches once per test instance. It checks the app label and that each R entry
 * resolves by name to its own id and loads. It checks that each shape drawable fills with the
 * color resource named after it, and that two selectors switch fills on the pressed state via
 * assertFill.
 */
package com.zalvilor.theme.nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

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

    @Test
    public void everyEntryOfRLoadsByNameWithItsId() throws Exception {
        // Each nested R class's simple name, such as "color", is also the resource type passed to
        // getIdentifier.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                int id = field.getInt(null);
                assertEquals(name, id, res.getIdentifier(field.getName(), type.getSimpleName(), PACKAGE));
                switch (type.getSimpleName()) {
                    case "string": assertNotNull(res.getString(id)); break;
                    // Colors have no null result to assert; the check passes if loading does not
                    // throw.
                    case "color": res.getColor(id, null); break;
                    case "dimen": assertNotEquals(name, 0f, res.getDimension(id)); break;
                    // Any type not matched above is loaded as a drawable.
                    default: assertNotNull(name, res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void shapesTakeTheFillNamedAfterThem() throws Exception {
        for (Field field : R.color.class.getFields()) {
            // For example, "emoji_active_pressed_solid_color" gives shape "emoji_active_pressed";
            // names without the suffix stay equal and are skipped below.
            String shape = field.getName().replace("_solid_color", "");
            int id = res.getIdentifier(shape, "drawable", PACKAGE);
            if (!shape.equals(field.getName()) && id != 0) {
                XmlResourceParser xml = res.getXml(id);
                // Stops at the first solid element or at the document's end.
                while (xml.next() != XmlPullParser.END_DOCUMENT && !"solid".equals(xml.getName())) {
                }
                // getAttributeResourceValue returns 0 when android:color is missing or not a
                // reference.
                assertEquals(shape, field.getInt(null), xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "color", 0));
            }
        }
    }

    @Test
    public void selectorsFollowThePressedState() {
        assertFill(R.drawable.btn_suggestion_word_background, R.color.btn_suggestion_background_pressed_solid_color, R.color.btn_suggestion_background_normal_solid_color);
        assertFill(R.drawable.emoji_action_key, R.color.emoji_active_pressed_solid_color, R.color.emoji_active_normal_solid_color);
    }

    /**
     * The cast needs each state's current drawable to be a GradientDrawable.
     */
    void assertFill(int selector, int pressed, int normal) {
        Drawable drawable = res.getDrawable(selector, null);
        drawable.setState(new int[] {android.R.attr.state_pressed});
        assertEquals(res.getColor(pressed, null), ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor());
        // An empty state array selects the unpressed entry.
        drawable.setState(new int[0]);
        assertEquals(res.getColor(normal, null), ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor());
    }
}
