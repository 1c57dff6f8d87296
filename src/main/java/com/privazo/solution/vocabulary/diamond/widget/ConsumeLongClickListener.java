package com.privazo.solution.vocabulary.diamond.widget;

import android.view.View;

/**
 * A long-click listener that consumes the long-click event.
 */
final class ConsumeLongClickListener implements View.OnLongClickListener {
    /**
     * Instantiates a new {@link ConsumeLongClickListener}.
     */
    ConsumeLongClickListener(final WordGameAdapter adapter) {
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public final boolean onLongClick(final View v) {
        // consume the long-click event (by returning true)
        return true;
    }
}
