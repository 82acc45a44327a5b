/*
 * Runnable that the activity posts to the UI thread to ask for a player name. It opens a dialog
 * whose edit field starts with the ObjetTexte's current text. Ok writes the edited text back into
 * that same object, and Cancel closes the dialog with no change.
 */
package com.solnomex.safetripornot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import utilitaires.Traducteur;

import vue.ObjetTexte;

public class ThreadAlert implements Runnable {

	ObjetTexte _inputObjetTexte = null;

	Activity _act;
	AlertDialog.Builder alert;

	public ThreadAlert(ObjetTexte pObjTexte, Activity pActivity) {
		_inputObjetTexte = pObjTexte;
		_act = pActivity;
	}

	@Override
	public void run() {

		try {

			alert = new AlertDialog.Builder(_act);

			alert.setTitle(Traducteur.traduire("PlayerName"));
			alert.setMessage(Traducteur.traduire("EnterPName"));

			// Set an EditText view to get user input
			final EditText input = new EditText(_act);
			input.setText(_inputObjetTexte.getTexte());
			alert.setView(input);
			// Moves the cursor after the prefilled text, so typing adds to the end of the name.
			input.setSelection(input.getText().length());

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

					String nom = input.getText().toString();

					if (_inputObjetTexte != null) {
						_inputObjetTexte.setTexteCodeSansTraduire(nom);
					}

				}

			});

			alert.setNegativeButton(Traducteur.traduire("Cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			// If building or showing the dialog throws, the exception is ignored and the text
			// object keeps its old value.
			alert.show();
		}

		catch (Exception e) {

		}
	}
}
