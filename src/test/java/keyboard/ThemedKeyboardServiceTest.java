/*
 * Exercises ThemedKeyboardService the way the framework would: create it, start input on an
 * EditText, build the input view, and tap keys with touch events at their centres. The privileged
 * system calls the service makes, such as hiding the keyboard and switching input method, reach a
 * reflective proxy that records each method name in systemCalls and completes any
 * CompletableFuture argument with offerSwitch. Tests check the typed text and the editor action,
 * the enter key's icon or label for each action and theme, the language key's presence and width,
 * and the cancel key's shifted touch area.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemedKeyboardServiceTest {
    /**
     * Names of every privileged operation the service invoked, in call order; the proxy built in
     * create() appends to it.
     */
    private final List<String> systemCalls = new ArrayList<>();

    /**
     * Value the proxy completes every future with; it must be set before start(), because the
     * language key is laid out when input starts.
     */
    private boolean offerSwitch;

    /** Creates the service as Android does and stands in for the system behind its privileged calls. */
    private ThemedKeyboardService create() throws Exception {
        ThemedKeyboardService service = Robolectric.buildService(ThemedKeyboardService.class).create().get();
        // The interface is hidden API, so it is loaded by name and implemented with a dynamic
        // proxy.
        Class<?> ops = Class.forName("com.android.internal.inputmethod.IInputMethodPrivilegedOperations");
        Object system = Proxy.newProxyInstance(ops.getClassLoader(), new Class<?>[]{ops}, (proxy, method, args) -> {
            systemCalls.add(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                // Completing futures at once means a caller that waits on the answer gets it
                // immediately.
                if (arg instanceof CompletableFuture) ((CompletableFuture<Object>) arg).complete(offerSwitch);
            }
            return null;
        });
        // mPrivOps is InputMethodService's private holder field; its set method installs the
        // proxy, so privileged calls land here.
        Field privOps = InputMethodService.class.getDeclaredField("mPrivOps");
        privOps.setAccessible(true);
        privOps.getType().getMethod("set", ops).invoke(privOps.get(service), system);
        return service;
    }

    /** Starts input on the editor and shows the input view, as the framework does. */
    private static KeyboardView start(ThemedKeyboardService service, EditText editText) {
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(info), info);
        KeyboardView view = (KeyboardView) service.onCreateInputView();
        service.onStartInputView(info, false);
        // The input method window gets no window token under Robolectric: an activity hosts the view.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        return view;
    }

    private static Keyboard.Key key(KeyboardView view, int code) {
        // Returns the first key whose primary code matches; the keyboard changes with mode, so a
        // key missing from the current one fails with its code.
        for (Keyboard.Key key : view.getKeyboard().getKeys()) if (key.codes[0] == code) return key;
        throw new AssertionError("no key " + code);
    }

    private static void tap(KeyboardView view, int code) {
        Keyboard.Key key = key(view, code);
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same centre point 50 ms apart, so KeyboardView takes them as one
        // tap on that key.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.x + key.width / 2f, key.y + key.height / 2f, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, key.x + key.width / 2f, key.y + key.height / 2f, 0));
    }

    @Test
    public void tappedKeysTypeIntoTheEditor() throws Exception {
        ThemedKeyboardService service = create();
        EditText editText = new EditText(service);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        List<Integer> actions = new ArrayList<>();
        editText.setOnEditorActionListener((v, action, event) -> actions.add(action));
        KeyboardView view = start(service, editText);
        // Delete reaches the editor as key events, through its focused window.
        ActivityController<Activity> editor = Robolectric.buildActivity(Activity.class).setup();
        editor.get().setContentView(editText);
        editor.windowFocusChanged(true);
        editText.requestFocus();
        // Shift stays latched until tapped again: h, shift, i, shift, x, x gives "hIxx"; delete
        // removes one x, and after the mode change 1 makes "hIx1".
        tap(view, 'h');
        tap(view, Keyboard.KEYCODE_SHIFT);
        tap(view, 'i');
        tap(view, Keyboard.KEYCODE_SHIFT);
        tap(view, 'x');
        tap(view, 'x');
        tap(view, Keyboard.KEYCODE_DELETE);
        // Delete reaches the editor as key events on the looper, so it is idled before the next
        // key and before the check.
        shadowOf(Looper.getMainLooper()).idle();
        tap(view, Keyboard.KEYCODE_MODE_CHANGE);
        tap(view, '1');
        // On a single-line editor with IME_ACTION_GO, the enter key runs that action once and
        // inserts no newline.
        tap(view, '\n');
        assertEquals("hIx1", editText.getText().toString());
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), actions);
        // With "hIx1" and the selection covering positions 1 to 3 ("Ix"), delete removes the whole
        // selection and leaves "h1".
        editText.setSelection(1, 3);
        tap(view, Keyboard.KEYCODE_DELETE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("h1", editText.getText().toString());
        // Back on letters, cancel asks the system to hide the keyboard, recorded as
        // hideMySoftInput.
        tap(view, Keyboard.KEYCODE_MODE_CHANGE);
        tap(view, Keyboard.KEYCODE_CANCEL);
        assertTrue(systemCalls.contains("hideMySoftInput"));
    }

    @Test
    public void enterKeyShowsTheEditorsActionInTheTheme() throws Exception {
        ThemedKeyboardService service = create();
        // Each row holds the editor action, the theme_key value, and the enter icon resource
        // expected, or 0 for none; labels gives the expected label per row, so GO and SEND show
        // text while the others show an icon.
        int[][] cases = {{EditorInfo.IME_ACTION_SEARCH, 8, R.drawable.ic_search_purple},
                {EditorInfo.IME_ACTION_NEXT, 1, R.drawable.ic_next_black},
                {EditorInfo.IME_ACTION_DONE, 0, R.drawable.ic_enter_white},
                {EditorInfo.IME_ACTION_GO, 1, 0}, {EditorInfo.IME_ACTION_SEND, 8, 0}};
        String[] labels = {null, "Next", null, "Go", "Send"};
        for (int i = 0; i < cases.length; i++) {
            // The theme is read when input starts, so it is written to FontPrefs before each
            // start.
            service.getSharedPreferences("FontPrefs", 0).edit().putInt("theme_key", cases[i][1]).commit();
            EditText editText = new EditText(service);
            editText.setSingleLine();
            editText.setImeOptions(cases[i][0]);
            Keyboard.Key enter = key(start(service, editText), '\n');
            assertEquals(cases[i][2], enter.icon == null ? 0 : shadowOf(enter.icon).getCreatedFromResId());
            assertEquals(labels[i], enter.label == null ? null : enter.label.toString());
        }
    }

    @Test
    public void languageKeyShowsOnlyWhenOfferedAndSwitches() throws Exception {
        ThemedKeyboardService service = create();
        offerSwitch = true;
        KeyboardView view = start(service, new EditText(service));
        Keyboard.Key mode = key(view, Keyboard.KEYCODE_MODE_CHANGE);
        Keyboard.Key language = key(view, ThemedKeyboard.KEYCODE_LANGUAGE_SWITCH);
        int modeWidth = mode.width;
        int languageWidth = language.width;
        assertTrue(languageWidth > 0);
        // With switching offered, the language key has width and tapping it calls
        // switchToNextInputMethod.
        tap(view, ThemedKeyboard.KEYCODE_LANGUAGE_SWITCH);
        assertTrue(systemCalls.contains("switchToNextInputMethod"));
        offerSwitch = false;
        // Restarting with switching not offered must resize the same Key objects fetched earlier:
        // the language key drops to width 0 with no icon, and the mode key takes over its width.
        start(service, new EditText(service));
        assertEquals(modeWidth + languageWidth, mode.width);
        assertEquals(0, language.width);
        assertNull(language.icon);
    }

    @Test
    public void onlyTheCancelKeyIsTouchedTenPixelsLower() throws Exception {
        ThemedKeyboardService service = create();
        KeyboardView view = start(service, new EditText(service));
        Keyboard.Key cancel = key(view, Keyboard.KEYCODE_CANCEL);
        Keyboard.Key space = key(view, ' ');
        int bottom = cancel.y + cancel.height;
        // The cancel key's hit area is shifted 10 px down: a point 9 px below its bottom counts,
        // and one 9 px below its top does not. The space key keeps its normal bounds.
        assertTrue(cancel.isInside(cancel.x + 1, bottom + 9));
        assertFalse(cancel.isInside(cancel.x + 1, cancel.y + 9));
        assertFalse(space.isInside(space.x + 1, bottom + 9));
        assertTrue(space.isInside(space.x + 1, space.y + 9));
    }
}
