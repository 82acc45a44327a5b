/*
 * Plays races of the default pack through Partie in three kinds of test. Scripted card plays are
 * checked against the exact refusal key each rule returns. Scoring and extension are checked on
 * teams given their mileage directly. Full races are played where every player is a CPU. The jouer
 * helper puts a chosen card in the current player's hand and plays it, so turn order, moved only
 * by tourSuivant, decides who plays. CourseOrdinateurs stands in for the screen: it observes
 * ArtificialIntelligence, advances its clock by half a second per step and answers each message
 * with the Partie calls the screen makes.
 */
package modele;

import static modele.Environnement.carte;
import static modele.Environnement.partieADeux;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

import utilitaires.Traducteur;

/**
 * Job 3: a race, its rules and its scores.
 */
public class CourseTest {
	/**
	 * Opened before and closed after every test, so that each test gets its own Texture
	 * interception.
	 */
	private MockedConstruction<Texture> _textures;

	@Before
	public void preparer() throws Exception {
		Environnement.reinitialiser();
		_textures = Environnement.intercepterTextures();
	}

	@After
	public void terminer() {
		_textures.close();
	}

	/**
	 * Plays the card from the current player's hand, as MillesBornesScreen.joueurSurEquipe does.
	 */
	private static String jouer(Partie pPartie, int pIndexEquipe, String pIdCarte) {
		// The card is put in the hand before the count is read, so a played card must lower the
		// count by one and a refused card must leave it unchanged.
		Carte carte = pPartie.joueurCourant().piger(carte(pIdCarte));
		int nbCartes = pPartie.joueurCourant().getNbCarte();
		// An empty result means the card was accepted; any other string is a key that Traducteur
		// must turn into different text.
		String resultat = pPartie.jouerCarteSurEquipe(pIndexEquipe, carte);
		// A refused card stays in the hand; a played one leaves it.
		assertEquals(resultat.equals("") ? nbCartes - 1 : nbCartes, pPartie.joueurCourant().getNbCarte());
		// Every refusal is a message the screen can show.
		if (!resultat.equals(""))
			assertNotEquals(resultat, Traducteur.traduire(resultat));
		return resultat;
	}

	@Test
	public void uneCourseEntreOrdinateursNeFaitQueDesCoupsPermisEtSeTermine() {
		// With two or three players each player is a team alone; four players make two teams of
		// two, the second members being named CPU 2 and CPU 3.
		for (int nbJoueurs : new int[] { 2, 3, 4 }) {
			int nbEquipes = nbJoueurs == 4 ? 2 : nbJoueurs;
			Partie partie = new Partie(new GamePack("default", nbEquipes, nbJoueurs), 5000);
			for (int compteur = 0; compteur < nbEquipes; compteur++) {
				Equipe equipe = new Equipe(compteur);
				equipe.ajouterJoueur(new Joueur("CPU " + compteur, true));
				if (nbJoueurs == 4)
					equipe.ajouterJoueur(new Joueur("CPU " + (compteur + 2), true));
				partie.ajouterEquipe(equipe);
			}
			assertTrue(partie.demarrerLaPartie());
			CourseOrdinateurs course = new CourseOrdinateurs(partie);
			// Up to 5000 steps of half a second each. The race must end before then, having
			// accepted more than 20 cards on teams and leaving a positive total score.
			for (int tour = 0; tour < 5000 && !course.terminee; tour++)
				course.avancer();
			assertTrue(course.terminee);
			assertTrue(course.coupsJoues > 20);
			int total = 0;
			for (Equipe equipe : partie.getEquipes())
				total += equipe.getScoreTotal();
			assertTrue(total > 0);
		}
	}

