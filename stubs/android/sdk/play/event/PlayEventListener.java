// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): the SDK init result.
package sdk.play.event;

public interface PlayEventListener {
    void onInitResult(int resultCode, String msg);
}
