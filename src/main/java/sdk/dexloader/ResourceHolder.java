/*
 * Holds one static Resources that SdkInitTask builds over the plugin archive.
 */
package sdk.dexloader;

import android.content.res.Resources;

public class ResourceHolder
{
	public static Resources resources = null;

	public ResourceHolder()
	{
		super();
	}
}
