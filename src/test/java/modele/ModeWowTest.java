/*
 * Checks the "wow" pack for two and six players. It must load its own background last and hold the
 * same card ids as the "default" pack built with the same counts. A game built on it must then
 * deal six cards to every player and let the current player draw. The packs are compared through
 * sorted id lists, so deck order does not matter, but missing or extra copies of a card do.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Job 9: the hidden "wow" pack plays with the full deck on its own background.
 */
public class ModeWowTest {

	/**
	 * Collects every card id of the pack and sorts them, so two packs compare equal when they hold
	 * the same ids the same number of times, in any order.
	 */
	private static List<String> ids(GamePack pPack) {
		List<String> ids = new ArrayList<String>();
		for (Carte carte : pPack.getCartes())
			ids.add(carte.getId());
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void lePaquetWowDistribueLeJeuComplet() throws Exception {
		Environnement.reinitialiser();
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			for (int nbJoueurs : new int[] { 2, 6 }) {
				// Six players play as three teams of two and two players as two teams of one; the
				// default pack and the team loop below use the same rule.
				GamePack wow = new GamePack("wow", nbJoueurs == 6 ? 3 : 2, nbJoueurs);
				List<FileHandle> fonds = Environnement.texturesChargees;
				// texturesChargees lists the loaded files in order, so the background the wow pack
				// loaded last is at the end of the list.
				assertEquals("data/wow/BackgroundWow.png", fonds.get(fonds.size() - 1).path());
				assertEquals(ids(new GamePack("default", nbJoueurs == 6 ? 3 : 2, nbJoueurs)), ids(wow));

				// As MainMenuScreen.initialiserPartie builds the game.
				Partie partie = new Partie(wow, 5000);
				for (int compteur = 0; compteur < (nbJoueurs == 6 ? 3 : 2); compteur++) {
					Equipe equipe = new Equipe(compteur);
					// Only the first player of team 0 is human, since the CPU flag is compteur >
					// 0.
					equipe.ajouterJoueur(new Joueur("J" + compteur, compteur > 0));
					if (nbJoueurs == 6)
						equipe.ajouterJoueur(new Joueur(compteur == 2 ? "gnome" : "K" + compteur, true));
					partie.ajouterEquipe(equipe);
				}
				assertTrue(partie.demarrerLaPartie());
				for (Equipe equipe : partie.getEquipes())
					for (int compteur = 0; compteur < equipe.getNbJoueurs(); compteur++)
						assertEquals(6, equipe.getJoueurAt(compteur).getNbCarte());
				// After the deal, a draw must return a card, so dealing leaves the draw pile
				// non-empty.
				assertTrue(partie.joueurCourantPige() != null);
			}
		}
	}
}
