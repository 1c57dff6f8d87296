package com.privazo.solution.vocabulary.diamond.widget;

import android.widget.Button;

/**
 * A view holder for button. It holds quick reference/shortcut to a button.
 */
final class ButtonHolder {
    /** A button. */
    Button button;

    /**
     * Instantiates a new {@link ButtonHolder}.
     */
    ButtonHolder(final WordGameAdapter adapter) {
    }
}
