/*
 * Finishes the activity held in owner.a on any dialog button click, since onClick ignores both
 * arguments.
 */
package app.dispatch;

import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final com.journeyapps.barcodescanner.b_2 owner;

    public ExitOnClickListener(com.journeyapps.barcodescanner.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.a.finish();
    }
}