	@Test
	public void lesReglesAcceptentEtRefusentCommeLeJeuLeDit() {
		Partie partie = partieADeux(1000);
		// The target is 700 even though 1000 was passed: a race first runs to 700, and 1000 is
		// reached only through an extension.
		assertEquals(700, partie.getBornesAAtteindre());
		// Turns change only through tourSuivant, so this whole first block is played by the team 0
		// player, who plays first.
		assertEquals("DoitRouler", jouer(partie, 0, "Vélo"));
		assertEquals("DoitEtrePropreEquipe", jouer(partie, 1, "Go"));
		assertEquals("", jouer(partie, 0, "Go"));
		assertEquals("RouleDeja", jouer(partie, 0, "Go"));
		assertEquals("DoitEtreAutreEquipe", jouer(partie, 0, "Stop"));
		assertEquals("DoitRoulerAdversaire", jouer(partie, 1, "Accident"));
		assertEquals("PasAccidenter", jouer(partie, 0, "Réparation"));
		assertEquals("DoitEtreSousLimite", jouer(partie, 0, "Fin limite de vitesse"));
		assertEquals("DoitEtrePropreEquipe", jouer(partie, 1, "As"));
		assertEquals("", jouer(partie, 0, "Formule 1"));
		assertEquals("", jouer(partie, 0, "Formule 1"));
		// A third 200 is refused: at most two are allowed per race.
		assertEquals("PlusDeDeux200", jouer(partie, 0, "Formule 1"));
		assertEquals("", jouer(partie, 0, "Bus"));
		assertEquals("", jouer(partie, 0, "Bus"));
		// 600 + 200 would pass the 700 target, so the 200 is refused while the Vélo is accepted:
		// 200 + 200 + 100 + 100 + 25 = 625.
		assertEquals("DoitAvoirPointsExactes", jouer(partie, 0, "Formule 1"));
		assertEquals("", jouer(partie, 0, "Vélo"));
		assertEquals(625, partie.getEquipeAt(0).getNbPoints());

		// Now the CPU player attacks team 0: a limit is accepted, a second limit is refused, then
		// an accident is accepted.
		partie.tourSuivant();
		assertEquals("", jouer(partie, 0, "Limite de vitesse"));
		assertEquals("DejaLimiter", jouer(partie, 0, "Limite de vitesse"));
		assertEquals("", jouer(partie, 0, "Accident"));

		// Back to team 0, now under both an accident and a limit. Only the repair lifts the
		// accident, after which a Go is needed again. Under the limit Bazou is refused, while
		// Mobilette is accepted and adds 50 (625 → 675).
		partie.tourSuivant();
		assertEquals("DoitRemedier", jouer(partie, 0, "Vélo"));
		assertEquals("ReglerHazardDabord", jouer(partie, 0, "Go"));
		assertEquals("MauvaisRemedy", jouer(partie, 0, "Gaz"));
		assertEquals("", jouer(partie, 0, "Réparation"));
		assertEquals("DoitRouler", jouer(partie, 0, "Vélo"));
		assertEquals("", jouer(partie, 0, "Go"));
		assertEquals("SousLimite", jouer(partie, 0, "Bazou"));
		assertEquals("", jouer(partie, 0, "Mobilette"));
		assertEquals("", jouer(partie, 0, "Fin limite de vitesse"));
		assertEquals(675, partie.getEquipeAt(0).getNbPoints());
	}

