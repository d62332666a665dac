package com.github.lanveria.qcloudcos;

import com.github.lanveria.qcloudcos.exception.QcloudcosException;
import com.github.lanveria.qcloudcos.model.CosFile;

import java.io.InputStream;

/**
 * The interface Qcloudcos.
 */
public interface Qcloudcos {

    /**
     * Upload file.
     *
     * @param inputStream      the input stream
     * @param originalFilename the original filename
     * @param contentType      the content type
     * @param contentLength    the content length
     * @return the file
     * @throws QcloudcosException the qcloudcos exception
     */
    CosFile upload(InputStream inputStream,
                   String originalFilename,
                   String contentType,
                   Long contentLength) throws QcloudcosException;
}
