/*
 * Carries one fixed set of sizes for the chat screens. The constructor is the only way to set them
 * and there are no setters, so changing any size means building a new instance.
 */
package com.fensazo.wsjtds.bean;

/**
 * Sizes of the WeChat chat texts: avatar size in dp, text sizes in sp.
 */
public class WxFontBean {
    private int headSize;
    private float timeSize;
    private float systemMsgSize;
    private float textSize;
    private float shareInfoSize;

    /**
     * Four floats in a row (time, system message, text, share info); swapping two of them compiles
     * without complaint.
     */
    public WxFontBean(int headSize, float timeSize, float systemMsgSize, float textSize, float shareInfoSize) {
        this.headSize = headSize;
        this.timeSize = timeSize;
        this.systemMsgSize = systemMsgSize;
        this.textSize = textSize;
        this.shareInfoSize = shareInfoSize;
    }

    public int getHeadSize() {
        return headSize;
    }

    public float getTimeSize() {
        return timeSize;
    }

    public float getSystemMsgSize() {
        return systemMsgSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getShareInfoSize() {
        return shareInfoSize;
    }
}
