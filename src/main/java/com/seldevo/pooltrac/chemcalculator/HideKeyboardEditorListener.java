package com.seldevo.pooltrac.chemcalculator;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class HideKeyboardEditorListener implements TextView.OnEditorActionListener {
    final PoolsEnterDataActivity enterDataActivity;
    HideKeyboardEditorListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    /**
     * IME actions with a null event are ignored. The keyboard is hidden through chemTempField's
     * window token, whatever field fired; flag 2 is HIDE_NOT_ALWAYS.
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 66 is the Enter key
        if((event != null) && (event.getKeyCode() == 66)) {
            ((InputMethodManager)this.enterDataActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.enterDataActivity.chemTempField.getApplicationWindowToken(), 2);
        }

        // Returning false leaves the action unconsumed, so default editor handling still runs.
        return false;
    }
}
