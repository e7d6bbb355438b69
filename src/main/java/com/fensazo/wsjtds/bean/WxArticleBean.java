package com.fensazo.wsjtds.bean;

/**
 * A forwarded article of the WeChat chats, stored as JSON in the message text: title, text and
 * cover, and the source's title and image.
 */
public class WxArticleBean {
    /**
     * title is the article's own heading; title2 and title2_image_path describe its source.
     */
    private String title;
    private String title2;//来源标题
    private String image_path;//封面
    private String title2_image_path;//来源图片
    /**
     * The article's body text.
     */
    private String context;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTitle2_image_path() {
        return title2_image_path;
    }

    public void setTitle2_image_path(String title2_image_path) {
        this.title2_image_path = title2_image_path;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
