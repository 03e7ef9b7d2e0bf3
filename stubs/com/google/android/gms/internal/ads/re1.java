// Stand-in for the games service's function that asks a client for the achievements screen.
package com.google.android.gms.internal.ads;

import android.content.Intent;

import u4.d0_2;

public class re1
{
	public re1(d0_2 client)
	{
	}

	public Intent a()
	{
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}
}
