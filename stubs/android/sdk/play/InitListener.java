// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): the screen the player plays in.
package sdk.play;

public interface InitListener {
}
