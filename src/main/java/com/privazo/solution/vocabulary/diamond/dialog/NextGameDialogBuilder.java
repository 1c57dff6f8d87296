/*
 * Builds the end-of-game dialog and supplies the restart and close actions its replay listener
 * uses. createDialog inflates the chooser layout, writes the score as WordGameAdapter.score out of
 * MainMenu.pendingCount into the title, places the window near the top and gives each of the four
 * buttons its own listener, passing this builder to it. closeGame casts the context to the game
 * activity, so the context passed to the constructor must be that activity for it to work.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * Dialog to show when finish game
 */
public final class NextGameDialogBuilder {
    private Button replayButton;
    private Button cancelButton;
    private TextView titleView;
    private Button otherGameButton;
    private Button facebookButton;
    Dialog dialog;
    Context context;

    public NextGameDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Create a dialog
     *
     * @return : Dialog box object.
     */
    public final Dialog createDialog() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_game_next_chooser);

        replayButton = (Button) dialog.findViewById(R.id.ButtonRePlay);
        facebookButton = (Button) dialog.findViewById(R.id.ButtonFacebook);
        cancelButton = (Button) dialog.findViewById(R.id.ButtonCancel);
        otherGameButton = (Button) dialog.findViewById(R.id.ButtonOtherGame);
        titleView = (TextView) dialog.findViewById(R.id.textViewTitle);
        // For example a score of 7 with 10 pending reads as the diamondYourScore text followed by
        // " : 7/10"; both static values are read once, when the dialog is built.
        titleView.setText(context.getString(R.string.diamondYourScore) + " : " + WordGameAdapter.score + "/" + MainMenu.pendingCount);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Under the TOP gravity set below, y is a downward offset of 225 pixels from the top edge.
        lp.y = 225;

        dialog.getWindow().setGravity(Gravity.TOP);
        replayButton.setOnClickListener(new ReplayGameClickListener(this, dialog));

        cancelButton.setOnClickListener(new ConfirmDismissListener(this, dialog));

        otherGameButton.setOnClickListener(new OtherGamesListener(this));

        facebookButton.setOnClickListener(new FacebookShareListener(this));

        n.b().c("/CHOOSE NEXT GAME");

        return dialog;
    }


    /**
     * Start the game activity with the given game type.
     */
    final void restartGame(String gameType) {
        // The game type is carried as the type extra of the intent that starts a new game
        // activity; ReplayGameClickListener passes db or xml.
        Intent newIntent = new Intent(context, DialogDiamondGamePlayingLoadXML.class);
        newIntent.putExtra("type", gameType);
        context.startActivity(newIntent);
    }

    /**
     * Finish current game, return to main menu.
     */
    final void closeGame() {
        ((DialogDiamondGamePlayingLoadXML) context).finish();
        // Reached only if the cast and finish above do not throw.
        MainMenu.clickEnabled = true;
    }

}
