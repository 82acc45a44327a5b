/*
 * Plays the tutorial game from its fixed deal to its end. Taps at (400, 55) move the first steps
 * forward, the player plays Go on their own team, and ArtificialIntelligence plays the CPU's
 * scripted turn. The test then calls etapeSuivante until the Tutorial observer hears "FIN".
 * Tutorial is built with no arguments yet follows the draws and plays of the game, so each call
 * must come at the step the script expects.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnevel.superjumper.Assets;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Job 7: the tutorial's scripted game, its steps and the CPU's scripted turn, up to its end.
 */
public class TutorialTest {

	/**
	 * Keeps the hand in its dealt order, unsorted, since the tutorial deals fixed hands.
	 */
	private static List<String> main(Joueur pJoueur) {
		List<String> ids = new ArrayList<String>();
		for (Carte carte : pJoueur.getCartes())
			ids.add(carte.getId());
		return ids;
	}

	@Test
	public void leTutorielSuitSonScenarioJusquaLaFin() throws Exception {
		Environnement.reinitialiser();
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			Assets.load();
			// As MillesBornesScreen builds the tutorial game.
			Partie partie = new Partie(new GamePack("tutorial", 2, 2), 5000);
			// The human team is added first and is index 0 in play, although it is built as
			// Equipe(1); the CPU team is index 1.
			Equipe equipe1 = new Equipe(1);
			equipe1.ajouterJoueur(new Joueur("Vous", false));
			partie.ajouterEquipe(equipe1);
			Equipe equipe2 = new Equipe(0);
			equipe2.ajouterJoueur(new Joueur("Android", true));
			partie.ajouterEquipe(equipe2);
			// setTutoriel comes before the deal, which then gives the fixed hands checked below.
			partie.setTutoriel();
			assertTrue(partie.demarrerLaPartie());
			Joueur vous = equipe1.getJoueurAt(0);
			Joueur android = equipe2.getJoueurAt(0);
			assertEquals(Arrays.asList("Bus", "Pneu de secours", "Gaz", "Réparation", "Go", "Fin limite de vitesse"), main(vous));
			assertEquals(Arrays.asList("Go", "Limite de vitesse", "Accident", "Formule 1", "Mobilette", "Vélo"), main(android));

			Tutorial tutoriel = new Tutorial();
			final List<Object> messages = new ArrayList<Object>();
			tutoriel.addObserver((obs, arg) -> messages.add(arg));

			// Three "Suivant" taps, then the draw step moves on as the player draws.
			for (int compteur = 0; compteur < 3; compteur++) {
				assertFalse(tutoriel.peutJouer());
				// Play stays blocked until three taps at (400, 55), the point these steps use to
				// move on.
				tutoriel.input(400, 55);
			}
			assertTrue(tutoriel.peutJouer());
			assertTrue(tutoriel.peutPiger());
			// The scripted draw gives "Bazou".
			assertEquals("Bazou", partie.joueurCourantPige().getId());
			tutoriel.input(400, 55);
			tutoriel.input(400, 55);

			// Touch the card the step points at, then play it on one's own deck; the step holds the turn.
			assertTrue(tutoriel.estEtapeChangeSurToucheCarteMain());
			assertEquals(4, tutoriel.getCarteSelectionEtape());
			tutoriel.etapeSuivante();
			assertTrue(tutoriel.estEtapeToucheDeckMoi());
			Carte go = vous.getCarteAt(tutoriel.getCarteSelectionEtape());
			// An empty string means the play was accepted.
			assertEquals("", partie.jouerCarteSurEquipe(0, go));
			// The step holds the turn: no message is sent until etapeSuivante and one more tap,
			// which sends "TOURSUIVANT".
			assertTrue(tutoriel.empecheTourSuivant());
			tutoriel.etapeSuivante();
			assertTrue(messages.isEmpty());
			tutoriel.input(400, 55);
			assertEquals(Arrays.asList("TOURSUIVANT"), messages);

			// The CPU's scripted turn: it draws, then plays its Go on its own deck.
			partie.tourSuivant();
			assertTrue(tutoriel.estEtapeFinTourCPU());
			// Following the script, update(1) makes the AI draw "Limite de vitesse", and update(2)
			// announces a play on team 1 with card 0, which the test then makes itself.
			ArtificialIntelligence ai = new ArtificialIntelligence(partie, true);
			final List<Object> coups = new ArrayList<Object>();
			ai.addObserver((obs, arg) -> coups.add(arg));
			ai.jouer(0);
			ai.update(1, false);
			assertEquals("PIGER_CARTE", coups.get(0));
			assertEquals("Limite de vitesse", partie.joueurCourantPige().getId());
			ai.update(2, false);
			assertEquals("DECK_EQUIPE&1&0", coups.get(coups.size() - 1));
			assertEquals("", partie.jouerCarteSurEquipe(1, android.getCarteAt(0)));
			assertTrue(equipe2.roule());

			// The 80-step bound ends the loop if "FIN" never comes, so the test fails at the
			// assert instead of looping forever.
			for (int compteur = 0; compteur < 80 && !messages.contains("FIN"); compteur++)
				tutoriel.etapeSuivante();
			assertTrue(messages.contains("FIN"));
		}
	}
}
