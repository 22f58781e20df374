package app.barcode;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * Decodes barcodes with the help of separating the input into 4 areas.
 */
public final class QuadrantDecoder implements Reader {
    public final Reader reader;

    public QuadrantDecoder(Reader reader) {
        this.reader = reader;
    }

    /*
    增强型：画面分割法，画面->左上 右上 左下 右下->识别
     */
    @Override
    public Result decode(final BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Quadrants are tried in the order top-left, top-right, bottom-left, bottom-right, and the
        // first success is returned. Only NotFoundException moves on to the next area; ChecksumException or FormatException from any
        // attempt propagates at once.
        int width = image.getWidth();
        int height = image.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        try {
            return reader.decode(image.crop(0, 0, halfWidth, halfHeight), hints);//左上
        } catch (NotFoundException ignored) {
        }
        try {
            Result r = reader.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);//右上
            // Points come back relative to the crop, so the crop origin is added to map them to
            // full-image coordinates. Top-left needs no shift because its origin is 0,0.
            shiftPoints(r.getResultPoints(), halfWidth, 0);
            return r;
        } catch (NotFoundException ignored) {
        }
        try {
            Result r = reader.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);//左下
            shiftPoints(r.getResultPoints(), 0, halfHeight);
            return r;
        } catch (NotFoundException ignored) {
        }
        try {
            Result r = reader.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);//右下
            shiftPoints(r.getResultPoints(), halfWidth, halfHeight);
            return r;
        } catch (NotFoundException re) {//中间
	        // Try in the middle, as a fallback
            int quarterWidth = halfWidth / 2;
            int quarterHeight = halfHeight / 2;
            // The center crop starts a quarter of the way in on each side. For example, an 800x600
            // image gives a 400x300 crop at (200,150). An NotFoundException from this last try reaches the
            // caller.
            BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
            Result r = reader.decode(center, hints);
            shiftPoints(r.getResultPoints(), quarterWidth, quarterHeight);
            return r;
        }
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public void reset() {
        reader.reset();
    }

    /**
     * Replaces entries of the given array in place. A null array and null entries are left
     * untouched.
     */
    public static void shiftPoints(ResultPoint[] points, int x, int y) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                ResultPoint point = points[i];
                if (point != null) {
                    points[i] = new ResultPoint(point.getX() + x, point.getY() + y);
                }
            }
        }
    }
}
