/*
 * Plays a computer player through timed turns and sends each action to observers as a command
 * string instead of changing the game itself. jouer starts a turn. update, called repeatedly with
 * the current time, first asks for two draws once the draw delay has passed. Once the play delay
 * has passed, it picks a move in fixed priority: immunity, go, counter, points or control, end of
 * limit, then discard. Plays go out as DECK_EQUIPE&team&handIndex and discards as
 * DISCARTER_CARTE&handIndex. Delays and difficulty come from the Options singleton.
 */
package modele;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Random;

public class ArtificialIntelligence extends Observable {

	// dateTime
	private float _tempsDebut;
	/**
	 * Base delays in the units of pTemps. The getters scale them by cpuPlaySpeed, so a speed of
	 * 0.5 puts the draw at 0.5 and the play at 1 after the turn starts.
	 */
	private float _TIME_PIGE = 1;
	private float _TIME_PLAY = 2;

	private boolean _enJeu = false;
	private boolean _pigeFaite = false;

	private int _indexCouranteJoueurTutorial = 0;

	private Partie _partie;

	private boolean _estTutorial;
	/**
	 * Fourteen scripted moves. Each gives the hand index to play (6 at entry 10, 0 everywhere
	 * else) and where the card goes: 'sonEspace' sends it to team 1, 'moi' to team 0, and anything
	 * else discards it.
	 */
	private int[] _tabCarteAJoueurTutorial;
	private String[] _tabCarteEndroitTutorial;

	public ArtificialIntelligence(Partie pPartie, boolean pEstTutorial) {

		_partie = pPartie;

		_estTutorial = pEstTutorial;

		if (_estTutorial) {
			_tabCarteAJoueurTutorial = new int[14];
			_tabCarteAJoueurTutorial[10] = 6;

			_tabCarteEndroitTutorial = new String[14];
			_tabCarteEndroitTutorial[0] = "sonEspace";
			_tabCarteEndroitTutorial[1] = "moi";
			_tabCarteEndroitTutorial[2] = "moi";
			_tabCarteEndroitTutorial[3] = "sonEspace";
			_tabCarteEndroitTutorial[4] = "sonEspace";
			_tabCarteEndroitTutorial[5] = "discarte";
			_tabCarteEndroitTutorial[6] = "moi";
			_tabCarteEndroitTutorial[7] = "sonEspace";
			_tabCarteEndroitTutorial[8] = "sonEspace";
			_tabCarteEndroitTutorial[9] = "sonEspace";
			_tabCarteEndroitTutorial[10] = "sonEspace";
			_tabCarteEndroitTutorial[11] = "sonEspace";
			_tabCarteEndroitTutorial[12] = "sonEspace";
			_tabCarteEndroitTutorial[13] = "sonEspace";

		}

		// Observable delivers only while its changed flag is set and then clears the flag, so this
		// CREATION message is not delivered. The setChanged that follows, like the one after every
		// message in this class, arms the flag so that the next notifyObservers does go out.
		notifyObservers("CREATION");
		setChanged();
	}

	public void setPartie(Partie pPartie) {
		_partie = pPartie;
	}

	public float getTimePige() {
		return _TIME_PIGE * Options.getInstance().cpuPlaySpeed();
	}

	public int getLvl() {
		return Options.getInstance().cpuLvl();
	}

	public float getTimePlay() {
		return _TIME_PLAY * Options.getInstance().cpuPlaySpeed();
	}

	/**
	 * Moves the start time back by one draw interval, so the draw falls due at once. It does
	 * nothing outside a turn or once the draw is done.
	 */
	public void pigeImmediate() {
		if (_enJeu) {
			if (!_pigeFaite)
				_tempsDebut -= getTimePige();
		}
	}

