// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): the stream status listener.
package sdk.play;

public interface ParamKey {
    void onStatus(int status, int isStart, int prepareTime, int line, String msg);
}
