package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's look: the font chosen on the font styles screen and the theme index.
 */
public class FontPreferences {
    private final SharedPreferences preferences;

    public FontPreferences(Context context) {
        preferences = context.getSharedPreferences("FontPrefs", Context.MODE_PRIVATE);
    }

    public void setFontName(String fontName) {
        preferences.edit().putString("font_name", fontName).apply();
    }

    public int getThemeKey() {
        return preferences.getInt("theme_key", 0);
    }
}
