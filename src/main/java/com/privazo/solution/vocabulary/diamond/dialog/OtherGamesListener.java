/*
 * Click handler that broadcasts the "OTHER_GAMES_PLEASE" intent through the controller's context,
 * then asks the controller to close the game.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.content.Intent;
import android.view.View;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

final class OtherGamesListener implements View.OnClickListener {
    OtherGamesListener(NextGameDialogBuilder controller){
        this.controller=controller;
    }
    public final void onClick(View v) {
        try {
            // The broadcast comes before closeGame. If it throws, the catch skips closeGame, so
            // the game stays open.
            controller.context.sendBroadcast(new Intent("OTHER_GAMES_PLEASE"));
            com.google.a.a.a.n.b().a(MainMenu.currentCategory, "ACTION_OTHER_GAME", "ACTION_OTHER_GAME", 1L);
            controller.closeGame();
        }
        catch (Exception ex) {
        }
    }
    private NextGameDialogBuilder controller;
}
