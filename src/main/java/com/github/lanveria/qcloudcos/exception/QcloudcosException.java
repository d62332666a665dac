package com.github.lanveria.qcloudcos.exception;

/**
 * The type Qcloudcos exception.
 */
public class QcloudcosException extends Exception {

    /**
     * Instantiates a new Qcloudcos exception.
     *
     * @param message the message
     */
    public QcloudcosException(String message) {
        // Carries only a message, with no cause, so callers see text only.
        super(message);
    }
}
