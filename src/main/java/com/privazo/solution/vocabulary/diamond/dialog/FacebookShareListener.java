/*
 * Click handler that starts a new FacebookShareTask for the given controller on each click. Any
 * exception from starting the task is ignored.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

final class FacebookShareListener implements View.OnClickListener {
    FacebookShareListener(NextGameDialogBuilder controller){
        this.controller=controller;
    }
    public final void onClick(View v) {
        try {
            new FacebookShareTask(controller).execute();
        }
        catch (Exception ex) {
        }
    }
    private NextGameDialogBuilder controller;
}
