/*
 * Checks that SavedGame keeps a game in memory only, so a restart of the program has none. It also
 * checks that clonerPourRecommencer keeps the teams, names, CPU flags, colours and goal but resets
 * the score, and that the copy deals new hands once started. A tutorial game cloned with false
 * comes back on the "default" pack.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Job 4: Quit keeps the game in memory for "Load game"; Restart deals a new race.
 */
public class PauseTest {

	@Test
	public void quitterGardeLaPartieEtRecommencerEnDistribueUneNouvelle() throws Exception {
		Environnement.reinitialiser();
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			Partie partie = Environnement.partieADeux(5000);
			assertFalse(SavedGame.getInstance().existe());

			// MillesBornesScreen.tourSuivant keeps the game after every turn; the menu offers it.
			partie.joueurCourantPige();
			// After one draw and tourSuivant, the turn is team 1's, and team 0's player holds
			// seven cards: six dealt plus one drawn.
			partie.tourSuivant();
			SavedGame.getInstance().setPartie(partie);
			assertTrue(SavedGame.getInstance().existe());
			assertSame(partie, SavedGame.getInstance().getPartie());
			assertEquals(1, partie.getIndexEquipeCourante());
			assertEquals(7, partie.getEquipeAt(0).getJoueurAt(0).getNbCarte());

			// The game lives in memory only: a new start of the program has none.
			Environnement.oublierInstances();
			// Nothing was written to disk, so forgetting the instances leaves no saved game.
			assertFalse(SavedGame.getInstance().existe());
			SavedGame.getInstance().setPartie(partie);
			// supprimer clears a game that was just set.
			SavedGame.getInstance().supprimer();
			assertFalse(SavedGame.getInstance().existe());

			// Restart: the same teams, scores reset, new hands.
			partie.getEquipeAt(0).cumulerScore(700, false, false, false);
			Partie nouvelle = partie.clonerPourRecommencer(true);
			assertTrue(nouvelle.demarrerLaPartie());
			assertEquals(1, nouvelle.getRound());
			assertEquals(0, nouvelle.getEquipeAt(0).getScoreTotal());
			assertEquals(1, nouvelle.getEquipeAt(1).getCouleurEquipe());
			// "Igor" and colour 1 come from Environnement.partieADeux and survive the restart, as
			// does the CPU flag.
			assertEquals("Igor", nouvelle.getEquipeAt(1).getJoueurAt(0).getNom());
			assertTrue(nouvelle.getEquipeAt(1).getJoueurAt(0).estCPU());
			assertEquals(6, nouvelle.getEquipeAt(0).getJoueurAt(0).getNbCarte());
			assertEquals(5000, nouvelle.getObjectifGlobal());

			Partie tutoriel = new Partie(new GamePack("tutorial", 2, 2), 5000);
			tutoriel.ajouterEquipe(partie.getEquipeAt(0));
			tutoriel.ajouterEquipe(partie.getEquipeAt(1));
			// With false, the tutorial's clone is built on the "default" theme rather than
			// "tutorial".
			assertEquals("default", tutoriel.clonerPourRecommencer(false).getGamePack().getTheme());
		}
	}
}
