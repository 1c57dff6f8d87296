/*
 * Runs the activity's connectIfOffline on a background thread and prints any exception instead of
 * passing it on; the pre and post steps only call their super versions.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.os.AsyncTask;

/**
 * Background task that runs the activity's connectIfOffline work
 */
final class LoadGameTask extends AsyncTask<Void, Integer, Void> {
    private DialogDiamondGamePlayingLoadXML activity;

    LoadGameTask(DialogDiamondGamePlayingLoadXML activity) {
        this.activity = activity;
    }

    private Void loadData() {
        try {
            // doInBackground calls this off the main thread, and the task keeps a reference to the
            // activity until it finishes.
            activity.connectIfOffline();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return loadData();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
