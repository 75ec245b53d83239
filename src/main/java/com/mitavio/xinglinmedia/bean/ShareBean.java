/*
 * Mutable holder for a share card; nothing ties imgPath to image, so each starts null and setting
 * one leaves the other unchanged.
 */
package com.mitavio.xinglinmedia.bean;

import com.umeng.socialize.media.UMImage;

/**
 * What a share card shows: title, text, link and thumbnail (imgPath, turned into image by the share popups).
 */
public class ShareBean {
    private String title;
    private String content;
    private String contentUrl;
    /**
     * Changing this does not rebuild image; whoever changes it must also set a matching UMImage.
     */
    private String imgPath;
    /**
     * Umeng share library image object; stays null until setImage runs.
     */
    private UMImage image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public UMImage getImage() {
        return image;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }
}
