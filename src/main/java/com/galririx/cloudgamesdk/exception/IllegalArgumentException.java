/*
 * Unchecked exception that only carries a message, and shares its simple name with the java.lang
 * class.
 */
package com.galririx.cloudgamesdk.exception;

public class IllegalArgumentException extends RuntimeException{
    public IllegalArgumentException(String msg) {
        super(msg);
    }

}