	/**
	 * While pEnTimeOutActionCoupFourre is true the AI does nothing, but elapsed time is still
	 * measured from _tempsDebut.
	 */
	public void update(float pTemps, boolean pEnTimeOutActionCoupFourre) {
		if (_enJeu && !pEnTimeOutActionCoupFourre) {
			float timeLapse = pTemps - _tempsDebut;

			// TIME PIGE
			if (timeLapse >= getTimePige()) {
				// _pigeFaite limits the double draw to once per turn segment, although update
				// keeps running after the delay.
				if (!_pigeFaite) {
					piger();
					piger();
					_pigeFaite = true;
				}
			}

			// TIME PLAY
			if (timeLapse >= getTimePlay()) {

				if (_estTutorial) {
					jouerTutorial(pTemps);

				} else {

					if (!jouerImmunite()) {
						// Short-circuit order sets the priority. Each helper returns true only if
						// it sent a move, and a discard is the fallback when none did.
						if (!jouerGo() && !jouerCounter() && !jouerPointsOuControle() && !jouerFinLimiteDeVitesse()) {
							discarter();
						}
					}

					else {

						// An immunity does not end the turn. If cards remain, the timer restarts
						// and the player draws and plays again. With an empty hand the turn ends
						// and PEU_PU_JOUEUR is reported.
						if (_partie.getJoueurCourant().getNbCarte() > 0) {
							_pigeFaite = false;
							_tempsDebut = pTemps;
						}

						else {
							finTour();

							notifyObservers("PEU_PU_JOUEUR");
							setChanged();
						}

					}
				}

			}

		}
	}

	private void piger() {
		// Takes the discard top only when the option is on, neither pile is empty and the card is
		// judged useful; otherwise a normal draw is requested.
		if (Options.getInstance().pigePileDiscarteOn() && !_partie.pilePigeEstVide() && !_partie.pileDiscarteEstVide() && carteDessusPileDiscarteEstUtile()) {
			notifyObservers("PIGER_CARTE_PILE_DISCARTE");
			setChanged();
		}

		else {
			notifyObservers("PIGER_CARTE");
			setChanged();
		}

	}

	/**
	 * The card is useful if it is any immunity. A go is useful when the team is not rolling, lacks
	 * the stop immunity and the hand has no go. An end of limit is useful when the team is under
	 * limit with none in hand. A counter is useful when it matches the team's current control and
	 * none is in hand.
	 */
	private boolean carteDessusPileDiscarteEstUtile() {
		Carte cartePileDiscarte = _partie.getCarteDessusPileDiscarte();

		if (cartePileDiscarte != null) {
			if (cartePileDiscarte instanceof CarteImmunite) {
				return true;
			} else if (cartePileDiscarte instanceof CarteGo && !_partie.getEquipeCourante().roule() && !_partie.getEquipeCourante().aCarteImmuneStop() && _partie.getJoueurCourant().aCarteGo() == -1) {
				return true;
			} else if (cartePileDiscarte instanceof CarteFinLimite && _partie.getEquipeCourante().estSousLimite() && !_partie.getJoueurCourant().aCarteFinLimite()) {
				return true;
			} else if (cartePileDiscarte instanceof CarteCounter && (_partie.getEquipeCourante().getCarteStatut() != null) && (((CarteCounter) cartePileDiscarte).getIdControle() == _partie.getEquipeCourante().getCarteStatut().getId()) && _partie.getEquipeCourante().estSousControle() && _partie.getJoueurCourant().aCarteCounterPour(_partie.getEquipeCourante().getCarteStatut().getId()) == -1) {
				return true;
			} else if (cartePileDiscarte instanceof CartePoints && _partie.getEquipeCourante().roule()) {
				CartePoints cartePileDiscartePoints = (CartePoints) cartePileDiscarte;

				int maxPoint = _partie.getMaxPointsJouableSelonNbPoints(_partie.getEquipeCourante().getNbPoints());

				if (cartePileDiscartePoints.getNbPoints() <= maxPoint) {
					if (cartePileDiscartePoints.getNbPoints() == maxPoint && !_partie.getJoueurCourant().aCarteXPoints(maxPoint)) {
						return true;
					} else if (_partie.getJoueurCourant().getNbCartePointsJouables(maxPoint) == 0) {

						return true;
					} else if (cartePileDiscartePoints.getNbPoints() >= _partie.getJoueurCourant().getNbPointsPlusHauteCarteEnMain() && cartePileDiscartePoints.getNbPoints() >= 75) {
						if (cartePileDiscartePoints.getNbPoints() != 200 || !_partie.getEquipeCourante().aDeuxCartesPoints200())
							return true;
					}
				}
			}
		}

		return false;
	}

