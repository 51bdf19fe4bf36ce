/*
 * Replaces one of Typeface's static default typefaces with a font loaded from assets, by writing
 * the named static field through reflection, so views using that default afterwards draw with the
 * asset font.
 */
package melvenix.app.melvenix.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class FontsOverride {
    public static void setDefaultFont(Context context, String fieldName, String fontAssetName) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(fieldName, tf);
    }

    @TargetApi(19)
    private static void replaceFont(String fieldName, Typeface typeface) {
        try {
            Field declaredField = Typeface.class.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // A null target sets the static field; an unknown field name or denied access is only
            // printed, and the old default stays in place.
            declaredField.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
