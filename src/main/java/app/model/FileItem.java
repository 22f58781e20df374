package app.model;

import java.io.Serializable;

/** A file found in a directory listing, with its size and date ready for display. */
public class FileItem implements Serializable {
    public String fileName;
    public String dirPath;
    public String filePath;
    public String fileSize;
    public long lastModified;
    public String modifiedDate;
}
