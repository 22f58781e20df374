/*
 * An output target for file writes that supports positioned writes through seek, resizing, syncing
 * to storage and closing.
 */
package app.file;

import java.io.IOException;

public interface FileSink {
    void setLength(long length) throws IOException, IllegalAccessException;

    void sync() throws IOException;

    void write(byte[] buffer, int offset, int count) throws IOException;

    void close() throws IOException;

    void seek(long position) throws IOException, IllegalAccessException;
}
