/*
 * Builds a letters keyboard and a symbols keyboard when the interface initializes, plus a
 * KeyboardView whose key events come back to onKey. Each time an editor's input view starts, the
 * letters keyboard is shown. It is set up with the imeOptions saved in onStartInput, and its
 * switch key's visibility comes from shouldOfferSwitchingToNextInputMethod. onKey turns special
 * codes into a delete, a newline, a shift toggle, a keyboard swap, hiding, or a switch of input
 * method, and commits any other code as one character.
 */
package keyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

/**
 * The input method that Android starts when this keyboard is picked: it shows the letters and
 * symbols ThemedKeyboards and types their keys into the current editor.
 */
public class ThemedKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    private KeyboardView keyboardView;
    private ThemedKeyboard lettersKeyboard;
    private ThemedKeyboard symbolsKeyboard;
    /**
     * This is saved per editor, so every showKeyboard call, including swaps to symbols, applies
     * the same options.
     */
    private int imeOptions;

    @Override
    public void onInitializeInterface() {
        lettersKeyboard = new ThemedKeyboard(this, R.xml.keyboard_letters);
        symbolsKeyboard = new ThemedKeyboard(this, R.xml.keyboard_symbols);
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new KeyboardView(this, null);
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        imeOptions = attribute.imeOptions;
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // A new input view always starts on letters, whatever was showing before.
        showKeyboard(lettersKeyboard);
    }

    private void showKeyboard(ThemedKeyboard keyboard) {
        keyboard.setImeOptions(getResources(), imeOptions);
        keyboard.setLanguageSwitchKeyVisibility(shouldOfferSwitchingToNextInputMethod());
        keyboardView.setKeyboard(keyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // This may be null when no editor is bound; only the plain character branch checks it.
        InputConnection connection = getCurrentInputConnection();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        } else if (primaryCode == '\n') {
            sendKeyChar('\n');
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Shift stays on until it is pressed again; committing a character does not reset it.
            keyboardView.setShifted(!keyboardView.isShifted());
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // The keyboards are compared by identity: from letters this goes to symbols, and from
            // anything else to letters.
            showKeyboard(keyboardView.getKeyboard() == lettersKeyboard ? symbolsKeyboard : lettersKeyboard);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == ThemedKeyboard.KEYCODE_LANGUAGE_SWITCH) {
            switchToNextInputMethod(false);
        } else if (connection != null) {
            // For example, code 97 commits "a", or "A" while shifted.
            String text = String.valueOf((char) primaryCode);
            connection.commitText(keyboardView.isShifted() ? text.toUpperCase() : text, 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
