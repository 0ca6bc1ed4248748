/*
 * Holds two concurrent maps, keyed by ParamKey and ParamOption, shared through one static instance
 * that any class can read or replace.
 */
package sdk.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.play.ParamKey;
import sdk.play.ParamOption;


public class ComponentRegistry {

    public static ComponentRegistry instance = new ComponentRegistry();

    public Map<ParamKey, Object> listeners;
    public Map<ParamOption, Object> handlers;

    public ComponentRegistry() {
        // Both maps are concurrent, so several threads can use them without outside locking.
        listeners = new ConcurrentHashMap<>();
        handlers = new ConcurrentHashMap<>();
    }
}
