/*
 * Holds the COS connection settings that Spring Boot binds from properties under the qcloudcos
 * prefix, where relaxed binding maps names like qcloudcos.secret-id onto secretId; the test also
 * fills one by hand and passes it to QcloudcosAutoConfiguration.
 */
package com.github.lanveria.qcloudcos;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The type Qcloudcos properties.
 */
@ConfigurationProperties(prefix = "qcloudcos")
public class QcloudcosProperties {

    /**
     * Credentials, region, bucket and host all stay null when their property is absent, because
     * nothing here checks or defaults them.
     */
    private String secretId;
    private String secretKey;
    private String regionName;
    private String bucketName;
    private String serverHost;

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }
}
