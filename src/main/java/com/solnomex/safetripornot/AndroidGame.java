/*
 * Hosts the game in an Android activity. onCreate builds the MillesBornes application from the OS
 * release string and a MarketCaller, subscribes the activity to that caller, and hands the app to
 * the libGDX backend with the screen kept on. Caller messages then drive the activity: a text
 * object opens a name dialog on the UI thread, and strings move the task to the back, finish it,
 * or open a store page.
 */
package com.solnomex.safetripornot;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.Observable;
import java.util.Observer;

import utilitaires.MarketCaller;

import vue.MillesBornes;
import vue.ObjetTexte;

public class AndroidGame extends AndroidApplication implements Observer {

	MillesBornes _app;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String currentapiVersion = Build.VERSION.RELEASE;

		MarketCaller caller = new MarketCaller();
		caller.addObserver(this);

		_app = new MillesBornes(currentapiVersion, caller);

		initialize(_app, false);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void marketLink(String pPackageName) {

		// Any exception from building or starting the store intent, such as no app handling market
		// links, is swallowed so the game carries on.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + pPackageName));
			startActivity(intent);

		} catch (Exception e) {

		}
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	public void update(Observable obs, Object arg) {

		// Alerte de saisi
		if (arg instanceof ObjetTexte) {
			runOnUiThread(new ThreadAlert((ObjetTexte) arg, this));
		}

		else if (arg.equals("PRECEDENT")) {

			this.moveTaskToBack(true);
		}

		else if (arg.equals("FINISH")) {

			this.finish();
		}

		// Renvoie vers le market
		else if (!arg.equals("CREATION")) {

			marketLink((String) arg);

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count stops a held back key from firing repeatedly; returning true
		// stops the default back handling from closing the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			_app.precedent();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}
}
