package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontLoader {
    /**
     * Draws the view in the given face and returns the face of the asset path, for the next view.
     */
    public static Typeface loadFont(TextView textView, Typeface face, Context context, String assetPath) {
        textView.setTypeface(face);
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }
}
