/*
 * Declares no members, so it holds no state or behaviour.
 */
package com.galririx.cloudgamesdk.view;

public class EmptyHolder {
}
