/*
 * Mutable pair of a city's display name and pinyin; the pinyin's first letter drives grouping.
 */
package com.sohu.yundian.view.choicecity;

public final class City {
	public String name;
	public String pinyin;

	public City() {
	}

	public City(String city, String latterfrist) {
		name = city;
		pinyin = latterfrist;
	}
}
