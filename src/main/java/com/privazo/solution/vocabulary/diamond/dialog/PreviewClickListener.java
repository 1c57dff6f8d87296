package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

/**
 * Click listener for the preview button
 */
final class PreviewClickListener implements View.OnClickListener {

    PreviewClickListener(SettingDialogBuilder owner) {


    }

    /**
     * The button shows the chosen style; clicking it changes nothing.
     */
    @Override
    public final void onClick(View v) {
        // DO NOTHING
    }
}
