// Stand-in for AndroidAutoSize's Subunits (me.jessyan:autosize, not on Maven Central): the extra unit adapted through xdpi.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
