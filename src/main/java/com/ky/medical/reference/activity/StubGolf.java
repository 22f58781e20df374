/*
 * Empty final class; declares no fields, methods or behaviour.
 */
package com.ky.medical.reference.activity;

public final class StubGolf {}
