/*
 * Runs the chooser's connectIfOffline on a background thread, so its host lookup and Wi-Fi calls
 * stay off the main thread. Any exception is printed and dropped, and the task has no result to
 * deliver.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.os.AsyncTask;

final class CategoryLoadTask extends AsyncTask<Void, Integer, Void> {
    CategoryLoadTask(DialogCategoryChooser chooser) {
        this.chooser =chooser;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private final Void connectInBackground() {
       try{
    	   chooser.connectIfOffline();
       }
       catch(Exception ex){
    	   ex.printStackTrace();
       }
        return null;
    }

    protected final Void doInBackground(Void... params) {
        return connectInBackground();
    }

    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

    private DialogCategoryChooser chooser;
}
