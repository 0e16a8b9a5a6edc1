/*
 * Calls recalculate with "1" after every change to the watched text, the same argument the ALK,
 * CALCIUM and PH spinner listeners pass. The other two callbacks do nothing.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.text.Editable;
import android.text.TextWatcher;

final class PrimaryTextWatcher implements TextWatcher
{
  final PoolsEnterDataActivity activity;

  PrimaryTextWatcher(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // This also runs for text set from code, not only for typing.
    PoolsEnterDataActivity.recalculate(activity, "1");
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
