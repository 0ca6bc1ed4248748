/*
 * When run, delivers an init result code and message to the manager's listener; notifyResult posts
 * it onto the manager's Handler.
 */
package sdk.dexloader;

import sdk.play.event.PlayEventListener;


public class CallbackTask implements Runnable
{
	public final PluginManager manager;
	public final int code;
	public final String message;

	public CallbackTask(PluginManager manager, int code, String message)
	{
		this.manager = manager;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run()
	{
		// The listener is read when the task runs, not when it is built, and a null listener means
		// the result is dropped.
		PlayEventListener callback = manager.callback;
		if (callback != null) {
			callback.onInitResult(code, message);
		}
	}
}
