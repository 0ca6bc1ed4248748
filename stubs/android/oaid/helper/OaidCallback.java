// Stand-in for the OAID helper's callback (MSA device id, an outside service that cannot run here).
package oaid.helper;

public interface OaidCallback {
    void onOaid(String oaid);
}
