/*
 * Holds the state shared during plugin startup: context, handler, listener, the dex class loader
 * and the plugin objects created by reflection. notifyResult passes a result to a background
 * ErrorReportTask for nonzero codes and to a CallbackTask posted on the handler. createLightPlay
 * and the loadClass, findMethod and invokeMethod helpers wrap reflection so failures are logged
 * and come back as null or false instead of throwing. getInstance lazily creates one shared
 * instance.
 */
package sdk.dexloader;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.light.impl.IEngine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import sdk.play.event.PlayEventListener;

import sdk.net.ExecutorHolder;
import sdk.net.LogUtil;
import sdk.net.QueryBuilder;

public class PluginManager
{
	public static PluginManager instance = null;
	public IEngine.DexLoader engine;
	public Context context;
	public Handler handler;
	public Object gamePadService;
	public Object lightUi;
	public PlayEventListener callback;
	public Object lightPlay;
	public ClassLoader classLoader;

	// Reports a failure code in the background and passes the result to the listener on the handler
	public static void notifyResult(PluginManager manager, int code, String message)
	{
		// Only nonzero codes are reported; code 0 still goes to the listener.
		if (code != 0) {
			ErrorReportTask t = new ErrorReportTask(manager, code);
			ExecutorHolder.executor.execute(t);
		}

		// Without a handler the listener is never called, although the error report still goes
		// out.
		if (manager.handler != null) {
			CallbackTask t = new CallbackTask(manager, code, message);
			manager.handler.post(t);
		}
	}

	public static boolean createLightPlay(PluginManager manager)
	{
		boolean createApi = false;
		try {
			// Needs manager.classLoader set beforehand, as SdkInitTask does before calling this.
			Class<?> clazz = manager.classLoader.loadClass("com.light.core.api.APIFactory");
			Method method = clazz.getMethod("createILightPlay");
			// The factory method is static, hence the null target; a failure inside invokeMethod
			// yields null, so this returns false without appending to the buffer.
			manager.lightPlay = manager.invokeMethod(method, null);
			LogUtil.debug("DexContext", "createILightPlay: " + manager.lightPlay);
			createApi =  manager.lightPlay != null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			QueryBuilder.append("createILightPlay_err=" + e.getMessage());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			QueryBuilder.append("createILightPlay_err=" + e.getMessage());
		}
		return createApi;
	}

	public static PluginManager getInstance()
	{
		if (instance == null) {
			synchronized (PluginManager.class) {
				if (instance == null) {
					instance = new PluginManager();
				}
			}
		}
		return instance;
	}

	public Class<?> loadClass(String clazz)
	{
		try {
			return classLoader.loadClass(clazz);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Object invokeMethod(Method m, Object target, Object... arg)
	{
		try {
			// Access failures and exceptions thrown by the called method are both logged and
			// returned as null, so callers cannot tell a null result from a failure.
			return m.invoke(target, arg);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		String temp = "error: method[" + m + "]";
		Log.e("Invoke Error", temp);
		return null;
	}

	public Method findMethod(Object target, String methodName, Class<?>... argsType)
	{
		try {
			// getMethod finds public methods only, inherited ones included, and the parameter
			// types must match exactly.
			return target.getClass().getMethod(methodName, argsType);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		Log.e("getMethod Error", "getMethod failed..");
		return null;
	}

}
