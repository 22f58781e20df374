package app.barcode;

import java.util.Map;

import qa.c_2;
import qa.e_2;
import qa.m_2;
import qa.r_2;

/**
 * Decodes multiple barcodes from one image.
 */
public interface MultiBarcodeReader {

	/**
	 * @param image image to decode
	 * @param hints decode hints
	 * @return an array of {@link r_2}
	 * @throws m_2 if decode fails
	 */
    r_2[] decodeMultiple(c_2 image, Map<e_2,?> hints) throws m_2;

	/**
	 * @param image image to decode
	 * @return an array of {@link r_2}
	 * @throws m_2 if decode fails
	 */
    r_2[] decodeAllWithoutHints(c_2 image) throws m_2;
}