	@Test
	public void uneImmuniteLeveLAttaqueEtProtegeDesSuivantes() {
		Partie partie = partieADeux(1000);
		// The CPU starts its own team rolling, then the human puts a flat tyre and a limit on it,
		// and the turn returns to the CPU.
		partie.tourSuivant();
		jouer(partie, 1, "Go");
		partie.tourSuivant();
		assertEquals("", jouer(partie, 1, "Crevaison"));
		assertEquals("", jouer(partie, 1, "Limite de vitesse"));
		partie.tourSuivant();
		assertFalse(partie.getEquipeCourante().roule());

		// The fire truck answers both the stop-like attacks and the limit; the screen then
		// discards what it counters.
		CarteImmunite pompier = (CarteImmunite) carte("Camion de pompier");
		assertEquals("", partie.jouerCarteSurEquipe(1, partie.joueurCourant().piger(pompier)));
		// The fire truck counters only the limit here, not the flat tyre on top of the status; the
		// limit is removed by hand, as the screen does.
		assertFalse(partie.verifierSiImmuniteCounter(pompier));
		assertTrue(partie.verifierSiImmuniteCounterLimite(pompier));
		assertEquals("Limite de vitesse", partie.removeDerniereCarteLimiteEquipeCourante().getId());
		assertFalse(partie.getEquipeCourante().estSousLimite());

		CarteImmunite pneus = (CarteImmunite) carte("Pneus Résistants");
		// The tyres counter the flat tyre, and removing it exposes the Go beneath, so the team
		// rolls again.
		assertEquals("", partie.jouerCarteSurEquipe(1, partie.joueurCourant().piger(pneus)));
		assertTrue(partie.verifierSiImmuniteCounter(pneus));
		assertEquals("Crevaison", partie.removeDerniereCarteStatutEquipeCourante().getId());
		assertTrue(partie.getEquipeCourante().roule());

		// The turn passes to the human: the two immunities now refuse a flat tyre and a stop,
		// while an accident still lands.
		partie.tourSuivant();
		assertEquals("AdversaireImmune", jouer(partie, 1, "Crevaison"));
		assertEquals("AdversaireImmune", jouer(partie, 1, "Stop"));
		assertEquals("", jouer(partie, 1, "Accident"));
	}

	@Test
	public void leCoupFourreRevientAuDetenteurDeLImmunite() {
		Partie partie = partieADeux(1000);
		// Team 1 is given a Go directly so the accident is allowed; its player then holds As, the
		// immunity matching the accident.
		partie.getEquipeAt(1).addCarteStatut(carte("Go"));
		Joueur igor = partie.getEquipeAt(1).getJoueurAt(0);
		igor.piger(carte("As"));
		assertEquals("", jouer(partie, 1, "Accident"));
		// The holder is looked up from the attack id and the team index; with no holder, as for
		// the flat tyre, the result is null.
		assertSame(igor, partie.verifierJoueurDansEquipeAtASafety("Accident", 1));
		assertNull(partie.verifierJoueurDansEquipeAtASafety("Crevaison", 1));
		partie.ajouterCoupFourre(1);
		assertEquals(1, partie.getEquipeAt(1).getCoupsFourre().size());
	}

	@Test
	public void uneLimiteJoueeSurUneEquipeLaLimiteSansToucherSonStatut() {
		Partie partie = partieADeux(1000);
		Equipe equipe = partie.getEquipeAt(1);
		Carte limite = carte("Limite de vitesse");
		// This overload takes the Equipe itself and uses no player's hand.
		partie.jouerCarteSurEquipe(limite, equipe);
		assertTrue(equipe.estSousLimite());
		assertSame(limite, equipe.getCarteLimite());
		assertNull(equipe.getCarteStatut());
	}

	/**
	 * Puts a team on the road with pNbCent cards of 100 km each, without playing any turn or using
	 * any hand.
	 */
	private static void rouler(Partie pPartie, int pIndexEquipe, int pNbCent) {
		Equipe equipe = pPartie.getEquipeAt(pIndexEquipe);
		equipe.addCarteStatut(carte("Go"));
		for (int compteur = 0; compteur < pNbCent; compteur++)
			equipe.addCartePoints((CartePoints) carte("Bus"));
	}

	@Test
	public void a700LaCourseSeTermineOuLExtensionLaPorteA1000() {
		Partie partie = partieADeux(5000);
		// 600 km falls short of 700; one more 100 reaches it, and team 0 becomes the winner.
		rouler(partie, 0, 6);
		assertFalse(partie.atteintVictoire700());
		partie.getEquipeAt(0).addCartePoints((CartePoints) carte("Bus"));
		assertTrue(partie.atteintVictoire700());
		assertEquals(0, partie.getIndexEquipeGagnante());

		// Extending clears the winner (-1) and raises the target, then 700 + 200 + 100 reaches
		// 1000.
		partie.augmenterBornesAAtteindreA1000();
		assertFalse(partie.atteintVictoire700());
		assertEquals(1000, partie.getBornesAAtteindre());
		assertEquals(-1, partie.getIndexEquipeGagnante());
		assertEquals("", jouer(partie, 0, "Formule 1"));
		assertEquals("", jouer(partie, 0, "Bus"));
		assertTrue(partie.atteintVictoire1000());

		// 1000 km, won, no bonus for a trip without a 200 since one was played, the extension bonus, and a shut-out.
		partie.cumulerScore();
		assertEquals(1000 + 400 + 200 + 500, partie.getEquipeAt(0).getDernierScore());
		// The other team never moved, so its score for the round is zero.
		assertEquals(0, partie.getEquipeAt(1).getDernierScore());
	}

