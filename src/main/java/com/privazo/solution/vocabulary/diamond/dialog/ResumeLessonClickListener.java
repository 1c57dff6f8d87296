/*
 * Reads the selected card aloud, preferring the first part of its example over the word or
 * meaning.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;

import com.privazo.solution.vocabulary.diamond.widget.WordGameAdapter;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.settings.AppConfig;

/**
 * Read current available word
 */
final class ResumeLessonClickListener implements View.OnClickListener {

    ResumeLessonClickListener(DialogDiamondGamePlayingLoadXML activity) {

    }

    @Override
    public final void onClick(View view) {
        if (WordGameAdapter.selectedCard != null) {
            String text;
            Word selectedVocabulary = WordGameAdapter.selectedCard.getWord();
            // split treats AppConfig.pairSeparator as a regular expression and drops trailing
            // empty parts, so A<sep>B speaks A, while A<sep> or an example without the separator
            // falls back to the word or meaning.
            if (selectedVocabulary.getExample() != null && selectedVocabulary.getExample().split(AppConfig.pairSeparator).length > 1) {
                text = selectedVocabulary.getExample().split(AppConfig.pairSeparator)[0];
            } else {
                // Unstarred words speak the word and starred ones the meaning, matching
                // ResumeGameClickListener.
                if (!selectedVocabulary.isStarred()) {
                    text = selectedVocabulary.getWord();
                } else {
                    text = selectedVocabulary.getMeaning();
                }
            }
            MainMenu.speak(text);
        }
    }
}
