package app.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * Decodes multiple barcodes from one image. It wraps a {@link Reader}. If a barcode is found, its location in the
 * image is determined, then the regions left of, above, right of and below it are decoded recursively.
 */
public final class SplitMultiReader implements MultiBarcodeReader {

    public static final Result[] EMPTY_RESULTS = new Result[0];
    public static final int MIN_DIMENSION = 100;
    /**
     * Recursion runs at depths 0 through 4, so each branch splits at most five times.
     */
    public static final int MAX_DEPTH = 4;
    public final Reader reader;

    public SplitMultiReader(Reader reader) {
        this.reader = reader;
    }

	/**
	 * Decode an image using the hints provided.
	 *
	 * @param image
	 *            The pixel data to decode
	 * @param hints
	 *            The hints to use
	 * @return The results found in the image
	 * @throws NotFoundException
	 *             If no barcode was found
	 */
    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints)
			throws NotFoundException
    {
        List<Result> results = new ArrayList<>();
        // Starts at offset 0,0 and depth 0. If nothing is collected, NotFoundException is thrown.
        decodeRecursive(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(EMPTY_RESULTS);
    }

	/**
	 * Decode an image without hints.
	 *
	 * @param image The pixel data to decode
	 * @return The results found in the image
	 * @throws NotFoundException If no barcode was found
	 */
    @Override
    public Result[] decodeAllWithoutHints(BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }

    public void decodeRecursive(BinaryBitmap image,
                                 Map<DecodeHintType, ?> hints,
                                 List<Result> results,
                                 int offsetX,
                                 int offsetY,
                                 int depth){
        if (depth > MAX_DEPTH) {
            return;
        }

        Result result;
        try {
            // Only ReaderException ends this branch; other exceptions propagate to the caller.
            result = reader.decode(image, hints);
        } catch (ReaderException re) {
            return;
        }

        // A result whose g() equals an earlier one's is not added again, but its surrounding
        // regions are still searched.
        boolean alreadyFound = false;
        for (Result existingResult : results) {
            if (existingResult.getText().equals(result.getText())) {
                alreadyFound = true;
                break;
            }
        }
        if (!alreadyFound) {
            // The stored copy is shifted into top-level image coordinates. The unshifted points
            // below are used to crop the current image.
            results.add(shiftResult(result, offsetX, offsetY));
        }
        ResultPoint[] resultPoints = result.getResultPoints();
        if (resultPoints != null && resultPoints.length != 0) {
            int width = image.getWidth();
            int height = image.getHeight();
            // Min starts at the full size and max at 0, so the first non-null point sets both
            // bounds.
            float minX = width;
            float minY = height;
            float maxX = 0.0f;
            float maxY = 0.0f;
            for (ResultPoint point : resultPoints) {
                if (point == null) {
                    continue;
                }
                float x = point.getX();
                float y = point.getY();
                if (x < minX) {
                    minX = x;
                }
                if (y < minY) {
                    minY = y;
                }
                if (x > maxX) {
                    maxX = x;
                }
                if (y > maxY) {
                    maxY = y;
                }
            }

            // Left and upper crops start at 0,0 and keep the offsets. Right and lower crops start
            // at maxX or maxY, which is added to the offset. For example, with width 640 and maxX
            // 300, the right crop is x=300 with width 340, and offsetX grows by 300.
            if (minX > MIN_DIMENSION) {
                decodeRecursive(image.crop(0, 0, (int) minX, height), hints, results, offsetX, offsetY, depth + 1);
            }
            if (minY > MIN_DIMENSION) {
                decodeRecursive(image.crop(0, 0, width, (int) minY), hints, results, offsetX, offsetY, depth + 1);
            }
            // A side is searched only if more than 100 pixels remain. At width 640 that needs maxX
            // below 540.
            if (maxX < width - MIN_DIMENSION) {
                decodeRecursive(image.crop((int) maxX, 0, width - (int) maxX, height),
						hints,
						results,
						offsetX + (int) maxX,
						offsetY,
						depth + 1);
            }
            if (maxY < height - MIN_DIMENSION) {
                decodeRecursive(image.crop(0, (int) maxY, width, height - (int) maxY),
						hints,
						results,
						offsetX,
                        offsetY + (int) maxY,
						depth + 1);
            }
        }
    }

    /**
     * Returns the same object when there are no points. Otherwise it builds a new Result with shifted
     * copies of the points, passes the other fields through, and hands e() to i() on the copy.
     */
    public static Result shiftResult(Result result, int xOffset, int yOffset) {
        ResultPoint[] oldPoints = result.getResultPoints();
        if (oldPoints == null) {
            return result;
        }
        ResultPoint[] newPoints = new ResultPoint[oldPoints.length];
        for (int i = 0; i < oldPoints.length; i++) {
            ResultPoint oldPoint = oldPoints[i];
            if (oldPoint != null) {
                newPoints[i] = new ResultPoint(oldPoint.getX() + xOffset, oldPoint.getY() + yOffset);
            }
        }
        Result newResult = new Result(result.getText(),
				result.getRawBytes(),
				result.getNumBits(),
				newPoints,
				result.getBarcodeFormat(),
                result.getTimestamp());
        newResult.putAllMetadata(result.getResultMetadata());
        return newResult;
    }
}
