/*
 * Empty class that serves only as a parameter type in CommonItemAdapter's constructors.
 */
package app.ui.dialog;

public class ItemSourceStub {
}
