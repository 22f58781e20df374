/*
 * Mutable holder of eight int fields. Each field is public and also has a plain getter and setter.
 * No method checks one field against another, so callers must keep values such as minIndex,
 * maxIndex, start and end consistent themselves.
 */
package app.settings;

public class ListWindow {
    public int maxIndex;
    public int minIndex;
    public int total;
    public int offset;
    public int start;
    public int end;
    public int position;
    public int threshold;


    /**
     * Both index fields start at -1 and threshold starts at Integer.MAX_VALUE, which no int
     * exceeds. The fields total, offset, start and end keep Java's default of 0.
     */
    public ListWindow(){
        maxIndex = -1;
        minIndex = -1;
        threshold = Integer.MAX_VALUE;
        position = 0;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Values are joined by commas without names, in the order maxIndex, minIndex, total,
        // offset, start, end, position, threshold, so a new instance prints
        // -1,-1,0,0,0,0,0,2147483647.
        StringBuilder builder = new StringBuilder();
        builder.append(maxIndex).append(",").append(minIndex).append(",").append(total).append(",").append(offset).append(",");
        builder.append(start).append(",").append(end).append(",").append(position).append(",").append(threshold);
        return builder.toString();
    }
}
