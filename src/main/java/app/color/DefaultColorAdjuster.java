/*
 * Derives color variants by converting an ARGB int to HSV, shifting saturation and value by fixed
 * steps, and converting back. It also carries two flags set through chainable setters.
 */
package app.color;

import android.graphics.Color;

/**
 * Adjusts colors by shifting their HSV components.
 * 
 * 
 */
public class DefaultColorAdjuster implements ColorAdjuster {
	public boolean disabled;
	public boolean highlighted;

	@Override
	public int desaturate(int colorToDesaturate) {
		float[] hsv = new float[3];
		Color.colorToHSV(colorToDesaturate, hsv);
		// The components are shifted by fixed 0.3 steps without being clamped here; for example, a
		// value of 0.2 becomes -0.1 before conversion.
		hsv[1] += 0.3f;
		hsv[2] -= 0.3f;
		// The input's alpha is not carried over; the result is opaque.
		return Color.HSVToColor(hsv);
	}

	@Override
	public int saturate(int colorToSaturate) {
		float[] hsv = new float[3];
		Color.colorToHSV(colorToSaturate, hsv);
		hsv[1] -= 0.3f;
		hsv[2] += 0.3f;
		return Color.HSVToColor(hsv);
	}

	@Override
	public int darken(int colorToDarken) {
		float[] hsv = new float[3];
		Color.colorToHSV(colorToDarken, hsv);
		hsv[2] -= 0.1f;
		return Color.HSVToColor(hsv);
	}

	@Override
	public boolean isHighlighted() {
		return highlighted;
	}

	@Override
	public boolean isDisabled() {
		return disabled;
	}

	public DefaultColorAdjuster setDisabled(boolean disabled) {
		this.disabled = disabled;
		return this;
	}

	public DefaultColorAdjuster setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		return this;
	}

}
