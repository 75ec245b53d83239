/*
 * Payload sent when sharing starts: which panel is shown and the position of the opened large
 * image, both kept as strings for the receiver to parse.
 */
package com.example.livelibrary.model;

/**
 * 共享开始时发送的内容：共享的面板（0病历摘要，1处理方法，2图片资料）和打开的大图位置
 */
public class VideoShareEntity {
    private String indexType;
    private String bigImageIndex;

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public String getBigImageIndex() {
        return bigImageIndex;
    }

    public void setBigImageIndex(String bigImageIndex) {
        this.bigImageIndex = bigImageIndex;
    }
}
