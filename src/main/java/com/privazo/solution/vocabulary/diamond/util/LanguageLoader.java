/*
 * Loads vocabulary from string-array resources that describe sections of categories and from
 * encrypted asset files that hold the words. loadSections reads a topic array, then looks up a
 * category array named by each topic's title, with parseEntry splitting each "first,second" line.
 * loadWords decrypts one asset into Word objects. loadAll concatenates the words of several
 * categories and hands them to WordSorter, which adds swapped copies and sorts them in blocks.
 * Failures are logged or printed and yield an empty or partial list rather than an exception.
 */
package com.privazo.solution.vocabulary.diamond.util;

import android.content.Context;
import android.content.res.Resources;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;
import com.privazo.solution.vocabulary.diamond.model.Category;
import com.privazo.solution.vocabulary.diamond.model.Topic;
import com.privazo.solution.vocabulary.diamond.model.Word;
import com.privazo.solution.vocabulary.diamond.model.wrapper.Section;
import com.privazo.solution.vocabulary.diamond.service.CipherService;
import com.privazo.solution.vocabulary.diamond.settings.AppConfig;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import lib.common.io.stream.StreamUtil;

public final class LanguageLoader {
	private String tag = "LangUtil";
	private TagLogger logger = new TagLogger(tag);
	private Context context;


	public LanguageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Joins the pieces in array order, so every call returns the same string.
	 */
	public static String accessKey() {
		String[] keys = { "KEY", "_", "PLACEHOLDER" };
		String key = "";
		for (int i = 0; i < keys.length; i++)
			key += keys[i];
		return key;
	}

