package j8;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The one settings instance, loaded once from the app's private storage and written back by save.
 */
public class AppSettings
{
	private static final String FILE_NAME = "settings.dat";
	/**
	 * Shared by every caller; only getInstance creates it, under the class lock.
	 */
	private static AppSettings instance;

	public DuelSettings settings = new DuelSettings();
	// The purchase state; the billing stand-in answers unpaid, so ads stay until a purchase sets it.
	public boolean adsRemoved = false;

	public static synchronized AppSettings getInstance(Context context)
	{
		// The file is read only on first access and never read again afterwards.
		if (instance == null)
		{
			instance = new AppSettings();
			File file = new File(context.getFilesDir(), FILE_NAME);
			if (file.exists())
			{
				try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
				{
					// A missing, unreadable or mismatched file leaves the defaults of a new
					// DuelSettings.
					instance.settings = (DuelSettings) in.readObject();
				}
				catch (Exception e)
				{
					Log.w("AppSettings", "settings could not be read, defaults used", e);
				}
			}
		}
		return instance;
	}

	public void save(Context context)
	{
		// Overwrites the whole file with settings alone; adsRemoved is not part of it.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))))
		{
			out.writeObject(settings);
		}
		catch (Exception e)
		{
			Log.w("AppSettings", "settings could not be saved", e);
		}
	}
}
