/*
 * When run, performs plugin startup: it loads the plugin through SdkLoader, then builds or reuses
 * a DexClassLoader over the plugin dex with a code-cache directory and native library path, and
 * builds a Resources over the same archive into ResourceHolder. It then creates the play API
 * through PluginManager.createLightPlay and reports the result through notifyResult. Only after
 * that does it create the gamepad service and the UI object, handing each the shared Resources and
 * a package string through setResource. Failures in those last two steps are only logged and never
 * change the reported result.
 */
package sdk.dexloader;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import com.light.impl.IEngine;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

import app.util.text.TextHelper;
import sdk.player.PluginLoader;
import sdk.util.SdkUtils;

import sdk.loader.SdkLoader;
import sdk.net.LogUtil;

public class SdkInitTask implements Runnable
{
	public final PluginManager manager;
	public final PluginLoader sdkBridge;

	public SdkInitTask(PluginManager manager, PluginLoader sdkBridge)
	{
		this.manager = manager;
		this.sdkBridge = sdkBridge;
	}

	@Override
	public void run()
	{
		// The cast requires sdkBridge to be an SdkLoader; a nonzero code is reported and ends
		// startup before anything is loaded.
		int retCode = ((SdkLoader) sdkBridge).loadPlugin();
		LogUtil.debug("DexContext", "SDKLoader.loadBlocking, retCode = " + retCode);
		if (retCode != 0) {
			PluginManager.notifyResult(manager, retCode, "");
			return;
		}

		//sdk 动态加载
		IEngine.DexLoader engine = manager.engine;
		Context appContext = engine.context;
		String codeCacheDir = appContext.getCodeCacheDir().getAbsolutePath();
		// Output directory for the optimized dex, under the app's code cache.
		String cacheDir = codeCacheDir  + "/lp-sdk/";
		File file = new File(cacheDir);
		if(!file.exists()) {
			file.mkdirs();
		}
		String nativeDir = SdkUtils.getNativeLibDir(appContext);
		// The loader is static on IEngine.DexLoader, so only the first run builds it and later
		// runs reuse it whatever dex path they would compute.
		if (IEngine.DexLoader.classLoader == null) {
			String dexPath = SdkUtils.getDexPath(appContext);
			IEngine.DexLoader.classLoader = new DexClassLoader(dexPath, cacheDir, nativeDir, Context.class.getClassLoader());
		}

		// The cast requires engine.context to be an Application.
		Application application = (Application)engine.context;
		Context baseContext = application.getBaseContext();

		String sdkPath = SdkUtils.getDexPath(application);
		// The lock serializes writes to the static field; if the reflective addAssetPath step
		// fails, resources keeps its earlier value, possibly null, and setResource later receives
		// that.
		synchronized (ResourceHolder.class) {
			try {
				AssetManager assetManager = AssetManager.class.newInstance();
				AssetManager.class.getDeclaredMethod("addAssetPath", String.class).invoke(assetManager, sdkPath);
				ResourceHolder.resources = new Resources(assetManager, baseContext.getResources().getDisplayMetrics(), baseContext.getResources().getConfiguration());
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogUtil.debug("ResourceHookManager", "resources init class: " + baseContext.getClass().getSimpleName() +
					", resources: " + ResourceHolder.resources + ", path: " + sdkPath);
		}

		LogUtil.debug("DexLoader", TextHelper.newBuilderOf("DexLoader init class: ")
				.append(appContext.getClass().getSimpleName())
				.append(", classLoader: ")
				.append(IEngine.DexLoader.classLoader.getClass().getSimpleName())
				.append(", path: ")
				.append(cacheDir)
				.append(", libSearch: ")
				.append(nativeDir).toString());

		int code = 0;
		String message = "";
		// Must come before createLightPlay, which loads its factory class through
		// manager.classLoader.
		manager.classLoader = IEngine.DexLoader.classLoader;
		// Creating the play API is tried a second time before giving up
		if (!PluginManager.createLightPlay(manager) && !PluginManager.createLightPlay(manager)) {
			code = 160;
			message = "Load Dex failed";
		}

		// Sent before the gamepad and UI steps, so the listener sees success even if those steps
		// fail.
		PluginManager.notifyResult(manager, code, message);

		//GAMEPAD SERVICE
		LogUtil.debug("DexContext", "init end<DexLoader.init-GetClassLoader> CreateILP..");
		boolean createIGamePadService;
		try {
			Class<?> gamePadClazz = manager.classLoader.loadClass("com.controller.gamepad.GamePadServiceImpl");
			// newInstance needs an accessible no-argument constructor; its checked failures are
			// caught below and only logged.
			manager.gamePadService = gamePadClazz.newInstance();
			LogUtil.debug("DexContext", "createIGamePadService: " + manager.gamePadService);
			createIGamePadService = manager.gamePadService != null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			createIGamePadService = false;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			createIGamePadService = false;
		} catch (InstantiationException e) {
			e.printStackTrace();
			createIGamePadService = false;
		}
		if (createIGamePadService) {
			// This block reads PluginManager.getInstance() rather than manager, so the resource is
			// passed only when the singleton's gamePadService is set.
			PluginManager pluginManager = PluginManager.getInstance();
			Resources resource = ResourceHolder.resources;
			boolean setResource = PluginManager.getInstance().gamePadService != null && pluginManager != null;
			if (setResource) {
				Object target = PluginManager.getInstance().gamePadService;
				Class<?>[] argTypes = {Resources.class, String.class};
				Object[] argVals = {resource, "com.lp.sdk.plugin"};
				Method method = pluginManager.findMethod(target, "setResource", argTypes);
				if (method != null) {
					pluginManager.invokeMethod(method, target, argVals);
				} else {
					Log.e("Invoke Error", "error: method[setResource] can not be found");
				}
			}

			LogUtil.debug("DexContext", TextHelper.newBuilderOf("create GamePadServiceImpl: ").append(manager.gamePadService).toString());
		} else {
			LogUtil.debug("DexContext", "create GamePadServiceImpl failed");
		}

		//LIGHT UI
		boolean createLightUi;
		try {
			Class<?> lightUiClazz = manager.classLoader.loadClass("com.light.ui.LightUi");
			manager.lightUi = lightUiClazz.newInstance();
			LogUtil.debug("DexContext", "createLightUI: " + manager.lightUi);
			createLightUi = manager.lightUi != null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			createLightUi = false;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			createLightUi = false;
		} catch (InstantiationException e) {
			e.printStackTrace();
			createLightUi = false;
		}

		String lightUiMessage;
		if (createLightUi) {
			Object target = manager.lightUi;
			Class<?>[] argTypes = {Resources.class, String.class};
			Object[] argVals = {ResourceHolder.resources, "com.lp.sdk.plugin"};
			// The same setResource handoff as the gamepad, here on manager itself; a missing
			// method is logged and the UI object is kept.
			Method method = manager.findMethod(target, "setResource", argTypes);
			if (method != null) {
				manager.invokeMethod(method, target, argVals);
			} else {
				Log.e("Invoke Error", "error: method[setResource] can not be found");
			}

            lightUiMessage = "create light ui: success";
        } else {
            lightUiMessage = "create light ui: failed";
        }

        // The UI outcome is only logged and is never passed to the listener.
        LogUtil.debug("DexContext", lightUiMessage);
    }

}
