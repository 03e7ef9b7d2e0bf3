package base;

import android.os.Bundle;

import d8.BaseActivity;

import u4.c0_2;

/**
 * Base of the screens that use the games service: the signed-in account and whether the
 * leaderboards take scores, all through the games stand-in.
 */
public class BannerActivity extends BaseActivity
{
	public Object mAccount;
	public boolean mLeaderboardEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A null account is read as signed out by isSignedIn.
		mAccount = c0_2.a();
	}

	public boolean isSignedIn()
	{
		return mAccount != null;
	}

	public boolean isGamesAvailable()
	{
		return c0_2.available;
	}

	public void signIn()
	{
		c0_2.b();
		// The account is read again after the sign-in call, so isSignedIn sees the new state.
		mAccount = c0_2.a();
	}
}
