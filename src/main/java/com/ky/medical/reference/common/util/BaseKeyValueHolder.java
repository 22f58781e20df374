/*
 * Mutable pair of a string key and a string value; the no-argument constructor leaves both null.
 */
package com.ky.medical.reference.common.util;

public class BaseKeyValueHolder {

  public String key;

  public String value;

  public BaseKeyValueHolder() {
  }

  public BaseKeyValueHolder(String k, String v) {
    this.key = k;
    this.value = v;
  }

}
