/*
 * One eagerly created instance, reached through getInstance, carries the picked frame between
 * screens; imageUrl stays null until setImageUrl is called, and Decorate reads it once as it
 * starts.
 */
package module.base;

/**
 * The frame picked in CategoryActivity, shared with Decorate.
 */
public class Session {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final Session instance = new Session();

    private String imageUrl;
    private String ext;
    private int count;
    private String shortUrl;
    private String longUrl;

    public static Session getInstance() {
        return instance;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setext(String ext) {
        this.ext = ext;
    }

    public void setcount(int count) {
        this.count = count;
    }

    public void setshortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setlongUrl(String longUrl) {
        this.longUrl = longUrl;
    }
}
