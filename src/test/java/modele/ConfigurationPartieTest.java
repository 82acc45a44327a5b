/*
 * Checks the new-game setup in two parts. First, menu choices saved through Options come back
 * unchanged once the singletons are dropped and the file is read again. Second, a Partie built the
 * way the menu builds it starts, deals the hands and sets its target for each player count. Each
 * test resets the environment first, so no Options file left by another test is read.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Job 2: the new game setup that MainMenuScreen saves, reads back and starts.
 */
public class ConfigurationPartieTest {

	@Test
	public void lesChoixDuMenuReviennentAuDemarrageSuivant() throws Exception {
		Environnement.reinitialiser();
		// As MainMenuScreen.enregistrerConfigPartie stores them on Go!
		Options options = Options.getInstance();
		options.setP1EstCPU(false);
		options.setP2EstCPU(false);
		options.setP3EstCPU(true);
		options.setP4EstCPU(true);
		options.setP5EstCPU(false);
		options.setP6EstCPU(true);
		options.setP1Nom("Nora");
		options.setP2Nom("Igor");
		options.setP3Nom("Android 1");
		options.setP4Nom("Android 4");
		options.setP5Nom("Zoé");
		// An empty name must also survive the round trip through the file.
		options.setP6Nom("");
		options.setCouleurE1(4);
		options.setCouleurE2(7);
		options.setCouleurE3(2);
		options.setNbJoueursSelection(6);
		options.setObjectifSelection(1000);
		options.setModeSelection("default");
		options.enregistrerOptions();

		// Only the saved file carries the values over: forgetting the instance makes the next
		// getInstance read that file.
		Environnement.oublierInstances();
		options = Options.getInstance();
		assertFalse(options.p1EstCPU());
		assertFalse(options.p2EstCPU());
		assertTrue(options.p3EstCPU());
		assertTrue(options.p4EstCPU());
		assertFalse(options.p5EstCPU());
		assertTrue(options.p6EstCPU());
		assertEquals("Nora", options.p1Nom());
		assertEquals("Igor", options.p2Nom());
		assertEquals("Android 1", options.p3Nom());
		assertEquals("Android 4", options.p4Nom());
		assertEquals("Zoé", options.p5Nom());
		assertEquals("", options.p6Nom());
		assertEquals(4, options.getCouleurE1());
		assertEquals(7, options.getCouleurE2());
		assertEquals(2, options.getCouleurE3());
		assertEquals(6, options.getNbJoueursSelection());
		assertEquals(1000, options.getObjectifSelection());
		assertEquals("default", options.getModeSelection());
	}

	@Test
	public void unePartieDemarreAvecSixCartesParJoueurEtDeuxEquipesAuMoins() throws Exception {
		Environnement.reinitialiser();
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			// As MainMenuScreen.initialiserPartie: one player a team with 2 or 3 players, two with 4 or 6.
			for (int nbJoueurs : new int[] { 2, 3, 4, 6 }) {
				// Three or six players make three teams and two or four make two, so each team
				// gets nbJoueurs / nbEquipes players: 1, 1, 2 or 2.
				int nbEquipes = (nbJoueurs == 3 || nbJoueurs == 6) ? 3 : 2;
				Partie partie = new Partie(new GamePack("default", nbEquipes, nbJoueurs), 5000);
				for (int compteur = 0; compteur < nbEquipes; compteur++) {
					Equipe equipe = new Equipe(compteur);
					for (int joueur = 0; joueur < nbJoueurs / nbEquipes; joueur++)
						equipe.ajouterJoueur(new Joueur("J" + compteur + joueur, compteur + joueur > 0));
					partie.ajouterEquipe(equipe);
				}
				assertTrue(partie.demarrerLaPartie());
				assertTrue(partie.partieEstDemarrer());
				// The 5000 passed to the constructor is not the race target: the test expects 1000
				// with four players and 700 otherwise.
				assertEquals(nbJoueurs == 4 ? 1000 : 700, partie.getBornesAAtteindre());
				assertEquals(nbJoueurs, partie.getNbJoueurs());
				for (Equipe equipe : partie.getEquipes())
					for (int joueur = 0; joueur < equipe.getNbJoueurs(); joueur++)
						assertEquals(6, equipe.getJoueurAt(joueur).getNbCarte());
				assertTrue(partie.estSinglePlayer());
			}

			Partie seule = new Partie(new GamePack("default", 2, 2), 5000);
			Equipe equipe = new Equipe(0);
			equipe.ajouterJoueur(new Joueur("Nora", false));
			seule.ajouterEquipe(equipe);
			// A single team is refused: demarrerLaPartie returns false and the game stays
			// unstarted.
			assertFalse(seule.demarrerLaPartie());
			assertFalse(seule.partieEstDemarrer());
		}
	}
}
