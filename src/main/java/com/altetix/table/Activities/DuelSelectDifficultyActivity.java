/*
 * Stores the chosen duel difficulty as 3, 4 or 5 for easy, normal or hard, marks the game as
 * two-player, saves the settings and opens DuelActivity.
 */
package com.altetix.table.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altetix.table.R;

import j8.AppSettings;

import d8.BaseActivity;

import c8.ViewDecorator;

public class DuelSelectDifficultyActivity extends BaseActivity implements View.OnClickListener
{
	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.bt_back)
			finish();
		else
		{
			// Only these three buttons and back have this listener, so one of the three values is
			// always stored before the save.
			if (id == R.id.bt_easy)
				AppSettings.getInstance(this).settings.difficulty = 3;
			else if (id == R.id.bt_normal)
				AppSettings.getInstance(this).settings.difficulty = 4;
			else if (id == R.id.bt_hard)
				AppSettings.getInstance(this).settings.difficulty = 5;

			AppSettings.getInstance(this).settings.singlePlayer = false;
			AppSettings.getInstance(this).save(this);
			// This screen stays open under the duel, so leaving the duel returns here.
			startActivity(new Intent(this, DuelActivity.class));
		}		
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup viewRootGroup = (ViewGroup) inflater.inflate(R.layout.activity_select_difficulty_duel, null);		
		setContentView(viewRootGroup);
		initializeBanner(viewRootGroup);

		viewRootGroup.findViewById(R.id.bt_easy).setOnClickListener(this);
		viewRootGroup.findViewById(R.id.bt_normal).setOnClickListener(this);
		viewRootGroup.findViewById(R.id.bt_hard).setOnClickListener(this);
		viewRootGroup.findViewById(R.id.bt_back).setOnClickListener(this);
		
		ViewDecorator.decorate(viewRootGroup, this);
	}
}
