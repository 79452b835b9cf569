/*
 * Splits a comma-separated word list and builds one poem line from random picks. Words of 2 to 6
 * characters are sorted into lists by length. Mode "5" joins a 2-character and a 3-character word.
 * Mode "7" joins two 2-character words and one 3-character word. Any other mode joins three
 * entries from the full list.
 */
package com.ixralix.autopoem.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PoemGenerator {
	public static String pickRandomLine(String messageLines) {
		// An input made only of commas splits to an empty array, and then nextInt(0) throws
		// IllegalArgumentException.
		String[] lines = messageLines.split(",");
		Random random = new Random();
		return lines[random.nextInt(lines.length)];
	}

	public static String generatePoem(String lines, String mode) {
		List<String> two = new ArrayList<String>();
		List<String> three = new ArrayList<String>();
		List<String> four = new ArrayList<String>();
		List<String> five = new ArrayList<String>();
		List<String> six = new ArrayList<String>();
		List<String> allWords = new ArrayList<String>();

		Map<Integer, String> wordsMap = new HashMap<Integer, String>();
		String[] words = lines.split(",");
		// Words of any other length go only into allWords.
		for (int i = 0; i < words.length; i++) {
			wordsMap.put(i, words[i]);
			allWords.add(wordsMap.get(i));
			switch (wordsMap.get(i).length()) {
			case 2:
				two.add(wordsMap.get(i));
				break;
			case 3:
				three.add(wordsMap.get(i));
				break;
			case 4:
				four.add(wordsMap.get(i));
				break;
			case 5:
				five.add(wordsMap.get(i));
				break;
			case 6:
				six.add(wordsMap.get(i));
				break;
			}
		}

		// The selected lists must be non-empty, or nextInt throws. For example, two=["ab"] and
		// three=["cde"] give "abcde" in mode "5".
		if ("5".equals(mode)) {
			return composeCouplet(two, three);
		} else if ("7".equals(mode)) {
			return composeTripletFromLists(two, three);
		} else {
			return composeTriplet(allWords);
		}
	}

	/**
	 * The passed list is modified. The first two picks may be the same index. Only the first pick
	 * is removed before the third pick, so the third word can repeat the second. For example, with
	 * ["a","b","c"], picks 0 and 2 give "ac". Removing index 0 leaves ["b","c"], and pick 1
	 * returns "cac".
	 */
	public static String composeTriplet(List<String> allWords) {

		Random random = new Random();
		int two1 = random.nextInt(allWords.size());
		int two2 = random.nextInt(allWords.size());
		String twos = allWords.get(two1)
				+ allWords.get(two2);
		allWords.remove(two1);
		int three2 = random.nextInt(allWords.size());
		return allWords.get(three2) + twos;
	}

	public static String composeCouplet(List<String> two, List<String> three) {

		Random random = new Random();
		int two1 = random.nextInt(two.size());
		int three2 = random.nextInt(three.size());
		return two.get(two1) + three.get(three2);
	}

	/**
	 * The result is a second 2-character word, then the first, then the 3-character word. Removing
	 * the first pick keeps the two 2-character positions apart, so at least two 2-character words
	 * are needed. For example, two=["ab","cd"] and three=["efg"] with picks 0 and 0 give
	 * "cdabefg".
	 */
	public static String composeTripletFromLists(List<String> two,
			List<String> three) {
		Random random = new Random();
		int two1 = random.nextInt(two.size());
		int three1 = random.nextInt(three.size());
		String twos = two.get(two1) + three.get(three1);
		two.remove(two1);
		int two2 = random.nextInt(two.size());
		return two.get(two2) + twos;
	}

}
