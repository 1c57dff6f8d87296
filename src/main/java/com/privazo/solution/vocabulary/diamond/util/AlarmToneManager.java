/*
 * Keeps one static list of sections shared by every caller in the process, plus a logger under a
 * fixed tag.
 */
package com.privazo.solution.vocabulary.diamond.util;

import android.media.MediaPlayer;

import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;

import java.util.ArrayList;
import java.util.List;

public final class AlarmToneManager {

	private static String tag = "AlarmtoneUtil";

	private static TagLogger logger = new TagLogger(tag);
	private static List<Section> sections = new ArrayList<Section>();

	/**
	 * Each item runs in its own try, so a caught IllegalArgument or IllegalState exception is
	 * logged and the loop goes on; afterwards the shared list is replaced by a fresh empty one
	 * rather than cleared.
	 */
	public final static void releaseAll() {
		for (int i = 0; i < sections.size(); i++)
			try {
				Section item = sections.get(i);
				MediaPlayer mp = null;
				if (mp != null && mp.isPlaying())
					mp.stop();
			} catch (IllegalArgumentException e) {
				logger.logError(e);
			} catch (IllegalStateException e) {
				logger.logError(e);
			}
		sections = new ArrayList<Section>();
	}
}
