// Stand-in for MaterialDatePicker's internals (com.google.android.material.datepicker.r_2, obfuscated): holds the
// confirm button B, the header toggle z and the input mode o (0 calendar, 1 text) that the header-toggle click flips.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Button;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

public class r_2 {
    public final Button B;
    public final CheckableImageButton z;
    public int o;
    /** The input modes the picker was started in, in order. */
    public final java.util.ArrayList<Integer> started = new java.util.ArrayList<>();
    private final Selection selection = new Selection();

    public r_2(Context context) {
        B = new Button(context);
        z = new CheckableImageButton(context);
    }

    public static class Selection {
        public boolean complete;

        public boolean T() {
            return complete;
        }
    }

    public Selection b() {
        return selection;
    }

    /** Describes what the toggle switches to. */
    public void g(CheckableImageButton toggle) {
        toggle.setContentDescription(toggle.getContext().getString(toggle.isChecked()
                ? R.string.mtrl_picker_toggle_to_calendar_input_mode
                : R.string.mtrl_picker_toggle_to_text_input_mode));
    }

    /** Starts the picker in the current input mode. */
    public void f() {
        started.add(o);
    }
}
