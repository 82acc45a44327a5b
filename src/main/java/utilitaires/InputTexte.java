/*
 * Gets a player name for a text object. On PC it shows a Swing input dialog. Otherwise it hands
 * the request to Statistiques.
 */
package utilitaires;

import javax.swing.JOptionPane;

import modele.Statistiques;

import vue.ObjetTexte;

public class InputTexte {
	public static void go(ObjetTexte pObjTexte) {
		if (Statistiques.getInstance().estPC()) {
			String saisie = JOptionPane.showInputDialog(null, "Enter the player's name: ", "Safe Trip or Not", JOptionPane.INFORMATION_MESSAGE);
			// Cancelling the dialog returns null, which leaves the text unchanged. Accepted input
			// is stored without translation.
			if (saisie != null) pObjTexte.setTexteCodeSansTraduire(saisie);
		}
		else {
			Statistiques.getInstance().callInputText(pObjTexte);
		}
	}
}
