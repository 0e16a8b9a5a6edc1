/*
 * Calls recalculate with "2" after every change to the watched text, the same argument the ALK2,
 * CALCIUM2 and PH2 spinner listeners pass. The other two callbacks do nothing.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.text.Editable;
import android.text.TextWatcher;

final class SecondaryTextWatcher implements TextWatcher
{
  final PoolsEnterDataActivity activity;

  SecondaryTextWatcher(PoolsEnterDataActivity activity)
  {
      this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // This also fires when the text is set from code, not only when the user types.
    PoolsEnterDataActivity.recalculate(activity, "2");
  }

  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }

  @Override
  public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }
}
