/*
 * Callback with a single no-argument action, run through execute().
 */
package com.ky.medical.reference.common.listener;

public interface IDrawablesDownEvent {
    void execute();
}
