/*
 * Decodes a QR code from a binarized image through ZXing's Reader interface. When the PURE_BARCODE
 * hint says the image holds only an unrotated symbol, decode samples the bits directly; otherwise
 * it runs ZXing's Detector to locate and straighten the symbol. Both paths feed the shared
 * Decoder, and the text, raw bytes, corner points and metadata go into one Result. extractPureBits
 * relies on calculateModuleSize to learn the pixel size of one module from the top-left finder
 * pattern.
 */
package app.qrcode;

import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.common.DetectorResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.qrcode.detector.Detector;

public class QrCodeReader implements Reader {

    /**
     * Shared empty array used as the points of a pure-barcode decode, since that path locates no
     * corner positions.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    public final Decoder getDecoder() {
        return decoder;
    }

    /**
     * The reader keeps no per-call state, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key is tested, so any value for it turns on the
        // direct path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = NO_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // When the decoder reports that the symbol was read mirrored, the corner points are
        // flipped to match.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }

        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(),
                points,
                BarcodeFormat.QR_CODE);
        // Each metadata entry is added only when the decoder produced a value for it, so absent
        // values leave no key in the Result.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
                    decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
                    decoderResult.getStructuredAppendParity());
        }
        return result;
    }


    /**
     * Samples one bit per module. Throws NotFoundException when the bounds are missing or inverted, or when the
     * module grid is not square or does not fit the image.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        // Both calls return null on an image with no black pixel, which ends in NotFoundException.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float moduleSize = calculateModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The symbol is square: take the right edge from the height
        if (bottom - top != right - left) {
            // Example: top 10, bottom 219, left 10 and right 215 give a right edge of 219. If that
            // lands past the image width, the read fails.
            right = left + (bottom - top);
            if (right >= image.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }

        // The +1 counts both edge pixels. Example: bounds 10 to 219 span 210 pixels, so with
        // moduleSize 10 the grid is 21 modules.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {

            throw NotFoundException.getNotFoundInstance();
        }
        // Sample at the middle of each module
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // Checks that the last sample column still lies within the right bound after nudging. An
        // overshoot up to nudge is pulled back; a larger one means the module size does not fit.
        // Example: left 15 plus 20 modules of 10 gives 215, which is 4 inside 219, so nothing
        // changes.
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {

                throw NotFoundException.getNotFoundInstance();
            }
            left -= nudgedTooFarRight;
        }

        // The same check along the vertical axis, measured against bottom.
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {

                throw NotFoundException.getNotFoundInstance();
            }
            top -= nudgedTooFarDown;
        }

        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // Truncating y * moduleSize keeps each sample on a whole pixel; image.get takes x
            // before y.
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + (int) (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    // Walks diagonally from the top-left black pixel over five color changes
    public static float calculateModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {

        // Five colour changes from the outer black corner cross the finder pattern's 1:1:3:1:1
        // rings, seven modules in all, hence the division by 7. Example: a fifth change 70 pixels
        // along the diagonal gives a module size of 10.
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching an image edge before the fifth change means no full finder pattern lies along
        // the diagonal.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }

        return (x - leftTopBlack[0]) / 7.0f;
    }

}
