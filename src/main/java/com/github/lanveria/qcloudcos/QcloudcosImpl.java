/*
 * Uploads a stream to COS under a freshly generated key and describes the stored object. On each
 * call, upload reads the bucket, region and host from the shared properties and sends one put
 * request through the injected client. Client failures become QcloudcosException, and only after a
 * successful put is the CosFile result built, with a URL formed from the host and key.
 */
package com.github.lanveria.qcloudcos;

import com.github.lanveria.qcloudcos.exception.QcloudcosException;
import com.github.lanveria.qcloudcos.model.CosFile;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.exception.CosClientException;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.model.PutObjectRequest;

import java.io.InputStream;
import java.util.UUID;

/**
 * The type Qcloudcos impl.
 */
public class QcloudcosImpl implements Qcloudcos {

    private COSClient cosClient;
    private QcloudcosProperties qcloudcosProperties;

    /**
     * Instantiates a new Qcloudcos impl.
     *
     * @param cosClient           the cos client
     * @param qcloudcosProperties the qcloudcos properties
     */
    public QcloudcosImpl(COSClient cosClient, QcloudcosProperties qcloudcosProperties) {
        this.cosClient = cosClient;
        this.qcloudcosProperties = qcloudcosProperties;
    }

    @Override
    public CosFile upload(InputStream inputStream,
                          String originalFilename,
                          String contentType,
                          Long contentLength) throws QcloudcosException {
        String bucketName = qcloudcosProperties.getBucketName();
        String regionName = qcloudcosProperties.getRegionName();
        String serverHost = qcloudcosProperties.getServerHost();
        // A random UUID string has 36 characters, 4 of them hyphens, so removing them gives a
        // 32-character hex key; the original filename never becomes part of the stored name.
        String key = UUID.randomUUID().toString().replace("-", "");
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(contentType);
        // The caller's length is sent as metadata as given rather than measured from the stream.
        metadata.setContentLength(contentLength);
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, key, inputStream, metadata);
        try {
            this.cosClient.putObject(putObjectRequest);
        } catch (CosClientException e) {
            e.printStackTrace();
            // Only CosClientException is translated here, and only its message is carried over,
            // not the cause.
            throw new QcloudcosException(e.getMessage());
        }
        CosFile cosFile = new CosFile();
        cosFile.setKey(key);
        cosFile.setOriginalFilename(originalFilename);
        cosFile.setContentType(contentType);
        cosFile.setContentLength(contentLength);
        // The URL is plain http with serverHost and the key joined by a slash; bucketName and
        // regionName play no part in it.
        cosFile.setUrl("http://" + serverHost + "/" + key);
        cosFile.setBucketName(bucketName);
        cosFile.setRegionName(regionName);
        return cosFile;
    }
}
