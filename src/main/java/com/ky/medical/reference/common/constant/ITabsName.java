package com.ky.medical.reference.common.constant;

/** Marks the screen that hosts the main tabs; the tab tags are declared by the implementing activity. */
public interface ITabsName {
}
