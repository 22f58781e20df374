package app.qrcode;

import java.util.Map;

import qa.g_2;
import qa.v_2;
import qa.w_2;

import xb.c_2;
import xb.f_2;

/**
 * Renders contents into a bit matrix at least as large as requested. The symbol is centred with a
 * quiet zone.
 */
public final class QrCodeWriter implements v_2 {

    /**
     * Quiet zone width in modules when no MARGIN hint is given.
     */
    public static final int DEFAULT_MARGIN = 4;

    @Override
    public ya.b_2 a(String contents, qa.a_2 format, int width, int height) throws w_2 {
        return b(contents, format, width, height, null);
    }

    @Override
    public ya.b_2 b(String contents,
                    qa.a_2 format,
                    int width,
                    int height,
                    Map<g_2, ?> hints) throws w_2 {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != qa.a_2.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed; the output then takes the symbol's size plus margins.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // Defaults to level L. The hint's toString() must name an enum constant, or valueOf
        // throws.
        vb.f_2 ecLevel = vb.f_2.L;
        int quietZone = DEFAULT_MARGIN;
        if (hints != null) {
            if (hints.containsKey(g_2.ERROR_CORRECTION)) {
                ecLevel = vb.f_2.valueOf(hints.get(g_2.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(g_2.MARGIN)) {
                // Values that are not numbers throw NumberFormatException.
                quietZone = Integer.parseInt(hints.get(g_2.MARGIN).toString());
            }
        }

        f_2 qrCode = c_2.p(contents, ecLevel, hints);
        return renderResult(qrCode, width, height, quietZone);
    }

    public static ya.b_2 renderResult(f_2 qrCode, int width, int height, int quietZone) {
        xb.b_2 input = qrCode.c();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.e();
        int inputHeight = input.d();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // The scale is a whole number of pixels per module. For example, 21 modules plus margin 4
        // on each side is 29, and a request of 200 gives 200/29 = 6.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

        // Padding centres the symbol and absorbs the quiet zone, for example (200 - 21*6)/2 = 37.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        ya.b_2 output = new ya.b_2(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 are painted; all others stay unset.
                if (input.b(inputX, inputY) == 1) {
                    output.r(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }
}
