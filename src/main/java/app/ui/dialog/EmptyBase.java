/*
 * Declares a class with no fields or methods, holding no state.
 */
package app.ui.dialog;

public class EmptyBase {

}
