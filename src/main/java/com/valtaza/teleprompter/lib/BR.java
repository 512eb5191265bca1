/*
 * Holds the one binding-variable id, zero, that stands for every field.
 */
package com.valtaza.teleprompter.lib;

public class BR {
  public static final int _all = 0;
}