	private void jouerTutorial(float pTemps) {
		// Read before the message goes out: an immunity restarts the timer and keeps the turn,
		// while any other card ends it.
		boolean estCarteImmunite = _partie.getJoueurCourant().getCarteAt(_tabCarteAJoueurTutorial[_indexCouranteJoueurTutorial]) instanceof CarteImmunite;

		if (_tabCarteEndroitTutorial[_indexCouranteJoueurTutorial].equals("sonEspace")) {
			notifyObservers("DECK_EQUIPE&" + 1 + "&" + _tabCarteAJoueurTutorial[_indexCouranteJoueurTutorial]);
		}

		else if (_tabCarteEndroitTutorial[_indexCouranteJoueurTutorial].equals("moi")) {
			notifyObservers("DECK_EQUIPE&" + 0 + "&" + _tabCarteAJoueurTutorial[_indexCouranteJoueurTutorial]);
		}

		else {
			notifyObservers("DISCARTER_CARTE&" + _tabCarteAJoueurTutorial[_indexCouranteJoueurTutorial]);
		}

		setChanged();

		if (estCarteImmunite) {
			_pigeFaite = false;
			_tempsDebut = pTemps;
		}

		else {
			finTour();
		}

		_indexCouranteJoueurTutorial++;

	}

	/**
	 * Picks the hand index to throw away. From level 1 the heuristics run in order, each only
	 * while no index has been found, so a later block never replaces an earlier choice.
	 */
	private void discarter() { // EXTENSION DISCARTER NIV 1

		int index = -1;

		if (getLvl() >= 1) {

			ArrayList<Carte> lstControleDuJoueur;
			ArrayList<Carte> lstCounterDuJoueur;

			// IMMUNITE PAS UTILE A L'AIR, ON LA LIBERE
			for (int compteur = 0; compteur < _partie.getEquipeCourante().getNbCartesImmunite(); compteur++) {
				CarteImmunite carteImmunite = _partie.getEquipeCourante().getCarteImmuniteAt(compteur);
				int idCarte = _partie.getJoueurCourant().aCarteControlePourImmunite(carteImmunite.getCartesImmunedTo());

				if (idCarte != -1) {
					index = idCarte;
				}
			}

			// S'IL A 3x 200 ON SE DELESTE D'UN.
			if (index == -1) {
				int nb200Jouee = _partie.getEquipeCourante().getNbCartes200Points();
				int nb200Main = _partie.getJoueurCourant().getNbCartes200();

				// Counts 200 cards held plus 200 cards laid. For example, one laid and two held
				// makes 3, so one held 200 is dropped.
				if ((nb200Main + nb200Jouee) > 2) {
					index = _partie.getJoueurCourant().getIndexCarte200();
				}
			}

			// S'IL A UN CONTROLE INUTILE (3 IMMUNITE DEJA JOUEE PAR ADVERSAIRE)
			if (index == -1) {
				lstControleDuJoueur = _partie.getJoueurCourant().getCartesNuisance();

				for (int compteur = 0; compteur < lstControleDuJoueur.size(); compteur++) {
					if (_partie.tousLesEquipesSontImmuneAControle(lstControleDuJoueur.get(compteur).getId())) {
						index = _partie.getJoueurCourant().getIndexCarte(lstControleDuJoueur.get(compteur));
					}
				}
			}

			// S'IL A PLUSIEURS EXEMPLAIRES D'UNE MEME CARTE, ON EN JETTE UN
			if (index == -1) {
				lstCounterDuJoueur = _partie.getJoueurCourant().getCartesAVerifierDouble();
				for (int compteur = 0; compteur < lstCounterDuJoueur.size(); compteur++) {
					if (_partie.getJoueurCourant().aPlusQueDeuxCartePareils(lstCounterDuJoueur.get(compteur).getId())) {
						index = _partie.getJoueurCourant().getIndexCarte(lstCounterDuJoueur.get(compteur));
						// Pushing the counter past the list size ends the loop at the first card
						// that aPlusQueDeuxCartePareils accepts.
						compteur += 1000;
					}
				}
			}

			// S'IL A UNE CARTE POINT QUI N'EST PLUS JOUABLE ON LA JETE
			if (index == -1) {
				index = _partie.getJoueurCourant().getIndexCartePointPourDiscarte();
			}

		} // FIN EXTENSION NIV 1

		// DEFAUT
		finTour();

		if (index == -1) {
			index = 0;

			if (getLvl() >= 1) {

				int indexTemp = 0;

				// Skips leading immunity cards but stops one short of the last card. A hand of
				// three whose first two cards are immunities yields index 2, and a hand of only
				// immunities still discards its last card.
				while (_partie.getJoueurCourant().getNbCarte() >= indexTemp + 2 && _partie.getJoueurCourant().getCarteAt(indexTemp) instanceof CarteImmunite) {
					indexTemp++;
				}

				index = indexTemp;

			}
		}

		// If getCarteAt returns null for the chosen index, -1 is sent instead.
		if (_partie.getJoueurCourant().getCarteAt(index) == null) {
			index = -1;
		}

		notifyObservers("DISCARTER_CARTE&" + index);
		setChanged();
	}

