/*
 * Callback consulted on back navigation; onActivityBack returns a boolean to its caller.
 */
package com.ky.medical.reference.common.listener;

public interface IOnActivityBackListener {
	public boolean onActivityBack();
}
