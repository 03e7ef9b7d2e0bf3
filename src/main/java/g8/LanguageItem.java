package g8;

/**
 * A language of the language list: its flag, its code and its name.
 */
public class LanguageItem
{
	public final int flagId;
	/**
	 * Stored as the settings language when this item is tapped.
	 */
	public final String code;
	public final String name;

	public LanguageItem(int flagId, String code, String name)
	{
		this.flagId = flagId;
		this.code = code;
		this.name = name;
	}
}
