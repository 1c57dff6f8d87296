/*
 * Builds the non-cancelable dialog where the user types a new lesson name, and wires its save and
 * cancel buttons to listeners that get this builder and the dialog. The save listener reads
 * nameInput and context directly through package access. For that reason buildDialog must run
 * before any save click, since it is what sets nameInput.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.R;

public final class CreateCategoryDialogBuilder {

    Context context;
    private Button saveButton;
    private Button cancelButton;
    TextView nameInput;
    public CreateCategoryDialogBuilder(Context context) {
        this.context = context;
    }
    public final Dialog buildDialog() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_category);

        saveButton = (Button) dialog.findViewById(R.id.ButtonSave);
        cancelButton = (Button) dialog.findViewById(R.id.ButtonCancel);
        nameInput=(TextView) dialog.findViewById(R.id.EditTextEnterCatName);

        // With gravity TOP, y is an offset from the top edge, so the window sits 125 pixels down.
        dialog.getWindow().getAttributes().y = 125;
        dialog.getWindow().setGravity(Gravity.TOP);

        // Back presses and outside touches won't close it, so only its two buttons do.
        dialog.setCancelable(false);
                
        saveButton.setOnClickListener(new CreateCategorySaveListener(this, dialog));
        cancelButton.setOnClickListener(new CreateCategoryCancelListener(this, dialog));
        
    	com.google.a.a.a.n.b().c("ACTION_CREATE_LESSON");

        return dialog;
    }
}
