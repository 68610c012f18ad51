/*
 * Mutable pair of two strings with no checks; both start null until their setters are called.
 */
package com.sohu.yundian.model;

public final class  KeyValue {

	  private String key;
	  
	  private String value;

	  
	  public final String getKey() {
	    return this.key;
	  }

	  public final void setKey(String string) {
	    this.key = string;
	  }

	  public final String getValue() {
	    return this.value;
	  }

	  public final void setValue(String string) {
	    this.value = string;
	  }

}
