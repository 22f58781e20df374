/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ky.medical.reference.bean;

public class OptionInfoBean {
}
