/*
 * Marker interface with no members; RollRunnable casts its host to FreeAreaCallback.
 */
package app.anim;

public interface RollHost {
}
