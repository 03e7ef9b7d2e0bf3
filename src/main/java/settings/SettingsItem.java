package settings;

/**
 * One entry of the settings list: its title, the action a tap runs and its icon.
 */
public class SettingsItem
{
	public final String title;
	/**
	 * One of the ACTION_ codes matched in SettingsMenuActivity.onItemClick.
	 */
	public final int action;
	public final int iconId;

	public SettingsItem(String title, int action, int iconId)
	{
		this.title = title;
		this.action = action;
		this.iconId = iconId;
	}
}
