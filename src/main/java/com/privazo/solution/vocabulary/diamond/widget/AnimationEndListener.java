package com.privazo.solution.vocabulary.diamond.widget;

import android.view.animation.Animation;

/**
 * A simple listener to reset the hint position after animation ends.
 */
final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * The adapter whose hintPosition field is written directly when the animation ends, so that
     * field must stay visible within this package.
     */
    private WordGameAdapter adapter;

    /**
     * Instantiates a new animation end listener.
     *
     * @param adapter the adapter whose hint position is reset
     */
    AnimationEndListener(final WordGameAdapter adapter) {
        this.adapter = adapter;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
     * .view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Setting -1 clears the hint position only once the animation has finished, not when it
        // starts or repeats.
        adapter.hintPosition = -1;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat
     * (android.view.animation.Animation)
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#
     * onAnimationStart(android.view.animation.Animation)
     */
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
