// Stand-in for the LightPlay cloud-game SDK's host API (an outside service that cannot run here): the stream event listener.
package sdk.play;

public interface ParamOption {
    void onError(int status, int line, String msg);
}
