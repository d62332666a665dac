/*
 * Tests Qcloudcos end to end against a local HTTP server launched from stubs/CosServer.java, which
 * stores each PUT body under the Host header plus path and returns it on GET. The server JVM
 * starts once before all tests and is destroyed after them, while the Spring context binds the
 * qcloudcos properties and injects the client. The failure test instead builds a client by hand
 * for another bucket.
 */
package com.github.lanveria.qcloudcos;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lanveria.qcloudcos.exception.QcloudcosException;
import com.github.lanveria.qcloudcos.model.CosFile;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Configuration;

/**
 * The type Qcloudcos test, run against the COS stand-in in stubs/.
 */
@SpringBootTest(properties = {
        "qcloudcos.secret-id=test-id",
        "qcloudcos.secret-key=test-key",
        "qcloudcos.region-name=ap-guangzhou",
        "qcloudcos.bucket-name=examplebucket-1250000000",
        "qcloudcos.server-host=" + QcloudcosTest.HOST})
class QcloudcosTest {

    // Used both as the server-host property and as the host expected in returned URLs; the server
    // keys stored objects by this Host value plus the path.
    static final String HOST = "examplebucket-1250000000.cos.ap-guangzhou.myqcloud.com";

    private static Process cosServer;

    @Autowired
    private Qcloudcos qcloudcos;

    // Minimal configuration whose @EnableQcloudcos supplies the Qcloudcos bean that is autowired
    // above.
    @Configuration
    @EnableQcloudcos
    static class Application {
    }

    @BeforeAll
    static void startCosServer() throws Exception {
        // Runs the server source file with this JDK's java launcher; the relative path only
        // resolves when the working directory is the project root, and the server's stderr is
        // passed through.
        cosServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/CosServer.java")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The stand-in prints one line once it listens.
        new BufferedReader(new InputStreamReader(cosServer.getInputStream())).readLine();
    }

    @AfterAll
    static void stopCosServer() {
        cosServer.destroy();
    }

    @Test
    void uploadStoresBytesUnderFreshKey() throws Exception {
        // Both uploads use the same filename, so the final inequality shows keys are not derived
        // from the name.
        String[] keys = new String[2];
        for (int i = 0; i < keys.length; i++) {
            byte[] content = ("content " + i).getBytes();
            // For i = 0 the body is the 9 bytes of "content 0", so 9L is passed as the length.
            CosFile cosFile = qcloudcos.upload(new ByteArrayInputStream(content), "a.txt", "text/plain",
                    (long) content.length);
            keys[i] = cosFile.getKey();
            assertTrue(keys[i].matches("[0-9a-f]{32}"), keys[i]);
            assertEquals("http://" + HOST + "/" + keys[i], cosFile.getUrl());
            assertEquals("a.txt", cosFile.getOriginalFilename());
            assertEquals("text/plain", cosFile.getContentType());
            assertEquals(content.length, cosFile.getContentLength());
            assertEquals("examplebucket-1250000000", cosFile.getBucketName());
            assertEquals("ap-guangzhou", cosFile.getRegionName());
            try (InputStream in = URI.create(cosFile.getUrl()).toURL().openStream()) {
                assertArrayEquals(content, in.readAllBytes());
            }
        }
        assertNotEquals(keys[0], keys[1]);
    }

    @Test
    void uploadFailureThrowsQcloudcosException() {
        QcloudcosProperties properties = new QcloudcosProperties();
        properties.setSecretId("test-id");
        properties.setSecretKey("test-key");
        properties.setRegionName("ap-guangzhou");
        properties.setBucketName("unmapped-1250000000");
        // Built outside Spring so only the bucket differs from the injected client; serverHost is
        // left null here.
        Qcloudcos unmapped = new QcloudcosAutoConfiguration(properties).qcloudcos();
        QcloudcosException e = assertThrows(QcloudcosException.class, () -> unmapped.upload(
                new ByteArrayInputStream(new byte[1]), "a.txt", "text/plain", 1L));
        // The message must name the host formed as bucket.cos.region.myqcloud.com, the same
        // pattern HOST follows.
        assertTrue(e.getMessage().contains("unmapped-1250000000.cos.ap-guangzhou.myqcloud.com"), e.getMessage());
    }
}
