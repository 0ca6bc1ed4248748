/*
 * Unchecked exception that only carries a message, and shares its simple name with the java.lang
 * class.
 */
package com.galririx.cloudgamesdk.exception;

public class IllegalStateException extends RuntimeException{
    public IllegalStateException(String msg) {
        super(msg);
    }
}
