// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): told of SDK parameter updates.
package sdk.play;

public interface ErrorListener {
}
