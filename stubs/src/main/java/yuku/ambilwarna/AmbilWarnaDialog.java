package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the colour picker library: a dialog that starts at the given colour, lets the user
 * change its red, green and blue parts (0-255, fields text1, text2 and summary) over a swatch of
 * the colour, and hands the chosen colour to the listener on OK.
 */
public class AmbilWarnaDialog {
    private final AlertDialog dialog;
    private final EditText[] parts = new EditText[3];
    private final View swatch;
    private final int alpha;

    public AmbilWarnaDialog(Context context, int color, final f listener) {
        alpha = Color.alpha(color);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        int[] ids = {android.R.id.text1, android.R.id.text2, android.R.id.summary};
        String[] names = {"Red", "Green", "Blue"};
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                swatch.setBackgroundColor(color());
            }
        };
        for (int i = 0; i < 3; i++) {
            parts[i] = new EditText(context);
            parts[i].setId(ids[i]);
            parts[i].setHint(names[i] + " (0-255)");
            parts[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            parts[i].setText(String.valueOf(values[i]));
            parts[i].addTextChangedListener(watcher);
            layout.addView(parts[i]);
        }
        swatch.setBackgroundColor(color());
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.a(color());
                    }
                })
                .setNegativeButton("Cancel", null).create();
    }

    /** The colour the fields give, each part held to 0-255. */
    int color() {
        int[] v = new int[3];
        for (int i = 0; i < 3; i++) {
            try {
                v[i] = Math.max(0, Math.min(255, Integer.parseInt(parts[i].getText().toString().trim())));
            } catch (NumberFormatException e) {
                v[i] = 0;
            }
        }
        return Color.argb(alpha, v[0], v[1], v[2]);
    }

    /** Shows the dialog. */
    public void c() {
        dialog.show();
    }
}
