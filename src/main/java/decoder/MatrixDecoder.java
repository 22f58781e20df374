/*
 * Decodes a two-dimensional symbol whose codewords are corrected with Reed-Solomon over the
 * MaxiCode 64-element field. The bytes read from the bit matrix are corrected first in a leading
 * block of 10 data and 10 error-correction codewords. The low four bits of the first byte then
 * choose how the remaining codewords are split, and they are corrected as two interleaved blocks.
 * Finally the data-only bytes are joined and handed to DecodedBitStreamParser.
 */
package decoder;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

public final class MatrixDecoder {

    /**
     * Built once and reused by every correctBlocks call.
     */
    public final ReedSolomonDecoder reedSolomon;

    public MatrixDecoder() {
        this.reedSolomon = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    /**
     * Corrects, in place, the codewords from byteOffset onward: MODE_ALL takes all of them,
     * MODE_EVEN the even positions and MODE_ODD the odd ones, counted from byteOffset. For
     * example, 84 data and 40 error codewords in MODE_ODD give a 62-entry array from positions 1,
     * 3, …, 123, with 20 error codewords.
     */
    public void correctBlocks(byte[] bytes, int byteOffset, int dataCodewords, int ecCodewords, int mode)
            throws ChecksumException {

        int totalCodewords = dataCodewords + ecCodewords;
        // interleaved modes only take every second codeword
        int divisor;
        if (mode == MODE_ALL) {
            divisor = 1;
        } else {
            divisor = 2;
        }

        int[] codewordBytes = new int[totalCodewords / divisor];

        for (int i = 0; i < totalCodewords; i++) {
            if (mode == MODE_ALL || i % 2 == mode - 1) {
                // Dividing by divisor packs the chosen positions together; in MODE_EVEN, position
                // 6 lands in slot 3.
                codewordBytes[i / divisor] = bytes[i + byteOffset] & 0xFF;
            }
        }

        try {
            // Any Reed-Solomon failure becomes a ChecksumException, so callers see one error type.
            reedSolomon.decode(codewordBytes, ecCodewords / divisor);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }

        // Only data positions are written back; corrected error-correction codewords are left as
        // they were read.
        for (int i = 0; i < dataCodewords; i++) {
            if (mode == MODE_ALL || i % 2 == mode - 1) {
                bytes[i + byteOffset] = (byte) codewordBytes[i / divisor];
            }
        }
    }

    public DecoderResult decode(BitMatrix bits) throws NotFoundException, ChecksumException {
        return decodeWithHints(bits, null);
    }

    public DecoderResult decodeWithHints(BitMatrix bits,
                                         Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException {


        byte[] codewordBytes = new ClinicalPathwayContract(bits).readBytes();

        // The first 20 bytes form one block, and its 10 data codewords include the mode byte.
        correctBlocks(codewordBytes, 0, 10, 10, MODE_ALL);

        // Reads the mode only after correction, so a damaged first byte is fixed before it is
        // trusted.
        int symbolSequence = codewordBytes[0] & 0x0F;

        byte[] correctedBytes;
        switch (symbolSequence) {
            // Modes 2 to 4 have 84 data and 40 error codewords after offset 20, giving 10 + 84 =
            // 94 data bytes.
            case 2:
            case 3:
            case 4:
                correctBlocks(codewordBytes, 20, 84, 40, MODE_EVEN);
                correctBlocks(codewordBytes, 20, 84, 40, MODE_ODD);
                correctedBytes = new byte[94];
                break;
            // Mode 5 has 68 data and 56 error codewords, giving 10 + 68 = 78 data bytes.
            case 5:
                correctBlocks(codewordBytes, 20, 68, 56, MODE_EVEN);
                correctBlocks(codewordBytes, 20, 68, 56, MODE_ODD);
                correctedBytes = new byte[78];
                break;
            // Any other mode value is reported as no symbol found.
            default:
                throw NotFoundException.getNotFoundInstance();
        }

        // Joins the 10 leading data bytes with the data bytes from offset 20 on, skipping the
        // first block's error codewords.
        System.arraycopy(codewordBytes, 0, correctedBytes, 0, 10);
        System.arraycopy(codewordBytes, 20, correctedBytes, 10, correctedBytes.length - 10);

        return DecodedBitStreamParser.decode(correctedBytes, symbolSequence);
    }

    /**
     * Selectors for correctBlocks: EVEN and ODD are each 1 more than the index remainder they
     * keep.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_EVEN = 1;
    public static final int MODE_ODD = 2;

}
