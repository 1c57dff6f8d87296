package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.database.VocabularyDatabase;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.CourseInfo;

/**
 * On save setting click listener
 */
final class SaveSettingsListener implements View.OnClickListener {
    private final Dialog dialog;
    private SettingDialogBuilder owner;

    SaveSettingsListener(SettingDialogBuilder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // The background, animation and volume chosen here are the fields createDialog reads back.
        MainMenu.state.setBackground(owner.backgroundIndex);
        MainMenu.state.setAnimation(owner.animationIndex);
        MainMenu.state.setVolume(owner.volume);
        /*
         * Save color, animation and volume values into database
         */
        VocabularyDatabase.getInstance(owner.context).saveSettings(MainMenu.state);

        // Same 0 to 2 order as applyAnimation; any other animation keeps the previous
        // buttonAnimation.
        if (MainMenu.state.getAnimation() == 0) {
            MainMenu.buttonAnimation = AnimationUtils.loadAnimation(owner.context, R.anim.zoom_in);
        } else if (MainMenu.state.getAnimation() == 1) {
            MainMenu.buttonAnimation = AnimationUtils.loadAnimation(owner.context, R.anim.twinkling);
        } else if (MainMenu.state.getAnimation() == 2) {
            MainMenu.buttonAnimation = AnimationUtils.loadAnimation(owner.context, R.anim.shake);
        }

        if (MainMenu.state == null) {
            MainMenu.state = CourseInfo.createDefault();
        }
        // Same 0 to 2 order as applyColor; any other background keeps the previous
        // primaryDrawable.
        if (MainMenu.state.getBackground() == 0) {
            MainMenu.primaryDrawable = owner.context.getResources().getDrawable(R.drawable.button_bg_menu_my_lesson_effect);
        } else if (MainMenu.state.getBackground() == 1) {
            MainMenu.primaryDrawable = owner.context.getResources().getDrawable(R.drawable.button_bg_menu_lastplay_effect);
        } else if (MainMenu.state.getBackground() == 2) {
            MainMenu.primaryDrawable = owner.context.getResources().getDrawable(R.drawable.button_bg_green);
        }
        // The dialog closes after the settings are stored and applied to MainMenu.
        dialog.dismiss();
        n.b().a(MainMenu.currentCategory, "ACTION_SAVE_PERSONAS_SETTING", "ACTION_SAVE_PERSONAS_SETTING", 1l);
    }
}
