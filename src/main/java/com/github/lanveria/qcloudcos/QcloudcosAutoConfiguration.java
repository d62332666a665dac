/*
 * Builds the Qcloudcos bean. It reads credentials and region from the bound QcloudcosProperties
 * and constructs a COS client from them. It then hands both the client and the properties to
 * QcloudcosImpl, which reads bucket and host settings on each upload.
 */
package com.github.lanveria.qcloudcos;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.region.Region;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The type Qcloudcos auto configuration.
 */
@Configuration
@EnableConfigurationProperties(QcloudcosProperties.class)
public class QcloudcosAutoConfiguration {

    /**
     * Set through the constructor and passed on to QcloudcosImpl, so upload-time settings come
     * from this same properties object.
     */
    private QcloudcosProperties qcloudcosProperties;

    /**
     * Instantiates a new Qcloudcos auto configuration.
     *
     * @param qcloudcosProperties the qcloudcos properties
     */
    public QcloudcosAutoConfiguration(QcloudcosProperties qcloudcosProperties) {
        this.qcloudcosProperties = qcloudcosProperties;
    }

    /**
     * Creates the Qcloudcos bean backed by a COS client.
     *
     * @return the qcloudcos
     */
    @Bean
    public Qcloudcos qcloudcos() {
        String secretId = qcloudcosProperties.getSecretId();
        String secretKey = qcloudcosProperties.getSecretKey();
        String regionName = qcloudcosProperties.getRegionName();

        // Credential and region strings are read once, when the bean is created, and fixed into
        // this client.
        COSCredentials cosCredentials = new BasicCOSCredentials(secretId, secretKey);
        ClientConfig clientConfig = new ClientConfig(new Region(regionName));
        COSClient cosClient = new COSClient(cosCredentials, clientConfig);

        // The region name also reaches QcloudcosImpl through the properties, which copies it into
        // each returned CosFile.
        return new QcloudcosImpl(cosClient, qcloudcosProperties);
    }
}
