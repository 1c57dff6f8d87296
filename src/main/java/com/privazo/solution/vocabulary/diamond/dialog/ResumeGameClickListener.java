/*
 * Reads the selected card aloud through MainMenu.speak, choosing the meaning when the card's word
 * is starred and the word itself when it is not.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * Speaks the word or meaning of the selected card
 */
final class ResumeGameClickListener implements View.OnClickListener {

    ResumeGameClickListener(DialogDiamondGamePlayingLoadXML activity) {

    }

    @Override
    public final void onClick(View view) {
        // With no card selected the click does nothing.
        if (WordGameAdapter.selectedCard != null) {
            if (WordGameAdapter.selectedCard.getWord().isStarred())
                MainMenu.speak(WordGameAdapter.selectedCard.getWord().getMeaning());
            else
                MainMenu.speak(WordGameAdapter.selectedCard.getWord().getWord());
        }
    }
}
