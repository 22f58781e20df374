package app.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qa.c_2;
import qa.e_2;
import qa.m_2;
import qa.p_2;
import qa.q_2;
import qa.r_2;
import qa.t_2;

/**
 * Decodes multiple barcodes from one image. It wraps a {@link p_2}. If a barcode is found, its location in the
 * image is determined, then the regions left of, above, right of and below it are decoded recursively.
 */
public final class SplitMultiReader implements MultiBarcodeReader {

    public static final r_2[] EMPTY_RESULTS = new r_2[0];
    public static final int MIN_DIMENSION = 100;
    /**
     * Recursion runs at depths 0 through 4, so each branch splits at most five times.
     */
    public static final int MAX_DEPTH = 4;
    public final p_2 reader;

    public SplitMultiReader(p_2 reader) {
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
	 * @throws m_2
	 *             If no barcode was found
	 */
    @Override
    public r_2[] decodeMultiple(c_2 image, Map<e_2, ?> hints)
			throws m_2
    {
        List<r_2> results = new ArrayList<>();
        // Starts at offset 0,0 and depth 0. If nothing is collected, m_2 is thrown.
        decodeRecursive(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw m_2.a();
        }
        return results.toArray(EMPTY_RESULTS);
    }

	/**
	 * Decode an image without hints.
	 *
	 * @param image The pixel data to decode
	 * @return The results found in the image
	 * @throws m_2 If no barcode was found
	 */
    @Override
    public r_2[] decodeAllWithoutHints(c_2 image) throws m_2 {
        return decodeMultiple(image, null);
    }

    public void decodeRecursive(c_2 image,
                                 Map<e_2, ?> hints,
                                 List<r_2> results,
                                 int offsetX,
                                 int offsetY,
                                 int depth){
        if (depth > MAX_DEPTH) {
            return;
        }

        r_2 result;
        try {
            // Only q_2 ends this branch; other exceptions propagate to the caller.
            result = reader.a(image, hints);
        } catch (q_2 re) {
            return;
        }

        // A result whose g() equals an earlier one's is not added again, but its surrounding
        // regions are still searched.
        boolean alreadyFound = false;
        for (r_2 existingResult : results) {
            if (existingResult.g().equals(result.g())) {
                alreadyFound = true;
                break;
            }
        }
        if (!alreadyFound) {
            // The stored copy is shifted into top-level image coordinates. The unshifted points
            // below are used to crop the current image.
            results.add(shiftResult(result, offsetX, offsetY));
        }
        t_2[] resultPoints = result.f();
        if (resultPoints != null && resultPoints.length != 0) {
            int width = image.e();
            int height = image.d();
            // Min starts at the full size and max at 0, so the first non-null point sets both
            // bounds.
            float minX = width;
            float minY = height;
            float maxX = 0.0f;
            float maxY = 0.0f;
            for (t_2 point : resultPoints) {
                if (point == null) {
                    continue;
                }
                float x = point.c();
                float y = point.d();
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
                decodeRecursive(image.a(0, 0, (int) minX, height), hints, results, offsetX, offsetY, depth + 1);
            }
            if (minY > MIN_DIMENSION) {
                decodeRecursive(image.a(0, 0, width, (int) minY), hints, results, offsetX, offsetY, depth + 1);
            }
            // A side is searched only if more than 100 pixels remain. At width 640 that needs maxX
            // below 540.
            if (maxX < width - MIN_DIMENSION) {
                decodeRecursive(image.a((int) maxX, 0, width - (int) maxX, height),
						hints,
						results,
						offsetX + (int) maxX,
						offsetY,
						depth + 1);
            }
            if (maxY < height - MIN_DIMENSION) {
                decodeRecursive(image.a(0, (int) maxY, width, height - (int) maxY),
						hints,
						results,
						offsetX,
                        offsetY + (int) maxY,
						depth + 1);
            }
        }
    }

    /**
     * Returns the same object when there are no points. Otherwise it builds a new r_2 with shifted
     * copies of the points, passes the other fields through, and hands e() to i() on the copy.
     */
    public static r_2 shiftResult(r_2 result, int xOffset, int yOffset) {
        t_2[] oldPoints = result.f();
        if (oldPoints == null) {
            return result;
        }
        t_2[] newPoints = new t_2[oldPoints.length];
        for (int i = 0; i < oldPoints.length; i++) {
            t_2 oldPoint = oldPoints[i];
            if (oldPoint != null) {
                newPoints[i] = new t_2(oldPoint.c() + xOffset, oldPoint.d() + yOffset);
            }
        }
        r_2 newResult = new r_2(result.g(),
				result.d(),
				result.c(),
				newPoints,
				result.b(),
                result.h());
        newResult.i(result.e());
        return newResult;
    }
}
