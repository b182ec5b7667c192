/*
 * Static one-line wrappers that forward to Android framework setters on shortcut builders, windows
 * and a CoordinatorLayout, so callers reach those APIs through one class.
 */
package compat;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ApiCompat {
    /**
     * The builder setters return the builder, but these wrappers drop that result, so callers keep
     * using their own builder reference.
     */
    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void applyLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Passing false turns off the contrast scrim that the system would otherwise enforce behind
     * the status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Passes 0 as the default style attribute.
     */
    public static void saveStyleableDataWithDefStyleRes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleRes) {
        // The two int arguments of saveAttributeDataForStyleable are the default style attribute
        // and then the default style resource, so the literal 0 fills the first of them.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, defStyleRes);
    }

    /**
     * The reverse of the call above: the default style resource is 0.
     */
    public static void saveStyleableDataWithDefStyleAttr(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }
}
