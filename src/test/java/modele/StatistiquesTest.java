/*
 * Checks the counters of Statistiques after a won game and after direct calls to
 * ajouterComptePartie. It checks that nothing is written to disk while the API version is "2.2.1".
 * It also checks that the market calls reach the caller's observers only once a caller is set and
 * the version is not that of a PC. Most counters and flags are read after oublierInstances, so
 * they must have been saved and read back.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedConstruction;

import utilitaires.MarketCaller;

/**
 * Job 6 (the counters of the Stats panel) and job 8 (the rate-it request and the platform calls).
 */
public class StatistiquesTest {

	/**
	 * Builds a two-team game where the human team rolls with a Go card and holds seven "Bus"
	 * cards, the 700 km checked below, plus one coup fourré set directly on the field.
	 */
	private static Partie partieGagneeParLHumain(int pObjectif) {
		Partie partie = Environnement.partieADeux(pObjectif);
		Equipe humain = partie.getEquipeAt(0);
		humain.addCarteStatut(Environnement.carte("Go"));
		for (int compteur = 0; compteur < 7; compteur++)
			humain.addCartePoints((CartePoints) Environnement.carte("Bus"));
		partie._nbCoupFourreSinglePlayer = 1;
		return partie;
	}

	@Test
	public void chaqueCourseEtChaquePartieSontComptees() throws Exception {
		Environnement.reinitialiser();
		Options.getInstance().setCpuLvl(2);
		Statistiques stats = Statistiques.getInstance();
		// With no game recorded, a ratio prints "-".
		assertEquals("-", stats.getRatioGlobal());
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			// As MillesBornesScreen.victoire: the race is scored, then the game if it is won.
			Partie partie = partieGagneeParLHumain(1000);
			// The race is scored first; atteintVictoire5000 must then find a winner at the goal of
			// 1000, and finGlobalePartie records the game.
			partie.cumulerScore();
			assertTrue(partie.atteintVictoire5000() != null);
			partie.finGlobalePartie();
		}
		Environnement.oublierInstances();
		stats = Statistiques.getInstance();
		assertEquals(1, stats.getNbPartiesTotal());
		assertEquals(1, stats.getNbPartiesTotalSingle());
		assertEquals(1, stats.getNbParties2P());
		// The won game at a goal of 1000 on the default theme counts as a quick two-player game.
		assertEquals(1, stats.getNbPartiesOriginalesRapides2joueurs());
		// A ratio reads as wins/games, two spaces, then the percentage: one win in one level-2
		// game gives "1/1  100%".
		assertEquals("1/1  100%", stats.getRatioLvl2());
		assertEquals("-", stats.getRatioLvl3());
		assertEquals(700, stats.getNbBornesParcouruParHumain());
		assertEquals(1, stats.getNbCoupFourreSinglePlayer());
		assertEquals(1, stats.getNbShutOut());
		assertEquals(0, stats.getNbDelayedAction());

		// As the asserts bear out, the arguments are the theme, the player count, the goal, a
		// multiplayer flag, a won flag, the CPU level, then four counters.
		stats.ajouterComptePartie("default", 2, 5000, false, false, 2, 0, 0, 0, 0);
		stats.ajouterComptePartie("default", 3, 5000, false, true, 2, 0, 0, 0, 0);
		// Two wins in three level-2 games make 66.7%, printed as 67%, so the percentage is
		// rounded.
		assertEquals("2/3  67%", stats.getRatioLvl2());
		assertEquals("2/3  67%", stats.getRatioGlobal());
		stats.ajouterComptePartie("default", 4, 5000, true, false, 1, 0, 0, 0, 0);
		assertEquals(1, stats.getNbPartiesTotalMulti());
		// The level-1 game is multiplayer, so the level-1 ratio stays at "-": only single-player
		// games count by level.
		assertEquals("-", stats.getRatioLvl1());
		stats.ajouterComptePartie("medieval", 2, 5000, false, true, 0, 0, 0, 0, 0);
		// Games are counted by player count (2, 3, 4), and the medieval game at 5000 also counts
		// as a standard two-player game of its theme.
		assertEquals(2, stats.getNbParties2P());
		assertEquals(1, stats.getNbPartiesMedievalsStandard2joueurs());
		assertEquals(1, stats.getNbParties3P());
		assertEquals(1, stats.getNbParties4P());
		assertEquals(0, stats.getNbParties6P());
	}

	@Test
	public void surAndroid22RienNEstEcrit() throws Exception {
		Environnement.reinitialiser();
		// Under version "2.2.1", neither the tutorial flag nor the sound switch creates a file;
		// once "15" is set, the flag is saved and survives the restart.
		Statistiques.getInstance().setCurrentApiVersion("2.2.1");
		Statistiques.getInstance().tutorialDemandeFaite();
		Options.getInstance().switchSoundOn();
		assertFalse(new File("Statistiques.txt").exists());
		assertFalse(new File("Options.txt").exists());
		Statistiques.getInstance().setCurrentApiVersion("15");
		Statistiques.getInstance().tutorialDemandeFaite();
		Environnement.oublierInstances();
		assertTrue(Statistiques.getInstance().estTutorialDemander());
	}

	@Test
	public void lAppelAuMarcheEnvoieLePaquetDeCeJeu() throws Exception {
		Environnement.reinitialiser();
		final List<Object> messages = new ArrayList<Object>();
		MarketCaller caller = new MarketCaller();
		// The observer records each message the caller sends, in order.
		caller.addObserver((obs, arg) -> messages.add(arg));
		Statistiques stats = Statistiques.getInstance();
		stats.callMarket();
		stats.callPrecedent();
		// With no caller and no version set, these calls send nothing.
		assertTrue(messages.isEmpty());

		stats.setCurrentApiVersion("15");
		stats.setCaller(caller);
		// Version "15" is not a PC, so the calls go through the caller: callMarket sends the
		// package name, and the other two send "PRECEDENT" and "FINISH".
		assertFalse(stats.estPC());
		stats.callMarket();
		stats.callPrecedent();
		stats.callFinish();
		assertEquals("com.solnomex.safetripornot", messages.get(0));
		assertEquals("PRECEDENT", messages.get(1));
		assertEquals("FINISH", messages.get(2));

		assertFalse(stats.estRateItDemander());
		stats.RateItDemandeFaites();
		// The rate-it flag is saved, so a fresh instance still reports the request as made.
		Environnement.oublierInstances();
		assertTrue(Statistiques.getInstance().estRateItDemander());
	}
}
