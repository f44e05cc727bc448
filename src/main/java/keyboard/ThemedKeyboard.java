/*
 * Builds a soft-keyboard layout whose keys are all created through createKeyFromXml, and keeps
 * handles on the enter, space, mode change and language switch keys as the parent Keyboard parses
 * the layout. For the two switch keys it also keeps untouched copies built from the same XML,
 * which later serve as the reference sizes and icons. setImeOptions combines the editor's action
 * bits with a theme number read from FontPreferences to pick the enter key's label or icon.
 * setLanguageSwitchKeyVisibility moves width between the two switch keys, and setSpaceIcon swaps
 * the space key's picture. The handles are filled only while the super constructor parses, so they
 * reflect that layout and stay null for any of these keys it lacks.
 */
package keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import app.billing.FontPreferences;

public class ThemedKeyboard extends Keyboard {
    /**
     * Custom code for the language switch key. It is negative, so it can't be a character, and it
     * differs from the parent's built-in negative codes (-1 to -6), which lets createKeyFromXml
     * tell this key apart from shift, mode change, cancel, done, delete and alt.
     */
    public static final int KEYCODE_LANGUAGE_SWITCH = -101;
    /**
     * Context used by setImeOptions to build a FontPreferences on each call. Only the
     * single-layout constructor assigns it; the template constructor leaves it unset.
     */
    public Context myContext;
    /**
     * Live enter key, assigned from createKeyFromXml while the super constructor is still running.
     * These handle fields only survive that early assignment because they have no initializer.
     * Adding one, even "= null", would run after super returns, wipe the keys found during parsing
     * and leave every method below without its key.
     */
    private Key mEnterKey;
    /**
     * Live key with code 32, the only key setSpaceIcon changes; it stays null when the layout has
     * no space key.
     */
    private Key mSpaceKey;
    /**
     * Live language switch key, the one in the parent's key list. setLanguageSwitchKeyVisibility
     * changes its width and icons in place.
     */
    private Key mLanguageSwitchKey;
    /**
     * Live mode change key; setLanguageSwitchKeyVisibility widens it when the language switch key
     * is hidden.
     */
    private Key mModeChangeKey;
    /**
     * Separate Key built from the same XML as the live language switch key and never returned to
     * the parent. Nothing here writes to it, so it keeps the parsed width and icons that a later
     * show restores.
     */
    private Key mSavedLanguageSwitchKey;
    /**
     * Reference copy of the mode change key, holding its parsed width and x for restoring after a
     * hide.
     */
    private Key mSavedModeChangeKey;
    /**
     * Replaced by a new instance at each setImeOptions call and not read anywhere else in this
     * class.
     */
    public FontPreferences mPrefs;

