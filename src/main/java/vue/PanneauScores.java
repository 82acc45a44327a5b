/*
 * Builds a score table panel with a title, a column of row labels and one column of numeric cells
 * per team, plus a row of buttons: "Total" and one "#n" per round. The third team column exists
 * only when the panel is built for three teams. input turns a touch on a button into _indexManche,
 * where -1 means totals and any other value is a round index. mettreAJour then reads the matching
 * ScoreManche of each team from Partie and writes its values into the cells. So it must run after
 * a selection change for the table to show it. dessiner draws the child objects, then the car
 * images, the underline under the selected button and two separator rules.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;

import modele.Partie;
import modele.ScoreManche;

public class PanneauScores extends ObjetPanneau {

	/**
	 * X positions: _Col1 is the label column, and _Col2, _Col3 and _Col4 are the team 1, 2 and 3
	 * columns. _Col4 also anchors the button row, and every team column centres a car image.
	 */
	private final int _Col1, _Col2, _Col3, _Col4;
	/**
	 * Y positions. _Lin1 to _Lin10 step down by 35 (910, 875 … 595), one per score row. _Lin0 is
	 * the car-image row and the base of the title, and _Lin11 is the button row.
	 */
	private final int _Lin0,_Lin1, _Lin2, _Lin3, _Lin4, _Lin5, _Lin6, _Lin7, _Lin8, _Lin9, _Lin10,_Lin11;

	/**
	 * One button per round. A button's position in this list is the round index passed to
	 * getScoresMancheAt.
	 */
	private ArrayList<ObjetTexte> _lstBtnManches;
	/**
	 * -1 selects the totals, and 0 or more selects the round button at that list index.
	 */
	private int _indexManche;
	private ArrayList<TextureRegion> _lstVoitures;

	// Lignes
	private ObjetTexte _lblScores;
	/**
	 * The only button that switches the table back to totals.
	 */
	private ObjetTexte _btnTotal;

	private ObjetTexte _lblKilometers;
	private ObjetTexte _lblGagnant;
	private ObjetTexte _lblSafeTrip;
	private ObjetTexte _lblSafety;
	private ObjetTexte _lblAllSafety;
	private ObjetTexte _lblCoupFoure;
	private ObjetTexte _lblDelayedAction;
	private ObjetTexte _lblShutOut;
	private ObjetTexte _lblExtension;
	private ObjetTexte _lblTotal;

	// Equipe 1
	private ObjetTexte _lblKilometers1;
	private ObjetTexte _lblGagnant1;
	private ObjetTexte _lblSafeTrip1;
	private ObjetTexte _lblSafety1;
	private ObjetTexte _lblAllSafety1;
	private ObjetTexte _lblCoupFoure1;
	private ObjetTexte _lblDelayedAction1;
	private ObjetTexte _lblShutOut1;
	private ObjetTexte _lblExtension1;
	private ObjetTexte _lblTotal1;

	// Equipe 2
	private ObjetTexte _lblKilometers2;
	private ObjetTexte _lblGagnant2;
	private ObjetTexte _lblSafeTrip2;
	private ObjetTexte _lblSafety2;
	private ObjetTexte _lblAllSafety2;
	private ObjetTexte _lblCoupFoure2;
	private ObjetTexte _lblDelayedAction2;
	private ObjetTexte _lblShutOut2;
	private ObjetTexte _lblExtension2;
	private ObjetTexte _lblTotal2;

	// Equipe 3
	private ObjetTexte _lblKilometers3;
	private ObjetTexte _lblGagnant3;
	private ObjetTexte _lblSafeTrip3;
	private ObjetTexte _lblSafety3;
	private ObjetTexte _lblAllSafety3;
	private ObjetTexte _lblCoupFoure3;
	private ObjetTexte _lblDelayedAction3;
	private ObjetTexte _lblShutOut3;
	private ObjetTexte _lblExtension3;
	private ObjetTexte _lblTotal3;

	/**
	 * pAjustementX and pAjustementY are offset by 800 and 480 before going to the parent. Only
	 * pNbEquipe == 3 creates the third column; any other value leaves the *3 labels null.
	 * pNoManche - 1 round buttons are created, so a value of 1 or less creates none. For example,
	 * pNoManche = 3 gives buttons #1 and #2.
	 */
	public PanneauScores(int pAjustementX, int pAjustementY, int pNbEquipe, int pNoManche,ArrayList<TextureRegion> pLstTexturesVoitures)
	{
		// Positionnement
		super(pAjustementX + 800, pAjustementY + 480,800,480,true,true);

		_Col1 = 840;
		_Col2= 1240;
		_Col3= 1370;
		_Col4= 1500;
		_Lin0=905;
		_Lin1=910;
		_Lin2=875;
		_Lin3=840;
		_Lin4=805;
		_Lin5=770;
		_Lin6=735;
		_Lin7=700;
		_Lin8=665;
		_Lin9=630;
		_Lin10=595;
		_Lin11=540;

		// Liste de boutons
		_lstBtnManches = new ArrayList<ObjetTexte>();
		// Starts on totals, but each ajouterBtnManche call below selects its new button. So with
		// pNoManche = 3 the panel opens on index 1 (round #2).
		_indexManche=-1;

		// Liste de images des voitures
		// Holds the caller's list. dessiner needs at least two entries in it.
		_lstVoitures = pLstTexturesVoitures;

		// Titre
		_lblScores = new ObjetTexte(_Col1-5, _Lin0+65, "Scores", EnumAllignement.GAUCHE, EnumFont.DEFAULT_GRAND);
		// The title sits at _Lin0 + 65 = 970, above the car images.
		addObjet(_lblScores);

		// Bouton du total
		_btnTotal = new ObjetTexte(_Col4+40, _Lin11, "Total", EnumAllignement.DROITE, EnumFont.DEFAULT, 10);
		// Right-aligned at _Col4 + 40 = 1540, which is the right end of the totals underline drawn
		// by dessiner.
		addObjet(_btnTotal);

		// Mettre les autres boutons qui s'affiche dès le début du jeu a la droite.
		for(int compteur=1;compteur < pNoManche;compteur++)
			ajouterBtnManche();

		// Ligne 1
		_lblKilometers = new ObjetTexte(_Col1, _Lin1, "Kilometers", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		// Each label row from _Lin1 to _Lin10 lines up with the cell on the same row in every team
		// column, and mettreAJour fills the cells in this same row order.
		addObjet(_lblKilometers);

		// Ligne 2
		_lblGagnant = new ObjetTexte(_Col1, _Lin2, "Gagnant", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblGagnant);

		// Ligne 3
		_lblSafeTrip = new ObjetTexte(_Col1, _Lin3, "SafeTrip", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblSafeTrip);

		// Ligne 4
		_lblSafety = new ObjetTexte(_Col1, _Lin4, "Safety", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblSafety);

		// Ligne 5
		_lblAllSafety = new ObjetTexte(_Col1, _Lin5, "AllSavety", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblAllSafety);

		// Ligne 6
		_lblCoupFoure = new ObjetTexte(_Col1, _Lin6, "Coup Fourré", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblCoupFoure);

		// Ligne 7
		_lblDelayedAction = new ObjetTexte(_Col1, _Lin7, "DelayedAction", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblDelayedAction);

		// Ligne 8
		_lblShutOut = new ObjetTexte(_Col1, _Lin8, "ShutOut", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblShutOut);

		// Ligne 9
		_lblExtension = new ObjetTexte(_Col1, _Lin9, "Extension", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblExtension);

		// Ligne 10
		_lblTotal = new ObjetTexte(_Col1, _Lin10, "Total", EnumAllignement.GAUCHE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblTotal);


		// Equipe 1
		_lblKilometers1 = new ObjetTexte(_Col2, _Lin1, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		// Team 1 cells are centred on _Col2 and show "0" until mettreAJour first runs.
		addObjet(_lblKilometers1);

		_lblGagnant1 = new ObjetTexte(_Col2, _Lin2, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblGagnant1);

		_lblSafeTrip1 = new ObjetTexte(_Col2, _Lin3, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblSafeTrip1);

		_lblSafety1 = new ObjetTexte(_Col2, _Lin4, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblSafety1);

		_lblAllSafety1 = new ObjetTexte(_Col2, _Lin5, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblAllSafety1);

		_lblCoupFoure1 = new ObjetTexte(_Col2, _Lin6, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblCoupFoure1);

		_lblDelayedAction1 = new ObjetTexte(_Col2, _Lin7, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblDelayedAction1);

		_lblShutOut1 = new ObjetTexte(_Col2, _Lin8, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblShutOut1);

		_lblExtension1 = new ObjetTexte(_Col2, _Lin9, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblExtension1);

		_lblTotal1 = new ObjetTexte(_Col2, _Lin10, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblTotal1);


		// Equipe 2
		_lblKilometers2 = new ObjetTexte(_Col3, _Lin1, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		// Team 2 cells are centred on _Col3.
		addObjet(_lblKilometers2);

		_lblGagnant2 = new ObjetTexte(_Col3, _Lin2, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblGagnant2);

		_lblSafeTrip2 = new ObjetTexte(_Col3, _Lin3, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblSafeTrip2);

		_lblSafety2 = new ObjetTexte(_Col3, _Lin4, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblSafety2);

		_lblAllSafety2 = new ObjetTexte(_Col3, _Lin5, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblAllSafety2);

		_lblCoupFoure2 = new ObjetTexte(_Col3, _Lin6, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblCoupFoure2);

		_lblDelayedAction2 = new ObjetTexte(_Col3, _Lin7, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblDelayedAction2);

		_lblShutOut2 = new ObjetTexte(_Col3, _Lin8, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblShutOut2);

		_lblExtension2 = new ObjetTexte(_Col3, _Lin9, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblExtension2);

		_lblTotal2 = new ObjetTexte(_Col3, _Lin10, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
		addObjet(_lblTotal2);


		// Equipe 3
		if(pNbEquipe == 3){
			// Team 3 cells are centred on _Col4 and exist only in a three-team panel.
			_lblKilometers3 = new ObjetTexte(_Col4, _Lin1, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblKilometers3);

			_lblGagnant3 = new ObjetTexte(_Col4, _Lin2, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblGagnant3);

			_lblSafeTrip3 = new ObjetTexte(_Col4, _Lin3, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblSafeTrip3);

			_lblSafety3 = new ObjetTexte(_Col4, _Lin4, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblSafety3);

			_lblAllSafety3 = new ObjetTexte(_Col4, _Lin5, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblAllSafety3);

			_lblCoupFoure3 = new ObjetTexte(_Col4, _Lin6, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblCoupFoure3);

			_lblDelayedAction3 = new ObjetTexte(_Col4, _Lin7, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblDelayedAction3);

			_lblShutOut3 = new ObjetTexte(_Col4, _Lin8, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblShutOut3);

			_lblExtension3 = new ObjetTexte(_Col4, _Lin9, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblExtension3);

			_lblTotal3 = new ObjetTexte(_Col4, _Lin10, "0", EnumAllignement.CENTRE, EnumFont.DEFAULT_PETIT);
			addObjet(_lblTotal3);
		}

	}

	/*
	 * Mettre à jour les valeurs des scores du total ou de la manche choisie
	 */
	public void mettreAJour(Partie pPartie)
	{

		// The third team's score stays null unless Partie reports three teams.
		ScoreManche scoreEq1=null, scoreEq2=null, scoreEq3=null;

		// -1 reads each team's running totals, and any other value reads that one round.
		if(_indexManche == -1)
		{
			scoreEq1 = pPartie.getEquipeAt(0).getScoresTotal();
			scoreEq2 = pPartie.getEquipeAt(1).getScoresTotal();
			if(pPartie.getNbEquipes() == 3)
				scoreEq3 = pPartie.getEquipeAt(2).getScoresTotal();
		}
		else
		{
			// The index comes from the button list, so getScoresMancheAt must accept every index
			// from 0 to the button count minus 1.
			scoreEq1 = pPartie.getEquipeAt(0).getScoresMancheAt(_indexManche);
			scoreEq2 = pPartie.getEquipeAt(1).getScoresMancheAt(_indexManche);
			if(pPartie.getNbEquipes() == 3)
				scoreEq3 = pPartie.getEquipeAt(2).getScoresMancheAt(_indexManche);
		}

		// Equipe 1
		_lblKilometers1.setTexteCode(String.valueOf(scoreEq1.getKilometers()));
		_lblGagnant1.setTexteCode(String.valueOf(scoreEq1.getGagnant()));
		_lblSafeTrip1.setTexteCode(String.valueOf(scoreEq1.getSafeTrip()));
		_lblSafety1.setTexteCode(String.valueOf(scoreEq1.getSafety()));
		_lblAllSafety1.setTexteCode(String.valueOf(scoreEq1.getAllSafety()));
		_lblCoupFoure1.setTexteCode(String.valueOf(scoreEq1.getCoupFourre()));
		_lblDelayedAction1.setTexteCode(String.valueOf(scoreEq1.getDelayedAction()));
		_lblShutOut1.setTexteCode(String.valueOf(scoreEq1.getShutOut()));
		_lblExtension1.setTexteCode(String.valueOf(scoreEq1.getExtensionBonus()));
		_lblTotal1.setTexteCode(String.valueOf(scoreEq1.getTotal()));

		// Equipe 2
		_lblKilometers2.setTexteCode(String.valueOf(scoreEq2.getKilometers()));
		_lblGagnant2.setTexteCode(String.valueOf(scoreEq2.getGagnant()));
		_lblSafeTrip2.setTexteCode(String.valueOf(scoreEq2.getSafeTrip()));
		_lblSafety2.setTexteCode(String.valueOf(scoreEq2.getSafety()));
		_lblAllSafety2.setTexteCode(String.valueOf(scoreEq2.getAllSafety()));
		_lblCoupFoure2.setTexteCode(String.valueOf(scoreEq2.getCoupFourre()));
		_lblDelayedAction2.setTexteCode(String.valueOf(scoreEq2.getDelayedAction()));
		_lblShutOut2.setTexteCode(String.valueOf(scoreEq2.getShutOut()));
		_lblExtension2.setTexteCode(String.valueOf(scoreEq2.getExtensionBonus()));
		_lblTotal2.setTexteCode(String.valueOf(scoreEq2.getTotal()));

		// Equipe 3
		if(pPartie.getNbEquipes() == 3){
			_lblKilometers3.setTexteCode(String.valueOf(scoreEq3.getKilometers()));
			_lblGagnant3.setTexteCode(String.valueOf(scoreEq3.getGagnant()));
			_lblSafeTrip3.setTexteCode(String.valueOf(scoreEq3.getSafeTrip()));
			_lblSafety3.setTexteCode(String.valueOf(scoreEq3.getSafety()));
			_lblAllSafety3.setTexteCode(String.valueOf(scoreEq3.getAllSafety()));
			_lblCoupFoure3.setTexteCode(String.valueOf(scoreEq3.getCoupFourre()));
			_lblDelayedAction3.setTexteCode(String.valueOf(scoreEq3.getDelayedAction()));
			_lblShutOut3.setTexteCode(String.valueOf(scoreEq3.getShutOut()));
			_lblExtension3.setTexteCode(String.valueOf(scoreEq3.getExtensionBonus()));
			_lblTotal3.setTexteCode(String.valueOf(scoreEq3.getTotal()));
		}
	}

	/**
	 * Adds the next round button to the left of the previous ones and selects it. The x position
	 * is (_Col4 - 30) - n * 60, where n is the new button count: #1 at 1410, #2 at 1350, #3 at
	 * 1290.
	 */
	public void ajouterBtnManche()
	{
		// Read before the add, so the size equals the index the new button will take.
		_indexManche=_lstBtnManches.size();

		ObjetTexte nouveau = new ObjetTexte(
				(_Col4-30) - (_lstBtnManches.size()+1)*60,
				_Lin11, 
				"#"+(_lstBtnManches.size()+1),
				EnumAllignement.DROITE,
				EnumFont.DEFAULT,10);

		_lstBtnManches.add(nouveau);
		addObjet(nouveau);
	}

	/**
	 * Returns true only when the panel is visible and a button was hit. "Total" is tested first,
	 * then the round buttons in list order, and the first hit wins. A hidden panel leaves the
	 * selection unchanged.
	 */
	public boolean input(float x, float y)
	{
		if(isVisible())
		{
			if(_btnTotal.enColision(x, y,true)){
				_indexManche = -1;
				return true;
			}
			else{
				for(int compteur=0;compteur< _lstBtnManches.size();compteur++)
				{
					if(_lstBtnManches.get(compteur).enColision(x, y, true)){
						_indexManche = compteur;
						return true;
					}
				}
			}
		}
		// Either the panel is hidden or the touch missed every button.
		return false;
	}

	/**
	 * The parent draws the child objects first, then the overlays are drawn on top. The underline
	 * at y = 500 spans 1460 to 1540 for totals. For a round it starts at (_Col4 - 30) - (i + 1) *
	 * 60 - 40 and is 40 wide: i = 0 gives 1370 to 1410, ending at that button's right-aligned x.
	 */
	@Override
	public void dessiner(SpriteBatch pBatcher)
	{
		super.dessiner(pBatcher);

		// imagesVoitures
		pBatcher.draw(_lstVoitures.get(0), _Col2-32, _Lin0);
		// Car images are centred on each team column (x = column - 32). The third is drawn only
		// when the list holds exactly three images, whatever pNbEquipe was.
		pBatcher.draw(_lstVoitures.get(1), _Col3-32, _Lin0);
		if(_lstVoitures.size() ==3)
			pBatcher.draw(_lstVoitures.get(2), _Col4-32, _Lin0);

		// Ligne sous le manches choisit
		if(_indexManche == -1)
			pBatcher.draw(Assets.blanc, _Col4-40,500,80,2);
		else
			pBatcher.draw(Assets.blanc, (_Col4-30) - (_indexManche+1)*60-40,500,40,2);

		// Ligne au-dessus du total
		pBatcher.draw(Assets.blanc,  _Col1, _Lin10-10, 700,1);

		// Ligne en dessous du titre
		pBatcher.draw(Assets.blanc,  _Col1, _Lin0-5, 700,1);
	}


}
