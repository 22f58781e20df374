package app.color;

/**
 * Derives color variants from a base color and exposes two state flags.
 * 
 */
public interface ColorAdjuster {
	/**
	 * Lowers the brightness of the given color slightly.
	 * 
	 * @param colorToDarken
	 *            the original color
	 * @return darker color
	 */
	int darken(int colorToDarken);

	/**
	 * Raises the saturation and lowers the brightness of the given color.
	 * 
	 * @param colorToDesaturate
	 *            the original color
	 * @return adjusted color
	 */
	int desaturate(int colorToDesaturate);

	/**
	 * Lowers the saturation and raises the brightness of the given color.
	 * 
	 * @param colorToSaturate
	 *            the original color
	 * @return adjusted color
	 */
	int saturate(int colorToSaturate);

	/**
	 * 
	 * @return whether the disabled flag is set
	 */
	boolean isDisabled();

	/**
	 * 
	 * @return whether the highlighted flag is set
	 */
	boolean isHighlighted();
}
