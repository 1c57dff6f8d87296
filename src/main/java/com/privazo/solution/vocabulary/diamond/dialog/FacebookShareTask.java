/*
 * Shows a non-cancelable progress dialog, then tries to present the share dialog held by MainMenu
 * and hand its pending call to the lifecycle helper. When either of those is missing, it shows a
 * not-installed toast instead. The progress dialog is stored in the controller's dialog field and
 * dismissed in onPostExecute, so that field must not be replaced while the task runs.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Toast;

import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class FacebookShareTask extends AsyncTask<Void, Integer, Void> {
    FacebookShareTask(NextGameDialogBuilder controller) {
        this.controller =controller;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        controller.dialog = new Dialog(controller.context);
        controller.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        controller.dialog.setContentView(R.layout.customize_progressbar);
        controller.dialog.setCancelable(false);
        controller.dialog.show();
    }

    private final Void shareOnFacebook() {
        try {
            // Both objects must be set; if either is null, the task takes the toast path.
            if ((MainMenu.uiLifecycleHelper != null) && (MainMenu.shareDialog != null)) {
                MainMenu.uiLifecycleHelper.trackPendingDialogCall(MainMenu.shareDialog.present());
            } else {
                // A toast needs the main thread, so onProgressUpdate shows it.
                publishProgress(R.string.diamondFacebookNotInstalled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    protected final Void doInBackground(Void... params) {
        return shareOnFacebook();
    }

    protected final void onProgressUpdate(Integer... messages) {
        // messages[0] is a string resource id, which makeText resolves to its text.
        Toast.makeText(controller.context, messages[0], Toast.LENGTH_LONG).show();
    }

    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        controller.dialog.dismiss();
    }

    private NextGameDialogBuilder controller;
}
