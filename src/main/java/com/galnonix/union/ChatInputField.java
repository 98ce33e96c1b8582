/*
 * Shows a single-line EditText in its own application window, placed by pixel coordinates over the
 * activity, with the caller's text size, colour, starting text and length cap. At most one field
 * exists at a time. addInputMethodWindow first closes any open one, and removeInputMethodWindow
 * hides the keyboard, detaches the view and clears editText. The keyboard's done action passes the
 * text to Unity through AndroidCallbackUnity and then closes the window.
 */
package com.galnonix.union;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The chat input: a one-line edit field in its own window over the game. The keyboard's done key
 * sends the text to Unity as BackInputText and closes the window.
 */
public class ChatInputField {
	private final Activity activity;
	private EditText editText;

	public ChatInputField(Activity activity) {
		this.activity = activity;
	}

	public void addInputMethodWindow(float x, float y, float size, String text, float rate,
			String color, int length) {
		// Closing any earlier field first keeps only one on screen; otherwise the old view would
		// stay attached with no reference left to remove it.
		removeInputMethodWindow();
		editText = new EditText(activity);
		editText.setSingleLine(true);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		editText.setTextColor(Color.parseColor(color));
		// Set before setText, so the starting text is also held to length characters.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
		editText.setText(text);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false for other actions leaves them to the default handling.
				if (actionId != EditorInfo.IME_ACTION_DONE) {
					return false;
				}
				AndroidCallbackUnity.getInstance().Callback("BackInputText",
						v.getText().toString());
				removeInputMethodWindow();
				return true;
			}
		});
		// rate is a fraction of the screen width: 0.5 on a 1080-pixel-wide screen gives 540
		// pixels. FLAG_NOT_TOUCH_MODAL lets touches outside the field reach the game window below.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				(int) (rate * activity.getResources().getDisplayMetrics().widthPixels),
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
		// With TOP|LEFT gravity, x and y are offsets from the top-left corner, and the casts drop
		// any fraction.
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.x = (int) x;
		params.y = (int) y;
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		activity.getWindowManager().addView(editText, params);
		editText.requestFocus();
		inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public void removeInputMethodWindow() {
		if (editText == null) {
			return;
		}
		// The keyboard is hidden while the view is still attached, because its window token is
		// needed for the call.
		inputMethodManager().hideSoftInputFromWindow(editText.getWindowToken(), 0);
		activity.getWindowManager().removeView(editText);
		// A null field makes later calls return at once, so closing twice is harmless.
		editText = null;
	}

	private InputMethodManager inputMethodManager() {
		return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
