/*
 * Plain mutable result describing one uploaded object: the test gets it from Qcloudcos.upload and
 * expects the generated key, its URL, the caller's filename, content type and length, and the
 * configured bucket and region.
 */
package com.github.lanveria.qcloudcos.model;

/**
 * The type Cos file.
 */
public class CosFile {

    /**
     * In the test each upload gets a distinct key of 32 lowercase hex characters, and the URL ends
     * with "/" plus this key.
     */
    private String key;
    private String originalFilename;
    private String contentType;
    /**
     * Boxed Long, so it stays null until set.
     */
    private Long contentLength;
    private String url;
    private String bucketName;
    private String regionName;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getContentLength() {
        return contentLength;
    }

    public void setContentLength(Long contentLength) {
        this.contentLength = contentLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
