/*
 * Flips the game activity's shared voiceEnabled flag on each click and shows the new state with a
 * short toast and by swapping the activity's voiceToggle background between the sound-enabled and
 * sound-disabled images. The constructor's activity is used for the toast, the resources and the
 * toggle view, so voiceToggle must already be set when a click arrives.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.view.View;
import android.widget.Toast;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

/**
 * Listen to toggle voice click event
 */
final class VoiceToggleClickListener implements View.OnClickListener {

    private DialogDiamondGamePlayingLoadXML activity;

    VoiceToggleClickListener(DialogDiamondGamePlayingLoadXML activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is static, so the new value is seen by every game activity instance and stays
        // until it is flipped again.
        DialogDiamondGamePlayingLoadXML.voiceEnabled = !DialogDiamondGamePlayingLoadXML.voiceEnabled;
        // The branch reads the value just flipped, so going from off to on shows the enable toast
        // and image.
        if (DialogDiamondGamePlayingLoadXML.voiceEnabled) {
            Toast.makeText(activity, R.string.diamondGameVoiceEnable, Toast.LENGTH_SHORT).show();
            activity.voiceToggle.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.soundenable));
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_VOICE_ENABLE", "ACTION_SETTING_VOICE_ENABLE", 1l);
        } else {
            Toast.makeText(activity, R.string.diamondGameVoiceDisable, Toast.LENGTH_SHORT).show();
            activity.voiceToggle.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sounddisable));
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_VOICE_DISABLE", "ACTION_SETTING_VOICE_DISABLE", 1l);
        }
    }
}