	/**
	 * Today's date as a digit code, for example 20261216.
	 */
	public static String getDateCode() {
		// A new SimpleDateFormat on each call avoids sharing that non-thread-safe class, and
		// Locale.US keeps the digits Western whatever the device locale.
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	private static String resourcePackage() {
		// Reverses a fixed literal to get the package name that getIdentifier searches.
		return (new StringBuffer("dnomaid.yralubacov.noitulos.oik.moc")).reverse().toString();
	}

	private List<Category> loadCategories(String resource_name) {
		List<Category> list = new ArrayList<Category>();
		try {
			Resources res = context.getResources();

			// getIdentifier returns 0 when no array of that name exists; the check below skips
			// that case and the result is an empty list.
			int id = res.getIdentifier(resource_name, "array", resourcePackage());
			if (id != 0) {
				String[] array = res.getStringArray(id);
				if (array != null && array.length > 0)
					for (int i = 0; i < array.length; i++) {
						WordSorter sorter = parseEntry(array[i]);
						Category c = new Category();
						c.setId(-1);
						c.setName(sorter.first);
						// Each line is "name,code": the code is trimmed but the name is not, and
						// id is fixed at -1 because the resource carries none; a line with no
						// comma gives an empty code.
						c.setCode(sorter.second.trim());
						c.setUrl("downloads.example");
						list.add(c);
					}
			}
		} catch (Exception ex) {
			// Any exception is logged, and the list keeps the categories added before it.
			logger.logError(ex);
		}
		return list;
	}

	private List<Topic> loadTopics(String resource_name) {
		List<Topic> list = new ArrayList<Topic>();
		try {
			Resources res = context.getResources();

			int id = res.getIdentifier(resource_name, "array", resourcePackage());
			if (id != 0) {
				String[] array = res.getStringArray(id);

				if (array != null && array.length > 0)
					for (int i = 0; i < array.length; i++) {
						WordSorter sorter = parseEntry(array[i]);
						Topic topic = new Topic();
						topic.setTitle(sorter.first);
						// The untrimmed title is later passed to loadCategories as a resource
						// name, so it must match that category array's name exactly.
						topic.setSubtitle(sorter.second.trim());
						list.add(topic);
					}
			}
		} catch (Exception e) {
			logger.logError(e);
		}
		return list;
	}

	// Splits "first,second"; a missing second part stays empty
	private WordSorter parseEntry(String input) {
		WordSorter sorter = new WordSorter(this);
		// second starts empty so callers can trim it even when the line has no comma. first stays
		// null only for null input, and "a,b,c" keeps only a and b.
		sorter.second = "";

		if (input != null) {
			String[] words = input.split(",");
			if (words.length > 0) {
				sorter.first = words[0];
				if (words.length > 1)
					sorter.second = words[1];
			}
		}
		return sorter;
	}

	/**
	 * Sections follow topic order. A topic whose category array is missing or empty adds no
	 * section, so the result can be shorter than the topic list. Each section is titled with the
	 * topic's subtitle, not its title.
	 */
	public final List<Section> loadSections(String resource_name) {
		List<Section> list = new ArrayList<Section>();

		List<Topic> topics = loadTopics(resource_name);

		for (int i = 0; i < topics.size(); i++) {
			List<Category> items = loadCategories(topics.get(i).getTitle());

			if (items.size() > 0) {
				Section sec = new Section();
				sec.setTitle(topics.get(i).getSubtitle());
				sec.setCategories(items);
				list.add(sec);
			}
		}
		return list;
	}
	/**
	 * Shared by every instance and reassigned at the start of each loadWords call before it is
	 * used.
	 */
	private static SecretKey cipherKey = null;

	// Each decrypted line holds "word,synonyms,meaning", optionally followed by an example after the separator
	public final List<Word> loadWords(String filePath, boolean count) {
		List<Word> wordList = new ArrayList<Word>();
		String jsonText;
		try {

			// The whole asset is read into memory and decrypted in one doFinal call; any open,
			// read, key or padding failure lands in the catch and returns an empty list.
			cipherKey = CipherService.createSecretKey();
			InputStream encryptedData = context.getAssets().open(filePath);
			byte[] encryptedData2 = StreamUtil.toByteArray(encryptedData);
			encryptedData.close();
			SecretKey key = cipherKey;

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			jsonText = new String(cipher.doFinal(encryptedData2), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return wordList;
		}

		try {
			// Lines are split on CRLF only, so the decrypted text must use those line ends for
			// each entry to parse separately.
			String[] words = jsonText.split("\r\n");
			if (words != null && words.length > 0)
				for (int i = 0; i < words.length; i++) {
					// Text before the first AppConfig.listSeparator, a regex, holds the comma
					// fields, and the part right after it becomes the example. With separator #
					// the line "a,b,c#d" gives word a, synonyms b, meaning c and example d.
					String w = words[i].split(AppConfig.listSeparator)[0];
					String[] items = w.split(",");

					// Lines with fewer than three comma fields are skipped silently; fields past
					// the third are ignored, so a comma inside the meaning cuts it short.
					if (items.length >= 3) {
						Word word = new Word();
						word.setIndex(-1);
						word.setWord(items[0].trim());

						word.setPhonetic("");
						word.setMeaning(items[2].trim());
						word.setExample("");
						word.setUsage("");
						// Synonyms are stored untrimmed, unlike word and meaning.
						word.setSynonyms(items[1]);
						word.setAntonyms("");
						if (words[i].split(AppConfig.listSeparator).length > 1)
							word.setExample(words[i].split(AppConfig.listSeparator)[1]);

						word.setTag("en-vi");
						wordList.add(word);
						// With count on, the trimmed lengths of word and meaning are added to the
						// static MainMenu.pendingCount; a 3-letter word with a 7-character meaning
						// adds 10.
						if (count) {
							int len = word.getWord().length();
							int n = word.getMeaning().length();
							MainMenu.pendingCount += len + n;
						}
					}
				}
		} catch (Exception e) {
			// A failure partway through keeps the words parsed before it.
			logger.logError(e);
			e.printStackTrace();
		}

		return wordList;

	}

	/**
	 * Each category's name is used as the asset path with count on, so every loaded word adds to
	 * MainMenu.pendingCount. interleaveCopies empties the combined list it is given and returns a
	 * new one.
	 */
	public final List<Word> loadAll(List<Category> selectedItems) {
		List<Word> total = new ArrayList<Word>();
		for (int i = 0; i < selectedItems.size(); i++) {
			Category e = selectedItems.get(i);
			List<Word> list = loadWords(e.getName(), true);

			if (list.size() > 0)
				total.addAll(list);
		}
		total = WordSorter.interleaveCopies(AppConfig.spanCount, total);
		return total;
	}

}
