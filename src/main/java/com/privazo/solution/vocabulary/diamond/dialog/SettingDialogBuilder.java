/*
 * Builds the settings dialog in which the user picks a button background, a button animation and a
 * volume, with the first two previewed on one button. createDialog loads the saved choices from
 * MainMenu.state into the package-private fields, wires each button to a small listener that
 * receives this builder, and returns the dialog without showing it. The arrow listeners move
 * backgroundIndex and animationIndex between 0 and their max and then call applyColor or
 * applyAnimation, and SaveSettingsListener later writes the indices and volume back.
 * MainMenu.state must be set before createDialog runs.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.a.a.a.n;
import com.privazo.solution.vocabulary.diamond.R;
import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.settings.AppConfig;

/**
 * Dialog to change app settings
 */
public final class SettingDialogBuilder {
    /**
     * Written by VolumeSeekListener on each bar change and stored as the state's volume on save.
     */
    int volume;
    /**
     * Used for resources and animations here, and by SaveSettingsListener to reach the database.
     */
    Context context;
    /**
     * Index for background style
     */
    int backgroundIndex = 0;
    /**
     * Highest background style index
     */
    int backgroundMax = 2;
    /**
     * Index of animation style
     */
    int animationIndex = 0;
    /**
     * Highest animation style index
     */
    int animationMax = 2;
    /**
     * These views are filled by createDialog; applyColor and applyAnimation use previewButton, so
     * neither may run before it.
     */
    private Button saveButton;
    private Button cancelButton;
    private Button previousBgButton;
    private Button nextBgButton;
    private Button previousAnimationButton;
    private Button nextAnimationButton;
    /**
     * Show preview animation
     */
    private Button previewButton;

    private SeekBar volumeBar;

    public SettingDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Create a dialog box to change application settings.
     *
     * @return Dialog box object
     */
    public final Dialog createDialog() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById lookup below depends on this layout having been set first.
        dialog.setContentView(R.layout.setting_full);

        previousBgButton = (Button) dialog.findViewById(R.id.ButtonPreviousBg);
        previewButton = (Button) dialog.findViewById(R.id.ButtonPreview);
        nextBgButton = (Button) dialog.findViewById(R.id.ButtonNextBg);
        previousAnimationButton = (Button) dialog.findViewById(R.id.ButtonPreviousAnimation);
        nextAnimationButton = (Button) dialog.findViewById(R.id.ButtonNextAnimation);

        volumeBar = (SeekBar) dialog.findViewById(R.id.seekBarVolumn);
        // setMax comes before setProgress, so a stored volume above AppConfig.defaultSize is
        // clamped to it, and that clamped value is what volume receives.
        volumeBar.setMax(AppConfig.defaultSize);
        // The listener is attached before setProgress below, so volume picks up the stored
        // volume without a user touch.
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        saveButton = (Button) dialog.findViewById(R.id.ButtonSave);
        cancelButton = (Button) dialog.findViewById(R.id.ButtonCancel);

        volumeBar.setProgress(MainMenu.state.getVolume());
        // The arrows step from the saved styles, which save stores back unless they are moved.
        backgroundIndex = MainMenu.state.getBackground();
        animationIndex = MainMenu.state.getAnimation();

        /*
         * Show values preview in application
         */
        applyColor(MainMenu.state.getBackground());
        // Each preview call runs once here, so opening the dialog shows the saved background and
        // plays the saved animation once.
        applyAnimation(MainMenu.state.getAnimation());


        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.y = 225;
        dialog.getWindow().setGravity(Gravity.TOP);
        // Back presses and outside touches do not close the dialog, so it closes through the Save
        // or Cancel listeners, both of which dismiss it.
        dialog.setCancelable(false);

        saveButton.setOnClickListener(new SaveSettingsListener(this, dialog));

        cancelButton.setOnClickListener(new CancelSettingsListener(this, dialog));

        previousBgButton.setOnClickListener(new PreviousBackgroundListener(this));

        previewButton.setOnClickListener(new PreviewClickListener(this));

        nextBgButton.setOnClickListener(new NextBackgroundListener(this));

        previousAnimationButton.setOnClickListener(new PreviousAnimationListener(this));

        nextAnimationButton.setOnClickListener(new NextAnimationListener(this));

        n.b().c("ACTION_SETTING");

        // The caller must show the returned dialog; nothing here calls show.
        return dialog;
    }


    /**
     * Sets the preview button's background for style 0, 1 or 2, in the same order
     * SaveSettingsListener uses for primaryDrawable; any other index leaves the background
     * unchanged. setBackgroundDrawable and getDrawable(int) are deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    final void applyColor(int background) {
        if (background == 0) {
            previewButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_bg_menu_my_lesson_effect));
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_PINK", "ACTION_SETTING_PINK", 1l);
        } else if (background == 1) {
            previewButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_bg_menu_lastplay_effect));
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_GREEN", "ACTION_SETTING_GREEN", 1l);
        } else if (background == 2) {
            previewButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_bg_green));
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_GREY", "ACTION_SETTING_GREY", 1l);
        }
    }

    /**
     * Play the chosen animation style on the preview button.
     *
     * @param animation animation style index
     */
    final void applyAnimation(int animation) {
        // Indices 0 to 2 map to zoom_in, twinkling and shake, the same order SaveSettingsListener
        // uses for MainMenu.buttonAnimation.
        Animation selectedAnimation = null;
        if (animation == 0) {
            selectedAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.zoom_in);
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_ZOOM", "ACTION_SETTING_ZOOM", 1l);
        } else if (animation == 1) {
            selectedAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.twinkling);
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_TWINKLE", "ACTION_SETTING_TWINKLE", 1l);
        } else if (animation == 2) {
            selectedAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.shake);
            n.b().a(MainMenu.currentCategory, "ACTION_SETTING_SHAKE", "ACTION_SETTING_SHAKE", 1l);
        }
        // A fresh Animation is loaded on each call, so every arrow click restarts the preview from
        // its beginning.
        previewButton.startAnimation(selectedAnimation);
    }
}
