/*
 * Cancel handler for the create-category dialog. It only dismisses the dialog; the builder passed
 * to the constructor is not kept.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;

final class CreateCategoryCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    CreateCategoryCancelListener(CreateCategoryDialogBuilder builder, Dialog dialog){
        this.dialog=dialog;
    }

    public final void onClick(View v) {
    	dialog.dismiss();
    }    
}