	@Test
	public void leScoreAjouteLesBonusEtLaMancheSuivanteLesGarde() {
		Partie partie = partieADeux(1000);
		rouler(partie, 0, 7);
		rouler(partie, 1, 2);
		partie.getEquipeAt(0).addCarteImmunite((CarteImmunite) carte("As"));
		partie.ajouterCoupFourre(0);
		partie.cumulerScore();
		// 700 km, won, one safety, one coup fourré, a trip without a 200; no shut-out, the others drove.
		assertEquals(700 + 400 + 100 + 300 + 300, partie.getEquipeAt(0).getDernierScore());
		assertEquals(200, partie.getEquipeAt(1).getDernierScore());
		// With the objective of 1000 given at construction, team 0's 1800 makes it the overall
		// winner.
		assertSame(partie.getEquipeAt(0), partie.atteintVictoire5000());
		assertEquals(0, partie.getIndexEquipeGagnanteGlobale());

		// The clone built with false starts a next round: the 1800 total is kept, mileage returns
		// to zero, the players and their names carry over, and starting it deals six cards each.
		Partie suivante = partie.clonerPourRecommencer(false);
		assertTrue(suivante.demarrerLaPartie());
		assertEquals(2, suivante.getRound());
		assertEquals(1800, suivante.getEquipeAt(0).getScoreTotal());
		assertEquals(0, suivante.getEquipeAt(0).getNbPoints());
		assertEquals("Igor", suivante.getEquipeAt(1).getJoueurAt(0).getNom());
		assertEquals(6, suivante.getEquipeAt(1).getJoueurAt(0).getNbCarte());
	}

	/**
	 * What MillesBornesScreen does with the messages of ArtificialIntelligence when every player
	 * is a CPU: draw, play on a team (with the automatic coup fourré), discard, end the turn.
	 */
	private static class CourseOrdinateurs implements Observer {
		private final Partie _partie;
		private final ArtificialIntelligence _ai;
		/**
		 * The clock passed to the AI; it starts at 0 and grows by 0.5 on each avancer.
		 */
		private float _temps = 0;
		boolean terminee = false;
		/**
		 * Counts the cards the rules accepted on teams, coups fourrés included.
		 */
		int coupsJoues = 0;

		CourseOrdinateurs(Partie pPartie) {
			_partie = pPartie;
			_ai = new ArtificialIntelligence(pPartie, false);
			_ai.addObserver(this);
			// The AI's first turn starts at time 0, for whoever plays first.
			_ai.jouer(_temps);
		}

		void avancer() {
			_temps += 0.5f;
			_ai.update(_temps, false);
		}

		@Override
		public void update(Observable pObs, Object pArg) {
			// A message is its command and its arguments joined by '&'; for example
			// "DECK_EQUIPE&1&3" plays the card at index 3 of the current hand on team 1.
			String[] message = pArg.toString().split("&");
			if (message[0].equals("PIGER_CARTE_PILE_DISCARTE")) {
				_partie.joueurCourantPigeDansPileDiscarte();
			} else if (message[0].equals("PIGER_CARTE")) {
				// Draws until the hand holds seven cards or the pile is empty.
				while (_partie.joueurCourant().getNbCarte() < 7 && !_partie.pilePigeEstVide())
					_partie.joueurCourantPige();
			} else if (message[0].equals("DISCARTER_CARTE")) {
				// A discard is expected only with a full hand of seven, or when nothing is left to
				// draw.
				assertTrue(_partie.joueurCourant().getNbCarte() == 7 || _partie.pilePigeEstVide());
				Carte carte = _partie.joueurCourant().getCarteAt(Integer.parseInt(message[1]));
				_partie.joueurCourantDiscarte(carte);
				tourSuivant();
			} else if (message[0].equals("DECK_EQUIPE")) {
				jouer(Integer.parseInt(message[1]), _partie.joueurCourant().getCarteAt(Integer.parseInt(message[2])));
			} else if (message[0].equals("PEU_PU_JOUEUR")) {
				tourSuivant();
			}
		}

