package app.barcode;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

/**
 * Decodes multiple barcodes from one image.
 */
public interface MultiBarcodeReader {

	/**
	 * @param image image to decode
	 * @param hints decode hints
	 * @return an array of {@link Result}
	 * @throws NotFoundException if decode fails
	 */
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException;

	/**
	 * @param image image to decode
	 * @return an array of {@link Result}
	 * @throws NotFoundException if decode fails
	 */
    Result[] decodeAllWithoutHints(BinaryBitmap image) throws NotFoundException;
}
