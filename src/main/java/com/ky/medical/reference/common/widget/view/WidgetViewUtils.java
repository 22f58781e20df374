/*
 * Declares a final class that has no members and no behavior.
 */
package com.ky.medical.reference.common.widget.view;

public final class WidgetViewUtils {

}
