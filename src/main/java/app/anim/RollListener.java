/*
 * Marker interface with no members; RollRunnable casts it to FreeAreaListener to reach the
 * activity.
 */
package app.anim;

public interface RollListener {
}
