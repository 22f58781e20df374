package app.barcode;

import java.util.Map;

import qa.c_2;
import qa.d_2;
import qa.e_2;
import qa.h_2;
import qa.m_2;
import qa.p_2;
import qa.r_2;
import qa.t_2;

/**
 * Decodes barcodes with the help of separating the input into 4 areas.
 */
public final class QuadrantDecoder implements p_2 {
    public final p_2 reader;

    public QuadrantDecoder(p_2 reader) {
        this.reader = reader;
    }

    /*
    增强型：画面分割法，画面->左上 右上 左下 右下->识别
     */
    @Override
    public r_2 a(final c_2 image, Map<e_2, ?> hints) throws m_2, d_2, h_2 {
        // Quadrants are tried in the order top-left, top-right, bottom-left, bottom-right, and the
        // first success is returned. Only m_2 moves on to the next area; d_2 or h_2 from any
        // attempt propagates at once.
        int width = image.e();
        int height = image.d();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        try {
            return reader.a(image.a(0, 0, halfWidth, halfHeight), hints);//左上
        } catch (m_2 ignored) {
        }
        try {
            r_2 r = reader.a(image.a(halfWidth, 0, halfWidth, halfHeight), hints);//右上
            // Points come back relative to the crop, so the crop origin is added to map them to
            // full-image coordinates. Top-left needs no shift because its origin is 0,0.
            shiftPoints(r.f(), halfWidth, 0);
            return r;
        } catch (m_2 ignored) {
        }
        try {
            r_2 r = reader.a(image.a(0, halfHeight, halfWidth, halfHeight), hints);//左下
            shiftPoints(r.f(), 0, halfHeight);
            return r;
        } catch (m_2 ignored) {
        }
        try {
            r_2 r = reader.a(image.a(halfWidth, halfHeight, halfWidth, halfHeight), hints);//右下
            shiftPoints(r.f(), halfWidth, halfHeight);
            return r;
        } catch (m_2 re) {//中间
	        // Try in the middle, as a fallback
            int quarterWidth = halfWidth / 2;
            int quarterHeight = halfHeight / 2;
            // The center crop starts a quarter of the way in on each side. For example, an 800x600
            // image gives a 400x300 crop at (200,150). An m_2 from this last try reaches the
            // caller.
            c_2 center = image.a(quarterWidth, quarterHeight, halfWidth, halfHeight);
            r_2 r = reader.a(center, hints);
            shiftPoints(r.f(), quarterWidth, quarterHeight);
            return r;
        }
    }

    @Override
    public r_2 b(c_2 image) throws m_2, d_2, h_2 {
        return a(image, null);
    }

    @Override
    public void reset() {
        reader.reset();
    }

    /**
     * Replaces entries of the given array in place. A null array and null entries are left
     * untouched.
     */
    public static void shiftPoints(t_2[] points, int x, int y) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                t_2 point = points[i];
                if (point != null) {
                    points[i] = new t_2(point.c() + x, point.d() + y);
                }
            }
        }
    }
}
