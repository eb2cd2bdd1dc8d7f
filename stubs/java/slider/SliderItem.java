// Stand-in for com.afdhal_fa.imageslider's slide model (the library is not served): one slide's image URL and caption.
package slider;

public class SliderItem {
    private String image;
    private String caption;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
