// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): the plugin load and SDK init result.
package sdk.play.event;

public interface PlayEventListener {
    /** 0 once the plugin is loaded, else the loader's error code. */
    void onInitResult(int resultCode, String msg);
}
