/*
 * Shows the app's language choices in a two-column grid inside a window that only wraps its
 * content width and sits in the centre of the screen. Each entry pairs a flag drawable with a
 * language code and that language's own name, and the list is handed to LanguageAdapter in the
 * order it was built.
 */
package com.altetix.table.Activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;

import com.altetix.table.R;

import d8.BaseActivity;

import e8.LanguageAdapter;

import g8.LanguageItem;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity
{
	/**
	 * Filled once in onCreate and given to the adapter, which receives this same list object.
	 */
	public final ArrayList<LanguageItem> languages = new ArrayList<LanguageItem>();

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		

		setTitle(getResources().getString(R.string.language));

		setContentView(R.layout.activity_language);

		// The window's width is reduced to wrap its content and the window is centred, rather than
		// filling the screen.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);

		// Each entry is a flag drawable, a language code and the name written in that language.
		// The order of these calls is the order passed to the adapter.
		languages.add(new LanguageItem(R.drawable.flag_en, "en", "English"));
		languages.add(new LanguageItem(R.drawable.flag_de, "de", "Deutsch"));
		languages.add(new LanguageItem(R.drawable.flag_nl, "nl", "Nederlands"));
		languages.add(new LanguageItem(R.drawable.flag_es, "es", "Español"));
		languages.add(new LanguageItem(R.drawable.flag_fr, "fr", "Français"));
		languages.add(new LanguageItem(R.drawable.flag_it, "it", "Italiano"));
		languages.add(new LanguageItem(R.drawable.flag_pt, "pt", "Português"));
		languages.add(new LanguageItem(R.drawable.flag_cs, "cs", "Česky"));
		languages.add(new LanguageItem(R.drawable.flag_pl, "pl", "Język polski"));
		languages.add(new LanguageItem(R.drawable.flag_ro, "ro", "Limba română"));
		languages.add(new LanguageItem(R.drawable.flag_el, "el", "Ελληνικά"));
		languages.add(new LanguageItem(R.drawable.flag_hu, "hu", "Magyar nyelv"));
		languages.add(new LanguageItem(R.drawable.flag_no, "no", "Norsk"));
		languages.add(new LanguageItem(R.drawable.flag_fi, "fi", "Suomi"));
		languages.add(new LanguageItem(R.drawable.flag_sv, "sv", "Svenska"));
		languages.add(new LanguageItem(R.drawable.flag_da, "da", "Dansk"));
		languages.add(new LanguageItem(R.drawable.flag_lv, "lv", "Latviešu valoda"));
		languages.add(new LanguageItem(R.drawable.flag_lt, "lt", "Lietuvių kalba"));
		languages.add(new LanguageItem(R.drawable.flag_ru, "ru", "Русский"));
		languages.add(new LanguageItem(R.drawable.flag_uk, "uk", "Українська мова"));
		languages.add(new LanguageItem(R.drawable.flag_tr, "tr", "Türkçe"));
		languages.add(new LanguageItem(R.drawable.flag_ar, "ar", "اللغة العربية"));
		languages.add(new LanguageItem(R.drawable.flag_az, "az", "Azəri dili"));
		languages.add(new LanguageItem(R.drawable.flag_hy, "hy", "հայերէն"));
		languages.add(new LanguageItem(R.drawable.flag_ka, "ka", "ქართული ენა"));
		languages.add(new LanguageItem(R.drawable.flag_iw, "iw", "\u05e2\u05b4\u05d1\u05b0\u05e8\u05b4\u05d9\u05ea"));
		languages.add(new LanguageItem(R.drawable.flag_hi, "hi", "हिन्दी"));
		languages.add(new LanguageItem(R.drawable.flag_th, "th", "ภาษาไทย"));
		languages.add(new LanguageItem(R.drawable.flag_vi, "vi", "Tiếng Việt"));
		languages.add(new LanguageItem(R.drawable.flag_ko, "ko", "한국어"));
		languages.add(new LanguageItem(R.drawable.flag_ja, "ja", "日本語"));
		languages.add(new LanguageItem(R.drawable.flag_ch, "zh", "汉语"));
		
		// The adapter receives the 32 entries built above.
		LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);

		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(languageAdapter);
		// Two columns lay out the 32 entries as 16 rows.
		gridView.setNumColumns(2);
	}

}
