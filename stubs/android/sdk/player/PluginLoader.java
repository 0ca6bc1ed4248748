// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): fetches the SDK plugin.
package sdk.player;

public interface PluginLoader {
    /** 0 once the plugin APK and its libraries are in place, else an error code. */
    int loadPlugin();
}