	private boolean jouerFinLimiteDeVitesse() {
		boolean joue;

		int indexCarteFinLimite = _partie.getJoueurCourant().getIndexCarteFinLimiteDeVitesse();

		if (indexCarteFinLimite >= 0 && _partie.getEquipeCourante().estSousLimite()) {
			finTour();

			notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + indexCarteFinLimite);
			setChanged();

			joue = true;

		} else {
			joue = false;
		}

		return joue;
	}

	private boolean jouerPointsOuControle() { // PRIORITE POINTS
		boolean joue = false;

		boolean equipeEstSousLimiteDeVitesse = _partie.getEquipeCourante().estSousLimite();

		// The highest points card the hand may lay, given the speed limit, the most allowed from
		// the team's current total, and the two-200 rule.
		final CartePoints plusHauteCartePoint = _partie.getJoueurCourant().getPlusHauteCartePointJouable(equipeEstSousLimiteDeVitesse, _partie.getMaxPointsJouableSelonNbPoints(_partie.getEquipeCourante().getNbPoints()), _partie.getEquipeCourante().aDeuxCartesPoints200());

		boolean peutJoueurPoints = plusHauteCartePoint != null && _partie.getEquipeCourante().roule();

		boolean peutJouerControle = false;

		ArrayList<Carte> lstCartesControle = _partie.getJoueurCourant().getCartesNuisance();
		Carte carteControle = null;
		int indexEquipe = -1;

		int[] tabEquipe = _partie.getIndexAutreEquipe();

		if (getLvl() >= 1) { // NIV 1 CPU FAIT PLUS CHIER (SI PEUT CONTROLER IL
								// LE FERA)
			if (_partie.getNbEquipes() == 2) { // FACILE JEU A DEUX TROUVER L'EQUIPE
				indexEquipe = tabEquipe[0];

				for (int compteur = 0; compteur < lstCartesControle.size(); compteur++) {
					Carte carteCourante = lstCartesControle.get(compteur);

					if (!_partie.getEquipeAt(indexEquipe).hasCarteImmunite(carteCourante.getId())) {
						// A target must lack the matching immunity and must be rolling, except
						// that a limit card may hit a stopped team. A limit card is never laid on
						// a team already under limit. The last qualifying card in the list wins.
						if (_partie.getEquipeAt(indexEquipe).roule() || carteCourante instanceof CarteLimite) {
							if (!(carteCourante instanceof CarteLimite) || !_partie.getEquipeAt(indexEquipe).estSousLimite()) // pas 2 fois la meme carte limite de suite
							{
								carteControle = carteCourante;
								peutJouerControle = true;
							}
						}
					}
				}
			}

			if (_partie.getNbEquipes() == 3) {
				int un;
				int deux;

				// With three teams, the higher-scoring rival is tried first and a tie is broken at
				// random. The other rival is used only if no card fits the first.
				if (_partie.getEquipeAt(tabEquipe[0]).getNbPoints() > _partie.getEquipeAt(tabEquipe[1]).getNbPoints()) {
					un = tabEquipe[0];
					deux = tabEquipe[1];
				} else if (_partie.getEquipeAt(tabEquipe[0]).getNbPoints() < _partie.getEquipeAt(tabEquipe[1]).getNbPoints()) {
					un = tabEquipe[1];
					deux = tabEquipe[0];
				} else {
					Random objRandom = new Random();

					int roulette = objRandom.nextInt(2);

					if (roulette == 0) {
						un = tabEquipe[0];
						deux = tabEquipe[1];
					} else {
						un = tabEquipe[1];
						deux = tabEquipe[0];
					}

				}

				for (int compteur = 0; compteur < lstCartesControle.size(); compteur++) {
					Carte carteCourante = lstCartesControle.get(compteur);

					if (!_partie.getEquipeAt(un).hasCarteImmunite(carteCourante.getId())) {
						if (_partie.getEquipeAt(un).roule() || carteCourante instanceof CarteLimite) {
							if (!(carteCourante instanceof CarteLimite) || !_partie.getEquipeAt(un).estSousLimite()) // pas 2 fois la meme carte limite de suite
							{
								carteControle = carteCourante;
								peutJouerControle = true;
								indexEquipe = un;
							}
						}
					}
				}

				if (!peutJouerControle) {
					for (int compteur = 0; compteur < lstCartesControle.size(); compteur++) {
						Carte carteCourante = lstCartesControle.get(compteur);

						if (!_partie.getEquipeAt(deux).hasCarteImmunite(carteCourante.getId())) {
							if (_partie.getEquipeAt(deux).roule() || carteCourante instanceof CarteLimite) {
								if (!(carteCourante instanceof CarteLimite) || !_partie.getEquipeAt(deux).estSousLimite()) // pas 2 fois la meme carte limite de suite
								{
									carteControle = carteCourante;
									peutJouerControle = true;
									indexEquipe = deux;
								}
							}
						}
					}
				}
			}
		}

		if (peutJoueurPoints && peutJouerControle) {
			Random objRandom = new Random();

			// NIV 0 = AUCUN CONTROLE
			// NIV 1 = 1/6 lvl 1
			// NIV 2 = 1/3 lvl 2
			// NIV 3 = TOUJOURS lvl 3
			int chance = 1;
			if (getLvl() == 2)
				chance = 3;

			if (getLvl() == 1)
				chance = 6;

			// nextInt(1) always returns 0, so at level 3 control always beats points. At level 2
			// control wins one time in three, and at level 1 one time in six.
			int roulette = objRandom.nextInt(chance);

			if (roulette == 0) {
				jouerControle(indexEquipe, carteControle);
			} else {
				jouerPoints(plusHauteCartePoint);
			}

			joue = true;
		}

		else if (peutJoueurPoints) {
			jouerPoints(plusHauteCartePoint);
			joue = true;
		}

		else if (peutJouerControle) {
			// When only control is possible, level 1 plays it one time in three and level 2 one
			// time in two. A miss returns false, so update goes on to the end-of-limit check and
			// then a discard.
			if (getLvl() == 1) {
				Random objRandom = new Random();

				int roulette = objRandom.nextInt(3);

				if (roulette == 0) {
					jouerControle(indexEquipe, carteControle);
					joue = true;
				}
			}

			else if (getLvl() == 2) {
				Random objRandom = new Random();

				int roulette = objRandom.nextInt(2);

				if (roulette == 0) {
					jouerControle(indexEquipe, carteControle);
					joue = true;
				}
			}

			else {
				jouerControle(indexEquipe, carteControle);
				joue = true;
			}
		}

		else {
			joue = false;
		}

		return joue;
	}

	private void jouerPoints(Carte pPlusHauteCartePoint) {
		// _enJeu is cleared before notifying, so the AI is already off turn when observers handle
		// the move.
		finTour();

		notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + _partie.getJoueurCourant().getIndexOfCarte(pPlusHauteCartePoint));
		setChanged();
	}

	private void jouerControle(int pIndexEquipe, Carte pCarteControle) {
		finTour();

		notifyObservers("DECK_EQUIPE&" + pIndexEquipe + "&" + _partie.getJoueurCourant().getIndexOfCarte(pCarteControle));
		setChanged();
	}

	private boolean jouerCounter() {
		int indexCarteControle;
		String idControle;

		boolean joue;

		if (_partie.getEquipeCourante().estSousControle()) {
			idControle = _partie.getEquipeCourante().getIdCarteControle();
			if (!idControle.equals("")) {
				indexCarteControle = _partie.getJoueurCourant().aCarteCounterPour(idControle);

				if (indexCarteControle > -1) {
					finTour();

					notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + indexCarteControle);
					setChanged();

					joue = true;
				}

				else {
					joue = false;
				}

			} else {
				joue = false;
			}

		} else {
			joue = false;
		}

		return joue;
	}

	private boolean jouerGo() { // ON GARDE IMMUNITE STOP POUR DROIT AU REMORD
		boolean joue;

		if (_partie.getEquipeCourante().peutMettreGo() && !_partie.getEquipeCourante().aCarteImmuneStop()) {
			int indexCarteGo = _partie.getJoueurCourant().aCarteGo();

			if (indexCarteGo > -1) {
				finTour();
				notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + indexCarteGo);
				setChanged();

				joue = true;
			}

			else {
				joue = false;
			}
		} else {
			joue = false;
		}

		return joue;
	}

	/**
	 * Never calls finTour; update decides afterwards whether the turn continues.
	 */
	private boolean jouerImmunite() {
		boolean immuniteJouee;

		String idNuisance;
		int indexCarteImmunite;

		if (_partie.getEquipeCourante().estSousNuisance()) {
			idNuisance = _partie.getEquipeCourante().getIdCarteNuisance();
			if (!idNuisance.equals("")) {
				indexCarteImmunite = _partie.getJoueurCourant().aCarteImmunitePour(idNuisance);
				if (indexCarteImmunite > -1) {
					notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + indexCarteImmunite);
					setChanged();

					return true;
				}
			}

		}

		// At level 3, once any team is 100 from victory, any immunity in hand is laid at once.
		if (Options.getInstance().cpuLvl() == 3 && _partie.uneEquipeEstA100DeLaVictoire()) { // NIV 3 CPU FAIT USAGE DE IMMUNITE DE PEUR DE SE FAIRE SUBTILISER 200

			indexCarteImmunite = _partie.getJoueurCourant().getIndexCarteImmunite();
			if (indexCarteImmunite > -1) {
				notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + indexCarteImmunite);
				setChanged();

				return true;
			}
		}

		// With the draw pile empty and redistribution off, an immunity in the first slot is laid
		// rather than kept.
		if (_partie.pilePigeEstVide() && !Options.getInstance().redistribuerOn() && _partie.getJoueurCourant().getCarteAt(0) instanceof CarteImmunite) {
			notifyObservers("DECK_EQUIPE&" + _partie.getIndexEquipeCourante() + "&" + 0);

			setChanged();

			immuniteJouee = true;
		}

		else {
			immuniteJouee = false;
		}

		return immuniteJouee;
	}

	private void finTour() {
		_enJeu = false;
	}

	public void jouer(float pTempsDebut) {
		_tempsDebut = pTempsDebut;
		_enJeu = true;
		_pigeFaite = false;
	}

	public boolean enJeu() {
		return _enJeu;
	}

	/**
	 * Returns true when getDeltaMinPointsAutresEquipes reaches the threshold for the level: any
	 * value at level 0, 100 at level 1, 150 at level 2, 200 at level 3. Any other level returns
	 * false. For example, 120 passes at level 1 but fails at level 2.
	 */
	public boolean faireExtension() {
		boolean ok = true;

		int lvl = getLvl();

		if (lvl != 0) {

			int deltaPoints = _partie.getDeltaMinPointsAutresEquipes();

			if (lvl == 1) {
				if (deltaPoints < 100) {
					ok = false;
				}
			}

			else if (lvl == 2) {
				if (deltaPoints < 150) {
					ok = false;
				}
			}

			else if (lvl == 3) {
				if (deltaPoints < 200) {
					ok = false;
				}
			}

			else {
				ok = false;
			}

		}

		return ok;
	}

	/**
	 * Returns 10000 in the tutorial. Otherwise it returns 4 at level 1, 2 at level 2, 1 at level
	 * 3, and 7 at level 0 or any other level.
	 */
	public float getTempsReactionCoupFourre() { // COMBIEN DE TEMPS L'ORDINATEUR
												// REAGIT APRES AVOIR BIEN ROLE
												// POUR UNE CARTE QUE L'ON A
												// SUR LA MAIN

		float temps = 7f;

		if (_estTutorial) {
			temps = 10000;

		} else {

			int cpuLvl = Options.getInstance().cpuLvl();

			if (cpuLvl != 0) {
				if (cpuLvl == 1) {
					temps = 4f;
				} else if (cpuLvl == 2) {
					temps = 2f;
				} else if (cpuLvl == 3) {
					temps = 1f;
				}

			}
		}

		return temps;
	}

}
