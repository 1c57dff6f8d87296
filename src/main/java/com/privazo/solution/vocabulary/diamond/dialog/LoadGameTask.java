package com.privazo.solution.vocabulary.diamond.dialog;

import android.os.AsyncTask;

/**
 * Background task that runs the activity's connectIfOffline work
 */
final class LoadGameTask extends AsyncTask {
    private DialogDiamondGamePlayingLoadXML activity;

    private LoadGameTask(DialogDiamondGamePlayingLoadXML activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor just exposes the private one to the package.
     */
    LoadGameTask(DialogDiamondGamePlayingLoadXML activity, byte unused) {
        this(activity);
    }

    /**
     * Any exception from connectIfOffline is printed and swallowed, so the task always finishes
     * with a null result.
     */
    private Void loadData() {
        try {
            activity.connectIfOffline();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
