/*
 * Copies each progress change of the settings seek bar into the owning builder's volume; the touch
 * start and stop callbacks do nothing.
 */
package com.privazo.solution.vocabulary.diamond.dialog;

import android.widget.SeekBar;

/**
 * Tracks the volume chosen in the settings dialog
 */
final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private SettingDialogBuilder owner;

    VolumeSeekListener(SettingDialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // SeekBar keeps progress between 0 and its max, so the value needs no range check here.
        owner.volume = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
