package media;

/**
 * One device video as read from MediaStore. ActivityVideoFolder fills every field; the
 * stereopticon list fills only path and thumbnailPath.
 */
public class VideoItem {
    public int id;
    public String title;
    public int duration;
    public String data;
    public String bucketName;
    public int bucketId;
    public String thumbPath;
    public String previewPath;
    public String path;
    public String resolution;
    /** dd/MM/yyyy, or "Today" / "Yesterday". */
    public String dateLabel;
    /** File size as text, e.g. "1.50 Mb". */
    public String size;
    public String dayName;
    public String time;
    /** File size in bytes. */
    public long length;
    public String thumbnailPath;

    public VideoItem() {
    }

    public VideoItem(int id, String title, int duration, String data, String bucketName, int bucketId,
                     String thumbPath, String previewPath, String path, String resolution, String dateLabel,
                     String size, String dayName, String time, long length) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.data = data;
        this.bucketName = bucketName;
        this.bucketId = bucketId;
        this.thumbPath = thumbPath;
        this.previewPath = previewPath;
        this.path = path;
        this.resolution = resolution;
        this.dateLabel = dateLabel;
        this.size = size;
        this.dayName = dayName;
        this.time = time;
        this.length = length;
    }
}
