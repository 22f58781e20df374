package app.qrcode;

import java.util.List;
import java.util.Map;

import qa.c_2;
import qa.d_2;
import qa.h_2;
import qa.m_2;
import qa.p_2;
import qa.r_2;
import qa.s_2;
import qa.t_2;

import vb.e_2;
import vb.i_2;

import ya.g_2;

/**
 * Decodes a QR symbol from an image. With the PURE_BARCODE hint it assumes the image holds only an
 * axis-aligned symbol and skips detection.
 */
public class QrCodeReader implements p_2 {

    /**
     * Shared empty array used as the result points on the pure-symbol path, so no array is
     * allocated per call.
     */
    public static final t_2[] NO_POINTS = new t_2[0];

    public final e_2 decoder = new e_2();

    public final e_2 getDecoder() {
        return decoder;
    }

    @Override
    public void reset() {
    }

    @Override
    public r_2 b(c_2 image) throws m_2, d_2, h_2 {
        // Passing no hints always takes the detector path.
        return a(image, null);
    }

    @Override
    public final r_2 a(c_2 image, Map<qa.e_2, ?> hints) throws m_2, d_2, h_2 {
        ya.e_2 decoderResult;
        t_2[] points;
        // Only the presence of the PURE_BARCODE key matters; its value is never read.
        if (hints != null && hints.containsKey(qa.e_2.PURE_BARCODE)) {
            ya.b_2 bits = extractPureBits(image.b());
            decoderResult = decoder.d(bits, hints);
            points = NO_POINTS;
        } else {
            g_2 detectorResult = new wb.c_2(image.b()).f(hints);
            decoderResult = decoder.d(detectorResult.a(), hints);
            points = detectorResult.b();
        }

        // The points go to this metadata before the result is built; on the pure path they are
        // empty.
        if (decoderResult.f() instanceof i_2) {
            ((i_2) decoderResult.f()).a(points);
        }

        r_2 result = new r_2(decoderResult.j(),
                decoderResult.g(),
                points,
                qa.a_2.QR_CODE);
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.j(s_2.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.j(s_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.k()) {
            result.j(s_2.STRUCTURED_APPEND_SEQUENCE,
                    decoderResult.i());
            result.j(s_2.STRUCTURED_APPEND_PARITY,
                    decoderResult.h());
        }
        return result;
    }


    /**
     * Samples one bit per module. Throws m_2 when the bounds are missing or inverted, or when the
     * module grid is not square or does not fit the image.
     */
    private static ya.b_2 extractPureBits(ya.b_2 image) throws m_2 {

        int[] leftTopBlack = image.l();
        int[] rightBottomBlack = image.f();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw m_2.a();
        }

        float moduleSize = calculateModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        if (left >= right || top >= bottom) {
            throw m_2.a();
        }
        // The symbol is square: take the right edge from the height
        if (bottom - top != right - left) {
            right = left + (bottom - top);
            // Forcing the width from the height can push the right edge past the image, and then
            // no symbol fits.
            if (right >= image.m()) {
                throw m_2.a();
            }
        }

        // For example, a 210 px span with 10 px modules gives 21 modules.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw m_2.a();
        }
        if (matrixHeight != matrixWidth) {

            throw m_2.a();
        }
        // Sample at the middle of each module
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // After nudging, the last sample column may land past right. It is pulled back by the
        // overshoot, at most nudge pixels. For example, left 0, module 10, width 21 and right 209
        // give left 5 and a last sample at 205, so there is no shift.
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {

                throw m_2.a();
            }
            left -= nudgedTooFarRight;
        }

        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {

                throw m_2.a();
            }
            top -= nudgedTooFarDown;
        }

        ya.b_2 bits = new ya.b_2(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // Each position is truncated on its own, so fractional module sizes never drift by
            // more than a pixel.
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.e(left + (int) (x * moduleSize), iOffset)) {
                    bits.q(x, y);
                }
            }
        }
        return bits;
    }

    // Walks diagonally from the top-left black pixel over five color changes
    public static float calculateModuleSize(int[] leftTopBlack, ya.b_2 image) throws m_2 {

        // The diagonal crosses the finder pattern's 1:1:3:1:1 bands, which is 7 modules at the
        // fifth transition. For example, 70 px gives 10 px per module.
        int height = image.i();
        int width = image.m();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.e(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Hitting an edge before the fifth transition means no finder pattern fits.
        if (x == width || y == height) {
            throw m_2.a();
        }

        return (x - leftTopBlack[0]) / 7.0f;
    }

}
