/*
 * Closes the dialog it was built with on each click; the owning builder is passed to the
 * constructor but not stored.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Generic dismiss dialog click listener
 */
final class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener(VocabularyDialogBuilder owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
