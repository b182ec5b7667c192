/*
 * Checks that ids compiled into R resolve to the expected resource names at run time, and that
 * inflating layout_home_tag yields a tv_text that is a TextView.
 */
package com.zenmerel.zenmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The checked-in R.java ids name the linked resources at run time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    @Test
    public void pinnedLayoutAndViewIdsResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.zenmerel.zenmerel:layout/layout_home_tag", res.getResourceName(R.layout.layout_home_tag));
        assertEquals("com.zenmerel.zenmerel:id/tv_text", res.getResourceName(R.id.tv_text));
        // Inflating with a null parent is enough to look up the child id.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_home_tag, null);
        assertTrue(root.findViewById(R.id.tv_text) instanceof TextView);
        // Style ids resolve too; the underscore in the field name stands for the dot in the style
        // name.
        assertEquals("com.zenmerel.zenmerel:style/Theme.Zenmerel", res.getResourceName(R.style.Theme_Zenmerel));
    }
}
