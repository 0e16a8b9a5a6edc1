package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Editor action listener in PoolsEnterDataActivity that hides the soft keyboard when an Enter key
 * event arrives, always returning false.
 */
final class HideKeyboardWaderEditorListener implements TextView.OnEditorActionListener {
    final PoolsEnterDataActivity enterDataActivity;
    HideKeyboardWaderEditorListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    /**
     * IME actions with a null event are ignored. The keyboard is hidden through chemTempField's
     * window token, whatever field fired.
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The action id is ignored and the event's down or up action is not checked, so either
        // Enter event can trigger the hide.
        if((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            ((InputMethodManager)this.enterDataActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.enterDataActivity.chemTempField.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Returning false leaves the action unconsumed, so default editor handling still runs.
        return false;
    }
}
