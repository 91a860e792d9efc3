/*
 * Finishes the activity held in owner.a whenever the dialog is cancelled, for example by back
 * press or an outside touch.
 */
package app.dispatch;

import android.content.DialogInterface;

public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    public final com.journeyapps.barcodescanner.b_2 owner;

    public ExitOnCancelListener(com.journeyapps.barcodescanner.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.a.finish();
    }
}
