/*
 * Orders City objects by the first character of their pinyin so the list sorts into letter groups.
 */
package com.sohu.yundian.view.choicecity;

import java.util.Comparator;

final class PinyinComparator implements Comparator {
	final ChoiceCityActivity activity;

	PinyinComparator(ChoiceCityActivity activitycontext) {
		activity = activitycontext;
	}

	@Override
	public final int compare(Object obj, Object obj1) {
		City city = (City) obj;
		City city1 = (City) obj1;
		// Cities that share an initial compare equal. An empty pinyin makes substring throw
		// StringIndexOutOfBoundsException.
		String s = city.pinyin.substring(0, 1);
		String s1 = city1.pinyin.substring(0, 1);
		int i = s.compareTo(s1);
		if (i == 0) {
			i = s.compareTo(s1);
		}
		return i;
	}
}
