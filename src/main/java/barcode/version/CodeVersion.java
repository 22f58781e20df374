/*
 * Holds a fixed table of thirty symbol versions and looks one up by exact size. Each version has a
 * width, a height, two margin values and an error-correction layout. A layout is one or two groups
 * of blocks that share one count of error-correction codewords per block, and the constructor adds
 * these up into totalCodewords once. VERSIONS is built by buildVersions during class
 * initialization, and forDimensions rejects odd sizes and then scans VERSIONS in table order.
 */
package barcode.version;

import com.google.zxing.FormatException;

public final class CodeVersion {
    /**
     * Filled once when the class is initialized; buildVersions returns a new array on every call,
     * so this is the shared copy that forDimensions searches.
     */
    public static final CodeVersion[] VERSIONS = buildVersions();
    public final int versionNumber;
    public final int width;
    public final int height;
    public final int marginX;
    public final int marginY;
    public final EcBlocks ecBlocks;
    public final int totalCodewords;

    /**
     * One group of identically sized blocks: count blocks, each carrying dataCodewords data
     * codewords.
     */
    public static final class EcBlock {
        public final int count;
        public final int dataCodewords;

        public EcBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }

        public int getCount() {
            return this.count;
        }

        public int getDataCodewords() {
            return this.dataCodewords;
        }
    }

    /**
     * One or two block groups plus the number of error-correction codewords added to every block
     * in every group; only these two constructors exist, so a layout never has more than two
     * groups.
     */
    public static final class EcBlocks {
        public final EcBlock[] blocks;
        public final int ecCodewordsPerBlock;

        public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlock) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new EcBlock[]{ecBlock};
        }

        public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlock, EcBlock ecBlock2) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blocks = new EcBlock[]{ecBlock, ecBlock2};
        }

        /**
         * Returns the stored array itself rather than a copy of it.
         */
        public EcBlock[] getBlocks() {
            return this.blocks;
        }

        public int getEcCodewordsPerBlock() {
            return this.ecCodewordsPerBlock;
        }
    }

    public CodeVersion(int versionNumber, int width, int height, int marginX, int marginY, EcBlocks ecBlocks) {
        this.versionNumber = versionNumber;
        this.width = width;
        this.height = height;
        this.marginX = marginX;
        this.marginY = marginY;
        this.ecBlocks = ecBlocks;
        // Each block contributes its data codewords plus the shared error-correction count; for
        // version 1 that is 1 * (3 + 5) = 8, and for version 24 it is 8 * (156 + 62) + 2 * (155 +
        // 62) = 1744 + 434 = 2178.
        int ecCodewordsPerBlock = ecBlocks.getEcCodewordsPerBlock();
        int total = 0;
        for (EcBlock ecBlock : ecBlocks.getBlocks()) {
            total += ecBlock.getCount() * (ecBlock.getDataCodewords() + ecCodewordsPerBlock);
        }
        this.totalCodewords = total;
    }

    public static CodeVersion[] buildVersions() {
        // Entries 1 to 24 are square and entries 25 to 30 are rectangular; only version 24 uses
        // two block groups, and no width and height pair repeats, so a size lookup has at most one
        // match.
        return new CodeVersion[]{new CodeVersion(1, 10, 10, 8, 8, new EcBlocks(5, new EcBlock(1, 3))), new CodeVersion(2, 12, 12, 10, 10, new EcBlocks(7, new EcBlock(1, 5))), new CodeVersion(3, 14, 14, 12, 12, new EcBlocks(10, new EcBlock(1, 8))), new CodeVersion(4, 16, 16, 14, 14, new EcBlocks(12, new EcBlock(1, 12))), new CodeVersion(5, 18, 18, 16, 16, new EcBlocks(14, new EcBlock(1, 18))), new CodeVersion(6, 20, 20, 18, 18, new EcBlocks(18, new EcBlock(1, 22))), new CodeVersion(7, 22, 22, 20, 20, new EcBlocks(20, new EcBlock(1, 30))), new CodeVersion(8, 24, 24, 22, 22, new EcBlocks(24, new EcBlock(1, 36))), new CodeVersion(9, 26, 26, 24, 24, new EcBlocks(28, new EcBlock(1, 44))), new CodeVersion(10, 32, 32, 14, 14, new EcBlocks(36, new EcBlock(1, 62))), new CodeVersion(11, 36, 36, 16, 16, new EcBlocks(42, new EcBlock(1, 86))), new CodeVersion(12, 40, 40, 18, 18, new EcBlocks(48, new EcBlock(1, 114))), new CodeVersion(13, 44, 44, 20, 20, new EcBlocks(56, new EcBlock(1, 144))), new CodeVersion(14, 48, 48, 22, 22, new EcBlocks(68, new EcBlock(1, 174))), new CodeVersion(15, 52, 52, 24, 24, new EcBlocks(42, new EcBlock(2, 102))), new CodeVersion(16, 64, 64, 14, 14, new EcBlocks(56, new EcBlock(2, 140))), new CodeVersion(17, 72, 72, 16, 16, new EcBlocks(36, new EcBlock(4, 92))), new CodeVersion(18, 80, 80, 18, 18, new EcBlocks(48, new EcBlock(4, 114))), new CodeVersion(19, 88, 88, 20, 20, new EcBlocks(56, new EcBlock(4, 144))), new CodeVersion(20, 96, 96, 22, 22, new EcBlocks(68, new EcBlock(4, 174))), new CodeVersion(21, 104, 104, 24, 24, new EcBlocks(56, new EcBlock(6, 136))), new CodeVersion(22, 120, 120, 18, 18, new EcBlocks(68, new EcBlock(6, 175))), new CodeVersion(23, 132, 132, 20, 20, new EcBlocks(62, new EcBlock(8, 163))), new CodeVersion(24, 144, 144, 22, 22, new EcBlocks(62, new EcBlock(8, 156), new EcBlock(2, 155))), new CodeVersion(25, 8, 18, 6, 16, new EcBlocks(7, new EcBlock(1, 5))), new CodeVersion(26, 8, 32, 6, 14, new EcBlocks(11, new EcBlock(1, 10))), new CodeVersion(27, 12, 26, 10, 24, new EcBlocks(14, new EcBlock(1, 16))), new CodeVersion(28, 12, 36, 10, 16, new EcBlocks(18, new EcBlock(1, 22))), new CodeVersion(29, 16, 36, 14, 16, new EcBlocks(24, new EcBlock(1, 32))), new CodeVersion(30, 16, 48, 14, 22, new EcBlocks(28, new EcBlock(1, 49)))};
    }

    /**
     * Looks up the version for an exact symbol size. It throws FormatException when either
     * side is odd or when no entry matches, and it never returns null.
     */
    public static CodeVersion forDimensions(int width, int height) throws FormatException {
        // only even dimensions are valid
        if ((width & 1) != 0 || (height & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        // Linear scan over the thirty entries; because sizes are unique, the first match is the
        // only match.
        for (CodeVersion codeVersion : VERSIONS) {
            if (codeVersion.width == width && codeVersion.height == height) {
                return codeVersion;
            }
        }
        // Reached for even sizes that are absent from the table, such as 30 by 30 or 8 by 20.
        throw FormatException.getFormatInstance();
    }

    public int getMarginY() {
        return this.marginY;
    }

    public int getMarginX() {
        return this.marginX;
    }

    public EcBlocks getEcBlocks() {
        return this.ecBlocks;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getTotalCodewords() {
        return this.totalCodewords;
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }

    @Override
    public String toString() {
        // Renders only the version number, so version 24 becomes "24".
        return String.valueOf(this.versionNumber);
    }
}