		private void jouer(int pIndexEquipe, Carte pCarte) {
			// A play follows a draw, so the hand is full unless the pile has run out.
			assertTrue(_partie.joueurCourant().getNbCarte() >= 7 || _partie.pilePigeEstVide());
			// The AI must send only plays that the rules accept; the card id is the failure
			// message.
			assertEquals(pCarte.getId(), "", _partie.jouerCarteSurEquipe(pIndexEquipe, pCarte));
			coupsJoues++;
			// No turn change follows an immunity, so the same player plays again after the cards
			// it counters are cleared.
			if (pCarte instanceof CarteImmunite) {
				retirerCeQueLImmuniteContre((CarteImmunite) pCarte);
			} else if (pCarte instanceof CarteControle || pCarte instanceof CarteStop || pCarte instanceof CarteLimite) {
				// An attack can be answered with a coup fourré when a player of the target team
				// holds the matching immunity.
				Joueur detenteur = _partie.verifierJoueurDansEquipeAtASafety(pCarte.getId(), pIndexEquipe);
				if (detenteur == null) {
					finTour();
				} else {
					CarteImmunite coupFourre = (CarteImmunite) detenteur.getCarteAt(detenteur.aCarteImmunitePour(pCarte.getId()));
					// Turns are advanced until the holder is current. The holder then plays the
					// immunity on its own team and keeps the turn.
					while (!detenteur.equals(_partie.tourSuivant())) {
					}
					assertEquals("", _partie.jouerCarteSurEquipe(pIndexEquipe, coupFourre));
					_partie.ajouterCoupFourre(pIndexEquipe);
					retirerCeQueLImmuniteContre(coupFourre);
					// The AI is restarted for the new current player only when it is not already
					// running.
					if (!_ai.enJeu())
						_ai.jouer(_temps);
				}
			} else {
				finTour();
			}
		}

		private void retirerCeQueLImmuniteContre(CarteImmunite pImmunite) {
			// Each check discards the top card the immunity counters: the status card for a
			// hazard, the limit card for a limit; a fire truck can clear both.
			if (_partie.verifierSiImmuniteCounter(pImmunite))
				_partie.discarter(_partie.removeDerniereCarteStatutEquipeCourante());
			if (_partie.verifierSiImmuniteCounterLimite(pImmunite))
				_partie.discarter(_partie.removeDerniereCarteLimiteEquipeCourante());
		}

		private void finTour() {
			// At 700 the AI decides whether to extend; at 1000 the race ends with no further
			// choice.
			if (_partie.atteintVictoire700()) {
				if (_ai.faireExtension()) {
					_partie.augmenterBornesAAtteindreA1000();
					tourSuivant();
				} else {
					victoire();
				}
			} else if (_partie.atteintVictoire1000()) {
				victoire();
			} else {
				tourSuivant();
			}
		}

		private void victoire() {
			terminee = true;
			// Scores are added once, when the race ends.
			_partie.cumulerScore();
		}

		private void tourSuivant() {
			_partie.tourSuivant();
			// When every hand is empty the race ends with the score as it stands; otherwise,
			// players whose hands are empty are skipped.
			if (_partie.mainsToutesVides()) {
				victoire();
				return;
			}
			while (_partie.mainJoueurCourantEstVide())
				_partie.tourSuivant();
			if (!_ai.enJeu())
				_ai.jouer(_temps);
		}
	}
}
