/*
 * Runs one round of a two-to-six-player racing card game: it holds the teams, the card dealer, the
 * index of the team whose turn it is and the distance a team must reach. The caller creates the
 * round, adds each team with ajouterEquipe, picks the opening team with setIndexEquipeDebutPartie,
 * then calls demarrerLaPartie, which deals the hands and sets the target. During play, tourSuivant
 * moves the turn, the piger methods fill the current player's hand, and jouerCarteSurEquipe checks
 * a card against the game rules and applies it. At the end of a round, cumulerScore adds the
 * scores and records statistics, and clonerPourRecommencer builds the Partie for the next round.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Random;

public class Partie
{
	/**
	 * Hand size. The opening deal gives each player one card fewer than this, so 6 cards.
	 */
	public static final int _NBCARTESMAX = 7;
	public static final int _NB_BORNES = 1000;
	public static final int _NB_BORNES_SANS_EXTENSION = 700;
	/**
	 * Overall score objective across rounds. It is static, so each constructor call overwrites it
	 * for every Partie. atteintVictoire5000 compares team totals against it.
	 */
	public static int _NB_BORNES_PARTIE = 5000;
	/**
	 * Stays 0 until demarrerLaPartie sets it. augmenterBornesAAtteindreA1000 can later raise it.
	 */
	private int _borneAAtteindre;
	private GamePack _gamePack;
	private DistributeurDeCartes _distributeur;
	private int _indexEquipeTour;
	/**
	 * Team that opened the current round. allerATourEquipeDebutManche rotates it and
	 * clonerPourRecommencer copies it.
	 */
	private int _indexEquipeCommence;
	/**
	 * Player slot (0 or 1) that leads inside each team in team games. It is always 0 in non-team
	 * games.
	 */
	private int _indexJoueurCommence;
	private boolean _partieDemarree;
	private boolean _estTutorial;
	private ArrayList<Equipe> _lstEquipes;
	private int _round;
	/**
	 * -1 means nobody raised the target. Otherwise it holds the index of the team on turn when the
	 * target was raised. droitAExtensionBonus reads it.
	 */
	private int _extensionCalledByEquipeIndex = -1;
	/**
	 * Public counter that only the statistics calls read. Nothing in this class increments it.
	 */
	public int _nbCoupFourreSinglePlayer = 0;

	public Partie( GamePack pGamePack, int pObjectif )
	{
		_estTutorial=false;
		_gamePack = pGamePack;
		_NB_BORNES_PARTIE = pObjectif;
		_distributeur= new DistributeurDeCartes(pGamePack);
		_indexEquipeTour=0;
		_partieDemarree=false;
		_lstEquipes=new ArrayList<Equipe>();
		_round = 1;
	}

	/**
	 * Teams must be added first, because isTeamedGame counts their players. In team games one
	 * random slot, 0 or 1, is applied to every team, so all teams lead with the same seat.
	 */
	public void setIndexEquipeDebutPartie( int pIndex )
	{
		_indexEquipeTour=pIndex;
		_indexEquipeCommence=pIndex;
		
		if( isTeamedGame() )
		{
			int nb = new Random().nextInt(2);
			_indexJoueurCommence = nb;
			for( int compteur=0; compteur<_lstEquipes.size(); compteur++ )
			{
				getEquipeAt(compteur).setIndexJoueurCourant(nb);
			}
		}
		else
		{
			_indexJoueurCommence = 0;
		}
	}

	/**
	 * Moves the opening team one step forward and wraps to 0. In team games the lead slot flips
	 * only on that wrap. Example with 2 teams: team 1 and slot 0 become team 0 and slot 1. The
	 * last call sets the lead player again for the chosen team, which is what gives the opening
	 * team slot 0 in non-team games.
	 */
	public int allerATourEquipeDebutManche()
	{
		if(!isTeamedGame() )
		{
			_indexEquipeCommence++;
			if( _indexEquipeCommence>= getNbEquipes() )
			{
				_indexEquipeCommence=0;
			}
		}
		else
		{
			_indexEquipeCommence++;
			if( _indexEquipeCommence>= getNbEquipes() )
			{
				_indexEquipeCommence=0;
				_indexJoueurCommence++;
				if( _indexJoueurCommence==2 )
				{
					_indexJoueurCommence = 0;
				}
			}
			for( int compteur=0; compteur<_lstEquipes.size(); compteur++ )
			{
				getEquipeAt(compteur).setIndexJoueurCourant(_indexJoueurCommence);
			}
		}
		_indexEquipeTour = _indexEquipeCommence;
		getEquipeAt( _indexEquipeCommence ).setIndexJoueurCourant(_indexJoueurCommence);
		return _indexEquipeCommence;
	}

	private boolean isTeamedGame()
	{
		// Only four or six players count as team play; other player counts play solo.
		return( getNbJoueurs()==4 || getNbJoueurs()==6 );
	}

	public void setTutoriel()
	{
		_estTutorial=true;
	}

	/**
	 * Needs at least two teams, otherwise it returns false and changes nothing. Cards are dealt
	 * before the flag is set. The target is 1000 only for exactly four players; 2, 3 or 6 players
	 * get 700.
	 */
	public boolean demarrerLaPartie()
	{
		boolean resultat = true;
		if( _lstEquipes.size()>=2 )
		{
			initialiserCartePourTousLesJoueur();
			_partieDemarree=true;

			if( getNbJoueurs()==4 )
			{
				_borneAAtteindre = _NB_BORNES;
			}
			else
			{
				_borneAAtteindre = _NB_BORNES_SANS_EXTENSION;
			}
		}
		else
		{
			resultat=false;
		}
		return resultat;
	}

	public boolean partieEstDemarrer()
	{
		return _partieDemarree;
	}

	public void ajouterEquipe( Equipe pEquipe )
	{
		_lstEquipes.add(pEquipe);
	}

	/**
	 * Wraps to team 0 after the last team. Only at that wrap does each team get nextRoundJoueur,
	 * so the player inside a team changes once per full lap.
	 */
	public Joueur tourSuivant()
	{
		_indexEquipeTour++;

		if( _indexEquipeTour>=_lstEquipes.size() )
		{
			_indexEquipeTour=0;

			//nvelle ronde
			for( int compteurEquipe=0; compteurEquipe<_lstEquipes.size(); compteurEquipe++ )
			{
				_lstEquipes.get( compteurEquipe ).nextRoundJoueur();
			}
		}

		return _lstEquipes.get(_indexEquipeTour).getJoueurCourant();
	}

	public Joueur joueurCourant()
	{
		return _lstEquipes.get(_indexEquipeTour).getJoueurCourant();
	}

	public Carte joueurCourantPige()
	{
		// In tutorial mode cards come from the dealer's tutorial draw instead of the normal pile.
		return (!_estTutorial)?joueurCourant().piger(_distributeur.pigerCarte()):joueurCourant().piger(_distributeur.pigerCarteTutorial());
	}

	public Carte joueurCourantPigeDansPileDiscarte()
	{
		return joueurCourant().piger(_distributeur.pigerCartePileDiscarte());
	}

	/**
	 * Takes the card out of the current player's hand and then puts it on the discard pile.
	 * discarter below only puts it on the pile and touches no hand.
	 */
	public void joueurCourantDiscarte( Carte pCarteDiscarte )
	{
		joueurCourant().enleverCarte( pCarteDiscarte );
		_distributeur.ajouterCarteDiscarter(pCarteDiscarte);
	}
	public void discarter( Carte pCarteDiscarte )
	{
		_distributeur.ajouterCarteDiscarter(pCarteDiscarte);
	}
	/**
	 * Applies the card to every team that equals pEquipe, with no rule check and no change to any
	 * hand.
	 */
	public void jouerCarteSurEquipe( Carte pCarteDiscarte, Equipe pEquipe )
	{
		for( int compteurEquipe=0; compteurEquipe<_lstEquipes.size(); compteurEquipe++ )
		{
			if( _lstEquipes.get(compteurEquipe).equals(pEquipe) )
			{
				_lstEquipes.get(compteurEquipe).jouerCarteSur(pCarteDiscarte);
			}
		}	
	}

	public int getNbJoueurs()
	{
		int nbJoueurs = 0;
		for( int compteurEquipe=0; compteurEquipe<_lstEquipes.size(); compteurEquipe++ )
		{
			nbJoueurs += _lstEquipes.get(compteurEquipe).getNbJoueurs();
		}
		return nbJoueurs;
	}

	/**
	 * Deals team by team, then player by player, six cards each, using the tutorial draw when that
	 * mode is set.
	 */
	public void initialiserCartePourTousLesJoueur()
	{
		for( int compteurEquipe=0; compteurEquipe<_lstEquipes.size(); compteurEquipe++ )
		{
			for( int compteurJoueur=0; compteurJoueur<_lstEquipes.get(compteurEquipe).getNbJoueurs(); compteurJoueur++ )
			{
				Joueur joueurCourant = _lstEquipes.get(compteurEquipe).getJoueurAt(compteurJoueur); 
				if(!_estTutorial)
					for( int i=0; i<_NBCARTESMAX-1; i++ )
					{
						joueurCourant.piger( _distributeur.pigerCarte() );
					}
				else
				{
					for( int i=0; i<_NBCARTESMAX-1; i++ )
					{
						joueurCourant.piger( _distributeur.pigerCarteTutorial() );
					}					
				}
			}
		}
	}

	public boolean pileDiscarteEstVide()
	{
		return _distributeur.estPileDiscarteVide(); 
	}
	public boolean pilePigeEstVide()
	{
		return _distributeur.estPilePigeVide();
	}
	
	public boolean pilePigeEstPresqueVide()
	{
		return _distributeur.estPilePigePresqueVide();
	}

	public Carte getCarteDessusPileDiscarte()
	{
		return _distributeur.getCarteDessusPileDiscarte();
	}

	/**
	 * Returns "" when the card was accepted; otherwise it returns an error code and nothing
	 * changes. "Erreur" means no card type matched. The card targets the team at pIndexEquipe, and
	 * cards meant for the player's own team are applied to the team found through
	 * getIndexEquipeDuJoueurCourant.
	 */
	public String jouerCarteSurEquipe( int pIndexEquipe, Carte pCarte )
	{
		boolean joueurDansEquipe=false;
		String carteA_PuEtreJouer="Erreur";
		Equipe equipeJoueurCourante = _lstEquipes.get(getIndexEquipeDuJoueurCourant());
		Equipe equipeSelection = _lstEquipes.get(pIndexEquipe);
		// The card counts as played on the player's own team when the selected team holds a player
		// equal to the current player.
		for( int compteurJoueur=0; compteurJoueur<_lstEquipes.get(pIndexEquipe).getNbJoueurs(); compteurJoueur++ )
		{
			Joueur joueurCourant = _lstEquipes.get(pIndexEquipe).getJoueurAt(compteurJoueur);
			if( joueurCourant.equals( joueurCourant() ) )
			{
				joueurDansEquipe=true;
			}
		}

		// A go card needs the player's own team to be stopped, with no hazard (CarteControle) as
		// its status.
		if( pCarte instanceof CarteGo )
		{
			if( joueurDansEquipe )
			{
				if( !equipeJoueurCourante.roule() )
				{
					if(!(equipeJoueurCourante.getCarteStatut() instanceof CarteControle))//on ne peut pas passer outre un accident
					{
						equipeJoueurCourante.addCarteStatut( pCarte );
						carteA_PuEtreJouer="";
					}
					else//equipe contient un accident
					{
						carteA_PuEtreJouer="ReglerHazardDabord";
					}
				}
				else
				{					
					carteA_PuEtreJouer="RouleDeja";
				}
			}
			else
			{
				carteA_PuEtreJouer="DoitEtrePropreEquipe";
			}
		}
		else if( pCarte instanceof CarteStop )
		{
			if( !joueurDansEquipe )
			{
				if( equipeSelection.roule() )
				{
					if( !equipeSelection.hasCarteImmunite( pCarte.getId() ) )
					{
						equipeSelection.addCarteStatut( pCarte );//attention la CarteStatut pourrait etre une CarteGo....
						carteA_PuEtreJouer="";
					}
					else
					{
						carteA_PuEtreJouer="AdversaireImmune";
					}
				}
				else
				{
					carteA_PuEtreJouer="DoitRoulerAdversaire";
				}
			}
			else
			{
				carteA_PuEtreJouer="DoitEtreAutreEquipe";
			}
		}
		else if( pCarte instanceof CarteLimite )//seulement sur equipe adverse
		{
			if(!equipeSelection.limiterEnVitesse())
			{			
				if( !joueurDansEquipe)
				{
					if( !equipeSelection.hasCarteImmunite( pCarte.getId() ) )
					{
						equipeSelection.addCarteLimite( pCarte );
						carteA_PuEtreJouer="";
					}
					else
					{
						carteA_PuEtreJouer="AdversaireImmune";						
					}
				}
				else
				{
					carteA_PuEtreJouer="DoitEtreAutreEquipe";
				}
			}
			else
			{
				carteA_PuEtreJouer="DejaLimiter";
			}
		}
		else if( pCarte instanceof CarteFinLimite )//seulement sur notre equipe si on est limiter en vitesse
		{				
			if( joueurDansEquipe )
			{
				if( equipeSelection.limiterEnVitesse() )
				{
					equipeSelection.addCarteLimite( pCarte );
					carteA_PuEtreJouer="";
				}
				else
				{
					carteA_PuEtreJouer="DoitEtreSousLimite";
				}
			}
			else
			{
				carteA_PuEtreJouer="DoitEtrePropreEquipe";
			}
		}
		else if( pCarte instanceof CartePoints )
		{
			if( joueurDansEquipe )
			{
				if( equipeJoueurCourante.hazardFree())
				{
					if( equipeJoueurCourante.roule())
					{
						// If the limit card reports 50, a 75 card is refused; a 50 card or a
						// smaller one passes.
						if( equipeJoueurCourante.getCarteLimite() instanceof CarteLimite && ((CartePoints)pCarte).getNbPoints()>((CarteLimite)equipeJoueurCourante.getCarteLimite()).getNbPointsLimite() )
						{
							carteA_PuEtreJouer="SousLimite";
						}
						else
						{
							int nbPoints = equipeJoueurCourante.getNbPoints();
							if( ((CartePoints)pCarte).getNbPoints() + nbPoints <= _borneAAtteindre )
							{
								// Refuses a third 200 card when the current team already has two.
								if(((CartePoints)pCarte).getNbPoints() == 200 && getEquipeCourante().aDeuxCartesPoints200() )
								{
									carteA_PuEtreJouer="PlusDeDeux200";
								}
								else
								{
									equipeJoueurCourante.addCartePoints( (CartePoints)pCarte );
									carteA_PuEtreJouer="";	
								}
							}
							else
							{
								carteA_PuEtreJouer="DoitAvoirPointsExactes";
							}
						}
					}
					else
					{
						carteA_PuEtreJouer="DoitRouler";
					}
				}
				else
				{
					carteA_PuEtreJouer="DoitRemedier";
				}
			}
			else
			{
				carteA_PuEtreJouer="DoitEtrePropreEquipe";
			}
		}
		else if( pCarte instanceof CarteControle )
		{
			if( !joueurDansEquipe )
			{
				if( equipeSelection.roule() )
				{
					if( !equipeSelection.hasCarteImmunite( pCarte.getId() ) )
					{
						equipeSelection.addCarteStatut( pCarte );
						carteA_PuEtreJouer="";
					}
					else
					{
						carteA_PuEtreJouer="AdversaireImmune";
					}
				}
				else
				{
					carteA_PuEtreJouer="DoitRoulerAdversaire";
				}
			}
			else
			{
				carteA_PuEtreJouer="DoitEtreAutreEquipe";
			}
		}
		else if( pCarte instanceof CarteCounter )
		{
			if( joueurDansEquipe )
			{
				if( !equipeJoueurCourante.roule() )
				{
					if( equipeJoueurCourante.getCarteStatut() instanceof CarteControle )//idCounter doit etre le meme (exemple feu rouge)
					{
						if(((CarteControle)equipeJoueurCourante.getCarteStatut()).getIdCounter().equals( pCarte.getId()))
						{
							equipeSelection.addCarteStatut( pCarte );
							carteA_PuEtreJouer="";	
						}
						else
						{
							carteA_PuEtreJouer="MauvaisRemedy";
						}
					}
					else
					{
						carteA_PuEtreJouer="PasAccidenter";
					}
				}
				else
				{
					carteA_PuEtreJouer="PasAccidenter";
				}
			}
			else
			{
				carteA_PuEtreJouer="DoitEtrePropreEquipe";
			}
		}
		else if( pCarte instanceof CarteImmunite )
		{
			if( joueurDansEquipe )
			{
				equipeJoueurCourante.addCarteImmunite( (CarteImmunite) pCarte );
				carteA_PuEtreJouer="";
			}
			else
			{
				carteA_PuEtreJouer="DoitEtrePropreEquipe";
			}
		}

		// The card leaves the hand only after a success, so a refused card stays playable.
		if( carteA_PuEtreJouer.equals("") )
		{
			joueurCourant().enleverCarte( pCarte );
		}
		return carteA_PuEtreJouer;
	}

	public int getNbEquipes()
	{
		return _lstEquipes.size();
	}
	
	/**
	 * Returns the index of the first team holding a player equal to the current player, or -1.
	 * With -1, getEquipeCourante calls ArrayList.get(-1), which throws.
	 */
	public int getIndexEquipeDuJoueurCourant()
	{
		for( int compteurEquipe=0; compteurEquipe<_lstEquipes.size(); compteurEquipe++ )
		{
			for( int compteurJoueur=0; compteurJoueur<_lstEquipes.get(compteurEquipe).getNbJoueurs(); compteurJoueur++ )
			{
				Joueur joueurCourant = _lstEquipes.get(compteurEquipe).getJoueurAt(compteurJoueur); 
				if( joueurCourant.equals(joueurCourant()) )
				{
					return compteurEquipe;
				}
			}
		}
		return -1;
	}
	public Equipe getEquipeCourante()
	{
		return _lstEquipes.get(getIndexEquipeDuJoueurCourant());
	}
	
	public Equipe getEquipeAt( int pIndexEquipe )
	{
		return _lstEquipes.get(pIndexEquipe);
	}

	public GamePack getGamePack()
	{
		return _gamePack;
	}

	public int getIndexEquipeCourante()
	{
		return _indexEquipeTour;
	}

	public int getRound()
	{
		return _round;
	}

	public void setRound( int pRound )
	{
		_round=pRound;
	}

	/**
	 * A tutorial pack is replaced by "default", so the next round uses the normal deck. A new
	 * GamePack is built from the pack name and the team and player counts. Without a reset, the
	 * round number goes up and the opening team and lead slot carry over; with a reset, the round
	 * number stays at 1. Each team is cloned with the same flag.
	 */
	public Partie clonerPourRecommencer( boolean pResetScore )
	{
		String gamePack = getGamePack().toString();
		if( gamePack.equals("tutorial") )
		{
			gamePack="default";
		}
		Partie nouvellePartie = new Partie( new GamePack( gamePack, getNbEquipes(), getNbJoueurs() ), _NB_BORNES_PARTIE );
		if(!pResetScore )
		{
			nouvellePartie.setRound(_round+1);
			nouvellePartie.setIndexEquipeCommence( _indexEquipeCommence );
			nouvellePartie.setIndexJoueurCommence( _indexJoueurCommence );
		}
		for( int compteurEquipe=0; compteurEquipe<getNbEquipes(); compteurEquipe++ )
		{
			nouvellePartie.ajouterEquipe(getEquipeAt(compteurEquipe).clonerPourRecommencer( pResetScore ));
		}
		return nouvellePartie;
	}

	private void setIndexJoueurCommence( int pIndexJoueurCommence )
	{
		_indexJoueurCommence=pIndexJoueurCommence;		
	}

	private void setIndexEquipeCommence( int pIndexEquipeCommence )
	{
		_indexEquipeCommence=pIndexEquipeCommence;
	}

	public boolean verifierSiImmuniteCounter( CarteImmunite pCarteAJouer )
	{
		// False when the current team has no status card. Otherwise the immunity decides whether
		// it covers that status card's id.
		return (getEquipeCourante().getCarteStatut() != null) ? pCarteAJouer.estImmuniteDe(getEquipeCourante().getCarteStatut().getId()) : false;
	}

	public Carte removeDerniereCarteStatutEquipeCourante()
	{
		return getEquipeCourante().removeDerniereCarteStatut();
	}

	public boolean verifierSiImmuniteCounterLimite( CarteImmunite pCarteAJouer )
	{
		// Same check, made on the current team's limit card.
		return (getEquipeCourante().getCarteLimite() != null) ? pCarteAJouer.estImmuniteDe(getEquipeCourante().getCarteLimite().getId()) : false;
	}

	public Carte removeDerniereCarteLimiteEquipeCourante()
	{
		return getEquipeCourante().removeDerniereCarteLimiteDeVitesse();
	}

	/**
	 * Records the team on turn, which droitAExtensionBonus later uses to grant the bonus.
	 */
	public void augmenterBornesAAtteindreA1000()
	{
		_borneAAtteindre=_NB_BORNES;
		_extensionCalledByEquipeIndex = getIndexEquipeCourante();
	}

	public boolean atteintVictoire700()
	{
		// True only while the target is still 700 and the current team stands at exactly 700.
		return ( _borneAAtteindre == _NB_BORNES_SANS_EXTENSION && getEquipeCourante().getNbPoints()==_NB_BORNES_SANS_EXTENSION );
	}

	public Joueur getJoueurCourant()
	{
		return getEquipeCourante().getJoueurCourant();
	}

	public boolean contientCPU()
	{
		boolean resultat=false;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( getEquipeAt( compteur ).contientCPU() )
			{
				resultat=true;
				break;
			}
		}
		return resultat;
	}

	public boolean peutJoueurPoints(int pNbPointsAValider)
	{
		// Only compares the given total with the target. Example: 700 is allowed with a 700
		// target, 725 is not.
		return( pNbPointsAValider<=_borneAAtteindre );
	}

	public int getMaxPointsJouableSelonNbPoints( int pNbPoints )
	{
		// Distance left before the target. Example: target 700 with 550 points gives 150.
		return _borneAAtteindre-pNbPoints;
	}

	public ArrayList<Equipe> getEquipes()
	{
		return _lstEquipes;
	}
	
	public int getBornesAAtteindre()
	{
		return _borneAAtteindre;
	}

	public boolean atteintVictoire1000()
	{
		return ( _borneAAtteindre == _NB_BORNES && getEquipeCourante().getNbPoints()==_NB_BORNES );
	}

	/**
	 * Each team gets the target, whether the draw pile is empty, its shutout flag and its
	 * extension bonus right. One statistics record is then added for the whole round.
	 */
	public void cumulerScore()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			getEquipeAt( compteur ).cumulerScore( _borneAAtteindre, _distributeur.pilePigeEstVide(), estShutOutPourEquipeAt( compteur ), droitAExtensionBonus( compteur ));
		}
		Statistiques.getInstance().AjouterCompteManche( _gamePack.getTheme(), getNbJoueurs(), _NB_BORNES_PARTIE, !estSinglePlayer(), mancheRemporterParJoueurSinglePlayer(), Options.getInstance().cpuLvl(), getNbBornesParHumain(), getNbCoupFourreSinglePlayer(), getNbShutOutSinglePlayer(), getNbDelayedSinglePlayer());
	}
	
	public void finGlobalePartie()
	{
		Statistiques.getInstance().ajouterComptePartie( _gamePack.getTheme(), getNbJoueurs(), _NB_BORNES_PARTIE, !estSinglePlayer(), mancheRemporterParJoueurSinglePlayer(), Options.getInstance().cpuLvl(), getNbBornesParHumain(), getNbCoupFourreSinglePlayer(), getNbShutOutSinglePlayer(), getNbDelayedSinglePlayer());
	}

	/**
	 * Outside single-player mode it returns 0. Otherwise it reads the last team that holds a human
	 * player.
	 */
	private int getNbDelayedSinglePlayer()
	{
		int nbDelayed=0;
		if( estSinglePlayer() )
		{
			Equipe equipeSingleP=null;
			for( int compteur=0; compteur<getNbEquipes(); compteur++)
			{
				if( getEquipeAt( compteur ).contientJoueurNonCPU() )
				{
					equipeSingleP = getEquipeAt( compteur );
				}				
			}

			if( equipeSingleP!=null )
			{
				nbDelayed=equipeSingleP.getNbDelayedAction();
			}

			return nbDelayed;
		}
		else
		{
			return nbDelayed;
		}
	}

	/**
	 * Same search as getNbDelayedSinglePlayer; it returns that team's shutout count.
	 */
	private int getNbShutOutSinglePlayer()
	{
		int nbShutOut=0;
		if( estSinglePlayer() )
		{
			Equipe equipeSingleP=null;
			for( int compteur=0; compteur<getNbEquipes(); compteur++)
			{
				if( getEquipeAt( compteur ).contientJoueurNonCPU() )
				{
					equipeSingleP = getEquipeAt( compteur );
				}				
			}

			if( equipeSingleP!=null )
			{
				nbShutOut=equipeSingleP.getNbShutOut();
			}

			return nbShutOut;
		}
		else
		{
			return nbShutOut;
		}
	}

	private int getNbCoupFourreSinglePlayer()
	{
		return _nbCoupFourreSinglePlayer;
	}
	
	/**
	 * Adds the round points of every team with at least one human player.
	 */
	private int getNbBornesParHumain()
	{
		int total=0;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( getEquipeAt( compteur).contientJoueurNonCPU() )
			{
				total+=getEquipeAt( compteur ).getNbPoints();
			}
		}
		return total;
	}
	
	/**
	 * Example with team 0 raising the target: team 0 earns the bonus only by reaching exactly
	 * 1000. Every other team earns it only if team 0 did not reach 1000. Without a raise, no team
	 * earns it.
	 */
	private boolean droitAExtensionBonus( int pIndexEquipe )
	{
		if( _extensionCalledByEquipeIndex!=-1 )
		{
			return(( _extensionCalledByEquipeIndex==pIndexEquipe && getEquipeAt(pIndexEquipe).getNbPoints()==_NB_BORNES ) || (_extensionCalledByEquipeIndex!=pIndexEquipe && getEquipeAt(_extensionCalledByEquipeIndex).getNbPoints()!=_NB_BORNES) );
		}
		else
		{
			return false;
		}
	}

	/**
	 * True only when every other team has 0 points and this team is exactly at the target.
	 * Example: 700 against 0 and 0.
	 */
	private boolean estShutOutPourEquipeAt( int pIndexEquipe )
	{
		boolean resultat=false;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( compteur!=pIndexEquipe && getEquipeAt( compteur ).getNbPoints()!=0 )
			{
				return resultat;
			}
		}
		
		if( getEquipeAt( pIndexEquipe ).getNbPoints()==_borneAAtteindre )
		{
			resultat = true;
		}
		return resultat;
	}

	public boolean distributeurEstVide()
	{
		return _distributeur.pilePigeEstVide();
	}

	public boolean mainJoueurCourantEstVide()
	{
		return getJoueurCourant().getNbCarte()==0;
	}

	/**
	 * Returns false at the first team that still has cards in any hand.
	 */
	public boolean mainsToutesVides()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( !getEquipeAt( compteur ).mainsToutesVides() )
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Skips the team on turn. It returns true when there are no other teams, or when each of them
	 * has an immunity for pIdCounter.
	 */
	public boolean tousLesEquipesSontImmuneAControle( String pIdCounter )
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( compteur != _indexEquipeTour )
			{
				if( !getEquipeAt( compteur ).hasCarteImmunite( pIdCounter ) )
				{
					return false;
				}
			}
		}
		return true;
	}

	public int getGrosseurPileSur10()
	{
		return _distributeur.getGrosseurPileSur10();

	}

	/**
	 * The array has two slots for three teams and one slot otherwise. It is filled in list order.
	 * Example with three teams and team 1 on turn: [0, 2].
	 */
	public int[] getIndexAutreEquipe()
	{
		int[] tab=new int[1];
		if( getNbEquipes()==3 )
		{
			tab=new int[2];			
		}
		int index=0;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( compteur != _indexEquipeTour )
			{
				tab[index] = compteur;
				index++;
			}
		}
		return tab;
	}

	/**
	 * Returns the first team, in list order, whose total score reaches the overall objective, or
	 * null.
	 */
	public Equipe atteintVictoire5000()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( _lstEquipes.get(compteur).getScoreTotal() >= _NB_BORNES_PARTIE )
			{
				return _lstEquipes.get(compteur);
			}
		}
		return null;
	}

	/**
	 * Looks for a player in that team whose hand holds an immunity for pId (index 0 or more). It
	 * returns the first one found, or null.
	 */
	public Joueur verifierJoueurDansEquipeAtASafety( String pId, int pIndexEquipeDuDeck )
	{
		Equipe equipe = getEquipeAt(pIndexEquipeDuDeck);
		for( int compteur=0; compteur<equipe.getNbJoueurs(); compteur++)
		{
			Joueur joueurCourant = equipe.getJoueurAt(compteur);
			int indexCarteImmunite= joueurCourant.aCarteImmunitePour(pId);
			if( indexCarteImmunite>=0 )
			{
				return joueurCourant;				
			}
		}
		return null;
	}

	public int getNbJoueursNonCPU()
	{
		int nbJoueurNonCpu=0;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			for( int compteurJoueur=0; compteurJoueur<_lstEquipes.get(compteur).getNbJoueurs(); compteurJoueur++)
			{
				if(!_lstEquipes.get(compteur).getJoueurAt(compteurJoueur).estCPU())
				{
					nbJoueurNonCpu++;
				}
			}
		}
		return nbJoueurNonCpu;
	}

	public void ajouterCoupFourre( int pIndexEquipe )
	{
		getEquipeAt( pIndexEquipe ).ajouterCoupFourre();
	}

	/**
	 * Single player means exactly one non-CPU player, whatever the team layout.
	 */
	public boolean estSinglePlayer()
	{
		return getNbJoueursNonCPU()==1;
	}

	/**
	 * True only in single-player mode, when the human's team stands exactly at the target.
	 */
	public boolean mancheRemporterParJoueurSinglePlayer()
	{
		if( estSinglePlayer() )
		{
			for( int compteur=0; compteur<getNbEquipes(); compteur++)
			{
				for( int compteurJoueur=0; compteurJoueur<_lstEquipes.get(compteur).getNbJoueurs(); compteurJoueur++)
				{
					if( !_lstEquipes.get(compteur).getJoueurAt(compteurJoueur).estCPU() )
					{
						if( _lstEquipes.get(compteur).getNbPoints()==_borneAAtteindre)
						{
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public int getObjectifGlobal()
	{
		return _NB_BORNES_PARTIE;
	}

	public ArrayList<TextureRegion> getTexturesVoitures()
	{
		ArrayList<TextureRegion> lstVoitures = new ArrayList<TextureRegion>();
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			lstVoitures.add(_lstEquipes.get(compteur).getTextureVoiture());
		}
		return lstVoitures;
	}

	/**
	 * Returns the first team at or past the target, or -1 when none is.
	 */
	public int getIndexEquipeGagnante()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( _lstEquipes.get(compteur).getNbPoints() >= _borneAAtteindre )
			{
				return compteur;
			}
		}
		return -1;
	}

	/**
	 * Starting at -1 makes team 0 win even when all totals are 0. Because of the strict
	 * comparison, a tie goes to the earlier team.
	 */
	public int getIndexEquipeGagnanteGlobale()
	{
		int index=0;
		int maxPoints=-1;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( _lstEquipes.get(compteur).getScoresTotal().getTotal() > maxPoints )
			{
				maxPoints = _lstEquipes.get(compteur).getScoresTotal().getTotal();
				index = compteur;
			}
		}
		return index;
	}

	/**
	 * Smallest lead of the current team over the other teams. Example: 500 against 300 and 600
	 * gives -100. With no other team, the start value 1001 is returned.
	 */
	public int getDeltaMinPointsAutresEquipes()
	{
		int diff=_NB_BORNES+1;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( compteur!=_indexEquipeTour )
			{
				int diffTemp = getEquipeCourante().getNbPoints() - _lstEquipes.get(compteur).getNbPoints();
				if( diffTemp < diff )
				{
					diff = diffTemp;
				}
			}
		}
		return diff;
	}

	public void rechargerTextures()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			_lstEquipes.get(compteur).rechargerTextures();
		}
		_distributeur.rechargerTextures();
		_gamePack.chargerBackGroundTexture();
	}

	public void mettreProgressionAJour()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			_lstEquipes.get(compteur).mettreProgressionAJour();
		}
	}

	/**
	 * Returns -1 outside single-player mode; otherwise the index of the last team holding a human
	 * player.
	 */
	public int getIndexEquipeDuSeulJoueurHumain()
	{
		if(!estSinglePlayer() )
		{
			return -1;
		}
		int i=-1;
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if(_lstEquipes.get(compteur).contientJoueurNonCPU())
			{
				i=compteur;
			}
		}
		return i;
	}

	public void redistribuerPileDiscarteDansPilePige()
	{
		_distributeur.redistribuerPileDiscarteDansPilePige();
	}

	/**
	 * Also true for a team already at or past the target, since the difference is then 0 or
	 * negative.
	 */
	public boolean uneEquipeEstA100DeLaVictoire()
	{
		for( int compteur=0; compteur<getNbEquipes(); compteur++)
		{
			if( ( _borneAAtteindre - _lstEquipes.get(compteur).getNbPoints() ) <= 100 )
			{
				return true;
			}
		}
		return false;
	}


}
