// Stand-in for the LightPlay cloud-game SDK's host API (outside service): the player, implemented by SdkProxy.
package sdk.play;

public interface LightPlayer {
}
