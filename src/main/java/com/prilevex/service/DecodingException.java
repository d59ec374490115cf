/*
 * Checked exception BodyDecoder throws for replies it cannot decode.
 */
package com.prilevex.service;

public class DecodingException extends Exception {
    public DecodingException(String message) {
        super(message);
    }
}
