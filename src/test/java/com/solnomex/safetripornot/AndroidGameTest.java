/*
 * Runs the Android activity under Robolectric and drives the MarketCaller that the activity hands
 * to the game, checking that each request reaches the activity: a text prompt dialog, a market
 * link, moving the task to the back, and finishing. One helper reaches the caller through
 * reflection; another opens the prompt and types a name, leaving the choice of button to the test.
 */
package com.solnomex.safetripornot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import utilitaires.MarketCaller;

import vue.EnumAllignement;
import vue.MillesBornes;
import vue.ObjetTexte;

/**
 * Job 10: the activity hosts the game and answers what the game's MarketCaller sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {

	@BeforeClass
	public static void sansNatives() {
		// No GL surface is drawn in this host, and libGDX has no natives for every machine.
		GdxNativesLoader.disableNativesLoading = true;
	}

	private static MarketCaller callerDuJeu(AndroidGame pActivite) throws Exception {
		// The caller is private in MillesBornes, so it is read by reflection from the activity's
		// _app; the field name must match exactly.
		Field caller = MillesBornes.class.getDeclaredField("_caller");
		caller.setAccessible(true);
		return (MarketCaller) caller.get(pActivite._app);
	}

	private static AlertDialog saisirNom(MarketCaller pCaller, ObjetTexte pChamp, String pNom) {
		pCaller.inputText(pChamp);
		// The dialog is shown through the main looper, which must be idled before
		// ShadowAlertDialog can return it.
		ShadowLooper.idleMainLooper();
		AlertDialog dialogue = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText saisie = (EditText) shadowOf(dialogue).getView();
		// The prompt opens prefilled with the field's current text; the new name is typed in here
		// but not confirmed.
		assertEquals(pChamp.getTexte(), saisie.getText().toString());
		saisie.setText(pNom);
		return dialogue;
	}

	@Test
	public void lActiviteRepondAuxMessagesDuJeu() throws Exception {
		AndroidGame activite = Robolectric.buildActivity(AndroidGame.class).create().get();
		MarketCaller caller = callerDuJeu(activite);

		ObjetTexte champ = new ObjetTexte(0, 0, "Joueur 1", EnumAllignement.GAUCHE);
		AlertDialog dialogue = saisirNom(caller, champ, "Nora");
		// Confirming copies the typed name into the field once the looper has run; cancelling
		// keeps the previous name.
		dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Nora", champ.getTexte());

		dialogue = saisirNom(caller, champ, "Igor");
		dialogue.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Nora", champ.getTexte());

		// call starts an ACTION_VIEW intent whose data is the market details URI for the given
		// package id.
		caller.call("some.package");
		Intent lien = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, lien.getAction());
		assertEquals("market://details?id=some.package", lien.getDataString());

		assertFalse(shadowOf(activite).isTaskMovedToBack());
		// precedent moves the task to the back without finishing the activity; finish then marks
		// it as finishing.
		caller.precedent();
		assertTrue(shadowOf(activite).isTaskMovedToBack());

		assertFalse(activite.isFinishing());
		caller.finish();
		assertTrue(activite.isFinishing());
	}

	@Test
	public void laToucheRetourVaAuJeu() {
		AndroidGame activite = Robolectric.buildActivity(AndroidGame.class).create().get();
		KeyEvent retour = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key is consumed and returns true; any other key returns false.
		assertTrue(activite.onKeyDown(KeyEvent.KEYCODE_BACK, retour));
		KeyEvent autre = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		assertFalse(activite.onKeyDown(KeyEvent.KEYCODE_A, autre));
	}
}