    /**
     * Parses the layout in the super call, which calls createKeyFromXml once per key and so fills
     * the handles before this constructor body runs.
     */
    public ThemedKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        // Set only after super returns, because Java runs the super constructor before any
        // subclass field assignment. Code reached from createKeyFromXml during parsing would
        // therefore still see myContext as null.
        myContext = context;
    }

    /**
     * Passes the template, the characters, the column count and the padding straight to the
     * parent. Unlike the other constructor, it does not assign myContext.
     */
    public ThemedKeyboard(Context context, int layoutTemplateResId,
                          CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    /**
     * Key whose touch test is shifted vertically for the cancel key.
     */
    public static class HitOffsetKey extends Key {

        /**
         * Reads the key's attributes from the parser at its current position, like the parent Key
         * does. createKeyFromXml relies on this to build a second, identical key from the same
         * position.
         */
        public HitOffsetKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        /**
         * For the cancel key, tests the touch point 10 pixels higher.
         */
        @Override
        public boolean isInside(int x, int y) {
            // A cancel key spanning y 100 to 150 is tested with y reduced by 10. A touch at y 155
            // is tested as 145 and matches, while one at y 105 is tested as 95 and falls outside,
            // apart from any edge-flag allowance in the parent's test. Keys whose first code is
            // anything else pass y unchanged.
            return super.isInside(x, codes[0] == KEYCODE_CANCEL ? y - 10 : y);
        }

    }


    /**
     * The parent calls this once per key while reading the layout XML and adds the returned key to
     * its list. Because the handles point at that same returned object, changes made through them
     * act on the keyboard's own keys. The first code decides which handle, if any, the key fills;
     * if a layout has two keys with the same special code, the later one wins.
     */
    @Override
    public Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // Every key, special or not, becomes a HitOffsetKey, so the shifted touch test applies to
        // any cancel key in the layout.
        Key key = new HitOffsetKey(res, parent, x, y, parser);
        // 10 is the newline character, the code an enter key sends.
        if (key.codes[0] == 10) {
            mEnterKey = key;
        } else if (key.codes[0] == ' ') {
            // ' ' is code 32, so a space key in the layout lands here.
            mSpaceKey = key;
        } else if (key.codes[0] == KEYCODE_MODE_CHANGE) {
            // KEYCODE_MODE_CHANGE is the parent's -2 code.
            mModeChangeKey = key;
            // A second key from the same parser position carries the same parsed width and x. It
            // is never handed to the parent, so resizing the live key later leaves these reference
            // values intact.
            mSavedModeChangeKey = new HitOffsetKey(res, parent, x, y, parser);
        } else if (key.codes[0] == KEYCODE_LANGUAGE_SWITCH) {
            // Matches the custom -101 code declared at the top of this class.
            mLanguageSwitchKey = key;
            // The saved copy keeps the parsed width, icon and iconPreview, which a hide clears on
            // the live key and a show copies back.
            mSavedLanguageSwitchKey = new HitOffsetKey(res, parent, x, y, parser);
        }
        // The live key is returned, never the saved copy, so only the live key is drawn and
        // touch-tested by the parent.
        return key;
    }

    /**
     * This looks at the ime options given by the current editor, to set the
     * appearance of the enter key.
     */

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setImeOptions(Resources res, int options) {
        // When the layout had no key with code 10, mEnterKey is null and the method returns before
        // reading any preferences, leaving every key as it was.
        if (mEnterKey == null) {
            return;
        }

        // A new instance is built on every call rather than reused from an earlier one. It is
        // built from myContext, which only the single-layout constructor assigns.
        mPrefs = new FontPreferences(myContext);

        // Read once here and shared by every branch below. Values outside 0 to 59 fall into each
        // chain's final else.
        final int currentTheme = mPrefs.getThemeKey();

        // Only the action bits (IME_MASK_ACTION, 0xff) and the no-enter-action flag (0x40000000)
        // survive the mask. For options 0x10000003 the other flag is dropped, 3 remains, and the
        // search case runs. For 0x40000003 the no-enter flag stays in the value, no case equals
        // it, and the default enter icon is used. Done (6), none (1) and unspecified (0) also
        // reach the default.
        switch (options&(EditorInfo.IME_MASK_ACTION|EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {

            // Go is shown as text alone, the same for every theme, so the theme number read above
            // has no effect here.
            case EditorInfo.IME_ACTION_GO:
                // Both icon fields are nulled so the label set below is the key's only content;
                // otherwise an icon set by an earlier search, next or default call would remain on
                // the key.
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                // The label text is fetched from resources on each call.
                mEnterKey.label = res.getText(R.string.label_go_key);
                break;

            // Search shows an icon and no label, and the theme picks only the icon variant. Themes
            // 1, 22 and 30 to 44 take the black one; 8, 9, 10 and 11 take purple, green, neon and
            // yellow; every other value takes white. Unlike go, next and send, this branch leaves
            // iconPreview as it was.
            case EditorInfo.IME_ACTION_SEARCH:
                if (currentTheme == 0) {
                    // Theme 0 gets the same white icon as the final else.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    // The label is cleared so text left by an earlier go, next or send call does
                    // not stay beside the icon.
                    mEnterKey.label = null;
                }else if (currentTheme == 1){
                    // Theme 1 is the first value that takes the black search icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 2){
                    // Themes 2 through 7 repeat theme 0's white icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 3){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 4){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 5){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 6){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 7){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 8){
                    // Themes 8 to 11 are the only ones with their own variant each, so changing
                    // one of them changes a single theme.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_purple);
                    mEnterKey.label = null;
                }else if (currentTheme == 9){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_green);
                    mEnterKey.label = null;
                }else if (currentTheme == 10){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_neon);
                    mEnterKey.label = null;
                }else if (currentTheme == 11){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_yellow);
                    mEnterKey.label = null;
                }else if (currentTheme == 12){
                    // Themes 12 through 21 go back to the white icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 13){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 14){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 15){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 16){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 17){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 18){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 19){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 20){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 21){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 22){
                    // Theme 22 takes the black icon, a single value between two runs of white.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 23){
                    // Themes 23 to 29 take white again.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 24){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 25){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 26){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 27){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 28){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 29){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 30){
                    // Themes 30 through 44 form one contiguous run that all take the black icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 31){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 32){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 33){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 34){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 35){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 36){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 37){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 38){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 39){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 40){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 41){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 42){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 43){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 44){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 45){
                    // Themes 45 to 59 take white, the same icon the final else gives.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 46){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 47){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 48){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 49){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 50){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 51){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 52){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 53){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 54){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 55){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 56){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 57){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 58){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 59){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }else {
                    // A negative value or one above 59 ends here and still gets white, so the icon
                    // is always replaced rather than left from the previous call.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_search_white);
                    mEnterKey.label = null;
                }
                break;

            // Next sets a label and an icon together and clears iconPreview. The theme picks the
            // icon with the same mapping as search: black for 1, 22 and 30 to 44, the four named
            // variants for 8 to 11, and white for everything else.
            case EditorInfo.IME_ACTION_NEXT:
                if (currentTheme == 0) {
                    // Theme 0 takes the white next icon; the label is the same for every theme,
                    // and only the drawable differs.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 1){
                    // Theme 1 takes the black next icon, as 22 and 30 to 44 do further down.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 2){
                    // Themes 2 through 7 use white, like theme 0.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 3){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 4){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 5){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 6){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 7){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 8){
                    // Themes 8 to 11 each get their own variant, purple, green, neon and yellow in
                    // that order.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_purple);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 9){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_green);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 10){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_neon);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 11){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_yellow);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 12){
                    // Themes 12 to 21 use white.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 13){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 14){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 15){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 16){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 17){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 18){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 19){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 20){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 21){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 22){
                    // Theme 22 is the lone black value between the white runs.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 23){
                    // Themes 23 to 29 use white.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 24){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 25){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 26){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 27){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 28){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 29){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 30){
                    // Themes 30 through 44 all take the black next icon.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 31){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 32){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 33){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 34){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 35){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 36){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 37){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 38){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 39){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 40){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 41){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 42){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 43){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 44){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_black);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 45){
                    // Themes 45 to 59 take white, matching the final else.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 46){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 47){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 48){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 49){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 50){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 51){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 52){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 53){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 54){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 55){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 56){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 57){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 58){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else if (currentTheme == 59){
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }else {
                    // Any other theme number lands here with the white icon and the next label, so
                    // every value of currentTheme sets all three fields.
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }
                break;

            // Send, like go, shows only its label and ignores the theme.
            case EditorInfo.IME_ACTION_SEND:
                // Clearing both icon fields keeps an icon from an earlier search, next or default
                // call from staying on the key.
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_send_key);
                break;

            // Reached by every masked value not listed above, including done, none, unspecified
            // and any value that still carries the no-enter-action flag. It shows the enter icon
            // with no label.
            default:
                // The default uses the same theme mapping as search and next: black for 1, 22 and
                // 30 to 44, the named variants for 8 to 11, and white otherwise. iconPreview is
                // left untouched here.
                if (currentTheme == 0) {
                    // The label is nulled so a go, next or send label from an earlier call does
                    // not remain beside the enter icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 1){
                    // Theme 1 takes the black enter icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 2){
                    // Themes 2 through 7 use white, like theme 0.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 3){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 4){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 5){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 6){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 7){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 8){
                    // Themes 8 to 11 each get their own enter icon variant.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_purple);
                    mEnterKey.label = null;
                }else if (currentTheme == 9){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_green);
                    mEnterKey.label = null;
                }else if (currentTheme == 10){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_neon);
                    mEnterKey.label = null;
                }else if (currentTheme == 11){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_yellow);
                    mEnterKey.label = null;
                }else if (currentTheme == 12){
                    // Themes 12 through 21 use white.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 13){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 14){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 15){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 16){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 17){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 18){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 19){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 20){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 21){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 22){
                    // Theme 22 takes black, the only such value between 12 and 29.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 23){
                    // Themes 23 to 29 use white.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 24){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 25){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 26){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 27){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 28){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 29){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 30){
                    // Themes 30 through 44, one contiguous run, take the black enter icon.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 31){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 32){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 33){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 34){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 35){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 36){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 37){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 38){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 39){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 40){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 41){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 42){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 43){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 44){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_black);
                    mEnterKey.label = null;
                }else if (currentTheme == 45){
                    // Themes 45 to 59 take white, the same as the final else.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 46){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 47){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 48){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 49){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 50){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 51){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 52){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 53){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 54){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 55){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 56){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 57){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 58){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else if (currentTheme == 59){
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }else {
                    // Values below 0 or above 59 end here with the white enter icon, so the icon
                    // is always replaced.
                    mEnterKey.icon = res.getDrawable(R.drawable.ic_enter_white);
                    mEnterKey.label = null;
                }
                break;
        }
    }

    // Shows the language switch key with its saved size and icons, or hides it
    // and gives its width to the mode change key.
    public void setLanguageSwitchKeyVisibility(boolean visible) {
        // Both branches read only the saved copies, which never change, so repeated calls give the
        // same result and show and hide can alternate in any order.
        if (visible) {
            // With parsed widths of 50 for mode change and 40 for language switch, showing after a
            // hide brings the mode change key back from 90 to 50. Each pair is restored only when
            // both its live key and its copy exist.
            if (mModeChangeKey != null && mSavedModeChangeKey != null) {
                mModeChangeKey.width = mSavedModeChangeKey.width;
                // Restoring x puts the mode change key back at its parsed position.
                mModeChangeKey.x = mSavedModeChangeKey.x;
            }
            if (mLanguageSwitchKey != null && mSavedLanguageSwitchKey != null) {
                mLanguageSwitchKey.width = mSavedLanguageSwitchKey.width;
                // The icons come from the saved copy because the hiding branch sets them to null
                // on the live key.
                mLanguageSwitchKey.icon = mSavedLanguageSwitchKey.icon;
                mLanguageSwitchKey.iconPreview = mSavedLanguageSwitchKey.iconPreview;
            }
        } else {
            // The mode change key takes both parsed widths, e.g. 50 + 40 = 90, always from the
            // saved copies, so hiding twice does not make it grow further. Its x is not changed,
            // so it grows to the right from where it is. This branch reads all four handles
            // directly, so the layout must contain both a mode change key and a language switch
            // key.
            mModeChangeKey.width = mSavedModeChangeKey.width + mSavedLanguageSwitchKey.width;
            // The key stays in the parent's key list; with zero width and no icon it takes no
            // width of its own and draws nothing.
            mLanguageSwitchKey.width = 0;
            // iconPreview is cleared too, and a later show copies both icons back from the saved
            // copy.
            mLanguageSwitchKey.icon = null;
            mLanguageSwitchKey.iconPreview = null;
        }
    }

    /**
     * Replaces the space key's icon with the given drawable, null included. setImeOptions never
     * touches this key, so the icon stays until this method is called again.
     */
    public void setSpaceIcon(final Drawable icon) {
        // A layout without a key of code 32 leaves mSpaceKey null, and the call then does nothing.
        if (mSpaceKey != null) {
            mSpaceKey.icon = icon;
        }
    }
}
