package media;

import java.util.ArrayList;

/**
 * The videos of one MediaStore bucket. Two folders are equal when their bucket ids are, which is
 * what ActivityVideoFolder's grouping relies on.
 */
public class VideoFolder {
    public int bucketId;
    public String name;
    public int count;
    public String thumbPath;
    public String previewPath;
    public ArrayList<VideoItem> videos;

    public VideoFolder(int bucketId, String name, int count, String thumbPath, String previewPath,
                       ArrayList<VideoItem> videos) {
        this.bucketId = bucketId;
        this.name = name;
        this.count = count;
        this.thumbPath = thumbPath;
        this.previewPath = previewPath;
        this.videos = videos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoFolder && ((VideoFolder) o).bucketId == bucketId;
    }

    @Override
    public int hashCode() {
        return bucketId;
    }
}
