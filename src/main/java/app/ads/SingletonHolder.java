/*
 * Only a public static field with no initializer, so it stays null until some code assigns it.
 */
package app.ads;

public class SingletonHolder {
    public static SingletonHolder instance;
}
