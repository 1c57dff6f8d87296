/*
 * Click handler that asks the NextGameDialogBuilder to close the game and then dismisses the given
 * dialog.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    private NextGameDialogBuilder controller;
    private final Dialog dialog;

    ConfirmDismissListener(NextGameDialogBuilder controller,Dialog dialog){
        this.controller=controller;
        this.dialog=dialog;
    }
    public final void onClick(View v) {
        // Any exception from closeGame is swallowed so that the dialog below is still dismissed.
        try {
            controller.closeGame();
        }
        catch (Exception ex) {
        }
        dialog.dismiss();
    }
}
