/*
 * Writes to a file opened read-write through a buffered stream that shares the RandomAccessFile's
 * descriptor, so bytes land at the file's current position. seek and sync flush the buffer first.
 * The nested factory lets FileSinks create instances and always reports itself available.
 */
package app.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import pf.FileSinks;

/**
 * 随机访问文件接收器
 */
public class RandomAccessFileSink implements FileSink {
    public final RandomAccessFile file;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream output;

    public RandomAccessFileSink(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        // The descriptor is kept so sync can force written bytes to storage.
        this.fileDescriptor = this.file.getFD();
        // The buffered stream shares the descriptor and file position, so seek flushes it first or
        // buffered bytes land at the new offset.
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void setLength(long length) throws IOException {
        // Resizes the file directly, without flushing bytes still held in the buffer.
        this.file.setLength(length);
    }

    @Override
    public void sync() throws IOException {
        // The flush must come first, or buffered bytes would not yet be in the file when the
        // descriptor is synced.
        this.output.flush();
        this.fileDescriptor.sync();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        this.output.write(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        // The stream is closed first so its buffer is flushed while the shared descriptor is still
        // open.
        this.output.close();
        this.file.close();
    }

    @Override
    public void seek(long position) throws IOException {
        this.output.flush();
        this.file.seek(position);
    }

    public static class FileSinkFactory implements FileSinks.Factory {
        public FileSinkFactory() {
        }

        @Override
        public FileSink create(File file) throws IOException {
            return new RandomAccessFileSink(file);
        }

        @Override
        public boolean isAvailable() {
            return true;
        }
    }
}
