/*
 * Reads a MaxiCode symbol from a binarized image that is assumed to hold only the symbol.
 * sampleBits finds the bounding box of the black pixels and samples it into the fixed 30 by 33
 * module grid, which ZXing's MaxiCode Decoder turns into text and raw bytes. The result carries no
 * points and gets the error-correction level as metadata when the decoder reports one.
 */
package app.maxicode;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

public final class MaxiCodeDecoder implements Reader {

    public static final ResultPoint[] EMPTY_ARRAY = new ResultPoint[0];

    /**
     * Size of the module grid: 30 columns by 33 rows.
     */
    public static final int MATRIX_WIDTH = 30;
    public static final int MATRIX_HEIGHT = 33;

    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {

        //对二值化图像进行采样
        BitMatrix bits = sampleBits(image.getBlackMatrix());
        // hints may be null, which is what the one-argument decode passes.
        DecoderResult decoderResult = decoder.decode(bits, hints);

        // maxicode 没有识别点需要识别出来。
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_ARRAY,
                BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        // Metadata is added only when the decoder supplies a level.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * @throws NotFoundException if no enclosing rectangle is found
     */
    private static BitMatrix sampleBits(BitMatrix matrix) throws NotFoundException {

        //提取矩阵的边界
        int[] enclosingRectangle = matrix.getEnclosingRectangle();
        // An image with no black pixel gives no rectangle, which is reported as not found.
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        //bits对象存储了二值化的二维码矩阵
        BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);

        for (int y = 0; y < MATRIX_HEIGHT; y++) {

            // Each row samples the vertical center of its band. Example: height 330, y 0 gives
            // top+5 and y 32 gives top+325.
            int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // odd rows are sampled half a module further to the right
                int nudge = Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH, width - 1);
                int ix = left + nudge;
                if (matrix.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }

        return bits;
    }
}
